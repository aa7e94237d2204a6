/*
 * Defines a counted, persisted chat message whose only payload is a msg_id string. The same value
 * is carried as a key in UTF-8 JSON built on the superclass's base object, and through a Parcel
 * after the base info. Instances come from obtain(), from encoded bytes, or from a Parcel.
 */
package com.dradebex.app.rong.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.dradebex.app.utils.MyLog;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * With ISPERSISTED and ISCOUNTED, the message is kept in local storage and raises the unread
 * count.
 */
@MessageTag(value = "VC:UnLockAlbumMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class UnLockAlbumContent extends MessageContent{
    private static final String TAG = "appTextContent";
    private String msg_id;

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public String getMsg_id() {
        return msg_id;
    }

    private UnLockAlbumContent() {
    }

    /**
     * Any string is accepted, including null, which encode() then leaves out of the JSON.
     */
    public static UnLockAlbumContent obtain(String msg_id) {
        UnLockAlbumContent model = new UnLockAlbumContent();
        model.msg_id = msg_id;
        return model;
    }

    /**
     * For example, msg_id "42" yields {"msg_id":"42", plus base fields} as UTF-8 bytes; the
     * failures here are logged at debug level only.
     */
    public byte[] encode() {
        JSONObject jsonObj = super.getBaseJsonObject();
        try {
            jsonObj.put("msg_id", this.msg_id);
        } catch (JSONException e) {
            MyLog.d(TAG, "JSONException " + e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            MyLog.d(TAG, "UnsupportedEncodingException-->" + e);
            return null;
        }
    }

    /**
     * Reverses encode(); if data is null, undecodable or missing the key, msg_id stays null.
     */
    public UnLockAlbumContent(byte[] data) {
        if(data != null) {
            String jsonStr = null;

            try {
                jsonStr = new String(data, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                MyLog.d(TAG, "UnsupportedEncodingException-->" + e);
            }

            if(jsonStr == null) {
                MyLog.d(TAG,"jsonStr is null ");
                return ;
            }

            try {
                JSONObject jsonObj = new JSONObject(jsonStr);
                // Restores the superclass fields written by getBaseJsonObject in encode().
                super.parseBaseJsonObject(jsonObj);
                if(jsonObj.has("msg_id")) {
                    this.msg_id = jsonObj.optString("msg_id");
                }

            } catch (JSONException e) {
                MyLog.d(TAG, "JSONException " + e.getMessage());
            }
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base info must come first to match readFromBaseInfoParcel in the Parcel constructor.
        super.writeToBaseInfoParcel(dest);
        ParcelUtils.writeToParcel(dest, this.msg_id);
    }

    public UnLockAlbumContent(Parcel in) {
        super.readFromBaseInfoParcel(in);
        this.setMsg_id(ParcelUtils.readFromParcel(in));
    }

    /**
     * Required by Parcelable; createFromParcel hands off to the Parcel constructor.
     */
    public static final Parcelable.Creator<UnLockAlbumContent> CREATOR = new Parcelable.Creator<UnLockAlbumContent>() {
        public UnLockAlbumContent createFromParcel(Parcel source) {
            return new UnLockAlbumContent(source);
        }

        public UnLockAlbumContent[] newArray(int size) {
            return new UnLockAlbumContent[size];
        }
    };

    public int describeContents() {
        return 0;
    }
}
