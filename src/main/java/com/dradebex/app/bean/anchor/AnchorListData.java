package com.dradebex.app.bean.anchor;

import com.dradebex.app.bean.BaseDataBean;

import java.util.List;

public class AnchorListData extends BaseDataBean<AnchorListData.Data> {
    @lombok.Data
    public class Data {
        List<AnchorDetailBean.Data> list;
    }

    /**
     * Returns the first entry whose id equals the argument, or null when none matches.
     */
    public AnchorDetailBean.Data getAnchor(String id) {
        for (AnchorDetailBean.Data listData : getData().getList()) {
            if (listData.getId().equals(id)) {
                return listData;
            }
        }
        return null;
    }
}
