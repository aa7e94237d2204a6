/*
 * Carries a sent gift as a chat message made of a text and an icon address. obtain builds it,
 * encode places both values on the base JSON object and returns UTF-8 bytes, and the byte[]
 * constructor reads them back when their keys are present. CREATOR uses the Parcel constructor.
 * That constructor must read the values in the order writeToParcel writes them, with the base info
 * first.
 */
package com.dradebex.app.rong.message;

import android.os.Parcel;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发送礼物消息
 */
@MessageTag(flag = MessageTag.ISCOUNTED, value = "VC:GiftMsg")
public class SendGiftContent extends MessageContent {
    private static final String TAG = "appTextContent";
    /**
     * 消息内容
     */
    private String content;
    /**
     * 图标地址
     */
    private String icon;

    public void setContent(String content) {
        this.content = content;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getContent() {
        return content;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * Private so instances come from obtain or the two decoding constructors.
     */
    private SendGiftContent() {
    }

    public static SendGiftContent obtain(String content, String icon) {
        SendGiftContent model = new SendGiftContent();
        model.content = content;
        model.icon = icon;
        return model;
    }

    /**
     * 将消息属性封装到 Json 字符串，再将其转为二进制数组
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = super.getBaseJsonObject();
        try {
            // Putting a null value removes the key, so a null content or icon arrives as null
            // after decoding.
            jsonObj.put("content", content);
            jsonObj.put("icon", icon);
        } catch (JSONException e) {
            Log.e(TAG, "JSONException " + e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "UnsupportedEncodingException ", e);
        }

        // Only reached if converting to UTF-8 throws.
        return null;
    }

    /**
     * 通过传入的 byte 数组，转化为 content、icon
     */
    public SendGiftContent(byte[] data) {
        // A null payload leaves both fields null and skips the base info.
        if (data == null) {
            return;
        }

        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "UnsupportedEncodingException ", e);
        }

        if (jsonStr == null) {
            Log.e(TAG, "jsonStr is null ");
            return;
        }

        // If the text is not a JSON object, the error is logged and both fields stay null. A
        // present non-string value becomes its text, so an icon given as 12 reads as "12".
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            super.parseBaseJsonObject(jsonObj);
            if (jsonObj.has("content")) {
                content = jsonObj.optString("content");
            }
            if (jsonObj.has("icon")) {
                icon = jsonObj.optString("icon");
            }
        } catch (JSONException e) {
            Log.e(TAG, "JSONException " + e.getMessage());
        }
    }

    /**
     * 描述了包含在 Parcelable 对象排列信息中的特殊对象的类型。
     *
     * @return 一个标志位，表明Parcelable对象特殊对象类型集合的排列。
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 将类的数据写入外部提供的 Parcel 中。
     *
     * @param dest  对象被写入的 Parcel。
     * @param flags 对象如何被写入的附加标志。
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base info first, then content and icon, matching the Parcel constructor.
        super.writeToBaseInfoParcel(dest);
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, icon);
    }

    /**
     * 从 Parcel 中创建 SendGiftContent。
     *
     * @param in 包含该对象的 Parcel。
     */
    public SendGiftContent(Parcel in) {
        // Reads in writeToParcel's order; swapping the two reads would exchange content and icon.
        super.readFromBaseInfoParcel(in);
        setContent(ParcelUtils.readFromParcel(in));
        setIcon(ParcelUtils.readFromParcel(in));
    }

    /**
     * 初始化具体的实现了 Parcelable.Creator 接口的 Creator。
     */
    public static final Creator<SendGiftContent> CREATOR = new Creator<SendGiftContent>() {

        @Override
        public SendGiftContent createFromParcel(Parcel source) {
            return new SendGiftContent(source);
        }

        @Override
        public SendGiftContent[] newArray(int size) {
            return new SendGiftContent[size];
        }
    };
}
