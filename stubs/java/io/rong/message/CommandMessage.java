// Stand-in for RongCloud IMLib's built-in command message (RC:CmdMsg): {"name", "data"}, never stored.
// An app class registered with the same tag takes its place when decoding.
package io.rong.message;

import android.os.Parcel;

import androidx.annotation.NonNull;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "RC:CmdMsg", flag = MessageTag.NONE)
public class CommandMessage extends MessageContent {

    private String name;
    private String data;

    public CommandMessage(byte[] bytes) {
        try {
            JSONObject json = new JSONObject(new String(bytes, StandardCharsets.UTF_8));
            parseBaseJsonObject(json);
            name = json.optString("name");
            data = json.optString("data");
        } catch (JSONException e) {
            name = "";
            data = "";
        }
    }

    public String getName() {
        return name;
    }

    public String getData() {
        return data;
    }

    @Override
    public byte[] encode() {
        JSONObject json = getBaseJsonObject();
        try {
            json.put("name", name);
            json.put("data", data);
        } catch (JSONException ignored) {
            // String values never fail
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    @NonNull
    @Override
    public String toString() {
        return "CommandMessage{name=" + name + ", data=" + data + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeToBaseInfoParcel(dest);
        ParcelUtils.writeToParcel(dest, name);
        ParcelUtils.writeToParcel(dest, data);
    }

    protected CommandMessage(Parcel in) {
        readFromBaseInfoParcel(in);
        name = ParcelUtils.readFromParcel(in);
        data = ParcelUtils.readFromParcel(in);
    }

    public static final Creator<CommandMessage> CREATOR = new Creator<CommandMessage>() {
        @Override
        public CommandMessage createFromParcel(Parcel source) {
            return new CommandMessage(source);
        }

        @Override
        public CommandMessage[] newArray(int size) {
            return new CommandMessage[size];
        }
    };
}
