package com.dradebex.app.bean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * One page of the call history. cursor is passed back to load the next page.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CallRecordBean extends BaseDataBean<CallRecordBean.Data> {

    @lombok.Data
    public static class Data {
        private CallRecord[] list;
        private String cursor;

        @lombok.Data
        public static class CallRecord {
            private String callId;
            private long anchor_id;
            private String anchorNickName;
            private String anchor_avatar;
            /**
             * Anchor status: "1" free, "2" busy, "3" and "4" offline.
             */
            private String status;
            /**
             * 1 missed; any other value connected.
             */
            private int call_stat;
            /**
             * Connected duration as display text.
             */
            private String connectTime;
            /**
             * Epoch milliseconds.
             */
            private long endTime;
            /**
             * Whether the call was already rated.
             */
            private boolean is_score;
            private boolean virtual;
        }
    }
}
