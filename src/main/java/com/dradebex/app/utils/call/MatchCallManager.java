/*
 * Runs an automatic match-and-call flow. startMatch sets the status to matching, waits a random 3,
 * 5 or 10 seconds when asked to, and then requests a matched anchor. Depending on the result type,
 * it then creates a call room, plays a virtual call, or opens RtcActivity directly. An empty
 * result or an error schedules another request 5 seconds later. createRoom tries to create the
 * call up to three times and then falls back to startMatch. cancelMatch and reset dispose the
 * pending observers and remove the posted callbacks; all of this shares one handler, status and
 * avatar list on the singleton.
 */
package com.dradebex.app.utils.call;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import androidx.lifecycle.MutableLiveData;

import com.dradebex.app.R;
import com.dradebex.app.bean.CallInfoData;
import com.dradebex.app.bean.MatchBean;
import com.dradebex.app.bean.anchor.AnchorDetailBean;
import com.dradebex.app.net.Core;
import com.dradebex.app.net.MyObserver;
import com.dradebex.app.net.NetworkUtils;
import com.dradebex.app.system.AppManager;
import com.dradebex.app.system.DialogManager;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.activity.RtcActivity;
import com.dradebex.app.utils.CmdProgress;
import com.dradebex.app.utils.MyLog;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;
import com.google.gson.Gson;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Data;

/**
 * Lombok generates the accessors, such as the getStatus call that createRoom makes through
 * getInstance.
 */
@Data
public class MatchCallManager {
    /**
     * Created lazily by getInstance and set back to null by reset.
     */
    private static MatchCallManager instance;

    /**
     * Starts true; startMatch and cancelMatch both set it false, and this class reads it only
     * through the Lombok accessor.
     */
    private boolean auto_match = true;
    /**
     * 匹配状态管理
     */
    private MutableLiveData<MatchStatus> status;

    /**
     * Replaced on every startMatch call, so cancelMatch and reset dispose only the most recent
     * match request.
     */
    private DisposableObserver<MatchBean> matchDisposableObserver;

    /**
     * Replaced on every createRoom attempt, including retries, so only the latest room request can
     * be disposed.
     */
    private DisposableObserver<CallInfoData> callDisposableObserver;

    private MutableLiveData<List<String>> avatarList;

    /**
     * Built with no Looper argument, so it posts to the Looper of the thread that first calls
     * getInstance; every delayed match and retry goes through it, so
     * removeCallbacksAndMessages(null) drops them all.
     */
    private Handler handler = new Handler();

    /**
     * 主动匹配延时
     */
    private Runnable runnable;

    /**
     * 匹配失败后重试时使用
     */
    private Runnable retry;


    /**
     * Moves from free to matching in startMatch and to matched on a usable result; only
     * cancelMatch sets it back to free.
     */
    public enum MatchStatus {
        free,
        matching,
        matched
    }

    /**
     * The avatar list starts as an empty mutable list, because the match callback appends to it in
     * place.
     */
    private MatchCallManager() {
        status = new MutableLiveData<>();
        status.setValue(MatchStatus.free);
        avatarList = new MutableLiveData<>();
        this.avatarList.setValue(new ArrayList<>());
    }

    public static MatchCallManager getInstance() {
        if (instance == null) {
            instance = new MatchCallManager();
        }
        return instance;
    }

    /**
     * Drops the singleton so the next getInstance builds a new status and list. Callbacks already
     * posted on the old handler are removed and its requests disposed here.
     */
    public static void reset() {
        if (instance != null) {
            instance.handler.removeCallbacksAndMessages(null);
            if (instance.matchDisposableObserver != null) {
                instance.matchDisposableObserver.dispose();
            }
            if (instance.callDisposableObserver != null) {
                instance.callDisposableObserver.dispose();
            }
        }
        instance = null;
    }

    public void startMatch(Context context) {//主动匹配
        // This guard blocks a second user-started match; retries call the two-argument overload
        // directly, which has no such check, since the status stays matching while they retry.
        if(MatchStatus.matching.equals(status.getValue())){
            MyLog.d(TAG, "已经在匹配中");
            return;
        }
        startMatch(context,true);
    }

    private static final String TAG = "MatchCallManager";

