package com.dradebex.app.bean;

import java.util.Arrays;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The wealth-level setup and the user's standing in it: exp, the level table (configs), the level
 * ranges with their privileges and weekly check-in bonuses, and today's check-in state.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class LevelConfigBean extends BaseDataBean<LevelConfigBean.Data> {

    @lombok.Data
    public static class Data {
        /**
         * The user's wealth value; 0 means nothing recharged yet.
         */
        private long exp;
        /**
         * Index in level_ranges of the range (interval of levels) the user is in, 0 for the
         * first.
         */
        private int levelInterval;
        private boolean today_sign;
        private int continue_sign_days;
        /**
         * One entry per level with its half-open exp span [begin, end).
         */
        private Config[] configs;
        /**
         * Level ranges in ascending order.
         */
        private LevelRange[] level_ranges;

        /**
         * The ranges from the user's range upwards: the user's own range first (the one whose
         * check-in can be claimed), then the higher ones still to unlock. levelInterval is the
         * index of the user's range in level_ranges; a negative value counts as 0 and a value past
         * the end as the last range, so the result holds at least one range whenever level_ranges
         * is not empty. Example: 4 ranges and levelInterval 1 give ranges 1, 2 and 3.
         */
        public LevelRange[] getUnLockLevel_ranges(int levelInterval) {
            if (level_ranges == null || level_ranges.length == 0) {
                return new LevelRange[0];
            }
            int from = Math.max(0, Math.min(levelInterval, level_ranges.length - 1));
            return Arrays.copyOfRange(level_ranges, from, level_ranges.length);
        }

        @lombok.Data
        public static class Config {
            private long level;
            private long begin;
            private long end;
        }

        @lombok.Data
        public static class LevelRange {
            /**
             * First and last level of the range, both inclusive.
             */
            private int level_start;
            private int level_end;
            /**
             * Display text of the recharge bonus privilege.
             */
            private String recharge_bonus;
            /**
             * Display text of the weekly bonus privilege.
             */
            private String weekly_bonus;
            private Permission weekly_bonusPermission;
            /**
             * The check-in days of this range, in day order.
             */
            private List<WeeklyBonus> weekly_bonus_list;

            /**
             * Claim state of the weekly bonus: stat 0 not reached, 1 claimable, 2 claimed.
             * record_id identifies the claim; value is the amount shown when claimed.
             */
            @lombok.Data
            public static class Permission {
                private int stat;
                private int record_id;
                private String value;
            }

            @lombok.Data
            public static class WeeklyBonus {
                private int day;
                private int coin;

                /**
                 * Stored in hundredths like VipSignData's check-in coins; integer division, so 250
                 * gives 2.
                 */
                public int getCoin() {
                    return coin / 100;
                }
            }
        }
    }
}
