package com.dradebex.app.bean;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Tags a user can give a call: one list for a good rating and one for a bad rating.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class CallTagBean extends BaseDataBean<CallTagBean.Data> {

    /**
     * The good-rating tags; an empty list when the payload or the list is missing.
     */
    public List<Data.Tag> getGoodTagList() {
        if (getData() == null || getData().getGoodTagList() == null) {
            return new ArrayList<>();
        }
        return getData().getGoodTagList();
    }

    /**
     * The bad-rating tags; an empty list when the payload or the list is missing.
     */
    public List<Data.Tag> getBadTagList() {
        if (getData() == null || getData().getBadTagList() == null) {
            return new ArrayList<>();
        }
        return getData().getBadTagList();
    }

    @lombok.Data
    public static class Data {
        private List<Tag> goodTagList;
        private List<Tag> badTagList;

        @lombok.Data
        public static class Tag {
            private int id;
            private String title;
            /**
             * Selection state in the report dialog, set on the client.
             */
            private boolean check;
        }
    }
}
