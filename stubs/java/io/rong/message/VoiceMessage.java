// Stand-in for RongCloud IMLib's built-in (legacy) voice message (RC:VcMsg): the audio travels inside
// the message as base64 "content" with "duration" (seconds); on decode it is written to a cache file
// whose uri getUri() returns.
package io.rong.message;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.NonNull;

import io.rong.common.ParcelUtils;
import io.rong.imlib.ImEngine;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "RC:VcMsg", flag = MessageTag.ISCOUNTED)
public class VoiceMessage extends MessageContent {

    private Uri uri;
    private int duration;

    public VoiceMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            parseBaseJsonObject(json);
            duration = json.optInt("duration");
            String audio = json.optString("content");
            Context context = ImEngine.get().context();
            if (!audio.isEmpty() && context != null) {
                File dir = new File(context.getCacheDir(), "rong_voice");
                //noinspection ResultOfMethodCallIgnored
                dir.mkdirs();
                File file = new File(dir, UUID.randomUUID() + ".amr");
                try (OutputStream out = new FileOutputStream(file)) {
                    out.write(Base64.decode(audio, Base64.NO_WRAP));
                }
                uri = Uri.fromFile(file);
            }
        } catch (JSONException | IOException | IllegalArgumentException e) {
            Log.e("VoiceMessage", "cannot decode voice: " + e);
        }
    }

    public Uri getUri() {
        return uri;
    }

    /** Length in seconds. */
    public int getDuration() {
        return duration;
    }

    @Override
    public byte[] encode() {
        JSONObject json = getBaseJsonObject();
        try {
            json.put("duration", duration);
            if (uri != null && uri.getPath() != null) {
                File file = new File(uri.getPath());
                byte[] bytes = new byte[(int) file.length()];
                try (InputStream in = new FileInputStream(file)) {
                    int off = 0;
                    int n;
                    while (off < bytes.length && (n = in.read(bytes, off, bytes.length - off)) > 0) {
                        off += n;
                    }
                }
                json.put("content", Base64.encodeToString(bytes, Base64.NO_WRAP));
            }
        } catch (JSONException | IOException e) {
            Log.e("VoiceMessage", "cannot encode voice: " + e);
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    @NonNull
    @Override
    public String toString() {
        return "VoiceMessage{duration=" + duration + ", uri=" + uri + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeToBaseInfoParcel(dest);
        ParcelUtils.writeToParcel(dest, uri == null ? null : uri.toString());
        ParcelUtils.writeToParcel(dest, duration);
    }

    protected VoiceMessage(Parcel in) {
        readFromBaseInfoParcel(in);
        String value = ParcelUtils.readFromParcel(in);
        uri = value == null ? null : Uri.parse(value);
        duration = ParcelUtils.readIntFromParcel(in);
    }

    public static final Creator<VoiceMessage> CREATOR = new Creator<VoiceMessage>() {
        @Override
        public VoiceMessage createFromParcel(Parcel source) {
            return new VoiceMessage(source);
        }

        @Override
        public VoiceMessage[] newArray(int size) {
            return new VoiceMessage[size];
        }
    };
}
