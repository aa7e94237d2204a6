/*
 * Wraps the calls of one Retrofit-created ApiService in static methods that subscribe on the
 * RxJava io scheduler and deliver results on the Android main thread. Device and app facts are
 * read once, when the class loads, and packed into immutable maps. loginMap has no app ID; map,
 * built by initMap, adds appID. getUserMap copies map into a mutable HashMap and adds the current
 * uid, and createRequestBody turns a JSON string into an OkHttp body. Each wrapper takes a form
 * map, often a session string and sometimes a RequestBody, and forwards them unchanged. The class
 * holds only static state and cannot be instantiated.
 */
package com.dradebex.app.net;

import com.dradebex.app.bean.ActiveInfoBean;
import com.dradebex.app.bean.AvailableTimeBean;
import com.dradebex.app.bean.AvatarBean;
import com.dradebex.app.bean.BaseDataBean;
import com.dradebex.app.bean.CallInfoData;
import com.dradebex.app.bean.CallRecordBean;
import com.dradebex.app.bean.CallSettleBean;
import com.dradebex.app.bean.CallTagBean;
import com.dradebex.app.bean.ClaimTaskBean;
import com.dradebex.app.bean.CountryListBean;
import com.dradebex.app.bean.DnDBean;
import com.dradebex.app.bean.GiftBean;
import com.dradebex.app.bean.LanguageInfoBean;
import com.dradebex.app.bean.LevelConfigBean;
import com.dradebex.app.bean.MatchBean;
import com.dradebex.app.bean.NullDataBean;
import com.dradebex.app.bean.OrderDataBean;
import com.dradebex.app.bean.RelationDataBean;
import com.dradebex.app.bean.ReportBean;
import com.dradebex.app.bean.ReportRefererBean;
import com.dradebex.app.bean.ResourceBean;
import com.dradebex.app.bean.TaskBean;
import com.dradebex.app.bean.TopNotifyBean;
import com.dradebex.app.bean.UploadUrlBean;
import com.dradebex.app.bean.UserConfigBean;
import com.dradebex.app.bean.UserData;
import com.dradebex.app.bean.VipSignData;
import com.dradebex.app.bean.VirtualRecordBean;
import com.dradebex.app.bean.anchor.AnchorData;
import com.dradebex.app.bean.anchor.AnchorDetailBean;
import com.dradebex.app.bean.anchor.AnchorListData;
import com.dradebex.app.bean.anchor.AnchorRelationBean;
import com.dradebex.app.bean.anchor.TabListData;
import com.dradebex.app.bean.question.QuestionBean;
import com.dradebex.app.bean.recharge.CoinDetailBean;
import com.dradebex.app.bean.recharge.GoldRechargeBean;
import com.dradebex.app.bean.recharge.OrderCheckBean;
import com.dradebex.app.bean.recharge.RechargeHistoryBean;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.utils.DeviceidHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class NetworkUtils {
    /**
     * Shared by every wrapper. It is assigned in the static block below, which runs after all
     * field initializers in textual order, so it is set before any wrapper can be reached.
     */
    private static final ApiService apiService;

    /**
     * Sent under the key mkt in both loginMap and map.
     */
    public static final String market = "APK";
    /**
     * Kept as a string, not an int, so both maps carry the value "1" as text.
     */
    private static final String osType = "1";
    /**
     * Computed once at class load from MyApp.context, so that context, and MyApp.getInstance()
     * below, must exist before NetworkUtils is first touched. Like the other static finals, it
     * keeps its load-time value for the life of the process.
     */
    private static final String deviceID = DeviceidHelper.getDeviceid(MyApp.context);
    /**
     * Holds the device brand from Build.BRAND, not the model name, even though both maps send it
     * under the key deviceModel.
     */
    private static final String deviceModel = android.os.Build.BRAND;
    /**
     * API level as text; for example, SDK_INT 33 becomes "33".
     */
    private static final String osVersion = String.valueOf(android.os.Build.VERSION.SDK_INT);
    private static final String packageName = MyApp.getInstance().getPackageName();
    private static final String version = DeviceidHelper.getAppVersionCode();
    /**
     * Read once, so a language change after class load is not reflected in loginMap, or in map
     * until map is rebuilt.
     */
    private static final String lang = DeviceidHelper.getLanguage();
    /**
     * Null until assigned elsewhere. initMap copies whatever value it holds at that moment into
     * map.
     */
    public static String appID;

    /**
     * Carries the same device fields as map except appID, so it can be built at class load without
     * knowing the app ID. Map.of makes it immutable and throws NullPointerException during class
     * initialization if any value is null.
     */
    public static final Map<String, Object> loginMap = Map.of(
            "osType", osType,
            "deviceID", deviceID,
            "deviceModel", deviceModel,
            "osVersion", osVersion,
            "version", version,
            "lang", lang,
            "packageName", packageName,
            "mkt", market
    );
    /**
     * Content type used by createRequestBody. Its charset parameter also makes OkHttp encode the
     * body string as UTF-8.
     */
    public static final MediaType mediaType = MediaType.parse("application/json; charset=utf-8");

    /**
     * Null until initMap runs, which getUserMap triggers lazily. Because the field is public and
     * non-final, outside code can also replace it.
     */
    public static Map<String, Object> map;

    static {
        // One client and one service for the whole class. Each wrapper below calls a method on
        // this instance.
        apiService = RetrofitClient.getInstance(new HashMap<>()).create(ApiService.class);
    }

    /**
     * Blocks instantiation; every member is static.
     */
    private NetworkUtils() {
    }

    /**
     * Rebuilds map from the current field values, including appID. Map.of rejects null values, so
     * calling this while appID is still null throws NullPointerException. Call it again after
     * appID changes, because getUserMap rebuilds only when map is null or empty.
     */
    public static void initMap() {
        map = Map.of(
                "osType", osType,
                "deviceID", deviceID,
                "deviceModel", deviceModel,
                "osVersion", osVersion,
                "packageName", packageName,
                "version", version,
                "lang", lang,
                "appID", appID,
                "mkt", market
        );
    }

    /**
     * Returns a fresh mutable copy on each call, so callers can add keys without touching the
     * shared map. Example: when map holds the nine entries from initMap, the result holds ten, the
     * tenth being uid set to MyApp.userId as read at call time. HashMap stores a null userId as a
     * plain null value.
     */
    public static HashMap<String, Object> getUserMap() {
        // The isEmpty check only matters if an empty map was assigned from outside; initMap always
        // produces nine entries.
        if (map == null || map.isEmpty()) {
            initMap();
        }
        // The copy is needed because a map built by initMap is immutable; calling put on it
        // directly would throw UnsupportedOperationException.
        HashMap<String, Object> userMap = new HashMap<>(map);
        userMap.put("uid", MyApp.userId);
        return userMap;
    }

    /**
     * The string is sent exactly as given; nothing here checks that it is valid JSON.
     */
    public static RequestBody createRequestBody(String json) {
        return RequestBody.create(json, mediaType);
    }

    /**
     * Pattern shared by every wrapper below: the arguments go unchanged to the matching ApiService
     * method, subscription happens on the io scheduler, and observeOn moves both emissions and
     * errors to the Android main thread so subscribers can update views directly.
     */
    public static Observable<CallInfoData> createCallResult(String session, Map<String, Object> form, RequestBody body) {
        return apiService.createCallAPI(session, form, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes no RequestBody; session and form are all it forwards.
     */
    public static Observable<CallRecordBean> getCallRecordListResult(String session, Map<String, Object> form) {
        return apiService.getCallRecordListAPI(session, form)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<AvailableTimeBean> getAvailableTimeResult(String session, Map<String, Object> form) {
        return apiService.getAvailableTimeAPI(session, form)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits AvailableTimeBean, the same type as getAvailableTimeResult, but also posts a body.
     */
    public static Observable<AvailableTimeBean> userCallPrivateResult(String session, Map<String, Object> form, RequestBody body) {
        return apiService.userCallPrivateAPI(session, form, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseDataBean<String>> userCallMarkResult(String session, Map<String, Object> form, RequestBody body) {
        return apiService.userCallMarkAPI(session, form, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Forwards to callSettleAPI; the wrapper name and the ApiService method name differ.
     */
    public static Observable<CallSettleBean> userCallSettleResult(String session, Map<String, Object> form, RequestBody body) {
        return apiService.callSettleAPI(session, form, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<CallTagBean> getCallTagListResult(String session, Map<String, Object> form) {
        return apiService.getCallTagListAPI(session, form)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes no session argument, so it can be called before a session string is available; only
     * the form map is forwarded.
     */
    public static Observable<AvatarBean> getAvatarListResult(Map<String, Object> form) {
        return apiService.getAvatarListAPI(form)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Session-free, like getAvatarListResult.
     */
    public static Observable<CountryListBean> getCountryListResult(Map<String, Object> form) {
        return apiService.getCountryListAPI(form)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Session-free as well; only the form map is forwarded.
     */
    public static Observable<LanguageInfoBean> getCommonLangInfoResult(Map<String, Object> form) {
        return apiService.getCommonLangInfoAPI(form)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Session-free, but unlike the three calls above it also posts a body.
     */
    public static Observable<ReportRefererBean> reportRefererResult(Map<String, Object> form, RequestBody body) {
        return apiService.reportRefererAPI(form, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * action comes first in the parameter list, before session, and is forwarded as given.
     */
    public static Observable<RelationDataBean> userRelationChangeResult(String action, String session, Map<String, Object> form, RequestBody body) {
        return apiService.userRelationChangeAPI(action, session, form, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The first argument is the relation name (the path segment), and the token comes second,
     * unlike other wrappers that take the session first.
     */
    public static Observable<AnchorRelationBean> getRelationListResult(String relation, String token, Map<String, Object> form) {
        return apiService.getRelationListAPI(relation, token, form)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits ReportBean, while userReportResult below emits NullDataBean.
     */
    public static Observable<ReportBean> getReportListResult(String session, Map<String, Object> form) {
        return apiService.getReportListAPI(session, form)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<GoldRechargeBean> getGoodsGoldListResult(String session, Map<String, Object> form) {
        return apiService.getGoodsGoldListAPI(session, form)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<RechargeHistoryBean> getRechargeHistoryListResult(String session, Map<String, Object> form) {
        return apiService.getRechargeHistoryListAPI(session, form)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits NullDataBean, so subscribers get no typed payload back from this call.
     */
    public static Observable<NullDataBean> userReportResult(String session, Map<String, Object> form, RequestBody body) {
        return apiService.userReportAPI(session, form, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<GiftBean> getGiftListResult(String session, Map<String, Object> form) {
        return apiService.getGiftListAPI(session, form)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits RelationDataBean, the same type as userRelationChangeResult.
     */
    public static Observable<RelationDataBean> sendGiftResult(String session, Map<String, Object> form, RequestBody body) {
        return apiService.sendGiftAPI(session, form, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseDataBean<String>> userAlbumUnlockResult(String session, Map<String, Object> form, RequestBody body) {
        return apiService.userAlbumUnlockAPI(session, form, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<ResourceBean> getResourceListResult(String session, Map<String, Object> form) {
        return apiService.getResourceListAPI(session, form)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Forwards to getCoinRecordAPI; the wrapper itself is named geCoinRecordResult, so calls must
     * use that spelling.
     */
    public static Observable<CoinDetailBean> geCoinRecordResult(String session, Map<String, Object> form) {
        return apiService.getCoinRecordAPI(session, form)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<OrderDataBean> createOrderResult(String session, Map<String, Object> form, RequestBody body) {
        return apiService.createOrderAPI(session, form, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * payOrderCheckResult and payOrderCheckV2Result take the same arguments and both emit
     * OrderCheckBean; they differ only in which ApiService method is called.
     */
    public static Observable<OrderCheckBean> payOrderCheckResult(String session, Map<String, Object> form, RequestBody body) {
        return apiService.payOrderCheckAPI(session, form, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseDataBean<String>> googleFixCheckResult(String session, Map<String, Object> form, RequestBody body) {
        return apiService.googleFixCheckAPI(session, form, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same signature and result type as payOrderCheckResult; only the target method differs.
     */
    public static Observable<OrderCheckBean> payOrderCheckV2Result(String session, Map<String, Object> form, RequestBody body) {
        return apiService.payOrderCheckV2API(session, form, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<AnchorData> getAnchorListResult(String session, Map<String, Object> form) {
        return apiService.getAnchorListAPI(session, form)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<TabListData> getTabListResult(String session, Map<String, Object> form) {
        return apiService.getTabListAPI(session, form)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<AnchorDetailBean> getAnchorDetailResult(String session, Map<String, Object> form) {
        return apiService.getAnchorDetailAPI(session, form)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<MatchBean> getMatchAnchorResult(String session, Map<String, Object> form) {
        return apiService.getMatchAnchorAPI(session, form)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Posts a body and emits AnchorListData, unlike getAnchorListResult, which takes no body and
     * emits AnchorData.
     */
    public static Observable<AnchorListData> userAnchorListResult(String session, Map<String, Object> form, RequestBody body) {
        return apiService.userAnchorListAPI(session, form, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<TaskBean> getUserTaskListResult(String session, Map<String, Object> form) {
        return apiService.getUserTaskListAPI(session, form)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Posts a body and emits ClaimTaskBean, whereas getUserTaskListResult above takes no body.
     */
    public static Observable<ClaimTaskBean> claimUserTaskResult(String session, Map<String, Object> form, RequestBody body) {
        return apiService.claimUserTaskAPI(session, form, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<LevelConfigBean> getLevelConfigsResult(String session, Map<String, Object> form) {
        return apiService.getLevelConfigsAPI(session, form)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<VipSignData> getVipSignListResult(String session, Map<String, Object> form) {
        return apiService.getVipSignListAPI(session, form)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * userSignDrawResult posts a body, while userLevelSignDrawResult below sends only session and
     * form; both emit BaseDataBean<String>.
     */
    public static Observable<BaseDataBean<String>> userSignDrawResult(String session, Map<String, Object> form, RequestBody body) {
        return apiService.userSignDrawAPI(session, form, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseDataBean<String>> userLevelSignDrawResult(String session, Map<String, Object> form) {
        return apiService.userLevelSignDrawAPI(session, form)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes no session, only form and body, and emits UserData.
     */
    public static Observable<UserData> userLoginResult(Map<String, Object> form, RequestBody body) {
        return apiService.userLoginAPI(form, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * userLoginResult, updateUserInfoResult and getUserInfoResult all emit UserData, so one
     * handler type can consume any of them.
     */
    public static Observable<UserData> updateUserInfoResult(String session, Map<String, Object> form, RequestBody body) {
        return apiService.updateUserInfoAPI(session, form, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<UserData> getUserInfoResult(String session, Map<String, Object> form) {
        return apiService.getUserInfoAPI(session, form)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<UserConfigBean> getUserConfigResult(String session, Map<String, Object> form) {
        return apiService.getUserConfigAPI(session, form)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Session-free; emits UploadUrlBean, the same type userLogUploadResult returns.
     */
    public static Observable<UploadUrlBean> getUploadUrlResult(Map<String, Object> form) {
        return apiService.getUploadUrlAPI(form)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * userLogoutResult and deleteAccountResult both take no body and both emit RelationDataBean.
     */
    public static Observable<RelationDataBean> userLogoutResult(String session, Map<String, Object> form) {
        return apiService.userLogoutAPI(session, form)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<RelationDataBean> deleteAccountResult(String session, Map<String, Object> form) {
        return apiService.deleteAccountAPI(session, form)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<DnDBean> userUpdateDndResult(String session, Map<String, Object> form, RequestBody body) {
        return apiService.userUpdateDndAPI(session, form, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits BaseDataBean<Object> rather than BaseDataBean<String>, so its type parameter names no
     * specific payload type.
     */
    public static Observable<BaseDataBean<Object>> userAivRecordResult(String session, Map<String, Object> form, RequestBody body) {
        return apiService.userAivRecordAPI(session, form, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Posts a body and emits VirtualRecordBean.
     */
    public static Observable<VirtualRecordBean> startAivRecordResult(String session, Map<String, Object> form, RequestBody body) {
        return apiService.startAivRecordAPI(session, form, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseDataBean<String>> startAivFlowResult(String session, Map<String, Object> form, RequestBody body) {
        return apiService.startAivFlowAPI(session, form, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseDataBean<String>> userBindGoogleResult(String session, Map<String, Object> form, RequestBody body) {
        return apiService.userBindGoogleAPI(session, form, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Posts a body yet emits UploadUrlBean, the type it shares with getUploadUrlResult.
     */
    public static Observable<UploadUrlBean> userLogUploadResult(String session, Map<String, Object> form, RequestBody body) {
        return apiService.userLogUploadAPI(session, form, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<QuestionBean> getQuestionListResult(String session, Map<String, Object> form) {
        return apiService.getQuestionListAPI(session, form)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseDataBean<String>> userAivRefuseResult(String session, Map<String, Object> form, RequestBody body) {
        return apiService.userAivRefuseAPI(session, form, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseDataBean<String>> reportCyreLioResult(String session, Map<String, Object> form, RequestBody body) {
        return apiService.reportCyreLioAPI(session, form, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Session-free but posts a body, whereas reportCyreLioResult above also takes a session.
     */
    public static Observable<BaseDataBean<String>> reportAppsFlyResult(Map<String, Object> form, RequestBody body) {
        return apiService.reportAppsFlyAPI(form, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseDataBean<String>> uploadEventResult(String session, Map<String, Object> form, RequestBody body) {
        return apiService.uploadEventAPI(session, form, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Public string codes. Each constant's value is its own name in lower case, except WHO_SEE_ME,
     * whose value is anchor_visit_user.
     */
    public static final String ANCHOR_FOLLOW_USER = "anchor_follow_user";
    public static final String USER_FOLLOW_ANCHOR = "user_follow_anchor";
    public static final String FOLLOW = "follow";
    public static final String CANCEL_FOLLOW = "cancel_follow";
    public static final String USER_BLOCK_ANCHOR = "user_block_anchor";
    public static final String BLOCK = "block";
    public static final String CANCEL_BLOCK = "cancel_block";
    public static final String WHO_SEE_ME = "anchor_visit_user";


    /**
     * Public int codes with the distinct values 1 to 3, in declaration order.
     */
    public static final int RECOMMEND = 1;
    public static final int NEW = 2;
    public static final int FOLLOW_VIDEO = 3;

    /**
     * Declared after the constants, but it follows the same forwarding and scheduling pattern as
     * the wrappers above.
     */
    public static Observable<TopNotifyBean> getUserTopNotifyInfoResult(String session, Map<String, Object> form) {
        return apiService.getUserTopNotifyInfoAPI(session, form)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseDataBean<String>> uploadPayInfoResult(String session, Map<String, Object> form, RequestBody body) {
        return apiService.uploadPayInfoAPI(session, form, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Like the others, this wrapper passes errors from the ApiService observable through
     * unchanged, so they reach onError on the main thread.
     */
    public static Observable<ActiveInfoBean> getActiveInfoResult(String session, Map<String, Object> form) {
        return apiService.getActiveInfoAPI(session, form)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
