package com.dradebex.app.bean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The notice banner on top of the home list.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class TopNotifyBean extends BaseDataBean<TopNotifyBean.Data> {

    @lombok.Data
    public static class Data {
        private String content;
        private String jump_url;
        /**
         * Whether the banner can be closed.
         */
        private boolean avail_close;
    }
}
