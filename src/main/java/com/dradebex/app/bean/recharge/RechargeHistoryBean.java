/*
 * Response bean for a paged recharge history, where Data holds a cursor and an array of records.
 * Two getters on each record replace Lombok's to adjust values for display.
 */
package com.dradebex.app.bean.recharge;

import com.dradebex.app.bean.BaseDataBean;

@lombok.Data
@lombok.EqualsAndHashCode(callSuper = true)
public class RechargeHistoryBean extends BaseDataBean<RechargeHistoryBean.Data> {
    @lombok.Data
    public class Data {

        private String cursor;
        private RechargeData[] list;

        @lombok.Data
        public class RechargeData{

            private Long createdAt;
            private String currency;
            private Long gold;
            private Long id;
            private String initial_price;
            private String orderId;
            private String outOrderId;
            private String pay_channel;
            private String real_price;
            private Long stat;
            private String desc;

            public Long getGold(){
                // Long division by 100 drops any remainder, so 250 gives 2; a null gold throws on
                // unboxing.
                return gold/100;
            }

            public String getPayment_channel(){
                // Treats a null field and the literal text "null" alike, returning UNKNOWN for
                // both.
                if (pay_channel!=null&&!pay_channel.equals("null")){
                    return pay_channel;
                }
                return "UNKNOWN";
            }
        }

    }
}
