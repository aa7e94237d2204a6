/*
 * Holds a sign-in payload: a list of day entries, a default list and the current date code.
 * getCurrentIndex matches that code against each entry's date_format to locate today's entry, and
 * each entry reports its coin amount scaled down by 100.
 */
package com.dradebex.app.bean;

import java.util.List;

public class VipSignData extends BaseDataBean<VipSignData.DataBean> {

    @lombok.Data
    public class DataBean {
        private List<ListElement> list;
        private List<ListElement> default_list;
        private int current_date_format;

        @lombok.Data
        public class ListElement {
            private long coin;
            private long day_num;
            private String pay_order_id;
            private long record_id;
            private int stat;
            private int date_format;

            /**
             * Integer division drops the remainder, so a stored coin of 250 is returned as 2 and
             * 99 as 0.
             */
            public long getCoin() {
                return coin / 100;
            }
        }

        /**
         * Returns the position of the first entry in list whose date_format equals
         * current_date_format; a null or empty list, or no match, gives -1, and default_list is
         * never searched.
         */
        public int getCurrentIndex() {
            if (list == null || list.isEmpty()) {
                return -1;
            }
            for (ListElement listElement : list) {
                if (listElement.getDate_format() == current_date_format) {
                    return list.indexOf(listElement);
                }
            }
            return -1;
        }
    }
}
