/*
 * Describes one video call entry: the anchor, the video address and ids, the call type and
 * playback settings. getDispatch_type turns the call type into a separate dispatch code, and
 * toString prints only the ids and the address.
 */
package com.dradebex.app.bean.aiv;

import com.dradebex.app.bean.anchor.AnchorDetailBean;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = false)
@Data
@AllArgsConstructor
public class AivBean implements Serializable {
    /**
     * 主播数据
     */
    private AnchorDetailBean anchor;
    /**
     * 视频地址
     */
    private String url;
    /**
     * 视频id
     */
    private int media_id;
    /**
     * 呼叫记录id
     */
    private int record_id;
    /**
     * 呼叫类型
     */
    private int call_type;
    /**
     * 是否打开声音
     */
    private boolean open_voice;
    /**
     * 视频播放的时间
     */
    private int video_time;

    /**
     * Maps call_type 3 to 1, 1 to 2 and 2 to 3; any other value, such as 0 or 4, gives 0.
     */
    public int getDispatch_type() {
        int disType;
        switch (call_type) {
            case 3:
                disType = 1;
                break;
            case 1:
                disType = 2;
                break;
            case 2:
                disType = 3;
                break;
            default:
                disType = 0;
        }
        return disType;
    }

    /**
     * Leaves out anchor, open_voice and video_time, so two entries that differ only in those
     * fields print the same text.
     */
    @Override
    public String toString() {
        return "url = " + url
                + " media_id = " + media_id
                + " record_id = " + record_id
                + " call_type = " + call_type;
    }
}
