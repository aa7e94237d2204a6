/*
 * Models the payload returned for a signed-in user: session values, a nested server configuration,
 * and the user's profile, built as a tree of non-static inner classes (Data holds Config and User;
 * Config holds AgoraConfig; User holds UserCountry, UserVip and PermissionsBean, which holds
 * KvsBean). Every class has value-based equals and hashCode built from its getters, plus canEqual,
 * so getters that transform a value (balance, prices and a reward divided by 100, the avatar with
 * a suffix) also decide equality and hashing. A few Data and User methods compute from the current
 * clock: seconds left until match recovery and seconds left in do-not-disturb. Because the classes
 * are inner rather than static, each instance needs an enclosing instance.
 */
package com.dradebex.app.bean;

import com.dradebex.app.utils.MyLog;
import com.dradebex.app.utils.image.ImageLoadUtil;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Declares no fields or methods of its own; it only binds BaseDataBean's type argument to the
 * inner Data class and marks the outer type Serializable. All state and behavior live in the
 * nested classes below.
 */
public class UserData extends BaseDataBean<UserData.Data> implements Serializable {



    /**
     * Inner, not static, so creating one needs a UserData instance (userData.new Data()), and each
     * Data keeps a hidden reference to it. The convenience getters near the end read through
     * config and fall back to fixed defaults. They dereference config without a null check, so
     * they throw NullPointerException before config is set.
     */
    public class Data {
        private User user;
        /**
         * Typed as Object, so equals and hashCode here depend on whatever runtime type ends up
         * stored in this field.
         */
        private Object recommendAnchor;
        /**
         * Read only by getMatch_refresh_time, which subtracts it from System.currentTimeMillis and
         * divides by 1000, so it is handled as epoch milliseconds.
         */
        private long refresh_time;

        /**
         * The token and the two long values after it are only stored, compared and printed; no
         * method in this class derives anything from them.
         */
        private String accessToken;
        private long accessExpire;
        private long refreshAfter;
        private Config config;


        /**
         * Checks run in a fixed order: identity, type, the other side's canEqual, the three longs,
         * then the object fields null-aware, so two nulls match and a null never matches a
         * non-null. The user field is compared through User.equals, which sees balance after
         * division by 100.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof Data)) return false;
            final Data other = (Data) o;
            // Asking the other object's canEqual, rather than only testing instanceof, keeps
            // equality symmetric if a subclass overrides canEqual to reject plain Data instances.
            if (!other.canEqual(this)) return false;
            if (this.getAccessExpire() != other.getAccessExpire()) return false;
            if (this.getRefreshAfter() != other.getRefreshAfter()) return false;
            if (this.getRefresh_time() != other.getRefresh_time()) return false;
            final Object this$accessToken = this.getAccessToken();
            final Object other$accessToken = other.getAccessToken();
            if (this$accessToken == null ? other$accessToken != null : !this$accessToken.equals(other$accessToken))
                return false;
            final Object this$config = this.getConfig();
            final Object other$config = other.getConfig();
            if (this$config == null ? other$config != null : !this$config.equals(other$config))
                return false;
            final Object this$recommendAnchor = this.getRecommendAnchor();
            final Object other$recommendAnchor = other.getRecommendAnchor();
            if (this$recommendAnchor == null ? other$recommendAnchor != null : !this$recommendAnchor.equals(other$recommendAnchor))
                return false;
            final Object this$user = this.getUser();
            final Object other$user = other.getUser();
            if (this$user == null ? other$user != null : !this$user.equals(other$user)) return false;
            return true;
        }

        /**
         * Paired with the call in equals; a subclass that adds fields would override this to
         * refuse equality with base instances.
         */
        protected boolean canEqual(final Object other) {
            return other instanceof Data;
        }

        @Override
        public int hashCode() {
            // Uses the same fields as equals, so objects that are equal hash alike. Each step
            // multiplies the running result by 59 and adds the next field's contribution, so field
            // order changes the hash.
            final int PRIME = 59;
            int result = 1;
            final long $accessExpire = this.getAccessExpire();
            // ">>>" binds tighter than "^", so the long is folded as (v >>> 32) ^ v and the int
            // cast keeps the low 32 bits. For example, v = 0x1_0000_0002 gives 1 ^ v =
            // 0x1_0000_0003, which casts to 3.
            result = result * PRIME + (int) ($accessExpire >>> 32 ^ $accessExpire);
            final long $refreshAfter = this.getRefreshAfter();
            result = result * PRIME + (int) ($refreshAfter >>> 32 ^ $refreshAfter);
            final long $refresh_time = this.getRefresh_time();
            result = result * PRIME + (int) ($refresh_time >>> 32 ^ $refresh_time);
            final Object $accessToken = this.getAccessToken();
            // A null field contributes the constant 43 in place of its hash, so a null token and a
            // token whose hashCode is 43 add the same amount.
            result = result * PRIME + ($accessToken == null ? 43 : $accessToken.hashCode());
            final Object $config = this.getConfig();
            result = result * PRIME + ($config == null ? 43 : $config.hashCode());
            final Object $recommendAnchor = this.getRecommendAnchor();
            result = result * PRIME + ($recommendAnchor == null ? 43 : $recommendAnchor.hashCode());
            final Object $user = this.getUser();
            result = result * PRIME + ($user == null ? 43 : $user.hashCode());
            return result;
        }

        public void setAccessExpire(final long accessExpire) {
            this.accessExpire = accessExpire;
        }

        public void setAccessToken(final String accessToken) {
            this.accessToken = accessToken;
        }

        public void setConfig(final Config config) {
            this.config = config;
        }

        public void setRecommendAnchor(final Object recommendAnchor) {
            this.recommendAnchor = recommendAnchor;
        }

        public void setRefreshAfter(final long refreshAfter) {
            this.refreshAfter = refreshAfter;
        }

        public void setRefresh_time(final long refresh_time) {
            this.refresh_time = refresh_time;
        }

        public void setUser(final User user) {
            this.user = user;
        }

        @Override
        public String toString() {
            // Prints config and user through their own toString. User.toString calls getBalance,
            // which gives the raw balance text when it cannot be parsed as an int.
            return "UserData.Data(accessToken=" + this.getAccessToken() + ", accessExpire=" + this.getAccessExpire() + ", refreshAfter=" + this.getRefreshAfter() + ", config=" + this.getConfig() + ", recommendAnchor=" + this.getRecommendAnchor() + ", user=" + this.getUser() + ", refresh_time=" + this.getRefresh_time() + ")";
        }

