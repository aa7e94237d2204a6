/*
 * Response bean whose payload holds only an order's integer payStatus, with Lombok generating its
 * accessors.
 */
package com.dradebex.app.bean.recharge;

import com.dradebex.app.bean.BaseDataBean;

@lombok.Data
@lombok.EqualsAndHashCode(callSuper = true)
public class OrderCheckBean extends BaseDataBean<OrderCheckBean.DataBean>{
    @lombok.Data
    public class DataBean{

        private int payStatus;

    }
}
