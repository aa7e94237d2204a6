/*
 * Dispatches server push commands from WebSocket messages to local handling. cmdEventProgress
 * handles log upload at once and passes every other command to cmdEventExtendProgress when the
 * message is addressed to this user. That method parses the JSON extend payload and, per command,
 * does one of several things: updates the cached user data in MyApp, posts bus events, shows
 * dialogs on the current activity, or prefetches media. Commands that must act only once go
 * through isOverDate, which keeps one sequence counter in seq and SP shared by all of them.
 * Incoming virtual calls go through requestAnchorData, which fetches the anchor and then refuses,
 * notifies, queues or posts the call depending on app state.
 */
package com.dradebex.app.utils;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.dradebex.app.R;
import com.dradebex.app.bean.WebSocketMsgBean;
import com.dradebex.app.bean.aiv.AivBean;
import com.dradebex.app.bean.anchor.AnchorDetailBean;
import com.dradebex.app.broadcast.NotificationDeleteReceiver;
import com.dradebex.app.idl.NoDataCallBack;
import com.dradebex.app.net.MyObserver;
import com.dradebex.app.net.NetworkUtils;
import com.dradebex.app.system.AppManager;
import com.dradebex.app.system.DialogManager;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.activity.LauncherActivity;
import com.dradebex.app.ui.activity.LoginActivity;
import com.dradebex.app.ui.activity.MatchingActivity;
import com.dradebex.app.ui.activity.MyVipActivity;
import com.dradebex.app.ui.activity.RechargeActivity;
import com.dradebex.app.ui.activity.RtcActivity;
import com.dradebex.app.ui.activity.VirtualNotifyActivity;
import com.dradebex.app.ui.activity.WebViewActivity;
import com.dradebex.app.ui.dialog.custom.GetCoinAnimDialog;
import com.dradebex.app.utils.call.MatchCallManager;
import com.dradebex.app.utils.event.AppraiseEvent;
import com.dradebex.app.utils.event.BalanceEvent;
import com.dradebex.app.utils.event.CustomEvent;
import com.dradebex.app.utils.event.StateEvent;
import com.dradebex.app.utils.event.VipChangeEvent;
import com.dradebex.app.utils.event.VirtualNotifyEvent;
import com.dradebex.app.utils.image.ImageLoadUtil;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CmdProgress {
    /**
     * Highest message sequence accepted so far, shared by every command that calls isOverDate; -1
     * means it has not been loaded yet, so the first check reads the stored value.
     */
    public static long seq = -1;

    /**
     * 处理固定命令事件
     */
    public static void cmdEventProgress(String cmd, WebSocketMsgBean.DataBean dataBean) {
        //处理上传本地日志
        if (cmd.equals("remote_pull_log")) {
            //判断seq
            if (isOverDate(dataBean)) return;

            // Log upload is handled before the owner check below, so it runs even with no
            // signed-in user, provided its seq is newer than the stored one.
            MyLog.d("开始上传");
            File file = new File(MyApp.context.getFilesDir(), FileUtils.LOG_FILE_NAME);
            FileUtils.upload(file);
            return;
        }

        // Every other command runs only with a signed-in user and only when owner is "0" or equals
        // this user's id; messages for another account are dropped without any handling.
        if (MyApp.userId != null && (dataBean.getOwner().equals("0") || dataBean.getOwner().equals(MyApp.userId))) {
            cmdEventExtendProgress(cmd, dataBean);
        }
    }

    /**
     * @param dataBean 消息数据
     * @return true 已过期
     */
    private static boolean isOverDate(WebSocketMsgBean.DataBean dataBean) {
        // A message is accepted only when its seq is strictly greater than the last accepted one.
        // For example, with 10 stored, seq "10" returns true (expired) while "11" returns false
        // and saves 11. Any parse failure, including a null seq, also counts as expired, so the
        // caller skips the message.
        try {
            if (seq == -1) {
                seq = SP.getL(K.seq);//0   有可能等于0，仍然需要赋值
            }
            if (seq >= Long.parseLong(dataBean.getSeq())) {
                MyLog.d("CmdProgress", "已过期，本地seq--> " + seq);
                return true;
            }
            // The value is written both in memory and to SP, so a later start with seq back at -1
            // reads this value and still rejects replays.
            seq = Long.parseLong(dataBean.getSeq());
            SP.setL(K.seq, seq);
        } catch (Exception e) {
            MyLog.d("CmdProgress", "get seq Exception-->" + e);
            return true;
        }
        return false;
    }

    /**
     * 处理extend事件
     */
    public static void cmdEventExtendProgress(String cmd, WebSocketMsgBean.DataBean dataBean) {
        // A null extend ends handling for every command, even those like remote_call_accept that
        // read no payload fields.
        String extend = dataBean.getExtend();
        if (extend == null) return;
        MyLog.d("CmdProgress", "extend :" + extend);
        try {
            // A missing required key or malformed JSON throws JSONException, which the catch at
            // the end only logs; steps already run for that command stay applied.
            JSONObject jsonObject = new JSONObject(extend);

            switch (cmd) {
                case "heartbeat":
                    if (jsonObject.has("connection")) {
                        MyLog.d("CmdProgress", "service connection-->" + jsonObject.getString("connection"));
                    } else {
                        MyLog.d("CmdProgress", "no connection id-->");
                    }
                    break;

                case "remote_socket_status_change":
                    String peerUID = jsonObject.getString("peerUID"); // 被监听的uid
                    String status = jsonObject.getString("status"); // 在线online；离线offline；  在线
                    CoreMisc.postEvent(new StateEvent("state_change", peerUID, status));
                    break;

                case "remote_user_gold_change":
                    //attachKey  pay_record_id
                    int beforeGold = jsonObject.getInt("beforeGold"); // 用户变更前的余额
                    int behindGold = jsonObject.getInt("behindGold");  // 当前用户余额
                    int payRecordId = jsonObject.getInt("pay_record_id");
                    // 并修改本地代码余额
                    MyApp.balance = String.valueOf(behindGold / 100);
                    // Any gold change also clears the match count and the match recover duration
                    // in the cached config.
                    MyApp.getInstance().getUserData().getData().getConfig().setMatch_times(0);
                    MyApp.getInstance().getUserData().getData().getConfig().setMatch_recover_duration(0L);
                    CoreMisc.postEvent(new BalanceEvent(cmd, beforeGold, behindGold, dataBean.getSeq(), payRecordId));
                    break;

                case "remote_notify_window"://虚拟来电、 邀请虚拟来电  type , call_type , anchor_id
                    // 判断seq
                    if (isOverDate(dataBean)) return;

                    int call_type = jsonObject.getInt("call_type");
                    int anchor_id = jsonObject.getInt("anchor_id");
                    // record_id is optional: when it is absent it stays 0 and is passed on as 0.
                    int record_id = 0;
                    try {
                        record_id = jsonObject.getInt("record_id");
                    } catch (Exception e) {
                        MyLog.d("没有record_id");
                    }
                    int type = jsonObject.getInt("type");

                    //预下载
                    if (type == 2) {
                        String url = jsonObject.getString("url");
                        String anchor_avatar = jsonObject.getString("anchor_avatar");
                        //缓存视频、头像
                        ImageLoadUtil.preLoadImage(MyApp.context, anchor_avatar);
                        MyLog.d("CmdProgress","downloadVideo --> seq: " + seq);
                        new Handler(Looper.getMainLooper()).post(() -> CacheUtil.downloadVideo(MyApp.context, url));

                    } else {

                        // These defaults apply unless call_type is 1: an empty url, media_id 0,
                        // voice on, and video_time 30.
                        String url = "";
                        int media_id = 0;
                        boolean open_voice = true;
                        int video_time = 30;
                        int dispatch_type = 0;

                        // call_type maps to dispatch_type as 1 to 2, 2 to 3, 3 to 1, and any other
                        // value to 0. Only call_type 1 carries media, so only it reads media_id,
                        // url, open_voice and duration.
                        if (call_type == 1) {
                            dispatch_type = 2;
                            media_id = jsonObject.getInt("media_id");
                            url = jsonObject.getString("url");
                            open_voice = jsonObject.getBoolean("open_voice");
                            video_time = jsonObject.getInt("duration");

                        } else if (call_type == 2) {
                            dispatch_type = 3;

                        } else if (call_type == 3) {
                            dispatch_type = 1;

                        }
                        requestAnchorData(anchor_id, url, media_id, record_id, call_type, open_voice, video_time, dispatch_type);
                    }
                    break;

                case "remote_user_clean_match":
                    int times = jsonObject.getInt("times");
                    // match_recover_duration is read as an int and widened to long. refresh_time
                    // is set to the current time together with the new counters.
                    long match_recover_duration = jsonObject.getInt("match_recover_duration");
                    MyApp.getInstance().getUserData().getData().setRefresh_time(System.currentTimeMillis());
                    MyApp.getInstance().getUserData().getData().getConfig().setMatch_times(times);
                    MyApp.getInstance().getUserData().getData().getConfig().setMatch_recover_duration(match_recover_duration);
                    break;

                case "remote_user_vip_change":
                    String expire_at = jsonObject.getString("expire_at");
                    int level = jsonObject.getInt("level");

                    // expire_at is compared directly with System.currentTimeMillis(), so it must
                    // be in milliseconds. Only the user_vip flag follows that comparison. The
                    // user-level flag, isVip and the VipChangeEvent report VIP regardless of it.
                    long expire = Long.parseLong(expire_at);
                    MyApp.getInstance().getUserData().getData().getUser().getUser_vip().set_vip(System.currentTimeMillis() <= expire);
                    MyApp.getInstance().getUserData().getData().getUser().getUser_vip().setExpire_at(expire);
                    MyApp.getInstance().getUserData().getData().getUser().set_vip(true);
                    MyApp.getInstance().getUserData().getData().getUser().getUser_vip().setLevel(level);
                    MyApp.isVip.postValue(true);
                    CoreMisc.postEvent(new VipChangeEvent(cmd, expire));
                    break;

                case "remote_call_accept":
                    MyLog.d("接受邀请");
                    break;

                case "remote_call_refuse":
                    MyLog.d("拒绝邀请");
                    String callId = jsonObject.getString("callID");
                    //挂断，处理下
                    CoreMisc.postStickyEvent(new CustomEvent("refuse", callId));
                    //sticky
                    break;

                case "remote_user_guide_evaluate":
                    String appstore_url = jsonObject.getString("appstore_url");
                    CoreMisc.postEvent(new AppraiseEvent("appraise", appstore_url));
                    break;

                case "remote_call_wait_reward":
                    // 判断seq
                    if (isOverDate(dataBean)) return;
                    // The reward dialog needs a live current activity; if there is none or it is
                    // finishing, the reward is only logged. The amount shown comes from the cached
                    // config, not from the payload.
                    Activity activity = AppManager.getInstance().currentActivity();
                    if (activity != null && !activity.isFinishing()) {
                        MyLog.d("显示补偿弹窗-->" + activity.toString());
                        activity.runOnUiThread(() -> new GetCoinAnimDialog(activity, String.valueOf(MyApp.getInstance().getUserData().getData().getConfig().getUser_wait_reward())).show());

                    } else {
                        MyLog.d("获取补偿");
                    }
                    break;

                case "remote_user_task_finish":
                    // 判断seq
                    if (isOverDate(dataBean)) return;
                    int task_id = jsonObject.getInt("task_id");
                    String title = jsonObject.getString("title");
                    String reward = jsonObject.getString("reward"); //总金额
                    //显示任务完成弹框
                    JSONObject rewardObject = new JSONObject(reward);
                    long gold_num = rewardObject.getLong("gold_num");

                    Activity activity2 = AppManager.getInstance().currentActivity();
                    if (activity2 != null && !activity2.isFinishing()) {
                        MyLog.d("用户任务完成-->" + activity2.toString());
                        activity2.runOnUiThread(() -> DialogManager.getInstance().showTaskCompleteDialog(
                                activity2, task_id, title, gold_num / 100, isCalling(activity2)));

                    } else {
                        MyLog.d("无法显示");
                    }
                    break;

                case "remote_match_anchor_change":
                    String anchor_count = jsonObject.getString("anchor_count");
                    // The count stays a string, and postValue delivers it to LiveData observers on
                    // the main thread.
                    MyApp.anchor_count.postValue(anchor_count);
                    break;

                default:
                    break;
            }
        } catch (JSONException e) {
            MyLog.d("CmdProgress", "JSONException-->" + e);
        }
    }

    //请求主播信息，再按当前状态处理来电
    public static void requestAnchorData(int anchor_id, String url, int media_id, int record_id, int call_type, boolean open_voice, int video_time, int dispatch_type) {
        MyLog.d("CmdProgress", "请求主播信息-->");
        // The shared base parameters are copied into a new map, so adding anchor_id and uid leaves
        // NetworkUtils.map unchanged.
        Map<String, Object> map = new HashMap<>(NetworkUtils.map);
        map.put("anchor_id", anchor_id);
        map.put("uid", MyApp.userId);

        NetworkUtils.getAnchorDetailResult(MyApp.accessToken, map).safeSubscribe(new MyObserver<AnchorDetailBean>() {
            @Override
            public void onNext(AnchorDetailBean anchorDetailBean) {
                // Each refusal passes a code to CoreMisc.refuse: 8 for a null result or a request
                // error, 7 for do-not-disturb, 3 when matching is not free, and 6 when a
                // background call can neither notify nor queue. The checks run in that order.
                if (isNull(anchorDetailBean)) {
                    MyLog.d("CmdProgress", "anchorDetailBean is null-->");
                    CoreMisc.refuse(media_id, anchor_id, record_id, dispatch_type, 8);
                    return;
                }
                MyLog.d("CmdProgress", "anchorDetailBean--> ");
                if (MyApp.getInstance().getUserData().getData().getUser().isEnableDnd()) {
                    MyLog.d("CmdProgress", "勿扰");
                    CoreMisc.refuse(media_id, anchor_id, record_id, dispatch_type, 7);
                    return;
                } else {
                    // Any match status other than free refuses the call.
                    if (!MatchCallManager.MatchStatus.free.equals(MatchCallManager.getInstance().getStatus().getValue())) {
                        MyLog.d("CmdProgress", "自动匹配中,不接听aiv");
                        CoreMisc.refuse(media_id, anchor_id, record_id, dispatch_type, 3);
                        return;
                    }
                }

                AivBean virtualCall = new AivBean(anchorDetailBean, url, media_id, record_id, call_type, open_voice, video_time);
                // App state decides delivery. In the background the call gets a notification or
                // goes to the queue. In the foreground a sticky VirtualNotifyEvent is posted, so a
                // subscriber that registers later still receives it.
                if (MyApp.getInstance().isBack()) {
                    MyLog.d("CmdProgress", "app在后台，显示通知-->");
                    //判断是否有权限

                    if (PermissionUtil.checkNotifySetting(MyApp.context)) {
                        MyLog.d("CmdProgress", "有通知权限-->");

                        //后台显示通知，点击通知跳转来电页面
                        Intent deleteIntent = new Intent(AppManager.getInstance().currentActivity(), NotificationDeleteReceiver.class);
                        deleteIntent.setAction("aida.NOTIFICATION_DELETED");
                        deleteIntent.putExtra("aiv_bean", virtualCall);

                        Intent contentIntent = new Intent(AppManager.getInstance().currentActivity(), VirtualNotifyActivity.class);
                        contentIntent.putExtra("anchor", anchorDetailBean);
                        contentIntent.putExtra("uri", url);
                        contentIntent.putExtra("media_id", media_id);
                        contentIntent.putExtra("record_id", record_id);
                        contentIntent.putExtra("call_type", call_type);
                        contentIntent.putExtra("open_voice", open_voice);
                        contentIntent.putExtra("video_time", video_time);

                        // The callback enqueues the call only when showBasicNotification finds
                        // POST_NOTIFICATIONS denied on Android 13 or later, so a blocked
                        // notification still leaves the call queued.
                        showBasicNotification(MyApp.context, contentIntent, deleteIntent,
                                () -> enQueue(virtualCall));

                    } else {
                        // Without notification access, call_type 3 is always refused, and so is
                        // any call when the queue's max size is 0; every other call waits in the
                        // queue.
                        if (call_type == 3 || Administrator.getInstance().getAivQueue().getMaxSize() == 0) {
                            //虚拟来电拒绝
                            CoreMisc.refuse(media_id, anchor_id, record_id, dispatch_type, 6);
                        } else {
                            //虚拟来电进入队列
                            enQueue(virtualCall);
                        }
                    }

                } else {
                    MyLog.d("CmdProgress", "app在前台-->");
                    VirtualNotifyEvent event = new VirtualNotifyEvent();
                    event.setAivBean(virtualCall);
                    //发送粘性事件
                    CoreMisc.postStickyEvent(event);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed anchor request refuses with the same code, 8, as a null result.
                CoreMisc.refuse(media_id, anchor_id, record_id, dispatch_type, 8);
            }

            @Override
            public void onComplete() {
            }
        });

    }
    /**
     * Adds the call to the queue held by Administrator. Both the no-permission path and the
     * denied-notification callback use this method.
     */
    public static void enQueue(AivBean virtualCall) {
        MyLog.d("入队等待");
        Administrator.getInstance().getAivQueue().enqueue(virtualCall); //加入队列。
    }

    /**
     * Returns true when the activity is a LauncherActivity, LoginActivity, RtcActivity,
     * MatchingActivity or VirtualNotifyActivity; a null activity returns false because instanceof
     * fails on null.
     */
    public static boolean isCalling(Activity currentActivity) {
        MyLog.d("CmdProgress", "当前activity-->" + currentActivity);
        return currentActivity instanceof LauncherActivity || currentActivity instanceof LoginActivity
                || currentActivity instanceof RtcActivity || currentActivity instanceof MatchingActivity || currentActivity instanceof VirtualNotifyActivity;
    }

    /**
     * Returns true for RechargeActivity, WebViewActivity or MyVipActivity, and also on any other
     * screen while DialogManager reports paying.
     */
    public static boolean isPaying(Activity currentActivity) {
        MyLog.d("CmdProgress", "当前activity-->" + currentActivity);
        boolean isPay = currentActivity instanceof RechargeActivity || currentActivity instanceof WebViewActivity || currentActivity instanceof MyVipActivity;
        if (DialogManager.getInstance().paying()) {
            MyLog.d("快充中，不展示来电");
            isPay = true;
        }
        return isPay;
    }

    /**
     * Creating a channel with an existing id does not add a second one, which is why this can run
     * before every notification.
     */
    private static void createNotificationChannel(Context context) {
        NotificationChannel channel = new NotificationChannel(
                "default_channel",
                "Default Channel",
                NotificationManager.IMPORTANCE_DEFAULT
        );
        channel.setDescription("Default Notifications");
        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
        notificationManager.createNotificationChannel(channel);
    }

    /**
     * Here contentIntent is the tap target activity and deleteIntent is the dismissal broadcast.
     */
    public static void showBasicNotification(Context context, Intent contentIntent, Intent deleteIntent, NoDataCallBack cb) {

        //创建通知频道
        createNotificationChannel(context);

        // CLEAR_TOP with SINGLE_TOP reuses a running instance of the target activity instead of
        // stacking a new one; that instance receives the new intent through onNewIntent.
        contentIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_UPDATE_CURRENT: the notification of the next call carries that call's extras.
        PendingIntent contentPendingIntent = PendingIntent.getActivity(context, 0, contentIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        //NOTIFICATION_DELETED
        deleteIntent.putExtra("notification_id", 820);
        PendingIntent deletePendingIntent = PendingIntent.getBroadcast(context, 820, deleteIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        //构建通知
        String notifyTitle = LanguageManager.getText(LangKey.aib_notification_title, R.string.aib_notification_title);
        String notifyContent = LanguageManager.getText(LangKey.aib_notification_content, R.string.aib_notification_content);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "default_channel")
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setContentTitle(notifyTitle)
                .setContentText(notifyContent)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setTimeoutAfter(MyApp.getInstance().getUserData().getData().getRefuseTime() * 1000L)//通知的超时时间
                .setContentIntent(contentPendingIntent)//点击通知
                .setDeleteIntent(deletePendingIntent)//清除通知
                .setAutoCancel(true);

        NotificationManagerCompat managerCompat = NotificationManagerCompat.from(context);
        // 检查设置权限是否被关闭
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && ActivityCompat.checkSelfPermission(context, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            if (cb != null) {
                cb.onSuccess();
            }
            return;
        }
        managerCompat.notify(820, builder.build());
    }
}
