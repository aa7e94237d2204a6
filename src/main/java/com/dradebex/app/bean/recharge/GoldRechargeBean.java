/*
 * Models a gold-recharge response: purchasable gold goods, a level config and VIP privileges, plus
 * helpers that turn server amounts into display strings. Amounts arrive in hundredths and are
 * shown after dividing by 100. Integer division truncates the fraction unless a decimal format is
 * requested. Data holds the arrays, and its lookups walk goldGoods or vip_privileges from the
 * start. GoldGood and Channel format their own prices. Every nested class is an inner (non-static)
 * class, so each instance belongs to an instance of its enclosing class.
 */
package com.dradebex.app.bean.recharge;

import com.dradebex.app.bean.BaseDataBean;
import com.dradebex.app.utils.MyLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@ToString
@EqualsAndHashCode(callSuper = true)
public class GoldRechargeBean extends BaseDataBean<GoldRechargeBean.Data> implements Serializable {
    // Fully qualified: the nested class Data shadows lombok.Data inside this body
    @lombok.Data
    public class Data implements Serializable {
        private GoldGood[] goldGoods;
        private LevelConfig level_config;
        private VipPrivilege[] vip_privileges;

        /**
         * Picks the "price symbol" string with the most characters, so "19 USD" beats "9 USD".
         * Ties keep the earlier good, and an empty goldGoods array yields "". Because this calls
         * the custom getPrice, support_decimal changes the length being compared.
         */
        public String getMaxLengthString() {
            String result = "";
            int length = 0;
            for (GoldGood goldGood : goldGoods) {
                String small = goldGood.getPrice() + " " + goldGood.getSymbol();
                int sLength = small.length();
                if (sLength > length) {
                    result = small;
                    length = sLength;
                }
            }
            return result;
        }

        /**
         * product_type 1 marks an ordinary good; the result keeps the order of goldGoods.
         */
        public List<GoldGood> getNormalGood() {
            List<GoldGood> result = new ArrayList<>();
            for (GoldGood goldGood : goldGoods) {
                if (goldGood.getProduct_type() == 1) {
                    result.add(goldGood);
                }
            }
            return result;
        }

        /**
         * Returns the first product_type 3 good whose expire is still ahead, or null. expire is
         * compared with currentTimeMillis, so it is in milliseconds. The gap is cut to whole
         * seconds and stored on the good before it is returned, e.g. 90,500 ms ahead gives
         * remainTime 90.
         */
        public GoldGood getInitialGood() {
            for (GoldGood goldGood : goldGoods) {
                if (goldGood.getProduct_type() == 3) {
                    long remainTime = (goldGood.getExpire() - System.currentTimeMillis()) / 1000;
                    MyLog.d(this, "remainTime : " + remainTime);
                    if (remainTime > 0) {
                        goldGood.setRemainTime(remainTime);
                        return goldGood;
                    }
                }
            }
            return null;
        }

        /**
         * The first good with a matching product_id wins; null means no match.
         */
        public GoldGood getGood(long productId) {
            for (GoldGood goldGood : goldGoods) {
                if (goldGood.getProduct_id() == productId) {
                    return goldGood;
                }
            }
            return null;
        }

        /**
         * Only the first privilege whose permission is check_in_bonus is used. Its kvs value at
         * index is converted from hundredths, so "1500" becomes "15". An index past the end, an
         * empty value, or no such privilege all give "0".
         */
        public String getCoin(int index) {
            for (VipPrivilege vipPrivilege : vip_privileges) {
                if (vipPrivilege.permission.equals("check_in_bonus")) {
                    if (index <= vipPrivilege.kvs.length - 1 && !vipPrivilege.kvs[index].value.isEmpty())
                        return String.valueOf(Integer.parseInt(vipPrivilege.kvs[index].value) / 100);
                    return "0";
                }
            }
            return "0";
        }

        @lombok.Data
        public class GoldGood implements Serializable {
            private Channel[] channels;
            private String coin;
            private String initial_coin;
            private boolean symbol_behind;
            private String symbol;
            private String currency;
            private float discount;
            private String free;
            private String price;
            private String initial_price;
            private String show_price;
            private String show_initial_price;
            private long product_id;
            private String sku;
            private String title;
            private String sort;
            private String level_bonus;
            private long expire;
            private int product_type;
            private long remainTime;
            private boolean support_decimal;

