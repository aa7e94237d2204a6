/*
 * Holds a do-not-disturb expiry stamp as a string and derives the seconds left until it.
 */
package com.dradebex.app.bean;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DnDBean extends BaseDataBean<DnDBean.DataBean> {
    @Data
    public class DataBean {
        private String dnd_expire;

        // Remaining do-not-disturb time in seconds
        public long getDnd_expire_time(){
            // A stamp 1500 ms ahead gives 1, since integer division truncates; a past stamp gives
            // a negative value.
            return (Long.parseLong(dnd_expire) - System.currentTimeMillis())/1000;
        }

    }
}
