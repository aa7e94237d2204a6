/*
 * Carries a named command with an optional text payload. obtain sets name and data, and encode
 * writes them into the base JSON object as UTF-8 bytes. The byte[] constructor reads them back and
 * also tries to parse data as a WebSocketMsgBean.DataBean through Gson. The Parcel path, which
 * CREATOR uses, copies name and data after the base info, and both sides use the same order.
 */
package com.dradebex.app.rong.message;

import android.os.Parcel;
import android.text.TextUtils;

import com.dradebex.app.bean.WebSocketMsgBean;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import io.rong.common.ParcelUtils;
import io.rong.common.rlog.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(flag = MessageTag.STATUS, value = "RC:CmdMsg")
public class CmdContent extends MessageContent {
    private static final String TAG = "CmdContent";

    private String name;
    private String data;
    private long seq;

    public void setData(String data) {
        this.data = data;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSeq(long seq) {
        this.seq = seq;
    }

    public String getName() {
        return name;
    }

    public String getData() {
        return data;
    }

    public long getSeq() {
        return seq;
    }

    private CmdContent() {
    }


    /**
     * Sets only name and data; seq stays 0.
     */
    public static CmdContent obtain(String name, String data) {
        CmdContent model = new CmdContent();
        model.name = name;
        model.data = data;
        return model;
    }


    @Override
    public byte[] encode() {
        JSONObject jsonObj = super.getBaseJsonObject();
        try {
            jsonObj.put("name", name);
            // A null or empty data is left out of the JSON, so the decoder's optString returns ""
            // for it, not null.
            if (!TextUtils.isEmpty(data)) {
                jsonObj.put("data", data);
            }
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }

        // Using the StandardCharsets constant means there is no encoding exception to catch, so
        // this encode returns bytes without a null fallback.
        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * 通过传入的 byte 数组，转化为 name、data
     */
    public CmdContent(byte[] data) {
        if (data == null) {
            RLog.e(TAG, "data is null ");
            return;
        }
        // Decodes as UTF-8, matching encode.
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            super.parseBaseJsonObject(jsonObj);
            // optString gives "" for a missing key, so after decoding, name and data are never
            // null; for example, a message sent with data null arrives with data "".
            setName(jsonObj.optString("name"));
            setData(jsonObj.optString("data"));

            // Gson runs after name and data are already set, so a data string that does not fit
            // DataBean is logged as a JsonParseException and both fields stay filled.
            Gson gson = new Gson();
            WebSocketMsgBean.DataBean msgBean = gson.fromJson(
                this.data, WebSocketMsgBean.DataBean.class);
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        } catch (JsonParseException e) {
            RLog.e(TAG, "JsonParseException " + e.getMessage());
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
     * @param flags 对象如何被写入的附加标志。
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base info first, then name and data, in the order the Parcel constructor reads them.
        super.writeToBaseInfoParcel(dest);
        ParcelUtils.writeToParcel(dest, name);
        ParcelUtils.writeToParcel(dest, data);

    }

    /**
     * 从 Parcel 中创建 CmdContent。
     *
     * @param in 包含该对象的 Parcel。
     */
    public CmdContent(Parcel in) {
        // Reads name before data to match writeToParcel; changing the order on only one side would
        // swap the two strings.
        super.readFromBaseInfoParcel(in);
        setName(ParcelUtils.readFromParcel(in));
        setData(ParcelUtils.readFromParcel(in));

    }

    /**
     * 初始化具体的实现了 Parcelable.Creator 接口的 Creator。
     */
    public static final Creator<CmdContent> CREATOR = new Creator<CmdContent>() {
        @Override
        public CmdContent createFromParcel(Parcel source) {
            return new CmdContent(source);
        }

        @Override
        public CmdContent[] newArray(int size) {
            return new CmdContent[size];
        }
    };
}
