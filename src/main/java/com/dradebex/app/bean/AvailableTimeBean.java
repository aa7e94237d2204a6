/*
 * Response payload for a call window: begin and end times as strings, a low-balance flag, and how
 * long the balance can last.
 */
package com.dradebex.app.bean;

public class AvailableTimeBean extends BaseDataBean<AvailableTimeBean.Data> {
    
    
    @lombok.Data
    public class Data {
        
        /**
         * 可通话的开始时间
         */
        private String begin_time;
        /**
         * 可通话的结束时间
         */
        private String end_time;
        /**
         * true: 余额不足 ；
         * false:余额充足.
         */
        private boolean is_balance_not_enough;
        /**
         * 余额可以支持的时长
         */
        private long surplus_duration;
    }
}
