package com.dradebex.app.bean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Result of claiming a task reward.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ClaimTaskBean extends BaseDataBean<ClaimTaskBean.Data> {

    @lombok.Data
    public static class Data {
        private int gold_num;

        /**
         * Stored in hundredths like the task-finished push's gold_num; integer division, so 250
         * gives 2.
         */
        public int getGold_num() {
            return gold_num / 100;
        }
    }
}
