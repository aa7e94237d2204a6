/*
 * Wraps a list of anchor entries and looks one up by id.
 */
package com.dradebex.app.bean.anchor;

import com.dradebex.app.bean.BaseDataBean;

import java.util.List;

public class AnchorListData extends BaseDataBean<AnchorListData.Data> {
    @lombok.Data
    public class Data {
        List<AnchorDetailBean.Data> list;
    }

    /**
     * Returns the first entry whose id equals the given one, or null when none matches.
     */
    public AnchorDetailBean.Data getAnchor(String id) {
        for (AnchorDetailBean.Data anchor : getData().getList()) {
            if (anchor.getId().equals(id)) {
                return anchor;
            }
        }
        return null;
    }
}
