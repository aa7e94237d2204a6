// Stand-in for RongCloud IMLib's MessageContent: base of every message body. A subclass carries
// @MessageTag, turns itself into JSON bytes with encode() and back with a (byte[]) constructor; the
// base fields (here "extra") are added/read by getBaseJsonObject/parseBaseJsonObject and travel in
// Parcels through writeToBaseInfoParcel/readFromBaseInfoParcel.
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MessageContent implements Parcelable {

    private String extra;

    protected MessageContent() {
    }

    public abstract byte[] encode();

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    protected JSONObject getBaseJsonObject() {
        JSONObject json = new JSONObject();
        if (extra != null) {
            try {
                json.put("extra", extra);
            } catch (JSONException ignored) {
                // put with a String key never throws
            }
        }
        return json;
    }

    protected void parseBaseJsonObject(JSONObject json) {
        if (json != null && json.has("extra")) {
            extra = json.optString("extra");
        }
    }

    protected void writeToBaseInfoParcel(Parcel dest) {
        ParcelUtils.writeToParcel(dest, extra);
    }

    protected void readFromBaseInfoParcel(Parcel in) {
        extra = ParcelUtils.readFromParcel(in);
    }
}
