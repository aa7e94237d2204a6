/*
 * Carries an album resource offer as a chat message: resource type, free flag, coin price,
 * resource id, link, free preview length and full length. obtain builds an outgoing instance,
 * encode turns it into UTF-8 JSON bytes, and the byte[] constructor reads the same keys back.
 * writeToParcel and the Parcel constructor, which CREATOR calls, move it between processes. Both
 * pairs start with the base message data from MessageContent and must keep matching keys and field
 * order. getCoin reports the stored coin value divided by 100, while every other path keeps the
 * raw stored value.
 */
package com.dradebex.app.rong.message;

import android.os.Parcel;

import com.dradebex.app.utils.MyLog;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tag value identifies this message type, so the sending and receiving sides must use the same
 * string.
 */
@MessageTag(flag = MessageTag.ISCOUNTED, value = "VC:AlbumMsg")
public class AlbumContent extends MessageContent {
    private static final String TAG = "appTextContent";

    /**
     * 资源类型（2 为视频）
     */
    private int resource_type;
    /**
     * 是否免费
     */
    private boolean free;
    /**
     * 支付金币
     */
    private int coin;
    /**
     * 资源id
     */
    private int resource_id;
    /**
     * 链接
     */
    private String url;

    /**
     * 免费视频的截取时长
     */
    private int video_free_duration;
    /**
     * 视频时长
     */
    private int duration;

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public void setResource_id(int resource_id) {
        this.resource_id = resource_id;
    }

    public void setResource_type(int resource_type) {
        this.resource_type = resource_type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideo_free_duration(int video_free_duration) {
        this.video_free_duration = video_free_duration;
    }

    public int getResource_type() {
        return resource_type;
    }

    public boolean isFree() {
        return free;
    }

    public int getResource_id() {
        return resource_id;
    }

    public String getUrl() {
        return url;
    }

    public int getVideo_free_duration() {
        return video_free_duration;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * Private so instances come only from obtain or the two decoding constructors.
     */
    private AlbumContent() {
    }

    /**
     * Integer division of the stored amount: 250 gives 2 and 99 gives 0. setCoin, encode and the
     * parcel all use the undivided value, so passing getCoin's result back into obtain makes the
     * amount a hundred times smaller.
     */
    public int getCoin() {
        return coin / 100;
    }

    /**
     * Only type 2 counts as video; any other number, including an unset 0, does not.
     */
    public boolean isVideo() {
        return resource_type == 2;
    }

    /**
     * Stores each argument as given, with no range or null checks; coin is kept in the same unit
     * that getCoin later divides by 100.
     */
    public static AlbumContent obtain(int resource_type, boolean isFree, int coin, int resource_id, String url, int video_free_duration, int duration) {
        AlbumContent model = new AlbumContent();
        model.resource_type = resource_type;
        model.free = isFree;
        model.coin = coin;
        model.resource_id = resource_id;
        model.url = url;
        model.video_free_duration = video_free_duration;
        model.duration = duration;
        return model;
    }

    /**
     * 将消息属性封装到 Json 字符串，再将其转为二进制数组
     */
    @Override
    public byte[] encode() {
        // Starts from the base object so the inherited message info is sent alongside these keys.
        JSONObject jsonObj = super.getBaseJsonObject();
        try {
            jsonObj.put("resource_type", resource_type);
            jsonObj.put("free", free);
            jsonObj.put("coin", coin);
            jsonObj.put("resource_id", resource_id);
            // A null url makes put drop the key, so after decoding url stays null.
            jsonObj.put("url", url);
            jsonObj.put("video_free_duration", video_free_duration);
            jsonObj.put("duration", duration);
        } catch (JSONException e) {
            MyLog.d(TAG, "JSONException " + e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            MyLog.d(TAG, "UnsupportedEncodingException-->" + e);
        }
        // Reached only when the UTF-8 conversion throws.
        return null;
    }

    /**
     * 通过传入的 byte 数组，解析出各资源字段并保存
     */
    public AlbumContent(byte[] data) {
        // A null payload yields an object with every field at its default and no base info parsed.
        if (data == null) {
            return;
        }

        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            MyLog.d(TAG, "UnsupportedEncodingException-->" + e);
        }

        if (jsonStr == null) {
            MyLog.d(TAG, "jsonStr is null ");
            return;
        }

        // Each key is read only if it is present, so a missing key leaves 0, false or null. Text
        // that is not a JSON object throws here and is logged, and all fields keep their defaults.
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            super.parseBaseJsonObject(jsonObj);
            if (jsonObj.has("resource_type")) {
                // optInt converts a numeric string such as "2" to 2 and returns 0 for a value that
                // cannot be read as a number.
                resource_type = jsonObj.optInt("resource_type");
            }
            if (jsonObj.has("free")) {
                free = jsonObj.optBoolean("free");
            }
            if (jsonObj.has("coin")) {
                coin = jsonObj.optInt("coin");
            }
            if (jsonObj.has("resource_id")) {
                resource_id = jsonObj.optInt("resource_id");
            }
            if (jsonObj.has("url")) {
                url = jsonObj.optString("url");
            }
            if (jsonObj.has("video_free_duration")) {
                video_free_duration = jsonObj.optInt("video_free_duration");
            }
            if (jsonObj.has("duration")) {
                duration = jsonObj.optInt("duration");
            }
        } catch (JSONException e) {
            MyLog.d(TAG, "JSONException " + e.getMessage());
        }
    }

    /**
     * 描述了包含在 Parcelable 对象排列信息中的特殊对象的类型。
     *
     * @return 一个标志位，表明Parcelable对象特殊对象类型集合的排列。
     */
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
        // Base info goes first, and the field order below must match the Parcel constructor
        // exactly, because a Parcel is read back by position.
        super.writeToBaseInfoParcel(dest);
        ParcelUtils.writeToParcel(dest, resource_type);
        // The boolean is stored as one byte, 1 for true and 0 for false; on reading, any non-zero
        // byte means true.
        dest.writeByte((byte) (free ? 1 : 0));
        ParcelUtils.writeToParcel(dest, coin);
        ParcelUtils.writeToParcel(dest, resource_id);
        ParcelUtils.writeToParcel(dest, url);
        ParcelUtils.writeToParcel(dest, video_free_duration);
        ParcelUtils.writeToParcel(dest, duration);

    }

    /**
     * 从 Parcel 中创建 AlbumContent。
     *
     * @param in 包含该对象的 Parcel。
     */
    public AlbumContent(Parcel in) {
        // Reads in the same order writeToParcel wrote; reordering either side shifts every later
        // value into the wrong field.
        super.readFromBaseInfoParcel(in);
        setResource_type(ParcelUtils.readIntFromParcel(in));
        setFree((in.readByte() != 0));
        setCoin(ParcelUtils.readIntFromParcel(in));
        setResource_id(ParcelUtils.readIntFromParcel(in));
        setUrl(ParcelUtils.readFromParcel(in));
        setVideo_free_duration(ParcelUtils.readIntFromParcel(in));
        setDuration(ParcelUtils.readIntFromParcel(in));
    }

    /**
     * 初始化具体的实现了 Parcelable.Creator 接口的 Creator。
     */
    public static final Creator<AlbumContent> CREATOR = new Creator<AlbumContent>() {

        @Override
        public AlbumContent createFromParcel(Parcel source) {
            return new AlbumContent(source);
        }

        @Override
        public AlbumContent[] newArray(int size) {
            return new AlbumContent[size];
        }
    };
}
