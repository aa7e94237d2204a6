// Stand-in for RongCloud IMLib's built-in HD voice message (RC:HQVCMsg): {"remoteUrl", "localPath",
// "duration" (seconds)} for a recorded audio file.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import androidx.annotation.NonNull;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "RC:HQVCMsg", flag = MessageTag.ISCOUNTED)
public class HQVoiceMessage extends MediaMessageContent {

    private int duration;

    private HQVoiceMessage() {
    }

    public static HQVoiceMessage obtain(Uri localPath, int duration) {
        HQVoiceMessage message = new HQVoiceMessage();
        message.setLocalPath(localPath);
        message.duration = duration;
        return message;
    }

    public HQVoiceMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            parseBaseJsonObject(json);
            setMediaUrl(parse(json.optString("remoteUrl")));
            setLocalPath(parse(json.optString("localPath")));
            duration = json.optInt("duration");
        } catch (JSONException ignored) {
            // an empty voice message
        }
    }

    /** Length in seconds. */
    public int getDuration() {
        return duration;
    }

    @Override
    public byte[] encode() {
        JSONObject json = getBaseJsonObject();
        try {
            json.put("remoteUrl", str(getMediaUrl()));
            json.put("localPath", str(getLocalPath()));
            json.put("duration", duration);
        } catch (JSONException ignored) {
            // String/int values never fail
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    @NonNull
    @Override
    public String toString() {
        return "HQVoiceMessage{duration=" + duration + ", local=" + getLocalPath() + ", remote=" + getMediaUrl() + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeToBaseInfoParcel(dest);
        ParcelUtils.writeToParcel(dest, str(getMediaUrl()));
        ParcelUtils.writeToParcel(dest, str(getLocalPath()));
        ParcelUtils.writeToParcel(dest, duration);
    }

    protected HQVoiceMessage(Parcel in) {
        readFromBaseInfoParcel(in);
        setMediaUrl(parse(ParcelUtils.readFromParcel(in)));
        setLocalPath(parse(ParcelUtils.readFromParcel(in)));
        duration = ParcelUtils.readIntFromParcel(in);
    }

    public static final Creator<HQVoiceMessage> CREATOR = new Creator<HQVoiceMessage>() {
        @Override
        public HQVoiceMessage createFromParcel(Parcel source) {
            return new HQVoiceMessage(source);
        }

        @Override
        public HQVoiceMessage[] newArray(int size) {
            return new HQVoiceMessage[size];
        }
    };
}
