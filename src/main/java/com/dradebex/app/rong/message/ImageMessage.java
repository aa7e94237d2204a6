/*
 * Carries an image link as a chat message. obtain sets the link, encode adds it under imageUri to
 * the base JSON object and returns UTF-8 bytes, and the byte[] constructor reads it back when it
 * is present and non-empty. writeToParcel and the Parcel constructor, which CREATOR calls, copy
 * the base info and then the link.
 */
package com.dradebex.app.rong.message;

import android.os.Parcel;
import android.text.TextUtils;

import com.dradebex.app.utils.MyLog;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(flag = MessageTag.ISCOUNTED, value = "VC:ImgMsg")
public class ImageMessage extends MessageContent {

    //图片地址
    private String imageUri;


    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }


    //{"imageUri":"图片链接"}，构建方法只能用obtain去构建。
    private ImageMessage() {

    }

    public static ImageMessage obtain(String imageUri) {
        ImageMessage model = new ImageMessage();
        model.imageUri = imageUri;
        return model;
    }

    public String getImageUri() {
        return imageUri;
    }


    @Override
    public byte[] encode() {

        JSONObject jsonObj = super.getBaseJsonObject();
        try {
            // A null link is left out of the JSON, so the decoded message keeps imageUri null.
            if (imageUri != null)
                jsonObj.put("imageUri", imageUri);
        } catch (JSONException e) {
            // A JSON error is rethrown unchecked rather than logged, so encode fails at once
            // instead of returning a partial object.
            throw new RuntimeException(e);
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            MyLog.e(TAG, "UnsupportedEncodingException-->" + e);
        }

        // Only reached when the UTF-8 conversion throws.
        return null;
    }

    /**
     * 给消息赋值。
     *
     * @param data 接收的字符串。
     */
    public ImageMessage(byte[] data) {
        String jsonStr;
        if (data == null) {
            MyLog.e(TAG, "data is null ");
            return;
        }
        // Decodes with the platform default charset, which on Android is UTF-8.
        jsonStr = new String(data);
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            super.parseBaseJsonObject(jsonObj);

            // An empty string is ignored just like a missing key, so in both cases imageUri stays
            // null.
            if (jsonObj.has("imageUri")) {
                String uri = jsonObj.optString("imageUri");
                if (!TextUtils.isEmpty(uri)) {
                    imageUri = uri;
                }
            }

        } catch (JSONException e) {
            // Invalid JSON is logged under the tag "JSONException" and leaves imageUri null.
            MyLog.e("JSONException", e.getMessage());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 将类的数据写入外部提供的 Parcel 中。
     *
     * @param dest  对象被写入的 Parcel。
     * @param flags 对象如何被写入的附加标志
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the base info and then the link, in the order the Parcel constructor reads them.
        super.writeToBaseInfoParcel(dest);
        ParcelUtils.writeToParcel(dest, getImageUri());
    }

    /**
     * 从 Parcel 中创建 ImageMessage。
     *
     * @param in 包含该对象的 Parcel。
     */
    public ImageMessage(Parcel in) {
        super.readFromBaseInfoParcel(in);
        setImageUri(ParcelUtils.readFromParcel(in));
    }


    /**
     * 初始化具体的实现了 Parcelable.Creator 接口的 Creator。
     */
    public static final Creator<ImageMessage> CREATOR = new Creator<ImageMessage>() {

        @Override
        public ImageMessage createFromParcel(Parcel source) {
            return new ImageMessage(source);
        }

        @Override
        public ImageMessage[] newArray(int size) {
            return new ImageMessage[size];
        }
    };

    private static final String TAG = "ImageMessage";

}
