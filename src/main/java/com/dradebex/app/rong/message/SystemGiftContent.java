/*
 * Defines a counted, persisted chat message holding a text string and an icon string for the Rong
 * messaging library. encode() writes both into the superclass's base JSON and returns UTF-8 bytes,
 * and the byte[] constructor parses them back. Parcel writing and reading mirror each other in a
 * fixed order, and obtain() builds new instances.
 */
package com.dradebex.app.rong.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receivers pick this class by the tag string, which differs from the other message types in this
 * package.
 */
@MessageTag(value = "VC:IceMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class SystemGiftContent extends MessageContent{
    private static final String TAG = "appTextContent";
    private String content;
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

    private SystemGiftContent() {
    }

    public static SystemGiftContent obtain(String content , String icon) {
        SystemGiftContent model = new SystemGiftContent();
        model.content = content;
        model.icon = icon;
        return model;
    }

    /**
     * Adds content and icon to the superclass's base JSON; a null value removes its key, so it
     * decodes back as null.
     */
    public byte[] encode() {
        JSONObject jsonObj = super.getBaseJsonObject();
        try {
            jsonObj.put("content", this.content);
            jsonObj.put("icon", this.icon);
        } catch (JSONException e) {
            // Logged and ignored, so encoding still goes on with a partly filled object.
            Log.e(TAG, "JSONException " + e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "UnsupportedEncodingException ", e);
            return null;
        }
    }

    /**
     * Keeps fields null for null input, for text that is not UTF-8, or for keys missing from the
     * JSON.
     */
    public SystemGiftContent(byte[] data) {
        if(data != null) {
            String jsonStr = null;

            try {
                jsonStr = new String(data, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                Log.e(TAG, "UnsupportedEncodingException ", e);
            }

            if(jsonStr == null) {
                Log.e(TAG, "jsonStr is null ");
                return ;
            }

            try {
                JSONObject jsonObj = new JSONObject(jsonStr);
                // Base fields are restored before our own, so a parse error later in the method
                // leaves them set.
                super.parseBaseJsonObject(jsonObj);
                if(jsonObj.has("content")) {
                    this.content = jsonObj.optString("content");
                }
                // optString alone would turn a missing key into an empty string, which this check
                // avoids.
                if(jsonObj.has("icon")) {
                    this.icon = jsonObj.optString("icon");
                }

            } catch (JSONException e) {
                Log.e(TAG, "JSONException " + e.getMessage());
            }
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads in this same order (base info, content, icon); changing one
        // without the other mixes up the fields.
        super.writeToBaseInfoParcel(dest);
        ParcelUtils.writeToParcel(dest, this.content);
        ParcelUtils.writeToParcel(dest, this.icon);
    }

    public SystemGiftContent(Parcel in) {
        super.readFromBaseInfoParcel(in);
        this.setContent(ParcelUtils.readFromParcel(in));
        this.setIcon(ParcelUtils.readFromParcel(in));
    }

    public static final Parcelable.Creator<SystemGiftContent> CREATOR = new Parcelable.Creator<SystemGiftContent>() {
        public SystemGiftContent createFromParcel(Parcel source) {
            return new SystemGiftContent(source);
        }

        public SystemGiftContent[] newArray(int size) {
            return new SystemGiftContent[size];
        }
    };

    /**
     * No file descriptors are in the parcel, so 0 is returned.
     */
    public int describeContents() {
        return 0;
    }
}
