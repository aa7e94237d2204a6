package com.dradebex.app.bean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Settlement of a finished call. settle_stat 1 means still settling; otherwise the duration and
 * the coins spent are display text.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CallSettleBean extends BaseDataBean<CallSettleBean.DataBean> {

    @lombok.Data
    public static class DataBean {
        private int settle_stat;
        private String callDuration;
        private String callCoin;
        private String giftCoin;
    }
}
