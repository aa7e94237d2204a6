/*
 * Holds a list of tab entries, each a content string with an integer type.
 */
package com.dradebex.app.bean.anchor;

import com.dradebex.app.bean.BaseDataBean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Equality and hash code also take in the inherited fields.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class TabListData extends BaseDataBean<TabListData.DataBean> {
    @Data
    public class DataBean {
        private ListElement[] list;

        @lombok.Data
        public class ListElement {
            private String content;
            private int type;
        }
    }
}
