/*
 * Report payload whose data is a list of entries holding content, a language key and a selection
 * flag.
 */
package com.dradebex.app.bean;

import java.util.List;

public class ReportBean extends BaseDataBean<List<ReportBean.Data>> {
    @lombok.Data
    public class Data {
        private String content;
        private String lang_key;
        private boolean isSelected;
    }
}
