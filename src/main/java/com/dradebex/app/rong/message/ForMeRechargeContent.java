/*
 * Carries a top-up message tied to three numeric ids (anchor_id, user_id, call_id) plus a text.
 * obtain builds it, and encode writes the four values into the base JSON object as UTF-8 bytes
 * under their field names. The byte[] constructor reads back only the keys that are present.
 * writeToParcel and the Parcel constructor, which CREATOR calls, copy the same four values after
 * the base info in one fixed order. toString prints them on one line.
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
 * 主播给topup消息
 */
@MessageTag(flag = MessageTag.ISCOUNTED, value = "VC:ForMeRecharge")
public class ForMeRechargeContent extends MessageContent {
    private static final String TAG = "ForMeRechargeContent";

    /**
     * 主播id
     */
    private int anchor_id;
    /**
     * 用户id
     */
    private int user_id;
    /**
     * 通话id
     */
    private int call_id;
    /**
     * 主播给topup消息
     */
    private String content;

    public void setAnchor_id(int anchor_id) {
        this.anchor_id = anchor_id;
    }

    public void setCall_id(int call_id) {
        this.call_id = call_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getAnchor_id() {
        return anchor_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getCall_id() {
        return call_id;
    }

    public String getContent() {
        return content;
    }

    /**
     * Private so instances come from obtain or the two decoding constructors.
     */
    private ForMeRechargeContent() {
    }

    /**
     * Takes the values as given, with no checks; an id of 0 is stored like any other.
     */
    public static ForMeRechargeContent obtain(int anchor_id, int user_id, int call_id, String content) {
        ForMeRechargeContent model = new ForMeRechargeContent();
        model.anchor_id = anchor_id;
        model.user_id = user_id;
        model.call_id = call_id;
        model.content = content;
        return model;
    }

    /**
     * 将消息属性封装到 Json 字符串，再将其转为二进制数组
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = super.getBaseJsonObject();
        try {
            jsonObj.put("anchor_id", anchor_id);
            jsonObj.put("user_id", user_id);
            jsonObj.put("call_id", call_id);
            // A null content drops the key, so the receiving side keeps content null.
            jsonObj.put("content", content);
        } catch (JSONException e) {
            Log.e(TAG, "JSONException " + e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "UnsupportedEncodingException ", e);
        }

        // Only reached when converting to UTF-8 throws.
        return null;
    }

    /**
     * 通过传入的 byte 数组，转化为 anchor_id、user_id、call_id、content
     */
    public ForMeRechargeContent(byte[] data) {
        // Null input leaves all ids at 0 and content null, and no base info is read.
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

        // Invalid JSON is logged and leaves the defaults. A present id that is not numeric becomes
        // 0 through optInt, while a numeric string such as "42" becomes 42.
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            super.parseBaseJsonObject(jsonObj);
            if (jsonObj.has("anchor_id")) {
                anchor_id = jsonObj.optInt("anchor_id");
            }
            if (jsonObj.has("user_id")) {
                user_id = jsonObj.optInt("user_id");
            }
            if (jsonObj.has("call_id")) {
                call_id = jsonObj.optInt("call_id");
            }
            if (jsonObj.has("content")) {
                content = jsonObj.optString("content");
            }

        } catch (JSONException e) {
            Log.e(TAG, "JSONException " + e.getMessage());
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base info first, then the three ids and content; the Parcel constructor must read in
        // this same order.
        super.writeToBaseInfoParcel(dest);
        ParcelUtils.writeToParcel(dest, anchor_id);
        ParcelUtils.writeToParcel(dest, user_id);
        ParcelUtils.writeToParcel(dest, call_id);
        ParcelUtils.writeToParcel(dest, content);

    }

    /**
     * 从 Parcel 中创建 ForMeRechargeContent。
     *
     * @param in 包含该对象的 Parcel。
     */
    public ForMeRechargeContent(Parcel in) {
        // Mirrors writeToParcel's order; adding a field on only one side would put every later
        // value into the wrong field.
        super.readFromBaseInfoParcel(in);
        setAnchor_id(ParcelUtils.readIntFromParcel(in));
        setUser_id(ParcelUtils.readIntFromParcel(in));
        setCall_id(ParcelUtils.readIntFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));

    }

    @Override
    public String toString() {
        // For example, anchor 7, user 9, call 3 and content "hi" print as anchor_id=7 user_id=9
        // call_id=3 content=hi, and a null content prints as null.
        return "anchor_id=" + anchor_id + " user_id=" + user_id +
                " call_id=" + call_id + " content=" + content;
    }

    /**
     * 初始化具体的实现了 Parcelable.Creator 接口的 Creator。
     */
    public static final Creator<ForMeRechargeContent> CREATOR = new Creator<ForMeRechargeContent>() {

        @Override
        public ForMeRechargeContent createFromParcel(Parcel source) {
            return new ForMeRechargeContent(source);
        }

        @Override
        public ForMeRechargeContent[] newArray(int size) {
            return new ForMeRechargeContent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
