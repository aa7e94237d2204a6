/*
 * Payload whose data holds one is_ad flag, read and written through Lombok accessors.
 */
package com.dradebex.app.bean;

@lombok.Data
@lombok.EqualsAndHashCode(callSuper = true)
public class ReportRefererBean extends BaseDataBean<ReportRefererBean.DataBean> {

    @lombok.Data
    public class DataBean {
        private boolean is_ad;
    }
}
