/*
 * Declares the app's REST endpoints as a Retrofit interface. Each abstract method pairs an HTTP
 * verb and path with a response bean, and Retrofit builds the implementation that turns a call
 * into a request. Results arrive as RxJava 3 Observables, which callers subscribe to, for example
 * with a MyObserver subclass that handles HTTP failures. Every method takes its query parameters
 * as one map and any payload as a prebuilt okhttp RequestBody. Signed-in endpoints take the
 * Authorization header value as an explicit argument instead of reading it from shared state.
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

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Only login and the common endpoints other than the resource list omit the Authorization
 * parameter, so they can be called without a token. The two relation methods put their first
 * argument into {name} in the path, so one method serves several relation kinds. A few POSTs
 * (level sign draw, account delete, logout) send no body and carry everything in the query map.
 * Paths starting with / resolve from the host root of the Retrofit base URL. The upload-aim-info
 * path has no leading slash, so it resolves relative to the base URL's own path.
 */
public interface ApiService {

    // 获取头像列表
    @GET("/api/v1/common/avatar/list")
    Observable<AvatarBean> getAvatarListAPI(@QueryMap Map<String,Object> args);

    // 获取语言信息
    @GET("/api/v1/common/lang/info")
    Observable<LanguageInfoBean> getCommonLangInfoAPI(@QueryMap Map<String,Object> args);

    // 上报AppsFlyer数据
    @POST("/api/v1/common/report/af")
    Observable<BaseDataBean<String>> reportAppsFlyAPI(@QueryMap Map<String,Object> args, @Body RequestBody body);

    // 上报referer
    @POST("/api/v1/common/report/referer")
    Observable<ReportRefererBean> reportRefererAPI(@QueryMap Map<String,Object> args, @Body RequestBody body);

    // 上传aim信息
    @POST("api/v1/p/user-call/upload-aim-info")
    Observable<BaseDataBean<String>> startAivFlowAPI(@Header("Authorization") String token, @QueryMap Map<String,Object> args, @Body RequestBody body);

    // 上传支付信息
    @POST("/api/v1/p/user/upload-pay-info")
    Observable<BaseDataBean<String>> uploadPayInfoAPI(@Header("Authorization") String token, @QueryMap Map<String,Object> args, @Body RequestBody body);

    // 获取上传地址
    @GET("/api/v1/common/aws/s3/upload_url")
    Observable<UploadUrlBean> getUploadUrlAPI(@QueryMap Map<String,Object> args);

    // 上传日志
    @POST("/api/v1/user/log/upload")
    Observable<UploadUrlBean> userLogUploadAPI(@Header("Authorization") String token, @QueryMap Map<String,Object> args, @Body RequestBody body);

    // 获取国家列表
    @GET("/api/v1/common/login/country/list")
    Observable<CountryListBean> getCountryListAPI(@QueryMap Map<String,Object> args);

    // 获取资源列表
    @GET("/api/v1/common/resource/list")
    Observable<ResourceBean> getResourceListAPI(@Header("Authorization") String token, @QueryMap Map<String,Object> args);


    // 注册或登录
    @POST("/api/v1/user/login")
    Observable<UserData> userLoginAPI(@QueryMap Map<String,Object> args, @Body RequestBody body);

    // 绑定google
    @POST("/api/v1/user/bind/google")
    Observable<BaseDataBean<String>> userBindGoogleAPI(@Header("Authorization") String token, @QueryMap Map<String,Object> args, @Body RequestBody body);

    // 获取 VIP 签到奖励列表
    @GET("/api/v1/user/sign/vip/list")
    Observable<VipSignData> getVipSignListAPI(@Header("Authorization") String token, @QueryMap Map<String,Object> args);

    // 签到
    @POST("/api/v1/user/sign/draw")
    Observable<BaseDataBean<String>> userSignDrawAPI(@Header("Authorization") String token, @QueryMap Map<String,Object> args, @Body RequestBody body);

    // 获取活跃信息
    @GET("/api/v1/user/active/info")
    Observable<ActiveInfoBean> getActiveInfoAPI(@Header("Authorization") String token, @QueryMap Map<String,Object> args);

    // 等级签到
    @POST("/api/v1/user/level/sign/draw")
    Observable<BaseDataBean<String>> userLevelSignDrawAPI(@Header("Authorization") String token, @QueryMap Map<String,Object> args);

    // 获取配置信息
    @GET("/api/v1/user/config")
    Observable<UserConfigBean> getUserConfigAPI(@Header("Authorization") String token, @QueryMap Map<String,Object> args);

