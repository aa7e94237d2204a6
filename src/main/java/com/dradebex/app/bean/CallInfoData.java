package com.dradebex.app.bean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Result of creating a call: the RTC token and call id, plus the waiting rules for this call.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CallInfoData extends BaseDataBean<CallInfoData.Data> {

    @lombok.Data
    public static class Data {
        private String rtcToken;
        private int callID;
        /**
         * Whether the user is rewarded for waiting on this call.
         */
        private boolean wait_reward;
        /**
         * Seconds the anchor has to answer.
         */
        private int wait_duration;
        private boolean free;
        private String call_show_url;
        private int join_channel_wait_time;
    }
}
