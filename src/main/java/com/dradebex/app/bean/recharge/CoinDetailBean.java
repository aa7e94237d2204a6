/*
 * Response bean for a paged coin history, where Data holds a cursor and an array of entries. Each
 * entry's extra getters turn its raw strings and float into display text; Lombok generates the
 * rest.
 */
package com.dradebex.app.bean.recharge;

import com.dradebex.app.bean.BaseDataBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@lombok.Data
@lombok.EqualsAndHashCode(callSuper = true)
public class CoinDetailBean extends BaseDataBean<CoinDetailBean.Data>{

    @lombok.Data
    public class Data{

        private String cursor;
        private CoinHistory[] list;


        @lombok.Data
        public class CoinHistory {

            private String actionAt;
            private String coin;
            private String initial_coin;
            private String id;
            private String sourceType;
            private String text;
            private float discount;

            public String getDiscountText() {
                // Truncates discount times 100 to an int and shows the remainder, so a discount of
                // 0.5 gives "50%".
                return String.valueOf(100-(int)(discount*100f))+"%";
            }

            public String getDate(){
                // Reads actionAt as epoch milliseconds; a null or non-numeric value throws.
                Long time=Long.parseLong(actionAt);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                String date=simpleDateFormat.format(new Date(time));
                return date;

            }

            public String getCoinString() {
                // Integer division drops the hundredths toward zero, so 250 gives "+2" and -250
                // gives "-2". Only positive amounts get a plus sign.
                int intCoin=Integer.parseInt(coin);
                if (intCoin>0){
                    return "+"+String.valueOf(intCoin/100);
                }
                return String.valueOf(intCoin/100);
            }

        }
    }
}