    // 获取tab列表
    @GET("/api/v1/user/tab")
    Observable<TabListData> getTabListAPI(@Header("Authorization") String token, @QueryMap Map<String,Object> args);

    // 获取主播列表
    @GET("/api/v1/user/homepage")
    Observable<AnchorData> getAnchorListAPI(@Header("Authorization") String token, @QueryMap Map<String,Object> args);

    //获取主播详情
    @GET("/api/v1/user/anchor/detail")
    Observable<AnchorDetailBean> getAnchorDetailAPI(@Header("Authorization") String token, @QueryMap Map<String,Object> args);

    // 获取关系列表
    @GET("/api/v1/user/relation/{name}/list")
    Observable<AnchorRelationBean> getRelationListAPI(@Path("name") String name, @Header("Authorization") String token, @QueryMap Map<String,Object> args);

    // 关系操作
    @POST("/api/v1/user/relation/{name}/op")
    Observable<RelationDataBean> userRelationChangeAPI(@Path("name") String name, @Header("Authorization") String token, @QueryMap Map<String, Object> args, @Body RequestBody body);

    // 获取礼物列表
    @GET("/api/v1/user/gift/list")
    Observable<GiftBean> getGiftListAPI(@Header("Authorization") String token, @QueryMap Map<String, Object> args);

    // 获取用户信息
    @GET("/api/v1/user/info")
    Observable<UserData> getUserInfoAPI(@Header("Authorization") String token, @QueryMap Map<String, Object> args);

    // 更新用户信息
    @POST("/api/v1/user/update/info")
    Observable<UserData> updateUserInfoAPI(@Header("Authorization") String token, @QueryMap Map<String, Object> args, @Body RequestBody body);

    //解锁私密相册
    @POST("/api/v1/user/album/unlock")
    Observable<BaseDataBean<String>> userAlbumUnlockAPI(@Header("Authorization") String token, @QueryMap Map<String, Object> args, @Body RequestBody body);

    // 获取主播列表
    @POST("/api/v1/user/anchor/list")
    Observable<AnchorListData> userAnchorListAPI(@Header("Authorization") String token, @QueryMap Map<String, Object> args, @Body RequestBody body);

    //更新请勿打扰设置
    @POST("/api/v1/user/update/dnd")
    Observable<DnDBean> userUpdateDndAPI(@Header("Authorization") String token, @QueryMap Map<String, Object> args, @Body RequestBody body);

    // 获取金币记录
    @GET("/api/v1/user/coin_record/list")
    Observable<CoinDetailBean> getCoinRecordAPI(@Header("Authorization") String token, @QueryMap Map<String, Object> args);

    // 获取充值记录
    @GET("/api/v1/user/top_up/list")
    Observable<RechargeHistoryBean> getRechargeHistoryListAPI(@Header("Authorization") String token, @QueryMap Map<String, Object> args);

    // 获取金币商品列表
    @GET("/api/v1/user/goods/gold/list")
    Observable<GoldRechargeBean> getGoodsGoldListAPI(@Header("Authorization") String token, @QueryMap Map<String, Object> args);

    // 创建商品订单
    @POST("/api/v1/pay/order/top_up/create")
    Observable<OrderDataBean> createOrderAPI(@Header("Authorization") String token, @QueryMap Map<String, Object> args, @Body RequestBody body);

    // 获取举报记录列表
    @GET("/api/v1/user/report/list")
    Observable<ReportBean> getReportListAPI(@Header("Authorization") String token, @QueryMap Map<String, Object> args);

    // 获取通话记录列表
    @GET("/api/v1/user/call_record/list")
    Observable<CallRecordBean> getCallRecordListAPI(@Header("Authorization") String token, @QueryMap Map<String, Object> args);

    //订单校验
    @POST("/api/v1/pay/order/top_up/check")
    Observable<OrderCheckBean> payOrderCheckAPI(@Header("Authorization") String token, @QueryMap Map<String, Object> args, @Body RequestBody body);

    // 订单校验 v2
    @POST("/api/v1/pay/order/top_up/check_v2")
    Observable<OrderCheckBean> payOrderCheckV2API(@Header("Authorization") String token, @QueryMap Map<String, Object> args, @Body RequestBody body);

    //google历史订单校验
    @POST("/api/v1/pay/order/top_up/google/fix_check")
    Observable<BaseDataBean<String>> googleFixCheckAPI(@Header("Authorization") String token, @QueryMap Map<String, Object> args, @Body RequestBody body);