        public User getUser() {
            return user;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public long getAccessExpire() {
            return accessExpire;
        }

        public long getRefreshAfter() {
            return refreshAfter;
        }

        public Config getConfig() {
            return config;
        }

        public Object getRecommendAnchor() {
            return recommendAnchor;
        }

        public long getRefresh_time() {
            return refresh_time;
        }

        /**
         * Returns match_recover_duration minus the whole seconds elapsed since refresh_time, so it
         * is the seconds still left. With a duration of 600 and refresh_time 120,000 ms in the
         * past, elapsed is 120 and the result is 480. Once elapsed passes the duration, the result
         * goes negative and is not clamped. It throws NullPointerException when config is null.
         */
        public long getMatch_refresh_time() {
            // Integer division truncates, so 2,999 ms elapsed counts as 2 seconds; a refresh_time
            // in the future gives a negative elapsed value and a result larger than the duration.
            long match_refresh_time = (System.currentTimeMillis() - refresh_time) / 1000;
            // The private Config field can be read directly here because Java lets an enclosing
            // class reach the private members of its nested classes. The value handed to MyLog.d
            // is the same difference that the next line returns.
            MyLog.d(String.valueOf(config.match_recover_duration - match_refresh_time));
            return config.match_recover_duration - match_refresh_time;
        }

        /**
         * Any value of zero or below falls back to 20, so 15 gives 15, while 0 or -5 gives 20. An
         * int field that was never set stays 0 by Java default, so it also gets the fallback.
         * getConfig is called twice, and both calls return the same field.
         */
        public int getRefuseTime() {
            return getConfig().getUser_call_timeout_refuse_duration() > 0 ? getConfig().getUser_call_timeout_refuse_duration() : 20;
        }

        /**
         * Same pattern with a fallback of 30: a configured 45 gives 45; 0 or a negative value
         * gives 30.
         */
        public int getCancelTime() {
            return getConfig().getUser_call_timeout_cancel_duration() > 0 ? getConfig().getUser_call_timeout_cancel_duration() : 30;
        }

        /**
         * Same pattern with a fallback of 5: a configured 8 gives 8; 0 or a negative value gives
         * 5.
         */
        public int getAivWaitTime() {
            return getConfig().getAiv_wait_duration() > 0 ? getConfig().getAiv_wait_duration() : 5;
        }


        /**
         * Inner class of Data holding server-supplied settings. Three getters (getVip_match_price,
         * getMatch_price, getUser_wait_reward) divide the stored value by 100 and all others
         * return it raw. Because equals, hashCode and toString call the getters, those three are
         * compared, hashed and printed after division. decreaseMatch_times is the only method that
         * changes state from within.
         */
        public class Config {
            private AgoraConfig agoraConfig;
            private String anchorDownloadUrl;
            private String anchorTips;
            private long anchorUpdate;
            private long anonymousTellExpense;
            private long callPriceLimit;
            private long callPriceMinLimit;
            private String cdn;
            private long diamondExchangeRate;
            /**
             * Exposed through isCheck and setCheck rather than getIsCheck and setIsCheck, so
             * anything mapping by bean-property names sees a property called check.
             */
            private boolean isCheck;
            private long textPriceLimit;
            private long textPriceMinLimit;
            private long userRegisterReward;
            private long videoCallPriceLimit;
            private long videoCallPriceMinLimit;
            private long withdrawMinCoin;
            /**
             * Stored raw; getVip_match_price returns it divided by 100, so a setter followed by
             * the getter does not round-trip (setting 250 reads back as 2).
             */
            private long vip_match_price;
            private long match_price;
            /**
             * Counted down in place by decreaseMatch_times, which stops at zero.
             */
            private int match_times;
            /**
             * Compared in Data.getMatch_refresh_time against whole seconds elapsed, so it is
             * handled as a count of seconds.
             */
            private long match_recover_duration;
            private boolean auto_match;
            private String list_param;
            private String detail_photo_param;
            private String thumb_param;
            private String dt_app_id;
            private String dt_server_url;
            private int update_type;
            private String update_url;
            private String update_tips;
            /**
             * This field and the next two feed Data.getRefuseTime, getCancelTime and
             * getAivWaitTime, which replace any value of zero or below with 20, 30 or 5.
             */
            private int user_call_timeout_refuse_duration;
            private int user_call_timeout_cancel_duration;
            private int aiv_wait_duration;
            /**
             * Stored raw; getUser_wait_reward divides it by 100 with int division.
             */
            private int user_wait_reward;
            private int user_wait_second;
            private int whats_app_recharge_min_coins;
            private int recharge_coins_step;


            /**
             * Compares every field through its getter, longs and ints first, booleans, then
             * strings and agoraConfig null-aware. Because the price and reward getters divide by
             * 100, two configs whose raw match_price values are 150 and 199 compare equal, since
             * both read as 1.
             */
            @Override
            public boolean equals(Object o) {
                if (o == this) return true;
                if (!(o instanceof Config)) return false;
                final Config other = (Config) o;
                // Same symmetric canEqual handshake as in Data.equals.
                if (!other.canEqual(this)) return false;
                if (this.getAnchorUpdate() != other.getAnchorUpdate()) return false;
                if (this.getAnonymousTellExpense() != other.getAnonymousTellExpense()) return false;
                if (this.getCallPriceLimit() != other.getCallPriceLimit()) return false;
                if (this.getCallPriceMinLimit() != other.getCallPriceMinLimit()) return false;
                if (this.getDiamondExchangeRate() != other.getDiamondExchangeRate()) return false;
                if (this.isCheck() != other.isCheck()) return false;
                if (this.getTextPriceLimit() != other.getTextPriceLimit()) return false;
                if (this.getTextPriceMinLimit() != other.getTextPriceMinLimit()) return false;
                if (this.getUserRegisterReward() != other.getUserRegisterReward()) return false;
                if (this.getVideoCallPriceLimit() != other.getVideoCallPriceLimit()) return false;
                if (this.getVideoCallPriceMinLimit() != other.getVideoCallPriceMinLimit())
                    return false;
                if (this.getWithdrawMinCoin() != other.getWithdrawMinCoin()) return false;
                // Compares the divided values, not the raw fields; see the class comment for the
                // effect.
                if (this.getVip_match_price() != other.getVip_match_price()) return false;
                if (this.getMatch_price() != other.getMatch_price()) return false;
                if (this.getMatch_times() != other.getMatch_times()) return false;
                if (this.getMatch_recover_duration() != other.getMatch_recover_duration())
                    return false;
                if (this.getUpdate_type() != other.getUpdate_type()) return false;
                if (this.getUser_call_timeout_refuse_duration() != other.getUser_call_timeout_refuse_duration())
                    return false;
                if (this.getUser_call_timeout_cancel_duration() != other.getUser_call_timeout_cancel_duration())
                    return false;
                if (this.getAiv_wait_duration() != other.getAiv_wait_duration()) return false;
                if (this.getUser_wait_reward() != other.getUser_wait_reward()) return false;
                if (this.getUser_wait_second() != other.getUser_wait_second()) return false;
                if (this.getWhats_app_recharge_min_coins() != other.getWhats_app_recharge_min_coins())
                    return false;
                if (this.getRecharge_coins_step() != other.getRecharge_coins_step()) return false;
                if (this.isAuto_match() != other.isAuto_match()) return false;
                final Object this$agoraConfig = this.getAgoraConfig();
                final Object other$agoraConfig = other.getAgoraConfig();
                // AgoraConfig equality reduces to comparing appID, so two configs with separate
                // AgoraConfig objects holding the same appID still match.
                if (this$agoraConfig == null ? other$agoraConfig != null : !this$agoraConfig.equals(other$agoraConfig))
                    return false;
                final Object this$anchorDownloadUrl = this.getAnchorDownloadUrl();
                final Object other$anchorDownloadUrl = other.getAnchorDownloadUrl();
                if (this$anchorDownloadUrl == null ? other$anchorDownloadUrl != null : !this$anchorDownloadUrl.equals(other$anchorDownloadUrl))
                    return false;
                final Object this$anchorTips = this.getAnchorTips();
                final Object other$anchorTips = other.getAnchorTips();
                if (this$anchorTips == null ? other$anchorTips != null : !this$anchorTips.equals(other$anchorTips))
                    return false;
                final Object this$cdn = this.getCdn();
                final Object other$cdn = other.getCdn();
                if (this$cdn == null ? other$cdn != null : !this$cdn.equals(other$cdn)) return false;
                final Object this$list_param = this.getList_param();
                final Object other$list_param = other.getList_param();
                if (this$list_param == null ? other$list_param != null : !this$list_param.equals(other$list_param))
                    return false;
                final Object this$detail_photo_param = this.getDetail_photo_param();
                final Object other$detail_photo_param = other.getDetail_photo_param();
                if (this$detail_photo_param == null ? other$detail_photo_param != null : !this$detail_photo_param.equals(other$detail_photo_param))
                    return false;
                final Object this$thumb_param = this.getThumb_param();
                final Object other$thumb_param = other.getThumb_param();
                if (this$thumb_param == null ? other$thumb_param != null : !this$thumb_param.equals(other$thumb_param))
                    return false;
                final Object this$dt_app_id = this.getDt_app_id();
                final Object other$dt_app_id = other.getDt_app_id();
                if (this$dt_app_id == null ? other$dt_app_id != null : !this$dt_app_id.equals(other$dt_app_id))
                    return false;
                final Object this$dt_server_url = this.getDt_server_url();
                final Object other$dt_server_url = other.getDt_server_url();
                if (this$dt_server_url == null ? other$dt_server_url != null : !this$dt_server_url.equals(other$dt_server_url))
                    return false;
                final Object this$update_url = this.getUpdate_url();
                final Object other$update_url = other.getUpdate_url();
                if (this$update_url == null ? other$update_url != null : !this$update_url.equals(other$update_url))
                    return false;
                final Object this$update_tips = this.getUpdate_tips();
                final Object other$update_tips = other.getUpdate_tips();
                if (this$update_tips == null ? other$update_tips != null : !this$update_tips.equals(other$update_tips))
                    return false;
                return true;
            }

            protected boolean canEqual(final Object other) {
                return other instanceof Config;
            }

            @Override
            public int hashCode() {
                // Mirrors equals field for field through the same getters, so configs that compare
                // equal because their prices round to the same hundred also hash alike.
                final int PRIME = 59;
                int result = 1;
                final long $anchorUpdate = this.getAnchorUpdate();
                result = result * PRIME + (int) ($anchorUpdate >>> 32 ^ $anchorUpdate);
                final long $anonymousTellExpense = this.getAnonymousTellExpense();
                result = result * PRIME + (int) ($anonymousTellExpense >>> 32 ^ $anonymousTellExpense);
                final long $callPriceLimit = this.getCallPriceLimit();
                result = result * PRIME + (int) ($callPriceLimit >>> 32 ^ $callPriceLimit);
                final long $callPriceMinLimit = this.getCallPriceMinLimit();
                result = result * PRIME + (int) ($callPriceMinLimit >>> 32 ^ $callPriceMinLimit);
                final long $diamondExchangeRate = this.getDiamondExchangeRate();
                result = result * PRIME + (int) ($diamondExchangeRate >>> 32 ^ $diamondExchangeRate);
                // Booleans contribute 79 for true and 97 for false, two distinct constants, so
                // flipping isCheck always changes this step's addend.
                result = result * PRIME + (this.isCheck() ? 79 : 97);
                final long $textPriceLimit = this.getTextPriceLimit();
                result = result * PRIME + (int) ($textPriceLimit >>> 32 ^ $textPriceLimit);
                final long $textPriceMinLimit = this.getTextPriceMinLimit();
                result = result * PRIME + (int) ($textPriceMinLimit >>> 32 ^ $textPriceMinLimit);
                final long $userRegisterReward = this.getUserRegisterReward();
                result = result * PRIME + (int) ($userRegisterReward >>> 32 ^ $userRegisterReward);
                final long $videoCallPriceLimit = this.getVideoCallPriceLimit();
                result = result * PRIME + (int) ($videoCallPriceLimit >>> 32 ^ $videoCallPriceLimit);
                final long $videoCallPriceMinLimit = this.getVideoCallPriceMinLimit();
                result = result * PRIME + (int) ($videoCallPriceMinLimit >>> 32 ^ $videoCallPriceMinLimit);
                final long $withdrawMinCoin = this.getWithdrawMinCoin();
                result = result * PRIME + (int) ($withdrawMinCoin >>> 32 ^ $withdrawMinCoin);
                final long $vip_match_price = this.getVip_match_price();
                // Hashes the divided price: raw 150 and 199 both add 1 here, keeping hashCode
                // consistent with equals.
                result = result * PRIME + (int) ($vip_match_price >>> 32 ^ $vip_match_price);
                final long $match_price = this.getMatch_price();
                result = result * PRIME + (int) ($match_price >>> 32 ^ $match_price);
                // Int fields are added directly without folding, since they already fit in the
                // result.
                result = result * PRIME + this.getMatch_times();
                final long $match_recover_duration = this.getMatch_recover_duration();
                result = result * PRIME + (int) ($match_recover_duration >>> 32 ^ $match_recover_duration);
                result = result * PRIME + this.getUpdate_type();
                result = result * PRIME + this.getUser_call_timeout_refuse_duration();
                result = result * PRIME + this.getUser_call_timeout_cancel_duration();
                result = result * PRIME + this.getAiv_wait_duration();
                result = result * PRIME + this.getUser_wait_reward();
                result = result * PRIME + this.getUser_wait_second();
                result = result * PRIME + this.getWhats_app_recharge_min_coins();
                result = result * PRIME + this.getRecharge_coins_step();
                result = result * PRIME + (this.isAuto_match() ? 79 : 97);
                final Object $agoraConfig = this.getAgoraConfig();
                result = result * PRIME + ($agoraConfig == null ? 43 : $agoraConfig.hashCode());
                final Object $anchorDownloadUrl = this.getAnchorDownloadUrl();
                result = result * PRIME + ($anchorDownloadUrl == null ? 43 : $anchorDownloadUrl.hashCode());
                final Object $anchorTips = this.getAnchorTips();
                result = result * PRIME + ($anchorTips == null ? 43 : $anchorTips.hashCode());
                final Object $cdn = this.getCdn();
                result = result * PRIME + ($cdn == null ? 43 : $cdn.hashCode());
                final Object $list_param = this.getList_param();
                result = result * PRIME + ($list_param == null ? 43 : $list_param.hashCode());
                final Object $detail_photo_param = this.getDetail_photo_param();
                result = result * PRIME + ($detail_photo_param == null ? 43 : $detail_photo_param.hashCode());
                final Object $thumb_param = this.getThumb_param();
                result = result * PRIME + ($thumb_param == null ? 43 : $thumb_param.hashCode());
                final Object $dt_app_id = this.getDt_app_id();
                result = result * PRIME + ($dt_app_id == null ? 43 : $dt_app_id.hashCode());
                final Object $dt_server_url = this.getDt_server_url();
                result = result * PRIME + ($dt_server_url == null ? 43 : $dt_server_url.hashCode());
                final Object $update_url = this.getUpdate_url();
                result = result * PRIME + ($update_url == null ? 43 : $update_url.hashCode());
                final Object $update_tips = this.getUpdate_tips();
                result = result * PRIME + ($update_tips == null ? 43 : $update_tips.hashCode());
                return result;
            }

            public void setAgoraConfig(final AgoraConfig agoraConfig) {
                this.agoraConfig = agoraConfig;
            }

            public void setAiv_wait_duration(final int aiv_wait_duration) {
                this.aiv_wait_duration = aiv_wait_duration;
            }

            public void setAnchorDownloadUrl(final String anchorDownloadUrl) {
                this.anchorDownloadUrl = anchorDownloadUrl;
            }

            public void setAnchorTips(final String anchorTips) {
                this.anchorTips = anchorTips;
            }

            public void setAnchorUpdate(final long anchorUpdate) {
                this.anchorUpdate = anchorUpdate;
            }

            public void setAnonymousTellExpense(final long anonymousTellExpense) {
                this.anonymousTellExpense = anonymousTellExpense;
            }

            public void setAuto_match(final boolean auto_match) {
                this.auto_match = auto_match;
            }

            public void setCallPriceLimit(final long callPriceLimit) {
                this.callPriceLimit = callPriceLimit;
            }

            public void setCallPriceMinLimit(final long callPriceMinLimit) {
                this.callPriceMinLimit = callPriceMinLimit;
            }

            public void setCdn(final String cdn) {
                this.cdn = cdn;
            }

            /**
             * Named to pair with isCheck; it writes the isCheck field.
             */
            public void setCheck(final boolean isCheck) {
                this.isCheck = isCheck;
            }

            public void setDetail_photo_param(final String detail_photo_param) {
                this.detail_photo_param = detail_photo_param;
            }

            public void setDiamondExchangeRate(final long diamondExchangeRate) {
                this.diamondExchangeRate = diamondExchangeRate;
            }

            public void setDt_app_id(final String dt_app_id) {
                this.dt_app_id = dt_app_id;
            }

            public void setDt_server_url(final String dt_server_url) {
                this.dt_server_url = dt_server_url;
            }

            public void setList_param(final String list_param) {
                this.list_param = list_param;
            }

            /**
             * Stores the raw value; reading it back through getMatch_price returns it divided by
             * 100.
             */
            public void setMatch_price(final long match_price) {
                this.match_price = match_price;
            }

            public void setMatch_recover_duration(final long match_recover_duration) {
                this.match_recover_duration = match_recover_duration;
            }

            /**
             * Replaces the counter outright, unlike decreaseMatch_times, which only steps it down.
             * A negative value set here stays negative, since decreaseMatch_times leaves values of
             * zero or below alone.
             */
            public void setMatch_times(final int match_times) {
                this.match_times = match_times;
            }

            public void setRecharge_coins_step(final int recharge_coins_step) {
                this.recharge_coins_step = recharge_coins_step;
            }

            public void setTextPriceLimit(final long textPriceLimit) {
                this.textPriceLimit = textPriceLimit;
            }

            public void setTextPriceMinLimit(final long textPriceMinLimit) {
                this.textPriceMinLimit = textPriceMinLimit;
            }

            public void setThumb_param(final String thumb_param) {
                this.thumb_param = thumb_param;
            }

            public void setUpdate_tips(final String update_tips) {
                this.update_tips = update_tips;
            }

            public void setUpdate_type(final int update_type) {
                this.update_type = update_type;
            }

            public void setUpdate_url(final String update_url) {
                this.update_url = update_url;
            }

            public void setUserRegisterReward(final long userRegisterReward) {
                this.userRegisterReward = userRegisterReward;
            }

            public void setUser_call_timeout_cancel_duration(final int user_call_timeout_cancel_duration) {
                this.user_call_timeout_cancel_duration = user_call_timeout_cancel_duration;
            }

            public void setUser_call_timeout_refuse_duration(final int user_call_timeout_refuse_duration) {
                this.user_call_timeout_refuse_duration = user_call_timeout_refuse_duration;
            }

            public void setUser_wait_reward(final int user_wait_reward) {
                this.user_wait_reward = user_wait_reward;
            }

            public void setUser_wait_second(final int user_wait_second) {
                this.user_wait_second = user_wait_second;
            }

            public void setVideoCallPriceLimit(final long videoCallPriceLimit) {
                this.videoCallPriceLimit = videoCallPriceLimit;
            }

            public void setVideoCallPriceMinLimit(final long videoCallPriceMinLimit) {
                this.videoCallPriceMinLimit = videoCallPriceMinLimit;
            }

            public void setVip_match_price(final long vip_match_price) {
                this.vip_match_price = vip_match_price;
            }

            public void setWhats_app_recharge_min_coins(final int whats_app_recharge_min_coins) {
                this.whats_app_recharge_min_coins = whats_app_recharge_min_coins;
            }

            public void setWithdrawMinCoin(final long withdrawMinCoin) {
                this.withdrawMinCoin = withdrawMinCoin;
            }

            /**
             * Prints vip_match_price, match_price and user_wait_reward after their division by
             * 100, and agoraConfig through AgoraConfig.toString.
             */
            @Override
            public String toString() {
                return "UserData.Data.Config(agoraConfig=" + this.getAgoraConfig() + ", anchorDownloadUrl=" + this.getAnchorDownloadUrl() + ", anchorTips=" + this.getAnchorTips() + ", anchorUpdate=" + this.getAnchorUpdate() + ", anonymousTellExpense=" + this.getAnonymousTellExpense() + ", callPriceLimit=" + this.getCallPriceLimit() + ", callPriceMinLimit=" + this.getCallPriceMinLimit() + ", cdn=" + this.getCdn() + ", diamondExchangeRate=" + this.getDiamondExchangeRate() + ", isCheck=" + this.isCheck() + ", textPriceLimit=" + this.getTextPriceLimit() + ", textPriceMinLimit=" + this.getTextPriceMinLimit() + ", userRegisterReward=" + this.getUserRegisterReward() + ", videoCallPriceLimit=" + this.getVideoCallPriceLimit() + ", videoCallPriceMinLimit=" + this.getVideoCallPriceMinLimit() + ", withdrawMinCoin=" + this.getWithdrawMinCoin() + ", vip_match_price=" + this.getVip_match_price() + ", match_price=" + this.getMatch_price() + ", match_times=" + this.getMatch_times() + ", match_recover_duration=" + this.getMatch_recover_duration() + ", list_param=" + this.getList_param() + ", detail_photo_param=" + this.getDetail_photo_param() + ", thumb_param=" + this.getThumb_param() + ", dt_app_id=" + this.getDt_app_id() + ", dt_server_url=" + this.getDt_server_url() + ", update_type=" + this.getUpdate_type() + ", update_url=" + this.getUpdate_url() + ", update_tips=" + this.getUpdate_tips() + ", user_call_timeout_refuse_duration=" + this.getUser_call_timeout_refuse_duration() + ", user_call_timeout_cancel_duration=" + this.getUser_call_timeout_cancel_duration() + ", aiv_wait_duration=" + this.getAiv_wait_duration() + ", user_wait_reward=" + this.getUser_wait_reward() + ", user_wait_second=" + this.getUser_wait_second() + ", whats_app_recharge_min_coins=" + this.getWhats_app_recharge_min_coins() + ", recharge_coins_step=" + this.getRecharge_coins_step() + ", auto_match=" + this.isAuto_match() + ")";
            }

            public AgoraConfig getAgoraConfig() {
                return agoraConfig;
            }

            public String getAnchorDownloadUrl() {
                return anchorDownloadUrl;
            }

            public String getAnchorTips() {
                return anchorTips;
            }

            public long getAnchorUpdate() {
                return anchorUpdate;
            }

            public long getAnonymousTellExpense() {
                return anonymousTellExpense;
            }

            public long getCallPriceLimit() {
                return callPriceLimit;
            }

            public long getCallPriceMinLimit() {
                return callPriceMinLimit;
            }

            public String getCdn() {
                return cdn;
            }

            public long getDiamondExchangeRate() {
                return diamondExchangeRate;
            }

            public boolean isCheck() {
                return isCheck;
            }

            public long getTextPriceLimit() {
                return textPriceLimit;
            }

            public long getTextPriceMinLimit() {
                return textPriceMinLimit;
            }

            public long getUserRegisterReward() {
                return userRegisterReward;
            }

            public long getVideoCallPriceLimit() {
                return videoCallPriceLimit;
            }

            public long getVideoCallPriceMinLimit() {
                return videoCallPriceMinLimit;
            }

            public long getWithdrawMinCoin() {
                return withdrawMinCoin;
            }

            public int getMatch_times() {
                return match_times;
            }

            public long getMatch_recover_duration() {
                return match_recover_duration;
            }

            public String getList_param() {
                return list_param;
            }

            public String getDetail_photo_param() {
                return detail_photo_param;
            }

            public String getThumb_param() {
                return thumb_param;
            }

            public String getDt_app_id() {
                return dt_app_id;
            }

            public String getDt_server_url() {
                return dt_server_url;
            }

            public int getUpdate_type() {
                return update_type;
            }

            public String getUpdate_url() {
                return update_url;
            }

            public String getUpdate_tips() {
                return update_tips;
            }

            public int getUser_call_timeout_refuse_duration() {
                return user_call_timeout_refuse_duration;
            }

            public int getUser_call_timeout_cancel_duration() {
                return user_call_timeout_cancel_duration;
            }

            public int getAiv_wait_duration() {
                return aiv_wait_duration;
            }

            public int getUser_wait_second() {
                return user_wait_second;
            }

            public int getWhats_app_recharge_min_coins() {
                return whats_app_recharge_min_coins;
            }

            public int getRecharge_coins_step() {
                return recharge_coins_step;
            }

            public boolean isAuto_match() {
                return auto_match;
            }

            /**
             * Integer division truncates toward zero: 1,999 gives 19, 99 gives 0, and -150 gives
             * -1.
             */
            public long getVip_match_price() {
                return vip_match_price / 100;
            }

            /**
             * Same division by 100 as getVip_match_price: 250 gives 2 and 50 gives 0.
             */
            public long getMatch_price() {
                return match_price / 100;
            }

            /**
             * Steps the counter down by one only while it is positive, so 2 becomes 1, 1 becomes
             * 0, and 0 stays 0. A negative count is left unchanged.
             */
            public void decreaseMatch_times() {
                if (match_times > 0) {
                    this.match_times--;
                }
            }

            /**
             * int division by 100, so 150 gives 1 and 99 gives 0.
             */
            public int getUser_wait_reward() {
                return user_wait_reward / 100;
            }

            /**
             * Inner class of Config with a single appID. equals and hashCode depend on appID
             * alone, and a null appID equals another null appID.
             */
            public class AgoraConfig {
                private String appID;

                @Override
                public boolean equals(final Object o) {
                    if (o == this) return true;
                    if (!(o instanceof AgoraConfig)) return false;
                    final AgoraConfig other = (AgoraConfig) o;
                    if (!other.canEqual(this)) return false;
                    final Object this$appID = this.getAppID();
                    final Object other$appID = other.getAppID();
                    if (this$appID == null ? other$appID != null : !this$appID.equals(other$appID))
                        return false;
                    return true;
                }

                protected boolean canEqual(final Object other) {
                    return other instanceof AgoraConfig;
                }

                @Override
                public int hashCode() {
                    final int PRIME = 59;
                    int result = 1;
                    final Object $appID = this.getAppID();
                    // With a null appID the hash is 1 * 59 + 43 = 102; otherwise it is 59 plus the
                    // string's hash.
                    result = result * PRIME + ($appID == null ? 43 : $appID.hashCode());
                    return result;
                }

                public void setAppID(final String appID) {
                    this.appID = appID;
                }

                @Override
                public String toString() {
                    return "UserData.Data.Config.AgoraConfig(appID=" + this.getAppID() + ")";
                }

                public String getAppID() {
                    return appID;
                }
            }
        }

        /**
         * Profile of the signed-in user. Several numeric values arrive as strings. balance and
         * gender are parsed on read; gender throws on text that is not an int, while balance
         * falls back to its raw text.
         */
        public class User {
            /**
             * Most profile values here are kept as strings, including counts and gender, and are
             * compared as text in equals.
             */
            private String areaID;
            private String avatar;
            /**
             * Raw balance text; getBalance parses it as an int and divides it by 100 on every
             * read.
             */
            private String balance;
            private String birthdayAt;
            private String fansCount;
            private String firebase_token;
            private String firstNoteContent;
            private String followCount;
            /**
             * Kept as text; isMale parses it with Integer.parseInt, which throws
             * NumberFormatException for null or non-numeric text.
             */
            private String gender;
            private String id;
            private String interactionsAt;
            private String isRead;
            /**
             * loginTimes and payCoins are plain longs that are only stored, compared and printed.
             */
            private long loginTimes;
            private String nickname;
            private long payCoins;
            private String registerAt;
            private boolean enable_notify;
            private boolean bind_google;
            private boolean avail_sign;
            private String rongcloudAppID;
            private String rongcloudToken;
            /**
             * Stored without any suffix; getShowAvatar appends ImageLoadUtil.Thumb_param each time
             * it is read.
             */
            private String showAvatar;
            private String showRelation;
            private String signature;
            /**
             * Separate from the is_vip and level held in user_vip; getVipType and getExpire_at
             * read user_vip, not these two fields.
             */
            private boolean is_vip;
            private int level;
            /**
             * Compared with List.equals, which matches element by element in order through
             * PermissionsBean.equals, so the same permissions in a different order are not equal.
             */
            private List<PermissionsBean> permissions;
            private UserCountry userCountry;
            /**
             * Typed as Object, so equality and hashing depend on the runtime type that ends up in
             * this field.
             */
            private Object userLanguages;

            /**
             * Dereferenced without a null check by getVipType and getExpire_at, which throw
             * NullPointerException when it is null.
             */
            private UserVip user_vip;

            public long getDiscountRate() {
                return discountRate;
            }

            public void setDiscountRate(long discountRate) {
                this.discountRate = discountRate;
            }

            /**
             * Declared after its accessors; Java field order does not affect behavior, and it is
             * still part of equals and hashCode.
             */
            private long discountRate;

            public void setAge(int age) {
                this.age = age;
            }

            /**
             * Defaults to 0 when never set, and 0 takes part in equality like any other age.
             */
            private int age;
            private long register_update;

            public int getAge() {
                return age;
            }

            public boolean isBind_google() {
                return bind_google;
            }

            public void setBind_google(boolean bind_google) {
                this.bind_google = bind_google;
            }

            /**
             * equals, hashCode and toString read the avail_sign field directly rather than through
             * this getter; both give the same value.
             */
            public boolean isAvail_sign() {
                return avail_sign;
            }


            /**
             * Inner class of User holding seven string values. equals compares all seven
             * null-aware, and hashCode folds them in the same order (code, currency, icon, id,
             * langKey, title, value).
             */
            public class UserCountry {
                private String code;
                private String currency;
                private String icon;
                private String id;
                private String langKey;
                private String title;
                private String value;

                @Override
                public boolean equals(final Object o) {
                    if (o == this) return true;
                    if (!(o instanceof UserCountry)) return false;
                    final UserCountry other = (UserCountry) o;
                    // Same canEqual handshake as the other classes, so a subclass can opt out of
                    // equality with base instances.
                    if (!other.canEqual(this)) return false;
                    final Object this$code = this.getCode();
                    final Object other$code = other.getCode();
                    if (this$code == null ? other$code != null : !this$code.equals(other$code))
                        return false;
                    final Object this$currency = this.getCurrency();
                    final Object other$currency = other.getCurrency();
                    if (this$currency == null ? other$currency != null : !this$currency.equals(other$currency))
                        return false;
                    final Object this$icon = this.getIcon();
                    final Object other$icon = other.getIcon();
                    if (this$icon == null ? other$icon != null : !this$icon.equals(other$icon))
                        return false;
                    final Object this$id = this.getId();
                    final Object other$id = other.getId();
                    if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
                    final Object this$langKey = this.getLangKey();
                    final Object other$langKey = other.getLangKey();
                    if (this$langKey == null ? other$langKey != null : !this$langKey.equals(other$langKey))
                        return false;
                    final Object this$title = this.getTitle();
                    final Object other$title = other.getTitle();
                    if (this$title == null ? other$title != null : !this$title.equals(other$title))
                        return false;
                    final Object this$value = this.getValue();
                    final Object other$value = other.getValue();
                    if (this$value == null ? other$value != null : !this$value.equals(other$value))
                        return false;
                    return true;
                }

                protected boolean canEqual(final Object other) {
                    return other instanceof UserCountry;
                }

                @Override
                public int hashCode() {
                    // Each step multiplies by 59 and adds the string's hash, or 43 for null, so
                    // the same strings in different fields produce different hashes.
                    final int PRIME = 59;
                    int result = 1;
                    final Object $code = this.getCode();
                    result = result * PRIME + ($code == null ? 43 : $code.hashCode());
                    final Object $currency = this.getCurrency();
                    result = result * PRIME + ($currency == null ? 43 : $currency.hashCode());
                    final Object $icon = this.getIcon();
                    result = result * PRIME + ($icon == null ? 43 : $icon.hashCode());
                    final Object $id = this.getId();
                    result = result * PRIME + ($id == null ? 43 : $id.hashCode());
                    final Object $langKey = this.getLangKey();
                    result = result * PRIME + ($langKey == null ? 43 : $langKey.hashCode());
                    final Object $title = this.getTitle();
                    result = result * PRIME + ($title == null ? 43 : $title.hashCode());
                    final Object $value = this.getValue();
                    result = result * PRIME + ($value == null ? 43 : $value.hashCode());
                    return result;
                }

                public void setCode(final String code) {
                    this.code = code;
                }

                public void setCurrency(final String currency) {
                    this.currency = currency;
                }

                public void setIcon(final String icon) {
                    this.icon = icon;
                }

                public void setId(final String id) {
                    this.id = id;
                }

                public void setLangKey(final String langKey) {
                    this.langKey = langKey;
                }

                public void setTitle(final String title) {
                    this.title = title;
                }

                public void setValue(final String value) {
                    this.value = value;
                }

                @Override
                public String toString() {
                    return "UserData.Data.User.UserCountry(code=" + this.getCode() + ", currency=" + this.getCurrency() + ", icon=" + this.getIcon() + ", id=" + this.getId() + ", langKey=" + this.getLangKey() + ", title=" + this.getTitle() + ", value=" + this.getValue() + ")";
                }

                public String getCode() {
                    return code;
                }

                public String getCurrency() {
                    return currency;
                }

                public String getIcon() {
                    return icon;
                }

                public String getId() {
                    return id;
                }

                public String getLangKey() {
                    return langKey;
                }

                public String getTitle() {
                    return title;
                }

                public String getValue() {
                    return value;
                }
            }


            /**
             * Inner class of User holding VIP status. getVipType in User maps level 1, 2 and 3 to
             * labels, and User.getExpire_at formats expire_at as a date.
             */
            public class UserVip {
                private int uid;
                private long expire_at;
                private int level;
                /**
                 * Its accessors are is_vip and set_vip, so anything mapping by bean-property names
                 * sees a property named _vip rather than is_vip.
                 */
                private boolean is_vip;

                @Override
                public boolean equals(final Object o) {
                    if (o == this) return true;
                    if (!(o instanceof UserVip)) return false;
                    final UserVip other = (UserVip) o;
                    if (!other.canEqual(this)) return false;
                    if (this.getUid() != other.getUid()) return false;
                    if (this.getExpire_at() != other.getExpire_at()) return false;
                    if (this.getLevel() != other.getLevel()) return false;
                    // Compares the boolean through is_vip; uid, expire_at and level are compared
                    // before it.
                    if (this.is_vip() != other.is_vip()) return false;
                    return true;
                }

                protected boolean canEqual(final Object other) {
                    return other instanceof UserVip;
                }

                @Override
                public int hashCode() {
                    final int PRIME = 59;
                    int result = 1;
                    result = result * PRIME + this.getUid();
                    final long $expire_at = this.getExpire_at();
                    // The same high-XOR-low fold used for every long in this file.
                    result = result * PRIME + (int) ($expire_at >>> 32 ^ $expire_at);
                    result = result * PRIME + this.getLevel();
                    result = result * PRIME + (this.is_vip() ? 79 : 97);
                    return result;
                }

                public void setExpire_at(final long expire_at) {
                    this.expire_at = expire_at;
                }

                public void setLevel(final int level) {
                    this.level = level;
                }

                public void setUid(final int uid) {
                    this.uid = uid;
                }

                /**
                 * Writes is_vip; the name drops the "is" prefix, matching the getter is_vip.
                 */
                public void set_vip(final boolean is_vip) {
                    this.is_vip = is_vip;
                }

                @Override
                public String toString() {
                    return "UserData.Data.User.UserVip(uid=" + this.getUid() + ", expire_at=" + this.getExpire_at() + ", level=" + this.getLevel() + ", is_vip=" + this.is_vip() + ")";
                }

                public int getUid() {
                    return uid;
                }

                /**
                 * Returns the raw long; User.getExpire_at, a different method with the same name,
                 * formats this value as text.
                 */
                public long getExpire_at() {
                    return expire_at;
                }

                public int getLevel() {
                    return level;
                }

                public boolean is_vip() {
                    return is_vip;
                }

                /**
                 * True exactly when expire_at is greater than zero, so 0 or a negative value gives
                 * false. The current time is not consulted.
                 */
                public boolean isExpire() {
                    return expire_at > 0;
                }
            }

            /**
             * Compares every field, reading balance and showAvatar through their transforming
             * getters. An unparseable balance is compared as its raw text, and two raw balances
             * within the same hundred compare equal. hashCode must keep using the same getters, or
             * equal users could hash differently.
             */
            @Override
            public boolean equals(final Object o) {
                if (o == this) return true;
                if (!(o instanceof User)) return false;
                final User other = (User) o;
                if (!other.canEqual(this)) return false;
                if (this.getAge() != other.getAge()) return false;
                if (this.getDiscountRate() != other.getDiscountRate()) return false;
                // dnd_expire and app_id take part in equality even though they are declared near
                // the end of the class.
                if (this.getDnd_expire() != other.getDnd_expire()) return false;
                if (this.getLoginTimes() != other.getLoginTimes()) return false;
                if (this.getPayCoins() != other.getPayCoins()) return false;
                if (this.getRegister_update() != other.getRegister_update()) return false;
                if (this.isEnable_notify() != other.isEnable_notify()) return false;
                if (this.isBind_google() != other.isBind_google()) return false;
                if (this.avail_sign != other.avail_sign) return false;
                if (this.is_vip() != other.is_vip()) return false;
                if (this.getLevel() != other.getLevel()) return false;
                if (this.getApp_id() != other.getApp_id()) return false;
                final Object this$areaID = this.getAreaID();
                final Object other$areaID = other.getAreaID();
                if (this$areaID == null ? other$areaID != null : !this$areaID.equals(other$areaID))
                    return false;
                final Object this$avatar = this.getAvatar();
                final Object other$avatar = other.getAvatar();
                if (this$avatar == null ? other$avatar != null : !this$avatar.equals(other$avatar))
                    return false;
                // Compares the results of getBalance, not the raw field; see the comment on
                // getBalance for what this merges.
                final Object this$balance = this.getBalance();
                final Object other$balance = other.getBalance();
                if (this$balance == null ? other$balance != null : !this$balance.equals(other$balance))
                    return false;
                final Object this$birthdayAt = this.getBirthdayAt();
                final Object other$birthdayAt = other.getBirthdayAt();
                if (this$birthdayAt == null ? other$birthdayAt != null : !this$birthdayAt.equals(other$birthdayAt))
                    return false;
                final Object this$fansCount = this.getFansCount();
                final Object other$fansCount = other.getFansCount();
                if (this$fansCount == null ? other$fansCount != null : !this$fansCount.equals(other$fansCount))
                    return false;
                final Object this$firebase_token = this.getFirebase_token();
                final Object other$firebase_token = other.getFirebase_token();
                if (this$firebase_token == null ? other$firebase_token != null : !this$firebase_token.equals(other$firebase_token))
                    return false;
                final Object this$firstNoteContent = this.getFirstNoteContent();
                final Object other$firstNoteContent = other.getFirstNoteContent();
                if (this$firstNoteContent == null ? other$firstNoteContent != null : !this$firstNoteContent.equals(other$firstNoteContent))
                    return false;
                final Object this$followCount = this.getFollowCount();
                final Object other$followCount = other.getFollowCount();
                if (this$followCount == null ? other$followCount != null : !this$followCount.equals(other$followCount))
                    return false;
                // Compares gender as raw text, so "1" and "01" differ here even though isMale
                // treats both as 1.
                final Object this$gender = this.getGender();
                final Object other$gender = other.getGender();
                if (this$gender == null ? other$gender != null : !this$gender.equals(other$gender))
                    return false;
                final Object this$id = this.getId();
                final Object other$id = other.getId();
                if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
                final Object this$interactionsAt = this.getInteractionsAt();
                final Object other$interactionsAt = other.getInteractionsAt();
                if (this$interactionsAt == null ? other$interactionsAt != null : !this$interactionsAt.equals(other$interactionsAt))
                    return false;
                final Object this$isRead = this.getIsRead();
                final Object other$isRead = other.getIsRead();
                if (this$isRead == null ? other$isRead != null : !this$isRead.equals(other$isRead))
                    return false;
                final Object this$nickname = this.getNickname();
                final Object other$nickname = other.getNickname();
                if (this$nickname == null ? other$nickname != null : !this$nickname.equals(other$nickname))
                    return false;
                final Object this$registerAt = this.getRegisterAt();
                final Object other$registerAt = other.getRegisterAt();
                if (this$registerAt == null ? other$registerAt != null : !this$registerAt.equals(other$registerAt))
                    return false;
                final Object this$rongcloudAppID = this.getRongcloudAppID();
                final Object other$rongcloudAppID = other.getRongcloudAppID();
                if (this$rongcloudAppID == null ? other$rongcloudAppID != null : !this$rongcloudAppID.equals(other$rongcloudAppID))
                    return false;
                final Object this$rongcloudToken = this.getRongcloudToken();
                final Object other$rongcloudToken = other.getRongcloudToken();
                if (this$rongcloudToken == null ? other$rongcloudToken != null : !this$rongcloudToken.equals(other$rongcloudToken))
                    return false;
                // Both sides get the same static suffix appended, so this still separates users
                // whose stored showAvatar values differ. A null showAvatar reads as the text
                // "null" plus the suffix.
                final Object this$showAvatar = this.getShowAvatar();
                final Object other$showAvatar = other.getShowAvatar();
                if (this$showAvatar == null ? other$showAvatar != null : !this$showAvatar.equals(other$showAvatar))
                    return false;
                final Object this$showRelation = this.getShowRelation();
                final Object other$showRelation = other.getShowRelation();
                if (this$showRelation == null ? other$showRelation != null : !this$showRelation.equals(other$showRelation))
                    return false;
                final Object this$signature = this.getSignature();
                final Object other$signature = other.getSignature();
                if (this$signature == null ? other$signature != null : !this$signature.equals(other$signature))
                    return false;
                final Object this$userCountry = this.getUserCountry();
                final Object other$userCountry = other.getUserCountry();
                if (this$userCountry == null ? other$userCountry != null : !this$userCountry.equals(other$userCountry))
                    return false;
                final Object this$userLanguages = this.getUserLanguages();
                final Object other$userLanguages = other.getUserLanguages();
                if (this$userLanguages == null ? other$userLanguages != null : !this$userLanguages.equals(other$userLanguages))
                    return false;
                // Delegates to List.equals, so the permission lists must match in length, order
                // and each element's PermissionsBean.equals.
                final Object this$permissions = this.getPermissions();
                final Object other$permissions = other.getPermissions();
                if (this$permissions == null ? other$permissions != null : !this$permissions.equals(other$permissions))
                    return false;
                final Object this$user_vip = this.getUser_vip();
                final Object other$user_vip = other.getUser_vip();
                if (this$user_vip == null ? other$user_vip != null : !this$user_vip.equals(other$user_vip))
                    return false;
                return true;
            }

            protected boolean canEqual(final Object other) {
                return other instanceof User;
            }

            /**
             * Mirrors equals field for field, through the same getters, so an unparseable balance
             * is hashed as its raw text. Longs are folded high XOR low, booleans add 79 or 97, and
             * nulls add 43.
             */
            @Override
            public int hashCode() {
                final int PRIME = 59;
                int result = 1;
                // age is an int and is added directly; the longs that follow are folded high XOR
                // low first.
                result = result * PRIME + this.getAge();
                final long $discountRate = this.getDiscountRate();
                result = result * PRIME + (int) ($discountRate >>> 32 ^ $discountRate);
                final long $dnd_expire = this.getDnd_expire();
                result = result * PRIME + (int) ($dnd_expire >>> 32 ^ $dnd_expire);
                final long $loginTimes = this.getLoginTimes();
                result = result * PRIME + (int) ($loginTimes >>> 32 ^ $loginTimes);
                final long $payCoins = this.getPayCoins();
                result = result * PRIME + (int) ($payCoins >>> 32 ^ $payCoins);
                final long $register_update = this.getRegister_update();
                result = result * PRIME + (int) ($register_update >>> 32 ^ $register_update);
                result = result * PRIME + (this.isEnable_notify() ? 79 : 97);
                result = result * PRIME + (this.isBind_google() ? 79 : 97);
                result = result * PRIME + (this.avail_sign ? 79 : 97);
                result = result * PRIME + (this.is_vip() ? 79 : 97);
                result = result * PRIME + this.getLevel();
                result = result * PRIME + this.getApp_id();
                final Object $areaID = this.getAreaID();
                result = result * PRIME + ($areaID == null ? 43 : $areaID.hashCode());
                final Object $avatar = this.getAvatar();
                result = result * PRIME + ($avatar == null ? 43 : $avatar.hashCode());
                // Hashes the divided balance string, matching equals, so users whose raw balances
                // are "250" and "299" add the same amount.
                final Object $balance = this.getBalance();
                result = result * PRIME + ($balance == null ? 43 : $balance.hashCode());
                final Object $birthdayAt = this.getBirthdayAt();
                result = result * PRIME + ($birthdayAt == null ? 43 : $birthdayAt.hashCode());
                final Object $fansCount = this.getFansCount();
                result = result * PRIME + ($fansCount == null ? 43 : $fansCount.hashCode());
                final Object $firebase_token = this.getFirebase_token();
                result = result * PRIME + ($firebase_token == null ? 43 : $firebase_token.hashCode());
                final Object $firstNoteContent = this.getFirstNoteContent();
                result = result * PRIME + ($firstNoteContent == null ? 43 : $firstNoteContent.hashCode());
                final Object $followCount = this.getFollowCount();
                result = result * PRIME + ($followCount == null ? 43 : $followCount.hashCode());
                final Object $gender = this.getGender();
                result = result * PRIME + ($gender == null ? 43 : $gender.hashCode());
                final Object $id = this.getId();
                result = result * PRIME + ($id == null ? 43 : $id.hashCode());
                final Object $interactionsAt = this.getInteractionsAt();
                result = result * PRIME + ($interactionsAt == null ? 43 : $interactionsAt.hashCode());
                final Object $isRead = this.getIsRead();
                result = result * PRIME + ($isRead == null ? 43 : $isRead.hashCode());
                final Object $nickname = this.getNickname();
                result = result * PRIME + ($nickname == null ? 43 : $nickname.hashCode());
                final Object $registerAt = this.getRegisterAt();
                result = result * PRIME + ($registerAt == null ? 43 : $registerAt.hashCode());
                final Object $rongcloudAppID = this.getRongcloudAppID();
                result = result * PRIME + ($rongcloudAppID == null ? 43 : $rongcloudAppID.hashCode());
                final Object $rongcloudToken = this.getRongcloudToken();
                result = result * PRIME + ($rongcloudToken == null ? 43 : $rongcloudToken.hashCode());
                final Object $showAvatar = this.getShowAvatar();
                result = result * PRIME + ($showAvatar == null ? 43 : $showAvatar.hashCode());
                final Object $showRelation = this.getShowRelation();
                result = result * PRIME + ($showRelation == null ? 43 : $showRelation.hashCode());
                final Object $signature = this.getSignature();
                result = result * PRIME + ($signature == null ? 43 : $signature.hashCode());
                final Object $userCountry = this.getUserCountry();
                result = result * PRIME + ($userCountry == null ? 43 : $userCountry.hashCode());
                final Object $userLanguages = this.getUserLanguages();
                result = result * PRIME + ($userLanguages == null ? 43 : $userLanguages.hashCode());
                final Object $permissions = this.getPermissions();
                result = result * PRIME + ($permissions == null ? 43 : $permissions.hashCode());
                final Object $user_vip = this.getUser_vip();
                result = result * PRIME + ($user_vip == null ? 43 : $user_vip.hashCode());
                return result;
            }


            /**
             * Inner class of User grouping a permission key, its titles, and a list of KvsBean
             * entries. equals and hashCode cover all four fields, and kvs is compared with
             * List.equals, so entry order matters.
             */
            public class PermissionsBean {
                private String permission;
                private String title;
                private String sub_title;
                private List<KvsBean> kvs;

                @Override
                public boolean equals(final Object o) {
                    if (o == this) return true;
                    if (!(o instanceof PermissionsBean)) return false;
                    final PermissionsBean other = (PermissionsBean) o;
                    if (!other.canEqual(this)) return false;
                    final Object this$permission = this.getPermission();
                    final Object other$permission = other.getPermission();
                    if (this$permission == null ? other$permission != null : !this$permission.equals(other$permission))
                        return false;
                    final Object this$title = this.getTitle();
                    final Object other$title = other.getTitle();
                    if (this$title == null ? other$title != null : !this$title.equals(other$title))
                        return false;
                    final Object this$sub_title = this.getSub_title();
                    final Object other$sub_title = other.getSub_title();
                    if (this$sub_title == null ? other$sub_title != null : !this$sub_title.equals(other$sub_title))
                        return false;
                    final Object this$kvs = this.getKvs();
                    final Object other$kvs = other.getKvs();
                    // Two null lists match; a null list never matches an empty one.
                    if (this$kvs == null ? other$kvs != null : !this$kvs.equals(other$kvs)) return false;
                    return true;
                }

                protected boolean canEqual(final Object other) {
                    return other instanceof PermissionsBean;
                }

                @Override
                public int hashCode() {
                    // Null strings add 43 each, so an instance with all four fields null hashes to
                    // a fixed value that depends only on this sequence of steps.
                    final int PRIME = 59;
                    int result = 1;
                    final Object $permission = this.getPermission();
                    result = result * PRIME + ($permission == null ? 43 : $permission.hashCode());
                    final Object $title = this.getTitle();
                    result = result * PRIME + ($title == null ? 43 : $title.hashCode());
                    final Object $sub_title = this.getSub_title();
                    result = result * PRIME + ($sub_title == null ? 43 : $sub_title.hashCode());
                    final Object $kvs = this.getKvs();
                    result = result * PRIME + ($kvs == null ? 43 : $kvs.hashCode());
                    return result;
                }

                public void setKvs(final List<KvsBean> kvs) {
                    this.kvs = kvs;
                }

                public void setPermission(final String permission) {
                    this.permission = permission;
                }

                public void setSub_title(final String sub_title) {
                    this.sub_title = sub_title;
                }

                public void setTitle(final String title) {
                    this.title = title;
                }

                @Override
                public String toString() {
                    return "UserData.Data.User.PermissionsBean(permission=" + this.getPermission() + ", title=" + this.getTitle() + ", sub_title=" + this.getSub_title() + ", kvs=" + this.getKvs() + ")";
                }

                public String getPermission() {
                    return permission;
                }

                public String getTitle() {
                    return title;
                }

                public String getSub_title() {
                    return sub_title;
                }

                public List<KvsBean> getKvs() {
                    return kvs;
                }


                /**
                 * Inner class of PermissionsBean holding a key, a value, and two ints. Equality
                 * compares level and cal_value first, then key and value null-aware.
                 */
                public class KvsBean {
                    private String key;
                    private String value;
                    private int level;
                    private int cal_value;

                    @Override
                    public boolean equals(final Object o) {
                        if (o == this) return true;
                        if (!(o instanceof KvsBean)) return false;
                        final KvsBean other = (KvsBean) o;
                        if (!other.canEqual(this)) return false;
                        if (this.getLevel() != other.getLevel()) return false;
                        if (this.getCal_value() != other.getCal_value()) return false;
                        final Object this$key = this.getKey();
                        final Object other$key = other.getKey();
                        if (this$key == null ? other$key != null : !this$key.equals(other$key))
                            return false;
                        final Object this$value = this.getValue();
                        final Object other$value = other.getValue();
                        if (this$value == null ? other$value != null : !this$value.equals(other$value))
                            return false;
                        return true;
                    }

                    protected boolean canEqual(final Object other) {
                        return other instanceof KvsBean;
                    }

                    @Override
                    public int hashCode() {
                        // For an entry with level 0, cal_value 0 and null key and value, the
                        // result is 1*59+0 = 59, then 59*59+0 = 3,481, then 3,481*59+43 = 205,422,
                        // then 205,422*59+43 = 12,119,941.
                        final int PRIME = 59;
                        int result = 1;
                        result = result * PRIME + this.getLevel();
                        result = result * PRIME + this.getCal_value();
                        final Object $key = this.getKey();
                        result = result * PRIME + ($key == null ? 43 : $key.hashCode());
                        final Object $value = this.getValue();
                        result = result * PRIME + ($value == null ? 43 : $value.hashCode());
                        return result;
                    }

                    public void setCal_value(final int cal_value) {
                        this.cal_value = cal_value;
                    }

                    public void setKey(final String key) {
                        this.key = key;
                    }

                    public void setLevel(final int level) {
                        this.level = level;
                    }

                    public void setValue(final String value) {
                        this.value = value;
                    }

                    @Override
                    public String toString() {
                        return "UserData.Data.User.PermissionsBean.KvsBean(key=" + this.getKey() + ", value=" + this.getValue() + ", level=" + this.getLevel() + ", cal_value=" + this.getCal_value() + ")";
                    }

                    public String getKey() {
                        return key;
                    }

                    public String getValue() {
                        return value;
                    }

                    public int getLevel() {
                        return level;
                    }

                    public int getCal_value() {
                        return cal_value;
                    }
                }
            }

            /**
             * Goes through getBalance and getShowAvatar, so it prints an unparseable balance as
             * its raw text and prints showAvatar with Thumb_param appended.
             */
            @Override
            public String toString() {
                return "UserData.Data.User(areaID=" + this.getAreaID() + ", avatar=" + this.getAvatar() + ", balance=" + this.getBalance() + ", birthdayAt=" + this.getBirthdayAt() + ", age=" + this.getAge() + ", discountRate=" + this.getDiscountRate() + ", dnd_expire=" + this.getDnd_expire() + ", fansCount=" + this.getFansCount() + ", firebase_token=" + this.getFirebase_token() + ", firstNoteContent=" + this.getFirstNoteContent() + ", followCount=" + this.getFollowCount() + ", gender=" + this.getGender() + ", id=" + this.getId() + ", interactionsAt=" + this.getInteractionsAt() + ", isRead=" + this.getIsRead() + ", loginTimes=" + this.getLoginTimes() + ", nickname=" + this.getNickname() + ", payCoins=" + this.getPayCoins() + ", registerAt=" + this.getRegisterAt() + ", register_update=" + this.getRegister_update() + ", enable_notify=" + this.isEnable_notify() + ", bind_google=" + this.isBind_google() + ", avail_sign=" + this.avail_sign + ", rongcloudAppID=" + this.getRongcloudAppID() + ", rongcloudToken=" + this.getRongcloudToken() + ", showAvatar=" + this.getShowAvatar() + ", showRelation=" + this.getShowRelation() + ", signature=" + this.getSignature() + ", userCountry=" + this.getUserCountry() + ", userLanguages=" + this.getUserLanguages() + ", is_vip=" + this.is_vip() + ", level=" + this.getLevel() + ", permissions=" + this.getPermissions() + ", user_vip=" + this.getUser_vip() + ", app_id=" + this.getApp_id() + ")";
            }

            public String getAreaID() {
                return areaID;
            }


            public String getAvatar() {
                return avatar;
            }


            public String getBirthdayAt() {
                return birthdayAt;
            }

            public String getFansCount() {
                return fansCount;
            }

            public String getFirebase_token() {
                return firebase_token;
            }

            public String getFirstNoteContent() {
                return firstNoteContent;
            }

            public String getFollowCount() {
                return followCount;
            }

            public String getGender() {
                return gender;
            }

            public String getId() {
                return id;
            }

            public String getInteractionsAt() {
                return interactionsAt;
            }

            public String getIsRead() {
                return isRead;
            }

            public long getLoginTimes() {
                return loginTimes;
            }

            public String getNickname() {
                return nickname;
            }

            public long getPayCoins() {
                return payCoins;
            }

            public String getRegisterAt() {
                return registerAt;
            }

            public long getRegister_update() {
                return register_update;
            }

            public boolean isEnable_notify() {
                return enable_notify;
            }

            public String getRongcloudAppID() {
                return rongcloudAppID;
            }

            public String getRongcloudToken() {
                return rongcloudToken;
            }

            /**
             * String concatenation turns a null showAvatar into "null" followed by the suffix, so
             * this never returns null. The suffix is read from a static field at each call, so if
             * that field changes, later results change with it.
             */
            public String getShowAvatar() {
                return showAvatar + ImageLoadUtil.Thumb_param;
            }

            public String getShowRelation() {
                return showRelation;
            }

            public String getSignature() {
                return signature;
            }

            public UserCountry getUserCountry() {
                return userCountry;
            }

            public Object getUserLanguages() {
                return userLanguages;
            }

            public boolean is_vip() {
                return is_vip;
            }

            /**
             * The user's own level, separate from user_vip's level that getVipType uses.
             */
            public int getLevel() {
                return level;
            }

            public List<PermissionsBean> getPermissions() {
                return permissions;
            }

            public UserVip getUser_vip() {
                return user_vip;
            }


            /**
             * Compared with System.currentTimeMillis in isEnableDnd and getDndTime, so it is
             * handled as epoch milliseconds.
             */
            private long dnd_expire;
            private int app_id;

            /**
             * Strictly less-than: at the exact expiry millisecond this already gives false, and a
             * dnd_expire of 0 or below always gives false.
             */
            public boolean isEnableDnd() {
                return System.currentTimeMillis() < dnd_expire;
            }

            public void setDnd_expire(long dnd_expire) {
                this.dnd_expire = dnd_expire;
            }

            public long getDnd_expire() {
                return dnd_expire;
            }

            /**
             * Seconds left until dnd_expire, truncated toward zero: 90,500 ms ahead gives 90, and
             * 1,500 ms past gives -1. The value is not clamped, so it is negative once
             * do-not-disturb has passed.
             */
            public long getDndTime() {
                // Read once so the logged value and the returned value come from the same instant.
                long current_time = System.currentTimeMillis();
                MyLog.d(this, "getDndTime : " + (dnd_expire - current_time) / 1000);
                return (dnd_expire - current_time) / 1000;
            }

            public int getApp_id() {
                return app_id;
            }

            public void setApp_id(final int app_id) {
                this.app_id = app_id;
            }

            /**
             * Parses on every call and throws NumberFormatException for null, empty or non-numeric
             * gender. "1", "01" and "+1" all give true; "2" or "0" gives false.
             */
            public boolean isMale() {
                return Integer.parseInt(gender) == 1;
            }

            public void setAreaID(final String areaID) {
                this.areaID = areaID;
            }

            public void setAvail_sign(final boolean avail_sign) {
                this.avail_sign = avail_sign;
            }

            public void setAvatar(final String avatar) {
                this.avatar = avatar;
            }

            /**
             * Stores the raw text; getBalance returns it divided by 100, so storing "250" reads
             * back as "2".
             */
            public void setBalance(final String balance) {
                this.balance = balance;
            }

            public void setBirthdayAt(final String birthdayAt) {
                this.birthdayAt = birthdayAt;
            }

            public void setEnable_notify(final boolean enable_notify) {
                this.enable_notify = enable_notify;
            }

            public void setFansCount(final String fansCount) {
                this.fansCount = fansCount;
            }

            public void setFirebase_token(final String firebase_token) {
                this.firebase_token = firebase_token;
            }

            public void setFirstNoteContent(final String firstNoteContent) {
                this.firstNoteContent = firstNoteContent;
            }

            public void setFollowCount(final String followCount) {
                this.followCount = followCount;
            }

            /**
             * Stored as given; isMale parses it later, so an unparseable value only fails when
             * isMale is called.
             */
            public void setGender(final String gender) {
                this.gender = gender;
            }

            public void setId(final String id) {
                this.id = id;
            }

            public void setInteractionsAt(final String interactionsAt) {
                this.interactionsAt = interactionsAt;
            }

            public void setIsRead(final String isRead) {
                this.isRead = isRead;
            }

            public void setLevel(final int level) {
                this.level = level;
            }

            public void setLoginTimes(final long loginTimes) {
                this.loginTimes = loginTimes;
            }

            public void setNickname(final String nickname) {
                this.nickname = nickname;
            }

            public void setPayCoins(final long payCoins) {
                this.payCoins = payCoins;
            }

            public void setPermissions(final List<PermissionsBean> permissions) {
                this.permissions = permissions;
            }

            public void setRegisterAt(final String registerAt) {
                this.registerAt = registerAt;
            }

            public void setRegister_update(final long register_update) {
                this.register_update = register_update;
            }

            public void setRongcloudAppID(final String rongcloudAppID) {
                this.rongcloudAppID = rongcloudAppID;
            }

            public void setRongcloudToken(final String rongcloudToken) {
                this.rongcloudToken = rongcloudToken;
            }

            /**
             * Stores the value without the suffix. Passing a getShowAvatar result back in would
             * make the next read carry the suffix twice.
             */
            public void setShowAvatar(final String showAvatar) {
                this.showAvatar = showAvatar;
            }

            public void setShowRelation(final String showRelation) {
                this.showRelation = showRelation;
            }

            public void setSignature(final String signature) {
                this.signature = signature;
            }

            public void setUserCountry(final UserCountry userCountry) {
                this.userCountry = userCountry;
            }

            public void setUserLanguages(final Object userLanguages) {
                this.userLanguages = userLanguages;
            }

            public void setUser_vip(final UserVip user_vip) {
                this.user_vip = user_vip;
            }

            /**
             * Writes User's own is_vip flag, not the one inside user_vip.
             */
            public void set_vip(final boolean is_vip) {
                this.is_vip = is_vip;
            }

            /**
             * Parses balance as an int and divides it by 100 with integer division, which
             * truncates toward zero. "250" gives "2" and "-150" gives "-1". A null, empty or
             * non-numeric balance, or one outside the int range, is returned as it is stored.
             * User.equals, hashCode and toString all call this getter, so they see the same
             * value. It also means "250" and "299" compare equal there, since both become "2".
             */
            public String getBalance() {
                try {
                    // Integer.parseInt accepts a leading sign and leading zeros, so "+0300" gives
                    // "3". Overflow beyond the int range raises NumberFormatException and lands in
                    // the catch.
                    return String.valueOf(Integer.parseInt(balance) / 100);
                } catch (NumberFormatException e) {
                    // Integer.parseInt throws NumberFormatException for null as well as for bad
                    // text, so a null balance returns null here.
                    return balance;
                }
            }

            /**
             * Maps user_vip.level 1, 2 and 3 to weekly, monthly and quarterly labels through
             * LanguageManager.getText, passing a language key and an English string. Any other
             * level, including 0, gives an empty string. It throws NullPointerException when
             * user_vip is null.
             */
            public String getVipType() {
                // Reads the private level field of UserVip directly, which Java allows because
                // UserVip is nested within User.
                if (user_vip.level == 1) {
                    return LanguageManager.getText(LangKey.weekly_vip, "Weekly VIP");
                } else if (user_vip.level == 2) {
                    return LanguageManager.getText(LangKey.monthly_vip, "Monthly VIP");
                } else if (user_vip.level == 3) {
                    return LanguageManager.getText(LangKey.quarterly_vip, "Quarterly VIP");
                }
                // Level 0, negative levels and levels above 3 all end here.
                return "";
            }

            /**
             * Formats user_vip.expire_at as "EXP " followed by year/month/day in the default
             * locale and time zone. new Date(long) takes milliseconds, so expire_at is read as
             * epoch milliseconds. It throws NullPointerException when user_vip is null.
             */
            public String getExpire_at() {
                // SimpleDateFormat is not thread-safe, so a new formatter per call avoids sharing
                // one across threads.
                return "EXP " + new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(new Date(user_vip.expire_at));
            }
        }
    }
}