    //自动匹配
    public void startMatch(Context context, boolean randomTime) {

        MyLog.d(TAG, "开始自动匹配");
        // The match is skipped while a payment dialog is open or while the current activity
        // reports paying or calling; in that case the status is left unchanged.
        if (DialogManager.getInstance().paying()) {
            MyLog.d(TAG, "支付中");
            return;
        }

        if (AppManager.getInstance().currentActivity() != null) {
            if (CmdProgress.isPaying(AppManager.getInstance().currentActivity()) || CmdProgress.isCalling(AppManager.getInstance().currentActivity())) {
                MyLog.d(TAG, "忙碌中");
                return;
            }
        }

        auto_match = false;
        status.setValue(MatchStatus.matching);
        matchDisposableObserver = new MyObserver<MatchBean>() {
            @Override
            public void onNext(MatchBean bean) {
                // An empty match result is not an error. It retries after 5 seconds with
                // randomTime false, so no random delay is added and the status stays matching.
                if (isNull(bean)) {
                    retry = () -> startMatch(context, false);
                    handler.postDelayed(retry, 1000 * 5);
                    return;
                }
                // The thumbnail is added to the stored list without calling setValue, so this add
                // alone does not notify LiveData observers.
                if (avatarList.getValue() != null) {
                    avatarList.getValue().add(bean.getData().getAnchor().getThumbAvatar());
                }

                MyLog.d(TAG, "匹配成功");
                status.setValue(MatchStatus.matched);
                // Type 1 goes through createRoom starting at attempt 0, type 2 plays a virtual
                // call, and type 3 opens RtcActivity with the call info in the match result; any
                // other type is left as matched with nothing launched.
                if (bean.getData().getType() == 1) {
                    createRoom(context, bean.getData().getAnchor(), 0);
                } else if (bean.getData().getType() == 2) {
                    Core.playVirtual(context,
                            bean.getData().getAnchor(),
                            bean.getData().getUrl(),
                            bean.getData().getMedia_id(),
                            bean.getData().getRecord_id(),
                            bean.getData().getCall_show_url()
                    );

                    // Removes any pending delayed match or retry, so none fires after the virtual
                    // call has started.
                    handler.removeCallbacksAndMessages(null);
                } else if (bean.getData().getType() == 3) {
                    // The token is stored globally before RtcActivity starts, which keeps it
                    // available to that activity; this path uses call_type 5, whereas createRoom
                    // uses 2.
                    MyApp.rtcToken = bean.getData().getCall_info().getRtcToken();
                    Intent intent = new Intent(context, RtcActivity.class);
                    intent.putExtra("data", bean.getData().getAnchor());
                    intent.putExtra("call_id", String.valueOf(bean.getData().getCall_info().getCallID()));
                    intent.putExtra("uri", bean.getData().getUrl());
                    intent.putExtra("media_id", bean.getData().getMedia_id());
                    intent.putExtra("record_id", bean.getData().getRecord_id());
                    intent.putExtra("call_type", 5);
                    intent.putExtra("open_voice", bean.getData().isOpen_voice());
                    intent.putExtra("wait_reward", bean.getData().getCall_info().isWait_reward());
                    intent.putExtra("cancel_time", bean.getData().getCall_info().getWait_duration());
                    intent.putExtra("free", bean.getData().getCall_info().isFree());
                    intent.putExtra("call_group_id", bean.getData().getCall_group_id());
                    intent.putExtra("call_group_times", bean.getData().getCall_group_times());
                    intent.putExtra("call_show_url", bean.getData().getCall_show_url());
                    intent.putExtra("join_channel_wait_time", bean.getData().getCall_info().getJoin_channel_wait_time());
                    context.startActivity(intent);
                    handler.removeCallbacksAndMessages(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the status stays matching and the same request is repeated after 5
                // seconds without the random delay.
                retry = () -> startMatch(context, false);
                handler.postDelayed(retry, 1000 * 5);
            }

            @Override
            public void onComplete() {
            }
        };

        // The map is captured by the delayed runnable, so call_type 5 is already set when the
        // request fires later.
        HashMap<String, Object> map = NetworkUtils.getUserMap();
        map.put("call_type", 5);

        if (randomTime) {
            int[] delaySeconds = new int[]{
                    3,
                    5,
                    10
            };
            // Math.random() is in [0,1), so multiplying by 3 and truncating gives 0, 1 or 2; for
            // example, 0.5 gives 1.5, then index 1, which is 5 seconds, or 5000 ms.
            int index = (int) (Math.random() * (2 + 1));
            int time = delaySeconds[index];
            MyLog.d(TAG, "延迟时间: " + time);
            runnable = new Runnable() {
                @Override
                public void run() {
                    NetworkUtils.getMatchAnchorResult(MyApp.accessToken, map)
                            .safeSubscribe(matchDisposableObserver);
                }
            };
            // The multiplication uses 1000L so the delay is computed as a long, matching
            // postDelayed's parameter.
            handler.postDelayed(runnable, time * 1000L);
        } else {
            NetworkUtils.getMatchAnchorResult(MyApp.accessToken, map)
                    .safeSubscribe(matchDisposableObserver);
        }
    }

    //取消自动匹配
    public void cancelMatch() {
        MyLog.d(TAG, "取消自动匹配");
        // Only live observers are disposed, so a request still in flight gets no callback after
        // cancelling.
        if (matchDisposableObserver != null && !matchDisposableObserver.isDisposed()) {
            MyLog.d("关闭匹配接口请求");
            matchDisposableObserver.dispose();
        }
        if (callDisposableObserver != null && !callDisposableObserver.isDisposed()) {
            MyLog.d("关闭创建房间接口请求");
            callDisposableObserver.dispose();
        }
        if (handler != null) {
            if (runnable != null) {
                handler.removeCallbacks(runnable);
                runnable = null;
            }
        }
        if (handler != null) {
            if (retry != null) {
                handler.removeCallbacks(retry);
                retry = null;
            }
        }
        // Setting a new list, rather than clearing the old one, notifies observers of the avatar
        // list.
        avatarList.setValue(new ArrayList<>());
        auto_match = false;
        // createRoom reads this free status and does not open RtcActivity if the call response
        // arrives after a cancel.
        status.setValue(MatchStatus.free);
    }

    public void createRoom(Context context, AnchorDetailBean.Data anchor, int retry) {
        MyLog.d(TAG, "创建房间");
        // Attempts 0, 1 and 2 are allowed; retries from onError only ever pass 1 or 2, so this
        // stops only outside callers that pass 3 or more.
        if (retry > 2) {
            return;
        }
        callDisposableObserver = new MyObserver<CallInfoData>() {
            @Override
            public void onNext(CallInfoData callInfoData) {
                DialogManager.getInstance().dismissProgressDialog();
                // Each known failure code shows a message, or the recharge dialog for low balance,
                // and returns, so no call screen opens; Integer.parseInt throws if the anchor id
                // is not numeric.
                switch (callInfoData.getCode()) {
                    case MyObserver.CODE_ANCHOR_BUSY:
                        MyLog.show(LanguageManager.getText(LangKey.anchor_busy, R.string.anchor_busy));
                        return;
                    case MyObserver.CODE_ANCHOR_DISTURB:
                        MyLog.show(LanguageManager.getText(LangKey.anchor_disturb, R.string.anchor_disturb));
                        return;
                    case MyObserver.CODE_ANCHOR_OFFLINE:
                        MyLog.show(LanguageManager.getText(LangKey.anchor_offline, R.string.anchor_offline));
                        return;
                    case MyObserver.CODE_BLOCKED:
                        MyLog.show(LanguageManager.getText(LangKey.anchor_block, R.string.anchor_block));
                        return;
                    case MyObserver.CODE_BALANCE_INSUFFICIENT:
                        DialogManager.getInstance().showGoodRechargeDialog(
                                AppManager.getInstance().currentActivity(),
                                "create_match",
                                Integer.parseInt(anchor.getId())
                        );
                        return;
                }

                if (!isNull(callInfoData)) {
                    // The call screen is not opened if RtcActivity is already in front, if a
                    // payment is underway, or if the match was cancelled. Because the status is
                    // read through getInstance, a reset also counts as cancelled, since the new
                    // instance starts free.
                    if (AppManager.getInstance().currentActivity() instanceof RtcActivity) {//当前有RTC弹框存在
                    } else if (DialogManager.getInstance().paying()) {
                    } else if (MatchStatus.free.equals(MatchCallManager.getInstance().getStatus().getValue())) {
                    } else {//没有RTC弹窗
                        MyApp.rtcToken = callInfoData.getData().getRtcToken();
                        Intent intent = new Intent(context, RtcActivity.class);
                        intent.putExtra("data", anchor);
                        intent.putExtra("call_id", String.valueOf(callInfoData.getData().getCallID()));
                        intent.putExtra("wait_reward", callInfoData.getData().isWait_reward());
                        intent.putExtra("cancel_time", callInfoData.getData().getWait_duration());
                        intent.putExtra("free", callInfoData.getData().isFree());
                        intent.putExtra("call_show_url", callInfoData.getData().getCall_show_url());
                        intent.putExtra("join_channel_wait_time", callInfoData.getData().getJoin_channel_wait_time());
                        intent.putExtra("call_type", 2);
                        context.startActivity(intent);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // For example, a failure on attempt 2 gives nextRetry 3. That calls the
                // one-argument startMatch, which proceeds because the status is matched rather
                // than matching, and it adds a fresh random delay.
                int nextRetry = retry + 1;
                if (nextRetry > 2) {
                    MatchCallManager.this.startMatch(context);
                    return;
                }
                MatchCallManager.this.createRoom(context, anchor, nextRetry);
            }

            @Override
            public void onComplete() {
            }
        };


        Map<String, Object> hashMap = new HashMap<>();
        // The anchor id is sent as an int, and the map is serialized with Gson into the JSON
        // request body.
        hashMap.put("peer_id", Integer.parseInt(anchor.getId()));
        hashMap.put("chat_type", 0x02);
        hashMap.put("call_type", 0x02);
        hashMap.put("call_sub_type", 0x00);
        String body = new Gson().toJson(hashMap);

        NetworkUtils.createCallResult(
                MyApp.accessToken,
                NetworkUtils.getUserMap(),
                NetworkUtils.createRequestBody(body)
        ).safeSubscribe(callDisposableObserver);
    }
}