    //发送礼物
    @POST("/api/v1/user/gift/send")
    Observable<RelationDataBean> sendGiftAPI(@Header("Authorization") String token, @QueryMap Map<String, Object> args, @Body RequestBody body);

    //获取顶部通知信息
    @GET("/api/v1/user/page/top_notify/info")
    Observable<TopNotifyBean> getUserTopNotifyInfoAPI(@Header("Authorization") String token, @QueryMap Map<String, Object> args);

    //获取问题分类列表
    @GET("/api/v1/user/customer_service/question_list")
    Observable<QuestionBean> getQuestionListAPI(@Header("Authorization") String token, @QueryMap Map<String, Object> args);

    //创建匹配请求
    @GET("/api/v1/user/match")
    Observable<MatchBean> getMatchAnchorAPI(@Header("Authorization") String token, @QueryMap Map<String, Object> args);

    //删除账号
    @POST("/api/v1/user/del")
    Observable<RelationDataBean> deleteAccountAPI(@Header("Authorization") String token, @QueryMap Map<String, Object> args);

    //退出登录
    @POST("/api/v1/user/logout")
    Observable<RelationDataBean> userLogoutAPI(@Header("Authorization") String token, @QueryMap Map<String, Object> args);

    //等级权益描述列表
    @GET("/api/v1/user/level/configs")
    Observable<LevelConfigBean> getLevelConfigsAPI(@Header("Authorization") String token, @QueryMap Map<String, Object> args);

    //开启虚拟记录
    @POST("/api/v1/user/aiv/start")
    Observable<VirtualRecordBean> startAivRecordAPI(@Header("Authorization") String token, @QueryMap Map<String, Object> args, @Body RequestBody body);

    //上报虚拟记录
    @POST("/api/v1/user/aiv/record")
    Observable<BaseDataBean<Object>> userAivRecordAPI(@Header("Authorization") String token, @QueryMap Map<String, Object> args, @Body RequestBody body);

    //虚拟记录拒绝
    @POST("/api/v1/user/aiv/refuse")
    Observable<BaseDataBean<String>> userAivRefuseAPI(@Header("Authorization") String token, @QueryMap Map<String, Object> args, @Body RequestBody body);

    //任务列表
    @GET("/api/v1/user/task/list")
    Observable<TaskBean> getUserTaskListAPI(@Header("Authorization") String token, @QueryMap Map<String, Object> args);

    //领取任务奖励
    @POST("/api/v1/user/task/draw")
    Observable<ClaimTaskBean> claimUserTaskAPI(@Header("Authorization") String token, @QueryMap Map<String, Object> args, @Body RequestBody body);

    //获取可通话时间
    @GET("/api/v1/user/call/available_time")
    Observable<AvailableTimeBean> getAvailableTimeAPI(@Header("Authorization") String token, @QueryMap Map<String, Object> args);

    //私密通话
    @POST("/api/v1/user/call/private")
    Observable<AvailableTimeBean> userCallPrivateAPI(@Header("Authorization") String token, @QueryMap Map<String, Object> args, @Body RequestBody body);

    //通话标签列表
    @GET("/api/v1/user/call/tag_list")
    Observable<CallTagBean> getCallTagListAPI(@Header("Authorization") String token, @QueryMap Map<String, Object> args);

    //打分
    @POST("/api/v1/user/call/mark_score")
    Observable<BaseDataBean<String>> userCallMarkAPI(@Header("Authorization") String token, @QueryMap Map<String, Object> args, @Body RequestBody body);

    //上报DataTower数据
    @POST("/api/v1/user/report/data_tower")
    Observable<BaseDataBean<String>> reportCyreLioAPI(@Header("Authorization") String token, @QueryMap Map<String, Object> args, @Body RequestBody body);

    //通话创建接口
    @POST("/api/v1/user/call/create")
    Observable<CallInfoData> createCallAPI(@Header("Authorization") String token, @QueryMap Map<String, Object> args, @Body RequestBody body);

    //通话结算接口
    @POST("/api/v1/user/call/settle")
    Observable<CallSettleBean> callSettleAPI(@Header("Authorization") String token, @QueryMap Map<String, Object> args, @Body RequestBody body);

    //用户事件上报
    @POST("/api/v1/user/event/upload")
    Observable<BaseDataBean<String>> uploadEventAPI(@Header("Authorization") String token, @QueryMap Map<String, Object> args, @Body RequestBody body);

    //举报
    @POST("/api/v1/user/report/add")
    Observable<NullDataBean> userReportAPI(@Header("Authorization") String token, @QueryMap Map<String, Object> args, @Body RequestBody body);
}
