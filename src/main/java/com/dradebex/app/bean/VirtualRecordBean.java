/*
 * Wraps, through BaseDataBean, a payload that carries a single integer record_id.
 */
package com.dradebex.app.bean;

@lombok.EqualsAndHashCode(callSuper = true)
@lombok.Data
public class VirtualRecordBean extends BaseDataBean<VirtualRecordBean.Data> {

    @lombok.Data
    public class Data {
        private int record_id;
    }
}
