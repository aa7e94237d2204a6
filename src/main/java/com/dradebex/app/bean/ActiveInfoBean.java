/*
 * Response payload for a free-coin activity. The shared envelope carries a DataBean with a show
 * flag and the activity's duration, coin amount and record ID.
 */
package com.dradebex.app.bean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 首充送接口返回参数
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class ActiveInfoBean extends BaseDataBean<ActiveInfoBean.DataBean> {

    @Data
    public class DataBean {
        private FreeActivity free_activity;

        private boolean show;

        @Data
        public class FreeActivity {

            /**
             * 活动生效的时长
             */
            private long duration;
            private long free_coin;
            /**
             * 唯一ID
             */
            private long record_id;

            /**
             * 原始值按 100 倍存储，这里换算后返回
             */
            public long getFree_coin() {
                // Integer division truncates, so a stored 2550 yields 25. Lombok's @Data generates
                // no getter of its own here because this one exists.
                return free_coin/100;
            }
        }
    }
}
