/*
 * Defines a chat message type that carries a text string and a jump URL and can be stored and sent
 * by the Rong messaging library. encode() turns the fields into UTF-8 JSON bytes on top of the
 * superclass's base JSON, and the byte[] constructor reads that JSON back. writeToParcel and the
 * Parcel constructor do the same for in-process transport and must agree on field order. obtain()
 * is the only public way to build a fresh instance.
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
 * The tag string names this type on the wire, and the flags make each message count toward unread
 * totals and be stored locally.
 */
@MessageTag(value = "VC:JumpMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class SystemContent extends MessageContent{
    private static final String TAG = "appTextContent";
    private String content;
    private String jump_url;

    public void setContent(String content) {
        this.content = content;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public String getContent() {
        return content;
    }

    public String getJump_url() {
        return jump_url;
    }

    /**
     * Kept private so new instances come from obtain() or from one of the two decoding
     * constructors.
     */
    private SystemContent() {
    }

    public static SystemContent obtain(String content , String jump_url) {
        SystemContent model = new SystemContent();
        model.content = content;
        model.jump_url = jump_url;
        return model;
    }

    /**
     * Starts from the superclass's JSON so its base fields travel with ours; e.g. content "hi" and
     * jump_url "a" give {"content":"hi","jump_url":"a",…}, where a null field is dropped because
     * org.json's put removes the key.
     */
    public byte[] encode() {
        JSONObject jsonObj = super.getBaseJsonObject();
        try {
            jsonObj.put("content", this.content);
            jsonObj.put("jump_url", this.jump_url);
        } catch (JSONException e) {
            MyLog.e(TAG, "JSONException " + e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            MyLog.e(TAG, "UnsupportedEncodingException-->" + e);
            // The only path that yields null bytes.
            return null;
        }
    }

    /**
     * A null array leaves both fields null; bad JSON is logged and leaves whichever fields were
     * read before the failure.
     */
    public SystemContent(byte[] data) {
        if(data != null) {
            String jsonStr = null;

            try {
                jsonStr = new String(data, "UTF-8");
                MyLog.e(TAG, "data"+jsonStr);
            } catch (UnsupportedEncodingException e) {
                MyLog.e(TAG, "UnsupportedEncodingException-->" + e);
            }

            if(jsonStr == null) {
                MyLog.e(TAG,"jsonStr is null ");
                return ;
            }

            try {
                JSONObject jsonObj = new JSONObject(jsonStr);
                super.parseBaseJsonObject(jsonObj);
                // The has() check keeps an absent key as null instead of the empty string
                // optString would give.
                if(jsonObj.has("content")) {
                    this.content = jsonObj.optString("content");
                }
                if(jsonObj.has("jump_url")) {
                    this.jump_url = jsonObj.optString("jump_url");
                }

            } catch (JSONException e) {
                MyLog.e(TAG, "JSONException " + e.getMessage());
            }
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base info goes first, then content, then jump_url; the Parcel constructor reads in
        // exactly this order.
        super.writeToBaseInfoParcel(dest);
        ParcelUtils.writeToParcel(dest, this.content);
        ParcelUtils.writeToParcel(dest, this.jump_url);
    }

    public SystemContent(Parcel in) {
        super.readFromBaseInfoParcel(in);
        this.setContent(ParcelUtils.readFromParcel(in));
        this.setJump_url(ParcelUtils.readFromParcel(in));
    }

    /**
     * Android uses this to rebuild instances from a Parcel, through the Parcel constructor.
     */
    public static final Parcelable.Creator<SystemContent> CREATOR = new Parcelable.Creator<SystemContent>() {
        public SystemContent createFromParcel(Parcel source) {
            return new SystemContent(source);
        }

        public SystemContent[] newArray(int size) {
            return new SystemContent[size];
        }
    };

    public int describeContents() {
        return 0;
    }
}
