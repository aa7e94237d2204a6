// Stand-in for RongCloud IMLib's built-in image message (RC:ImgMsg): {"imageUri": remote uri,
// "localPath", "full"}. The thumbnail is the image itself (local copy when present, else remote).
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import androidx.annotation.NonNull;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "RC:ImgMsg", flag = MessageTag.ISCOUNTED)
public class ImageMessage extends MediaMessageContent {

    private boolean full;

    private ImageMessage() {
    }

    /** An image to send from this local uri; full = send the original rather than a compressed copy. */
    public static ImageMessage obtain(Uri localUri, boolean isFull) {
        ImageMessage message = new ImageMessage();
        message.setLocalPath(localUri);
        message.full = isFull;
        return message;
    }

    public ImageMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            parseBaseJsonObject(json);
            setMediaUrl(parse(json.optString("imageUri")));
            setLocalPath(parse(json.optString("localPath")));
            full = json.optBoolean("full");
        } catch (JSONException ignored) {
            // an empty image
        }
    }

    public Uri getThumUri() {
        return getLocalPath() != null ? getLocalPath() : getMediaUrl();
    }

    public Uri getRemoteUri() {
        return getMediaUrl();
    }

    public boolean isFull() {
        return full;
    }

    @Override
    public byte[] encode() {
        JSONObject json = getBaseJsonObject();
        try {
            json.put("imageUri", str(getMediaUrl()));
            json.put("localPath", str(getLocalPath()));
            json.put("full", full);
        } catch (JSONException ignored) {
            // String/boolean values never fail
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    @NonNull
    @Override
    public String toString() {
        return "ImageMessage{remote=" + getMediaUrl() + ", local=" + getLocalPath() + '}';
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
        ParcelUtils.writeToParcel(dest, full ? 1 : 0);
    }

    protected ImageMessage(Parcel in) {
        readFromBaseInfoParcel(in);
        setMediaUrl(parse(ParcelUtils.readFromParcel(in)));
        setLocalPath(parse(ParcelUtils.readFromParcel(in)));
        full = ParcelUtils.readIntFromParcel(in) == 1;
    }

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
}
