/*
 * Starts calls with an anchor. Each createRoom overload fills in defaults and reaches one worker,
 * which posts a call-create request, retries failed requests and, on success, opens RtcActivity
 * with the server's call details. The static isCalling flag is set on the first attempt and
 * cleared when a response arrives or the retries run out, which stops a second call from being
 * created while one is pending. playVirtual opens the same activity directly for a virtual call,
 * with no request.
 */
package com.dradebex.app.net;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dradebex.app.R;
import com.dradebex.app.bean.CallInfoData;
import com.dradebex.app.bean.anchor.AnchorDetailBean;
import com.dradebex.app.system.AppManager;
import com.dradebex.app.system.DialogManager;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.activity.MatchingActivity;
import com.dradebex.app.ui.activity.RtcActivity;
import com.dradebex.app.utils.MyLog;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class Core {

    public static boolean isCalling;

    /**
     * 创建房间
     */
    public static void createRoom(Context context, int call_type, AnchorDetailBean.Data data) {
        // The shorter overloads pass null for view and 0 for call_sub_type and retry, so every
        // path ends in the six-argument method as a first attempt.
        createRoom(null, context, call_type, data);
    }

    /**
     * 创建房间
     */
    public static void createRoom(Context context, int call_type, int call_sub_type, AnchorDetailBean.Data data) {
        createRoom(null, context, call_type, call_sub_type, data);
    }

    /**
     * 创建房间
     */
    public static void createRoom(View view, Context context, int call_type, AnchorDetailBean.Data data) {
        createRoom(view, context, call_type, 0, data);
    }

    /**
     * 创建房间
     */
    public static void createRoom(View view, Context context, int call_type, int call_sub_type, AnchorDetailBean.Data data) {
        createRoom(view, context, call_type, call_sub_type, data, 0);
    }

    /**
     * 创建房间
     * @param view View
     * @param context Context
     * @param call_type 通话类型
     * @param call_sub_type 通话子类型
     * @param data anchor data
     * @param retry 重试次数
     */
    public static void createRoom(View view, final Context context, final int call_type, final int call_sub_type, AnchorDetailBean.Data data, final int retry) {
        //多次重试未果，则放弃
        if (retry > 2) {
            // Reached only by a direct call with retry above 2, since onError checks the same
            // limit before recursing. It undoes the first attempt's setup.
            DialogManager.getInstance().dismissProgressDialog();
            isCalling = false;
            if (view != null) {
                view.setClickable(true);
            }
            return;
        }

        // Only the first attempt shows the dialog and claims isCalling, and retries reuse both. If
        // a call is already pending, the user sees the repeat hint and no request is made.
        if (retry == 0) {
            DialogManager.getInstance().showProgressDialog(context);
            if (isCalling){
                MyLog.show(LanguageManager.getText(LangKey.calling_repeat_hint, context.getString(R.string.calling_repeat_hint)));
                return;
            }
            isCalling = true;
        }

        Gson gson = new Gson();
        Map<String, Object> args = new HashMap<>();
        // Integer.parseInt throws on a non-numeric anchor id, before any request is sent.
        // chat_type is fixed at 2.
        args.put("peer_id", Integer.parseInt(data.getId()));
        args.put("chat_type", 2);
        args.put("call_type", call_type);
        args.put("call_sub_type", call_sub_type);

        final String json = gson.toJson(args);

        final AnchorDetailBean.Data anchor = data;
        // The map becomes the JSON body. Under safeSubscribe, an exception thrown in onNext is
        // passed to onError and counts as a failed attempt.
        NetworkUtils.createCallResult(MyApp.accessToken, NetworkUtils.getUserMap(), NetworkUtils.createRequestBody(json)).safeSubscribe(new MyObserver<CallInfoData>() {
            @Override
            public void onNext(CallInfoData data) {
                // Any response ends the attempt, so the dialog, flag and view are reset before the
                // code is read, including for refusal codes.
                DialogManager.getInstance().dismissProgressDialog();
                isCalling = false;
                if (view != null) view.setClickable(true);
                switch (data.getCode()){
                    case CODE_ANCHOR_BUSY: //当前呼叫的主播忙
                        MyLog.show(LanguageManager.getText(LangKey.anchor_busy, R.string.anchor_busy));
                        return;
                    case CODE_ANCHOR_DISTURB: //主播免打扰
                        MyLog.show(LanguageManager.getText(LangKey.anchor_disturb, R.string.anchor_disturb));
                        return;
                    case CODE_ANCHOR_OFFLINE: //主播离线
                        MyLog.show(LanguageManager.getText(LangKey.anchor_offline, R.string.anchor_offline));
                        return;
                    case CODE_BLOCKED: //主播已拉黑
                        MyLog.show(LanguageManager.getText(LangKey.anchor_block, R.string.anchor_block));
                        return;
                    case CODE_BALANCE_INSUFFICIENT: //用户余额通话时长不足
                        // The recharge dialog is told which flow failed: call_type 3 gives
                        // real_aib, 2 gives create_match, 1 gives create_call, and any other value
                        // an empty group.
                        String target_group = "";
                        if (call_type == 3){
                            target_group = "real_aib";
                        }else if (call_type == 2){
                            target_group = "create_match";
                        }else if (call_type == 1){
                            target_group = "create_call";
                        }
                        DialogManager.getInstance().showGoodRechargeDialog(AppManager.getInstance().currentActivity(), target_group, Integer.parseInt(anchor.getId()));
                        return;
                }
                // Any other non-zero code, or a reply without data, stops here silently.
                if (isNull(data)) return;

                if (context instanceof MatchingActivity) {
                    MatchingActivity activity = (MatchingActivity) context;
                    if (activity.isDestroyed() || activity.isFinishing()) return;
                }

                // No call screen is launched from a closing matching screen or on top of an
                // existing call screen.
                if (AppManager.getInstance().currentActivity() instanceof RtcActivity) return;

                MyApp.rtcToken = data.getData().getRtcToken();
                Intent intent = new Intent(context, RtcActivity.class);
                intent.putExtra("data", anchor);
                intent.putExtra("call_id", String.valueOf(data.getData().getCallID()));
                intent.putExtra("wait_reward", data.getData().isWait_reward());
                intent.putExtra("cancel_time", data.getData().getWait_duration());
                intent.putExtra("free", data.getData().isFree());
                intent.putExtra("call_show_url", data.getData().getCall_show_url());
                intent.putExtra("join_channel_wait_time", data.getData().getJoin_channel_wait_time());
                // A call_type of 3 is passed on as 4, which keeps it apart from the 3 that
                // playVirtual sets. For example, a request with call_type 1 launches with 1, and
                // one with 3 launches with 4.
                if (call_type == 3){
                    intent.putExtra("call_type", 4);
                }else{
                    intent.putExtra("call_type", call_type);
                }
                {
                    // The call screen is started from the activity in front, not from context.
                    // Only after that is a matching screen passed as context finished.
                    AppManager.getInstance().currentActivity().startActivity(intent);
                    if (context instanceof MatchingActivity) {
                        MyLog.d("MatchingActivity-->");
                        ((MatchingActivity) context).finish();
                    }
                }
                MyLog.d(this, "onNext---> " + data);
            }

            /**
             * 发生异常时重试
             * @param throwable Throwable
             */
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // Each failure first goes through MyObserver.onError, so an error message can
                // appear once per attempt. Attempts run with retry 0, 1 and 2. After the third
                // failure retryTimes is 3 and the call is abandoned, so at most three requests are
                // sent.
                int retryTimes = retry + 1;
                if (retryTimes > 2) {
                    DialogManager.getInstance().dismissProgressDialog();
                    isCalling = false;
                    if (view != null) {
                        view.setClickable(true);
                    }
                    return;
                }
                //发生异常，重试
                createRoom(view, context, call_type, call_sub_type, anchor, retryTimes);
            }

            @Override
            public void onComplete() {
                MyLog.d(this, "onComplete---> Complete");
            }
        });
    }
    /**
     * Opens the call screen with call_type 3 and makes no request. The link, media id and record
     * id are attached only when link is non-null, and call_show_url only when it is non-empty.
     * isCalling is left untouched.
     */
    public static void playVirtual(Context context, AnchorDetailBean.Data data, String link, int mediaId, int recordId, String callShowUrl){
        Intent intent = new Intent(context, RtcActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("call_type", 3);
        if (link != null) {
            intent.putExtra("uri", link);
            intent.putExtra("media_id", mediaId);
            intent.putExtra("record_id", recordId);
        }
        if (callShowUrl != null && !callShowUrl.isEmpty()){
            intent.putExtra("call_show_url", callShowUrl);
        }
        context.startActivity(intent);
    }
}
