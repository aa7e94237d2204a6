package com.dradebex.app.bean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Per-user settings from the server.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class UserConfigBean extends BaseDataBean<UserConfigBean.Data> {

    @lombok.Data
    public static class Data {
        /**
         * Whether the chat shows the recharge-coin entry.
         */
        private boolean show_im_recharge_coin;
        /**
         * Seconds on an anchor's page before a simulated call; negative turns it off.
         */
        private int anchor_detail_stay_duration_for_aib;
        /**
         * Passed to AivQueue as its delay.
         */
        private int ai_delay_queue;
    }
}