            /**
             * Matches the channel name exactly and case-sensitively; returns null when no channel
             * matches.
             */
            public Channel getGoogleChannel() {
                for (Channel channel : channels) {
                    if (channel.getChannel().equals("Google")) {
                        MyLog.d(this, "channel-->" + channel);
                        return channel;
                    }
                }
                return null;
            }

            /**
             * getFree and getCoin below use the same conversion: null gives "0", and "250" gives
             * "2" because integer division drops the remainder.
             */
            public String getLevel_bonus() {
                return level_bonus != null ? String.valueOf(Integer.parseInt(level_bonus) / 100) : "0";
            }

            public String getFree() {
                return free != null ? String.valueOf(Integer.parseInt(free) / 100) : "0";
            }

            public String getCoin() {
                return coin != null ? String.valueOf(Integer.parseInt(coin) / 100) : "0";
            }

            /**
             * Null or empty gives "0". With support_decimal, "1999" becomes "19.99"; otherwise it
             * becomes "19". String.format uses the default locale, so the decimal separator
             * follows it.
             */
            public String getPrice() {
                if (price == null || price.isEmpty()) {
                    return "0";
                }
                int parsePrice = Integer.parseInt(this.price);
                if (support_decimal) {
                    return String.format("%.2f", 1.0 * parsePrice / 100);
                }
                return String.valueOf(parsePrice / 100);
            }

            /**
             * Float division keeps the fraction, so "1999" becomes "19.99 USD", and "2000" prints
             * as "20.0 USD".
             */
            public String getPriceWithCurrency() {
                return (Float.parseFloat(price) / 100) + " " + currency;
            }

            /**
             * Formats like getPriceWithCurrency; a null or empty initial_price gives "" rather
             * than "0".
             */
            public String getInitial_price() {
                if (initial_price != null && !initial_price.isEmpty()) {
                    return (Float.parseFloat(initial_price) / 100) + " " + currency;
                }
                return "";
            }

            /**
             * discount is the fraction of the price paid, so 0.8 shows "-20%". The int cast
             * truncates toward zero.
             */
            public String getDiscount() {
                return "-" + (int) ((1 - discount) * 100) + "%";
            }

            /**
             * Gives the same percentage as getDiscount without the minus sign.
             */
            public String getLimitedDiscount() {
                return (int) ((1 - discount) * 100) + "%";
            }

            /**
             * A good counts as discounted only when discount is not exactly 1 and the two show
             * prices differ.
             */
            public boolean isDiscount() {
                return !(discount == 1 || show_price.equals(show_initial_price));
            }

            @lombok.Data
            public class Channel implements Serializable {
                private String channel;
                private String currency;
                private String icon;
                private String name;
                private int payType;
                private long price;
                private String symbol;
                private boolean symbol_behind;
                private long sort;
                private long usd_price;
                private String show_price;
                private String show_initial_price;

                /**
                 * price is in hundredths: true gives two decimals, as 1999 becomes "19.99", and
                 * false truncates to "19".
                 */
                public String getPrice(boolean decimal) {
                    if (decimal) {
                        return String.format("%.2f", 1.0 * price / 100);
                    }
                    return String.valueOf(price / 100);
                }
            }
        }

        @lombok.Data
        public class LevelConfig {
            private String avatarFrame;
            private long begin;
            private long end;
            private String icon;
            private long level;
            private long uid;
        }

        @lombok.Data
        public class VipPrivilege {
            private Kv[] kvs;
            private String permission;
            private String sub_title;
            private String title;

            /**
             * For check_in_bonus this converts the same way as Data.getCoin. Other permissions
             * return the raw value at index without conversion.
             */
            public String getValue(int index) {
                if (permission.equals("check_in_bonus")) {
                    if (index <= kvs.length - 1 && !kvs[index].value.isEmpty())
                        return String.valueOf(Integer.parseInt(kvs[index].value) / 100);
                    return "0";
                }
                return kvs[index].value;
            }

            /**
             * Behaves like getValue for check_in_bonus, but returns "" for any other permission.
             */
            public String getCoin(int index) {
                if (permission.equals("check_in_bonus")) {
                    if (index <= kvs.length - 1 && !kvs[index].value.isEmpty())
                        return String.valueOf(Integer.parseInt(kvs[index].value) / 100);
                    return "0";
                }
                return "";
            }

            @lombok.Data
            public class Kv {
                private long cal_value;
                private String key;
                private long level;
                private String value;
            }
        }
    }
}
