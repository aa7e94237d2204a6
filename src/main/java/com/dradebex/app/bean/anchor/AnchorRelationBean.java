/*
 * Holds a page of related anchor entries with a paging cursor and a total kept as text.
 */
package com.dradebex.app.bean.anchor;

import com.dradebex.app.bean.BaseDataBean;

@lombok.Data
@lombok.EqualsAndHashCode(callSuper = true)
public class AnchorRelationBean extends BaseDataBean<AnchorRelationBean.Data> {
    @lombok.Data
    public class Data {
        private String cursor;
        private AnchorDetailBean.Data[] list;
        private String total;
    }
}
