/*
 * Typed order payload: BaseDataBean is parameterized with the nested Data, whose Lombok accessors
 * expose channel, payment-type, order-id, product and url fields.
 */
package com.dradebex.app.bean;

@lombok.Data
@lombok.EqualsAndHashCode(callSuper = true)
public class OrderDataBean extends BaseDataBean<OrderDataBean.Data> {
    @lombok.Data
    public class Data {
        private String channel;

        private boolean external;

        private String outOrderId;

        private long pay_type;

        private String payOrderId;

        private long product_id;

        private String url;
    }
}
