package com.dradebex.app.bean.anchor;

import com.dradebex.app.bean.BaseDataBean;
import com.dradebex.app.utils.image.ImageLoadUtil;

import java.io.Serializable;

/**
 * 主播详情. Data travels in intents (putExtra / getSerializableExtra), so it and every type it
 * holds are Serializable; they are static nested classes so that serializing a Data does not drag
 * an enclosing bean along.
 */
@lombok.Data
@lombok.EqualsAndHashCode(callSuper = true)
public class AnchorDetailBean extends BaseDataBean<AnchorDetailBean.Data> {

    @lombok.Data
    public static class Data implements Serializable {
        /**
         * A decimal number as text; callers pass it to Integer.parseInt.
         */
        private String id;
        private String nickname;
        /**
         * Base avatar URL. The list, thumb and detail forms append the matching ImageLoadUtil
         * parameter on read.
         */
        private String avatar;
        private int age;
        /**
         * true is female.
         */
        private boolean sex;
        private Country country;
        /**
         * "1" free, "2" busy, "3" and "4" offline.
         */
        private String status;
        /**
         * Relation to the current user: "1" and "3" count as following (as in RelationDataBean),
         * "0" is none.
         */
        private String showRelation;
        private AnchorLevel anchor_level;
        /**
         * Stored in hundredths, like the other coin amounts.
         */
        private long videoCallPrice;
        private String selfDescription;
        private int fansCount;
        private boolean recent_call;
        private boolean show_whats_app;
        private String whats_app_id;
        private boolean lock_whats_app;
        private String showRechargeForMeReward;
        private MediaList[] media_list;
        private AnchorTagReport[] anchor_tag_reports;
        private AnchorGiftReport[] anchor_gift_reports;

        /**
         * Follow state is read from showRelation, so setShowRelation("1") / ("0") flips it. A null
         * showRelation counts as not following.
         */
        public boolean isFollow() {
            return "1".equals(showRelation) || "3".equals(showRelation);
        }

        /**
         * Divided by 100 with integer division, so it is in the same unit as MyApp.balance: 250
         * gives 2.
         */
        public long getVideoCallPrice() {
            return videoCallPrice / 100;
        }

        public String getListAvatar() {
            return avatar + ImageLoadUtil.List_param;
        }

        public String getThumbAvatar() {
            return avatar + ImageLoadUtil.Thumb_param;
        }

        public String getDetailAvatar() {
            return avatar + ImageLoadUtil.Detail_param;
        }

        @lombok.Data
        public static class Country implements Serializable {
            private String code;
            private String icon;
            private String title;
        }

        @lombok.Data
        public static class AnchorLevel implements Serializable {
            /**
             * Per-minute prices, stored in hundredths like the other coin amounts.
             */
            private long call_price;
            private long discountPrice;
            /**
             * Display text of the VIP discount, shown as value + "OFF".
             */
            private String discount_value;

            /**
             * Integer division by 100: 1999 gives 19.
             */
            public long getCall_price() {
                return call_price / 100;
            }

            /**
             * Same scaling as getCall_price.
             */
            public long getDiscountPrice() {
                return discountPrice / 100;
            }
        }

        @lombok.Data
        public static class MediaList implements Serializable {
            private String url;
            /**
             * 1 public, 2 private (locked for non-VIP users).
             */
            private int media_type;
            /**
             * 1 image, 2 video.
             */
            private int resource_type;
        }

        /**
         * One impression tag and how many times users gave it.
         */
        @lombok.Data
        public static class AnchorTagReport implements Serializable {
            private String title;
            private long total;
        }

        /**
         * One gift kind the anchor received; JSON list field anchor_gift_reports.
         */
        @lombok.Data
        public static class AnchorGiftReport implements Serializable {
            private String icon;
            private String title;
            private int total;
        }
    }
}
