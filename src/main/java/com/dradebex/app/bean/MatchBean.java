package com.dradebex.app.bean;

import com.dradebex.app.bean.anchor.AnchorDetailBean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Result of a random match. type 1: call the anchor (create a call); type 2: play the virtual
 * video at url; type 3: a call already created, with its call_info.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class MatchBean extends BaseDataBean<MatchBean.Data> {

    @lombok.Data
    public static class Data {
        private int type;
        private int anchor_id;
        private AnchorDetailBean.Data anchor;
        private CallInfoData.Data call_info;
        private int call_group_id;
        private int call_group_times;
        private String url;
        private int media_id;
        private int record_id;
        private String call_show_url;
        private boolean open_voice;
    }
}
