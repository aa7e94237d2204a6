/*
 * Holds a response payload of anchor entries with a paging cursor and tab settings, and lets
 * callers read the tab's first opening condition or change the status of entries by id.
 */
package com.dradebex.app.bean.anchor;

import com.dradebex.app.bean.BaseDataBean;

public class AnchorData extends BaseDataBean<AnchorData.Data> {
    @lombok.Data
    public class Data {
        private String cursor;
        private AnchorDetailBean.Data[] list;
        private TabInfo tab_info;

        /**
         * Returns the first opening condition, or an empty string when the tab lists none.
         */
        public String getOpen_condition() {
            return tab_info.open_conditions.length > 0 ? tab_info.open_conditions[0] : "";
        }

        /**
         * Scans the whole list rather than stopping at a match, so every entry with an equal id
         * gets the new status.
         */
        public void setState(String id, String state) {
            for (AnchorDetailBean.Data anchor : this.list) {
                if (anchor.getId().equals(id)) {
                    anchor.setStatus(state);
                }
            }
        }

        @lombok.Data
        public class TabInfo {
            private String content;
            private int type;
            private String jump_url;
            private boolean lock;
            private String[] open_conditions;
        }
    }
}
