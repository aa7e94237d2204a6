/*
 * Runs one call screen for an anchor. A connecting screen with a ticking countdown comes first.
 * The screen then either joins an Agora channel for a live call or, for the virtual path, plays a
 * cached video next to a CameraX preview of the user. One Handler drives every timer: each chain
 * reposts its own message once a second and carries the elapsed or remaining seconds in
 * Message.obj, or in the time field for the call clock. EventBus events (CallEvent, CustomEvent,
 * MessageEvent, BalanceEvent) move the call between states. For call_type 5, a refusal or a wait
 * timeout calls matchNextCall until call_group_times runs out, then falls back to playVideo.
 * finish() does the teardown: it sends the WebSocket hang-up for live modes and runs releaseRes
 * only once, guarded by isRelease.
 */
package com.dradebex.app.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dradebex.app.R;
import com.dradebex.app.bean.AvailableTimeBean;
import com.dradebex.app.bean.BaseDataBean;
import com.dradebex.app.bean.MatchBean;
import com.dradebex.app.bean.UserData;
import com.dradebex.app.bean.VirtualRecordBean;
import com.dradebex.app.bean.anchor.AnchorDetailBean;
import com.dradebex.app.databinding.ActivityRtcBinding;
import com.dradebex.app.idl.CallBack;
import com.dradebex.app.idl.NoDataCallBack;
import com.dradebex.app.net.MyObserver;
import com.dradebex.app.net.NetworkUtils;
import com.dradebex.app.net.RelationHttp;
import com.dradebex.app.net.WebSocket;
import com.dradebex.app.rong.RongCloudHelper;
import com.dradebex.app.rong.message.AskGiftContent;
import com.dradebex.app.rong.message.ForMeRechargeContent;
import com.dradebex.app.rtc.VideoReportLayout;
import com.dradebex.app.system.DialogManager;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.adapter.RtcMessageAdapter;
import com.dradebex.app.ui.dialog.CallingReportDialog;
import com.dradebex.app.ui.dialog.custom.AskGiftDialog;
import com.dradebex.app.ui.dialog.custom.ErrorRecordingDialog;
import com.dradebex.app.ui.dialog.custom.GuideFollowDialog;
import com.dradebex.app.ui.dialog.custom.MatchFreeTimeEndDialog;
import com.dradebex.app.ui.dialog.custom.RechargeUnlockPermissionDialog;
import com.dradebex.app.ui.dialog.custom.RtcLeaveDialog;
import com.dradebex.app.ui.dialog.exit.BackExitDialog;
import com.dradebex.app.ui.dialog.exit.FreeMatchExitDialog;
import com.dradebex.app.utils.CacheUtil;
import com.dradebex.app.utils.CoreMisc;
import com.dradebex.app.utils.DensityUtils;
import com.dradebex.app.utils.EngineManager;
import com.dradebex.app.utils.G;
import com.dradebex.app.utils.MyLog;
import com.dradebex.app.utils.OnMultiClickListener;
import com.dradebex.app.utils.call.MatchCallManager;
import com.dradebex.app.utils.event.BalanceEvent;
import com.dradebex.app.utils.event.CallEvent;
import com.dradebex.app.utils.event.CustomEvent;
import com.dradebex.app.utils.event.MessageEvent;
import com.dradebex.app.utils.image.ImageLoadUtil;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.gson.Gson;

import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.Constants;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.video.VideoCanvas;
import io.agora.rtc2.video.VideoEncoderConfiguration;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.message.MediaMessageContent;
import io.rong.message.TextMessage;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The Handler, the EventBus subscribers, the dialog callbacks and the network observers all read
 * and write the call state in the fields below, so a flag changed for one flow also changes the
 * behaviour of the others.
 */
public class RtcActivity extends BaseActivity {

    /**
     * These are the what codes of the Handler chains. Each chain reschedules itself one second
     * later with obj one higher, except SURPLUS_COUNT_TIME, whose obj counts down, and COUNT_TIME,
     * which keeps its count in the time field.
     */
    private static final int WAITING_COUNT_DOWN = 516;
    private static final int JOIN_WAITING_COUNT_DOWN = 517;
    private static final int CONNECTING_COUNT_DOWN = 515;
    private static final int SURPLUS_COUNT_TIME = 514;
    private static final int COUNT_TIME = 513;
    private static final int HANG_UP_TIME = 0;

    private int virtualVideoWaitTime = 5;
    /**
     * Seconds the WAITING_COUNT_DOWN chain waits after join_success before it gives up. An intent
     * value of 0 is replaced in startCall by the cancel time from user data, and matchNextCall
     * overwrites it with the wait duration of each new match.
     */
    private int cancel_time = 0;
    /**
     * Upper bound for the JOIN_WAITING_COUNT_DOWN chain that joinChannel starts. If join_success
     * has not stopped that chain by then, the call hangs up with reason "9".
     */
    private int join_channel_wait_time = 15;

    /**
     * Set when a SURPLUS_COUNT_TIME chain is started, so that repeated balance checks do not start
     * a second countdown in parallel. getAvailableTime clears it once the balance is sufficient
     * again.
     */
    private boolean isCountDown = false;
    /**
     * Makes onCustomEvent act at most once per call_id. matchNextCall resets it so that a refusal
     * from the next matched anchor can be handled.
     */
    private boolean isProcessed = false;
    private int anchor_id = 0;
    /**
     * Also used as the Agora channel name in joinChannel. matchNextCall sets it to "0" while
     * switching anchors, and onBalanceEvent checks for that value before it queries the remaining
     * time.
     */
    private String call_id = "";
    private String rtc_token = "";
    private ActivityRtcBinding binding;
    private RtcEngine engine;
    private static final int PERMISSION_REQ_ID_RECORD_AUDIO = 22;
    private static final int PERMISSION_REQ_ID_CAMERA = PERMISSION_REQ_ID_RECORD_AUDIO + 1;

    /**
     * Seconds counted by the COUNT_TIME chain. It is reset to 0 when the anchor joins or when the
     * virtual video starts. hangup and showAppraise read it (more than 30 counts as connected for
     * matched calls), and recordAivFinish sends it as play_duration.
     */
    private int time = 0;
    /**
     * Length of the free segment in video modes. It comes from the intent (default 30), and
     * prepareVideo lowers it to the clip length when the clip is shorter. When time reaches this
     * value, the COUNT_TIME handler checks the balance.
     */
    private int video_time = 30;
    private AnchorDetailBean.Data anchorDetail;
    /**
     * Other values are also handled below: 3 is the only type that can become virtual (see
     * isVirtual), 4 is timed like 1, and 5 selects the compound match flow.
     */
    private int call_type;//呼叫类型 0-没有开始状态 1-普通 2-随机
    private int dispatch_type = 1;
    /**
     * Built once by initOption on the first joinChannel and then kept, so a rejoin from
     * matchNextCall reuses it and does not add a second local SurfaceView.
     */
    private ChannelMediaOptions option;
    /**
     * Set by the user_joined event. It ends the CONNECTING_COUNT_DOWN chain on its next tick and
     * is one of the conditions hangup and showAppraise use to report the call as connected.
     */
    private boolean isConnected = false;
    /**
     * Cached by setConversationRead after the first lookup, so later incoming messages mark the
     * conversation as read without fetching it again.
     */
    private Conversation conversation;
    private RtcMessageAdapter adapter;
    //匹配铃声播放
    private MediaPlayer mediaPlayer;

    /**
     * Last touch point of the draggable local preview. Coordinates are relative to the view
     * itself, which is why each move event is applied as a delta.
     */
    private int lastX, lastY;
    private int windowWidth, windowHeight;

    //虚拟视频相关
    private ExoPlayer exoPlayer;
    //震动
    private Vibrator vibrator;

    //虚拟视频
    private boolean isVirtual = false;
    /**
     * Address of the virtual video. When it is empty, playVideo ends the call with a no-respond
     * message instead of playing a fallback clip.
     */
    private String uri = "";
    private String call_show_url;
    /**
     * Counts failed recordAivStart attempts for the whole activity. Nothing in this class resets
     * it, so at most three retries happen in total across every call of that method.
     */
    private int retry = 0;
    /**
     * State of the local microphone toggle. In live modes it is passed to engine.enableLocalAudio;
     * in video modes only the icon changes.
     */
    private boolean isAudio = true;
    private boolean isFollow = false;
    private boolean isShowMessage = true;
    /**
     * When false, the virtual video is muted and the unlock-voice button and panel are offered
     * instead of sound.
     */
    private boolean open_voice = false;

    private ListenableFuture<ProcessCameraProvider> processCameraProviderListenableFuture;
    private boolean isJoinRoom = false;
    /**
     * Toggled by tapping the remote view or the virtual video. changeState hides or shows the
     * overlay controls based on it.
     */
    private boolean isHideInfo = false;
    /**
     * When true, the connecting screen shows a countdown to a reward and a text that uses
     * user_wait_time and the reward amount from user data.
     */
    private boolean wait_reward = false;
    private int user_wait_time;
    private FreeMatchExitDialog freeMatchExitDialog;
    private AskGiftDialog giftDialog;
    /**
     * Comes from the intent extra "free" and is refreshed from each match result. Together with
     * call_type 3 it decides isShowFree.
     */
    private boolean isFree = false;
    /**
     * Cleared when a report is submitted from the call screen; hangup and showAppraise then pass
     * false for the appraisal flag.
     */
    private boolean isAppraise = true;
    /**
     * Makes AfterRecharge run only once, because both the BalanceEvent subscriber and the
     * COUNT_TIME handler can call it.
     */
    private boolean isAfterRecharge = false;

    /**
     * True for every call_type 3 call, whatever isFree says, and for any call whose server data
     * marked it free.
     */
    private boolean isShowFree() {
        return call_type == 3 || isFree;
    }

    /**
     * Set to true at construction and cleared when the current anchor joins the channel.
     */
    private boolean isWaiting = true;
    /**
     * Identifier of the virtual-video record. Video modes use it instead of call_id as the id sent
     * with reports and the settle screen, and enterAivFlow skips the request when it is 0.
     */
    private int record_id;

    /**
     * match_time starts at 1 and only playVideo sets it to 0. So a call_type 5 call counts as a
     * matched live call until the fallback video starts, and as a video from then on.
     */
    private boolean isNewMatchCall() {
        return call_type == 5 && match_time > 0;
    }

    private boolean isNewMatchVideo() {
        return call_type == 5 && match_time == 0;
    }

    private AnchorDetailBean.Data first_anchorDetail;

    /**
     * Number of anchors tried in the compound match. enterAivFlow sends it as step, and
     * showInsufficientDialog uses it to build the recharge path.
     */
    private int match_time = 1;
    /**
     * Moves a call_type 5 match to the next anchor after a refusal or a wait timeout, or starts
     * the fallback video when the server has no more anchors in the group.
     */
    private void matchNextCall() {
        isProcessed = false;
        // Stops the wait chain of the anchor being dropped. join_success for the next anchor
        // starts a fresh chain from 0.
        handler.removeMessages(WAITING_COUNT_DOWN);
        if (call_group_times <= 0) {
            MyLog.d("无剩余匹配主播-->");
            // Goes back to the anchor from the intent, so the fallback video, reports and settle
            // screen refer to the first anchor and not the last one tried.
            anchor_id = first_match_id;
            anchorDetail = first_anchorDetail;
            playVideo();
            return;
        }
        MyLog.d("复合型匹配,匹配下一个主播-->");
        match_time ++;
        MyLog.d("当前匹配次数-->" + match_time);
        // The old channel is left and hung up with reason "7" while call_id still holds the old
        // id. The id is then set to "0" so balance events skip getAvailableTime until the new
        // match arrives.
        leaveChannel();
        hangup("7");
        call_id = "0";

        HashMap<String, Object> map = NetworkUtils.getUserMap();
        map.put("call_type", 5);
        map.put("call_group_id", call_group_id);
        NetworkUtils.getMatchAnchorResult(MyApp.accessToken, map).safeSubscribe(new MyObserver<MatchBean>() {
            @Override
            public void onNext(MatchBean matchBean) {
                if (isNull(matchBean)) {
                    MyLog.d("返回数据为空，播放兜底视频");
                    playVideo();
                } else {
                    // Each field of the new match replaces the previous anchor's state.
                    // MyApp.rtcToken is updated too, so code elsewhere that reads the global token
                    // gets the current one.
                    rtc_token = matchBean.getData().getCall_info().getRtcToken();
                    MyApp.rtcToken = rtc_token;
                    anchor_id = matchBean.getData().getAnchor_id();
                    call_id = String.valueOf(matchBean.getData().getCall_info().getCallID());
                    cancel_time = matchBean.getData().getCall_info().getWait_duration();
                    isFree = matchBean.getData().getCall_info().isFree();
                    call_group_id = matchBean.getData().getCall_group_id();
                    call_group_times = matchBean.getData().getCall_group_times();
                    anchorDetail = matchBean.getData().getAnchor();
                    // Reuses the ChannelMediaOptions built for the first anchor and restarts the
                    // join timeout. join_success then restarts the wait chain with the new
                    // cancel_time.
                    joinChannel();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                MyLog.d("请求失败，播放兜底视频");
                playVideo();
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Stops the call clock and any player, then shows the recharge dialog. Closing that dialog
     * ends the screen: video modes get the settle screen and live modes get a hang-up with reason
     * "1". It also marks auto match as wanted, for getUserInfo to act on after the call.
     */
    public void showInsufficientDialog() {
        MatchCallManager.getInstance().setAuto_match(true);
        try {
            MyLog.d("显示快充弹窗-->");
            handler.removeMessages(COUNT_TIME);
            if (exoPlayer != null) {
                exoPlayer.stop();
                exoPlayer.release();
                exoPlayer = null;
            }

            // If a recharge dialog is already up, only its dismiss listener is replaced; otherwise
            // a new one is shown.
            if (DialogManager.getInstance().paying()) {
                DialogManager.getInstance().getGoodRechargeDialog().setOnDismissListener(dialog -> {
                    finish();
                    getUserInfo();
                    if (isVirtual || isNewMatchVideo()) {
                        showAppraise();
                    } else {
                        hangup("1");
                    }
                });
            } else {
                String path;
                // The path tells the dialog where it was opened from. For example, call_type 5
                // with match_time 2 gives "match_call_2", with match_time 0 it gives "match_aiv",
                // and other types give "aiv" or "call" depending on isVirtual.
                if (call_type == 5) {
                    path = match_time == 0 ? "match_aiv" : "match_call_" + match_time;
                } else {
                    path = isVirtual ? "aiv" : "call";
                }

                DialogManager.getInstance().showGoodRechargeDialog(this, path, anchor_id, dialog -> {
                    finish();
                    getUserInfo();
                    if (isVirtual || isNewMatchVideo()) {
                        showAppraise();
                    } else {
                        hangup("1");
                    }
                });
                // Not cancelable, so the user can only leave through the dialog's own actions,
                // which lead to the dismiss listener above.
                DialogManager.getInstance().getGoodRechargeDialog().setCancelable(false);
            }
        } catch (Exception e) {
            // Reached when the dialog cannot be shown, for example after the screen has been torn
            // down. The call is then ended directly, without the dialog.
            MyLog.d("通话页面已销毁e-->" + e);
            finish();
            if (isVirtual || isNewMatchVideo()) {
                showAppraise();
            } else {
                hangup("1");
            }
        }
    }

    /**
     * Requests fresh user data and saves it when it arrives, then decides about an automatic new
     * match.
     */
    public void getUserInfo() {
        NetworkUtils.getUserInfoResult(MyApp.accessToken, NetworkUtils.getUserMap()).safeSubscribe(new MyObserver<UserData>() {
            @Override
            public void onNext(UserData userData) {
                G.saveUserData(userData);
            }

            @Override
            public void onComplete() {

            }
        });
        // This check runs right away on the cached user data, so it sees the config from before
        // the request above returns. For example, auto_match true with match_times 2 starts a new
        // match as soon as this screen has finished.
        int match_times = MyApp.getInstance().getUserData().getData().getConfig().getMatch_times();
        //如果通话结束后，立刻触发自动匹配
        if (MyApp.getInstance().getUserData().getData().getConfig().isAuto_match() && match_times > 1) {
            MatchCallManager.getInstance().startMatch(this);
        }
    }


    /**
     * Returns true only when the permission is already granted. Otherwise it starts a system
     * request and returns false, and the flow continues in onRequestPermissionsResult with the
     * same requestCode.
     */
    public boolean checkSelfPermission(String permission, int requestCode) {
        MyLog.d(this, "checkSelfPermission " + permission);
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{permission}, requestCode);
            return false;
        } else {
            MyLog.d(this, "权限已开启" + permission);
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {//视频通话需要 权限
            case PERMISSION_REQ_ID_RECORD_AUDIO:
                // An empty result array, as delivered for an interrupted request, is treated like
                // a denial and closes the screen. After audio is granted, the camera is checked
                // next, which may start a second request.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (checkSelfPermission(Manifest.permission.CAMERA, PERMISSION_REQ_ID_CAMERA)) {
                        startCall();
                    }
                } else {
                    finish();
                }
                break;
            case PERMISSION_REQ_ID_CAMERA:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Once both permissions are granted here, the call starts as it does in onCreate.
                    startCall();
                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * 初始化控件
     */

    private void initView() {
        // Screen size cached for clamping the draggable preview, taken once when the view is set
        // up.
        windowWidth = CoreMisc.getScreenWidth(this);
        windowHeight = CoreMisc.getScreenHeight(this);

        // 设置触摸监听器
        binding.localScreen.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touch coordinates are relative to the preview, so dx is the offset from the
                // press point. For example, a press at x=50 followed by a move to x=70 shifts the
                // view 20 px to the right.
                int x = (int) event.getX();
                int y = (int) event.getY();

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = x;
                        lastY = y;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int dx = x - lastX;
                        int dy = y - lastY;

                        // 计算移动后的位置
                        float newX = binding.localScreen.getX() + dx;
                        float newY = binding.localScreen.getY() + dy;

                        // 约束移动范围在窗口内
                        newX = Math.max(0, newX);
                        // Keeps the whole preview on screen. For example, with a 1080 px wide
                        // window and a 300 px wide preview, newX stays between 0 and 780.
                        newX = Math.min(windowWidth - binding.localScreen.getWidth(), newX);
                        newY = Math.max(0, newY);
                        newY = Math.min(windowHeight - binding.localScreen.getHeight(), newY);

                        // 更新位置
                        binding.localScreen.setX(newX);
                        binding.localScreen.setY(newY);
                        break;
                }
                // Consuming the event keeps the MOVE events for this gesture coming to this
                // listener.
                return true;
            }
        });
        // The gift panel needs the anchor and call ids to send gifts. For call_type 5, initView
        // only runs once an anchor has joined, so these ids belong to the matched anchor.
        binding.ivGiftView.setAnchor_id(anchor_id);
        // Both balance views get the recharge path, "aiv" for video modes and "call" otherwise.
        binding.tvGoldCoins.setPath(call_type == 3 || isNewMatchVideo() ? "aiv" : "call");
        if (call_id != null) binding.ivGiftView.setCall_id(call_id);

        //初始化匹配dialog
        initMatchDialog();
        //初始化聊天内容列表
        adapter = new RtcMessageAdapter(new ArrayList<>(), anchorDetail.getNickname());
        // The chat list starts empty. Messages are added by onMessageEvent and by successful
        // sends.
        binding.ryRtcConversation.setAdapter(adapter);
        binding.ryRtcConversation.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        binding.etRtcChat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // While there is text in the chat input, the send button replaces the camera
                // switch. The mic and list toggles move 26 dp further left (41 to 67 and 82 to
                // 108) to make room for it.
                binding.getRoot().post(() -> {
                    if (s.toString().isEmpty()) {
                        ConstraintLayout.LayoutParams localVoiceParams = (ConstraintLayout.LayoutParams) binding.ivRtcLocalVoice.getLayoutParams();
                        localVoiceParams.rightMargin = DensityUtils.dip2px(RtcActivity.this, 41);
                        ConstraintLayout.LayoutParams showMessageListParams = (ConstraintLayout.LayoutParams) binding.ivShowMessageList.getLayoutParams();
                        showMessageListParams.rightMargin = DensityUtils.dip2px(RtcActivity.this, 82);
                        binding.btRtcInputSend.setVisibility(View.GONE);
                        binding.ivRtcCamera.setVisibility(View.VISIBLE);
                    } else {
                        ConstraintLayout.LayoutParams localVoiceParams = (ConstraintLayout.LayoutParams) binding.ivRtcLocalVoice.getLayoutParams();
                        localVoiceParams.rightMargin = DensityUtils.dip2px(RtcActivity.this, 67);
                        ConstraintLayout.LayoutParams showMessageListParams = (ConstraintLayout.LayoutParams) binding.ivShowMessageList.getLayoutParams();
                        showMessageListParams.rightMargin = DensityUtils.dip2px(RtcActivity.this, 108);
                        binding.btRtcInputSend.setVisibility(View.VISIBLE);
                        binding.ivRtcCamera.setVisibility(View.GONE);
                    }
                });

            }
        });
        binding.btRtcInputSend.setOnClickListener(v -> sendMessage());
        binding.ivShowMessageList.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Toggles only whether the chat list is visible; the messages it holds are kept.
                isShowMessage = !isShowMessage;
                binding.ivShowMessageList.setImageResource(isShowMessage ? R.mipmap.icon_show_conversation : R.mipmap.icon_hide_conversation);
                binding.ryRtcConversation.setVisibility(isShowMessage ? View.VISIBLE : View.GONE);
            }
        });
        ImageLoadUtil.loadImage(this, binding.ivRtcAnchorHead, anchorDetail.getThumbAvatar(), true, true);
        binding.tvRtcAnchorName.setText(anchorDetail.getNickname());
        binding.ivRtcAnchorSex.setImageResource(anchorDetail.isSex() ? R.mipmap.anchor_sex_woman : R.mipmap.anchor_sex_man);
        binding.tvRtcAnchorAge.setTextColor(Color.parseColor(anchorDetail.isSex() ? "#FF7CB6" : "#7CA4FF"));
        binding.tvRtcAnchorAge.setText(String.valueOf(anchorDetail.getAge()));
        ImageLoadUtil.loadImage(this, binding.ivRtcAnchorCountry, anchorDetail.getCountry().getIcon(), true, true);
        binding.tvRtcAnchorCountry.setText(anchorDetail.getCountry().getCode());
        isFollow = anchorDetail.isFollow();
        binding.ivRtcAnchorFollow.setImageResource(isFollow ? R.mipmap.icon_rtc_header_following : R.mipmap.icon_rtc_header_follow);
        binding.ivRtcAnchorFollow.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The icon flips only in the success callback of the relation request, so a failed
                // request leaves both the flag and the icon unchanged.
                RelationHttp.changeRelation(isFollow ? "cancel_follow" : "follow", Integer.parseInt(anchorDetail.getId()), RtcActivity.this, () -> {
                    isFollow = !isFollow;
                    binding.ivRtcAnchorFollow.post(() -> {
                        binding.ivRtcAnchorFollow.setImageResource(isFollow ? R.mipmap.icon_rtc_header_following : R.mipmap.icon_rtc_header_follow);
                    });
                });
            }
        });
        binding.ivRtcClose.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // In free mode, the exit goes through FreeMatchExitDialog. An empty call_id gives
                // id 0, and then confirming only closes the screen without an explicit hang-up.
                if (isShowFree()) {
                    int call_id_int = 0;
                    if (call_id != null && !call_id.isEmpty()) {
                        call_id_int = Integer.parseInt(call_id);
                    }
                    freeMatchExitDialog = new FreeMatchExitDialog(RtcActivity.this, anchorDetail.getId(), call_id_int);
                    int finalCall_id_int = call_id_int;
                    freeMatchExitDialog.setClickListener(new NoDataCallBack() {
                        @Override
                        public void onSuccess() {
                            if (finalCall_id_int != 0) {
                                hangup("1");
                            }
                            finish();
                        }
                    });
                    freeMatchExitDialog.show();
                } else {
                    MyLog.d(RtcActivity.this, "显示挽留弹窗-->");
                    // Matched calls (types 2 and 5) have 30 seconds before billing. During that
                    // time, with the match dialog closed, a plain exit prompt is shown; later the
                    // keep dialog counts from the end of those 30 seconds. For example, time 95
                    // leads to showKeepDialog(65).
                    if (call_type != 2 && !(call_type == 5)) {
                        showKeepDialog(time);
                    } else {
                        //还未匹配上主播，显示是否退出匹配dialog
                        if (time < 30 && (matchDialog == null || !matchDialog.isShowing())) {
                            showBackExitDialog();
                        } else {
                            showKeepDialog(time - 30);
                        }
                    }
                }
            }
        });
        // In muted video modes, the voice button is a prompt to recharge and has no effect on
        // playback.
        if ((isVirtual || isNewMatchVideo()) && !open_voice) {
            binding.ivRtcVoice.setVisibility(View.VISIBLE);
            binding.ivRtcVoice.setOnClickListener(v -> {
                new RechargeUnlockPermissionDialog(RtcActivity.this).show();
            });
        } else {
            binding.ivRtcVoice.setVisibility(View.GONE);
        }


        binding.clPayForUnlockVoice.setVisibility(View.GONE);
        // The unlock panel starts hidden. onKeyDown shows it for 10 seconds when a volume key is
        // pressed in a muted video mode.
        if ((call_type == 3 || isNewMatchVideo()) && !open_voice) {
            //设置文本
            binding.tvPayForUnlockVoice.setText(LangKey.pay_for_unlock_voice, getString(R.string.pay_for_unlock_voice), "");
            LanguageManager.setText(binding.btRecharge, getString(R.string.recharge_caps), LangKey.recharge_caps);
            binding.clPayForUnlockVoice.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    Intent intent = new Intent(RtcActivity.this, MyVipActivity.class);
                    intent.putExtra("path", "aiv");
                    intent.putExtra("anchor_id", anchor_id);
                    startActivity(intent);
                }
            });
            binding.btRecharge.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    Intent intent = new Intent(RtcActivity.this, MyVipActivity.class);
                    intent.putExtra("path", "call");
                    intent.putExtra("anchor_id", anchor_id);
                    startActivity(intent);
                }
            });
        }

        binding.ivRtcLocalVoice.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The icon update is posted. The engine is only touched outside video modes,
                // because there is no Agora session while the virtual video plays.
                isAudio = !isAudio;
                binding.ivRtcLocalVoice.post(() -> {
                    binding.ivRtcLocalVoice.setImageResource(isAudio ? R.mipmap.icon_local_voice_on : R.mipmap.icon_local_voice_off);
                });
                if (!isVirtual && !isNewMatchVideo()) {
                    engine.enableLocalAudio(isAudio);
                }
            }
        });
        binding.ivRtcCamera.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!isVirtual && !isNewMatchVideo() && engine != null) {
                    //切换前后摄像头
                    engine.switchCamera();
                }
            }
        });
        //点击举报
        binding.ivRtcReport.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Video modes report the virtual-video record id instead of the call id. A
                // submitted report clears isAppraise, so the settle screen will not ask for an
                // appraisal.
                String online_id = call_id;
                if (call_type == 3 || isNewMatchVideo()) {
                    online_id = String.valueOf(record_id);
                }
                boolean is_video = call_type == 3 || isNewMatchVideo();
                CallingReportDialog callingReportDialog = new CallingReportDialog(RtcActivity.this, online_id, is_video);
                callingReportDialog.setCallBack(new NoDataCallBack() {
                    @Override
                    public void onSuccess() {
                        isAppraise = false;
                    }
                });
                callingReportDialog.show();
            }
        });
    }

    private MatchFreeTimeEndDialog matchDialog;

    /**
     * Builds the continue-or-leave dialog shown at second 25 of a matched call. The price shown
     * comes from the anchor of the moment, and the COUNT_TIME handler rebuilds the dialog only if
     * it is null.
     */
    private void initMatchDialog() {
        matchDialog = new MatchFreeTimeEndDialog(RtcActivity.this, anchorDetail.getVideoCallPrice(), new MatchFreeTimeEndDialog.Onclick() {
            @Override
            public void click(boolean isContinue) {
                // Only matched live calls tell the server the user's choice. For other types, the
                // choice only decides whether the screen stays open.
                if (call_type == 2 || isNewMatchCall()) enterPrivateCall(isContinue);
                matchDialog.dismiss();
                if (!isContinue) {
                    finish();
                    if (isVirtual || isNewMatchVideo()) {
                        showAppraise();
                    } else {
                        hangup("1");
                    }
                }
            }
        });
    }

    //显示返回退出弹窗
    private void showBackExitDialog() {
        // Confirming hangs up with reason "1" and closes the screen. finish() may send its own
        // hang-up in live modes as well.
        BackExitDialog dialog = new BackExitDialog(this);
        dialog.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                MyLog.d(RtcActivity.this, "用户手动退出-->");
                dialog.dismiss();
                hangup("1");
                finish();
            }
        });
        dialog.show();
    }

    private void showKeepDialog(int finalSecond) {
        // Reduces the seconds to a position within the current billed minute. For example, 25
        // opens the leave dialog with 35 seconds left, and 50 falls through to the plain exit
        // prompt because more than 40 seconds of that minute have already passed.
        finalSecond %= 60;
        if (finalSecond <= 40) {
            rtcLeaveDialog = new RtcLeaveDialog(RtcActivity.this, 60 - finalSecond);
            rtcLeaveDialog.setOnClickCloseListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    hangup("1");
                    finish();
                }
            });
            rtcLeaveDialog.show();
        } else {
            showBackExitDialog();
        }
    }

    /**
     * 初始化连接中界面
     */
    private void initConnectingView() {
        // Chat and both local views stay disabled or hidden until a call or the virtual video
        // actually starts.
        binding.etRtcChat.setEnabled(false);
        binding.flLocal.setVisibility(View.GONE);
        binding.previewView.setVisibility(View.GONE);
        // Starts the CONNECTING_COUNT_DOWN chain at 0 right away, so the animated text and the
        // hang-up button appear on the first tick.
        Message message = new Message();
        message.what = CONNECTING_COUNT_DOWN;
        message.obj = 0;
        handler.sendMessage(message);

        if (wait_reward) {
            MyLog.d("有等待奖励");
            binding.connectingLayout.tvTimeRemind.setVisibility(View.VISIBLE);
            binding.connectingLayout.ivTimeRemind.setVisibility(View.VISIBLE);
            // The template is stored because the connecting chain rebuilds this text every second.
            // "XX" is replaced before "X"; in the other order, the single-letter replacement would
            // also consume the letters of the "XX" placeholder.
            time_offsets_remind = LanguageManager.getText(LangKey.time_offsets_remind, R.string.time_offsets_remind);
            String finalMessage = time_offsets_remind
                    .replace("XX", "<font color='#ffcf2f'>" + MyApp.getInstance().getUserData().getData().getConfig().getUser_wait_reward() + "</font>")
                    .replace("X", "<font color='#e7166c'>" + user_wait_time + "</font>");
            binding.connectingLayout.tvTimeRemind.setText(Html.fromHtml(finalMessage, Html.FROM_HTML_MODE_COMPACT));
        } else {
            MyLog.d("无等待奖励");
            binding.connectingLayout.tvTimeRemind.setVisibility(View.GONE);
            binding.connectingLayout.ivTimeRemind.setVisibility(View.GONE);
        }

        binding.connectingLayout.playerView.setVisibility(View.GONE);
        binding.connectingLayout.ivConnectingBg.setVisibility(View.VISIBLE);
        //初始化主播详情
        ImageLoadUtil.loadImage(this, binding.connectingLayout.ivConnectingBg, anchorDetail.getListAvatar(), false, true);
        // Compound matching shows no anchor header or price while searching. Instead, it plays the
        // matching animations and a looping ring.
        if (call_type == 5) {
            binding.connectingLayout.clRtcHeader.setVisibility(View.GONE);
            binding.connectingLayout.lyConnectPrice.setVisibility(View.GONE);
            binding.connectingLayout.lavMatchingBg.playAnimation();
            binding.connectingLayout.lavMatchingStar.playAnimation();

            try {
                MyLog.d("开始播放音乐");
                mediaPlayer = new MediaPlayer();
                // The ring is a raw resource prepared synchronously before it starts.
                // exitNewMatchCallConnecting stops and releases it once the anchor joins or the
                // screen ends. An IOException is only logged, and the search goes on in silence.
                mediaPlayer.setDataSource(this, Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.ring));
                mediaPlayer.prepare();
                mediaPlayer.setLooping(true); // 设置循环播放
                mediaPlayer.start();
            } catch (IOException e) {
                MyLog.d("播放音乐出错");
            }
        } else {
            binding.connectingLayout.clRtcHeader.setVisibility(View.VISIBLE);
            binding.connectingLayout.lyConnectPrice.setVisibility(View.VISIBLE);
            isFollow = anchorDetail.isFollow();
            binding.connectingLayout.ivRtcAnchorFollow.setImageResource(isFollow ? R.mipmap.icon_anchor_following : R.mipmap.anchor_info_follow);
            // This second follow button also updates the in-call header icon, so both show the
            // same state after the anchor joins.
            binding.connectingLayout.ivRtcAnchorFollow.setOnClickListener(v -> {
                RelationHttp.changeRelation(isFollow ? "cancel_follow" : "follow", Integer.parseInt(anchorDetail.getId()), this, () -> {
                    isFollow = !isFollow;
                    binding.getRoot().post(() -> {
                        binding.connectingLayout.ivRtcAnchorFollow.setImageResource(isFollow ? R.mipmap.icon_anchor_following : R.mipmap.anchor_info_follow);
                        binding.ivRtcAnchorFollow.setImageResource(isFollow ? R.mipmap.icon_rtc_header_following : R.mipmap.icon_rtc_header_follow);
                    });
                });
            });

            ImageLoadUtil.loadImage(this, binding.connectingLayout.sivRtcAnchorHead, anchorDetail.getThumbAvatar(), true, true);

            binding.connectingLayout.ivRtcAnchorSex.setImageResource(anchorDetail.isSex() ? R.mipmap.anchor_sex_woman : R.mipmap.anchor_sex_man);
            binding.connectingLayout.tvRtcAnchorName.setText(anchorDetail.getNickname());
            binding.connectingLayout.tvRtcAnchorAge.setText(String.valueOf(anchorDetail.getAge()));
            binding.connectingLayout.tvRtcAnchorAge.setTextColor(Color.parseColor(anchorDetail.isSex() ? "#FF7CB6" : "#7CA4FF"));

            ImageLoadUtil.loadImage(this, binding.connectingLayout.ivRtcAnchorCountry, anchorDetail.getCountry().getIcon(), true, true);
            binding.connectingLayout.tvRtcAnchorCountry.setText(anchorDetail.getCountry().getCode());
            // The per-minute price of the anchor, shown while dialing.
            binding.connectingLayout.tvConnectPrice.setText(anchorDetail.getVideoCallPrice() + "/min");
        }

        //点击挂断
        binding.connectingLayout.ivHangUp.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // call_type 0 never joins a channel, so there is nothing to cancel and the screen
                // just closes.
                if (call_type == 0) {
                    finish();
                } else {
                    if (isShowFree()) {
                        int call_id_int = 0;
                        if (call_id != null && !call_id.isEmpty()) {
                            call_id_int = Integer.parseInt(call_id);
                        } else {
                            // Without a call id, the media id is passed to the exit dialog. The
                            // WebSocket cancel is only sent when the resulting id is not 0.
                            call_id_int = media_id;
                        }
                        freeMatchExitDialog = new FreeMatchExitDialog(RtcActivity.this, anchorDetail.getId(), call_id_int);
                        int finalCall_id_int = call_id_int;
                        freeMatchExitDialog.setClickListener(new NoDataCallBack() {
                            @Override
                            public void onSuccess() {
                                if (finalCall_id_int != 0) {
                                    cancel();
                                }
                                finish();
                            }
                        });
                        freeMatchExitDialog.show();
                    } else {
                        cancel();
                        finish();
                    }
                }
            }
        });
    }

    /**
     * Sticky, so a refuse sent before onStart registered this subscriber is still delivered. Each
     * branch removes the sticky event so it is not delivered again on the next registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCustomEvent(CustomEvent event) {
        if (event == null) {
            MyLog.d(this, "event is null");
            return;
        }
        MyLog.d("收到 callID : " + event.getCall_id());
        // Ignores events for any other call, including the previous anchor of a compound match
        // whose call_id has already been replaced.
        if (!call_id.equals(event.getCall_id())) {
            MyLog.d("过滤" + event.getCall_id());
            EventBus.getDefault().removeStickyEvent(event);
            return;
        } else if (isProcessed) {
            EventBus.getDefault().removeStickyEvent(event);
            return;
        } else {
            isProcessed = true;
        }

        // Only "refuse" leads to an action; any other command is consumed and dropped by the
        // removal at the end.
        if (event.getCmd().equals("refuse")) {
            MyLog.d(this, "被叫拒绝通话已通知主叫");

            // In compound matching, a refusal moves on to the next anchor instead of ending the
            // screen.
            if (call_type == 5) {
                MyLog.d("主播拒绝，继续匹配-->");
                matchNextCall();
            } else {
                //被叫拒绝
                MyLog.show(call_type == 4 ? LanguageManager.getText(LangKey.connect_failed, R.string.connect_failed) : LanguageManager.getText(LangKey.anchor_refuse, R.string.anchor_refuse));
                // A random match goes back to the matching screen before this one closes. The user
                // data refresh afterwards may start an automatic match.
                if (call_type == 2) {
                    //随机匹配
                    CoreMisc.jumpToActivity(this, MatchingActivity.class);
                }
                hangup("-1");
                EventBus.getDefault().removeStickyEvent(event);
                finish();
                MatchCallManager.getInstance().setAuto_match(true);
                getUserInfo();
            }
        }
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event == null) {
            MyLog.d(this, "event is null");
            return;
        }
        io.rong.imlib.model.Message message = event.getMessage();
        // Only messages from the anchor of this call are handled; all others are left to their
        // usual handling elsewhere.
        if (!message.getTargetId().equals(anchorDetail.getId())) return;
        // The conversation is marked as read for any anchor message except the recharge request
        // content.
        if (!(message.getContent() instanceof ForMeRechargeContent)) {
            setConversationRead();
        }
        // Both gift requests and text messages arrive under the "ask_gift" command. Only one gift
        // dialog is shown at a time, and other content types are ignored.
        if (event.getCmd().equals("ask_gift")) {
            MyLog.d(this, "new message :" + message.toString());
            if (message.getContent() instanceof AskGiftContent) {
                if (giftDialog != null && giftDialog.isShowing()) return;
                giftDialog = new AskGiftDialog(RtcActivity.this, ((AskGiftContent) message.getContent()).getIcon(), anchor_id, call_id, R.style.fullDialog);
                giftDialog.show();
                giftDialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
            } else if (adapter != null) {
                if (message.getContent() instanceof TextMessage) {
                    adapter.addData(message);
                    binding.ryRtcConversation.scrollToPosition(adapter.getItemCount() - 1);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBalanceEvent(BalanceEvent event) {
        if (event == null) {
            MyLog.d(this, "event is null");
            return;
        }
        MyLog.d(this, "余额 : " + event.getBehind_gold());
        // The balance views are updated from the event. MyApp.balance, which the checks below
        // read, is expected to already hold the new value.
        if (event.getCmd().equals("remote_user_gold_change")) {
            binding.ivGiftView.post(() -> {
                binding.ivGiftView.setText(event.getBehind_gold(), TextView.BufferType.NORMAL);
            });
            binding.tvGoldCoins.post(() -> {
                binding.tvGoldCoins.setText(event.getBehind_gold(), TextView.BufferType.NORMAL);
            });
            //视频通话识别余额
            if (call_type == 3 || isNewMatchVideo()) {
                // In video modes, once the balance covers one minute of the anchor's price, the
                // screen closes through AfterRecharge.
                if (Integer.parseInt(MyApp.balance) >= anchorDetail.getVideoCallPrice()) {
                    AfterRecharge();
                }
            } else {
                // Live calls ask the server for the remaining time, which starts or clears the
                // low-balance countdown. This is skipped while matchNextCall is switching anchors.
                if (!call_id.equals("0")) {
                    MyLog.d("余额变化，获取当前剩余时长");
                    getAvailableTime();
                } else {
                    MyLog.d("匹配主播转变中，通话id为0");
                }
            }
        }
    }

    /**
     * Sticky, like onCustomEvent, so the channel events sent before registration in onStart are
     * not lost. The event is removed at the end unless a branch returns early.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCallEvent(CallEvent event) {
        if (event == null) {
            MyLog.d(this, "event is null");
            return;
        }
        MyLog.d("收到 event : " + event.getCmd());
        // Every command carries an anchor_id that must be numeric, even those that do not use uid,
        // because it is parsed before the switch.
        int uid = Integer.parseInt(event.getAnchor_id());
        switch (event.getCmd()) {
            case "join_success":
                MyLog.d(this, "加入频道成功 uid=" + uid);
                // The user is in the channel. The join timeout stops, and the anchor wait
                // countdown (re)starts from 0 with the current cancel_time.
                isJoinRoom = true;
                handler.removeMessages(JOIN_WAITING_COUNT_DOWN);
                handler.removeMessages(WAITING_COUNT_DOWN);
                //插入倒计时
                Message msgCount = new Message();
                msgCount.what = WAITING_COUNT_DOWN;
                msgCount.obj = 0;
                handler.sendMessage(msgCount);
                //通知webSocket 房间号
                WebSocket.getWebSocket().joinRoom(call_id);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.flLocal.setReportUid(uid);
                    }
                });
                break;
            case "user_joined":
                //进入房间成功
                MyLog.d(this, "进入频道 uid=" + uid);
                // Events for an anchor other than the current one are ignored. In that case the
                // sticky event is not removed here.
                if (uid != anchor_id) {
                    MyLog.d(this, "不是当前主播");
                    return;
                }

                // The anchor is in the channel. The connecting chain stops, the call clock starts
                // at 0, and the call-show player and ring are released.
                handler.removeMessages(CONNECTING_COUNT_DOWN);
                // 开始倒计时
                time = 0;
                handler.sendEmptyMessage(COUNT_TIME);
                isConnected = true;
                exitNewMatchCallConnecting();
                runOnUiThread(()->{
                    isWaiting = false;
                    handler.removeMessages(WAITING_COUNT_DOWN);
                    // Compound matches defer initView until now, so the header and chat show the
                    // anchor who actually answered.
                    if (call_type == 5) {
                        initView();
                    }
                    binding.flLocal.setVisibility(View.VISIBLE);
                    binding.flRemote.setVisibility(View.VISIBLE);
                    binding.connectingLayout.getRoot().setVisibility(View.GONE);
                    if (exoPlayer != null){
                        exoPlayer.stop();
                        exoPlayer.release();
                        exoPlayer = null;
                    }
                    binding.etRtcChat.setEnabled(true);
                    // A new SurfaceView per join. Agora renders the remote uid into it, cropped to
                    // fill the view.
                    SurfaceView remote = new SurfaceView(this);
                    VideoReportLayout flRemote = binding.flRemote;
                    flRemote.setReportUid(uid);
                    flRemote.addView(remote, new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
                    if (engine != null) engine.setupRemoteVideo(new VideoCanvas(remote, VideoCanvas.RENDER_MODE_HIDDEN, uid));
                });
                break;
            case "banned":
                MyLog.d(this, "用户被踢出");
                hangup("3");
                finish();
                break;
            case "user_offline":
                MyLog.d(this, "离开频道 uid=" + uid);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.flRemote.removeAllViews();
                        // Unbinds the remote uid from the view that has just been removed.
                        if (engine != null) engine.setupRemoteVideo(new VideoCanvas(null, VideoCanvas.RENDER_MODE_HIDDEN, uid));
                    }
                });
                // When the current anchor leaves, the call ends with reason "-1". When the user
                // themselves leaves, this is only logged.
                if (uid == anchor_id) {//对方结束通话
                    hangup("-1");
                    finish();
                } else if (uid == Integer.parseInt(MyApp.userId)) {//自身退出房间
                    MyLog.d(this, "用户离开频道");
                }
                break;
            case "device_error":
                //通知， 设备异常
                MyLog.d(this, "设备异常");
                // At most one device error dialog is created during the life of this screen.
                if (errorRecordingDialog == null) {
                    errorRecordingDialog = new ErrorRecordingDialog(this);
                    errorRecordingDialog.show();
                }
                break;
        }
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * Ends a video-mode call once the balance covers the price, whether that is seen by a balance
     * event or at the end of the free segment. It shows the offline message and the settle screen
     * once.
     */
    private void AfterRecharge() {
        if (isAfterRecharge) return;
        isAfterRecharge = true;
        finish();
        MyLog.show(LanguageManager.getText(LangKey.anchor_offline, R.string.anchor_offline));
        showAppraise();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From Android P on, the content extends into the display cutout on the short edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // FLAG_SECURE keeps the window out of screenshots and screen recordings;
        // FLAG_KEEP_SCREEN_ON stops the screen from dimming while the call runs.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        binding = ActivityRtcBinding.inflate(getLayoutInflater());
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(binding.getRoot());
        // The anchor passed as "data" is required, because its id is parsed right away. The first
        // anchor and its id are kept for the fallback when compound matching runs out.
        anchorDetail = (AnchorDetailBean.Data) getIntent().getSerializableExtra("data");
        first_anchorDetail = anchorDetail;
        anchor_id = Integer.parseInt(anchorDetail.getId());
        first_match_id = anchor_id;
        call_id = getIntent().getStringExtra("call_id");
        if (call_id != null && !call_id.isEmpty()) MyApp.callID = Integer.parseInt(call_id);
        uri = getIntent().getStringExtra("uri");
        media_id = getIntent().getIntExtra("media_id", 0);
        record_id = getIntent().getIntExtra("record_id", 0);
        call_type = getIntent().getIntExtra("call_type", 0);
        video_time = getIntent().getIntExtra("video_time", 30);
        open_voice = getIntent().getBooleanExtra("open_voice", false);
        dispatch_type = getIntent().getIntExtra("dispatch_type", 1);
        wait_reward = getIntent().getBooleanExtra("wait_reward", false);
        cancel_time = getIntent().getIntExtra("cancel_time", 0);
        call_group_id = getIntent().getIntExtra("call_group_id", 0);
        call_group_times = getIntent().getIntExtra("call_group_times", 0);
        //来电秀
        call_show_url = getIntent().getStringExtra("call_show_url");
        //等待时间
        join_channel_wait_time = getIntent().getIntExtra("join_channel_wait_time", 15);
        isFree = getIntent().getBooleanExtra("free", false);
        // Only call_type 3 with a non-empty video address uses the virtual video; every other type
        // goes through Agora.
        isVirtual = uri != null && !uri.isEmpty() && call_type == 3;
        rtc_token = MyApp.rtcToken;
        // The wait-reward seconds and the virtual wait time both come from the cached user data of
        // the app.
        user_wait_time = MyApp.getInstance().getUserData().getData().getConfig().getUser_wait_second();
        // virtualVideoWaitTime is the number of connecting seconds before the virtual video starts.
        if (MyApp.getInstance().getUserData() != null)
            virtualVideoWaitTime = MyApp.getInstance().getUserData().getData().getAivWaitTime();
        isJoinRoom = false;

        // An enabled callback with an empty body consumes the back press, so the screen can only
        // be left through its own buttons and dialogs.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {//返回键事件处理
            }
        });

        // The engine may be null. startCall and initOption close the screen in that case.
        engine = EngineManager.getInstance().getEngine();
        MyLog.d(RtcActivity.this, "call_id : " + call_id + " from_user_id : " + anchor_id);
        MyLog.d(this, "call_type == " + call_type);
        // The connecting screen goes first so its chain is already running. Compound matches defer
        // initView until an anchor joins and instead prefetch the fallback video.
        initConnectingView();
        if (call_type != 5){
            initView();
        } else {
            initVideoView();
        }
        // && short-circuits, so the camera is checked only once audio is granted. If either
        // permission is missing, the flow continues in onRequestPermissionsResult, which asks for
        // the camera and then starts the call.
        if (checkSelfPermission(Manifest.permission.RECORD_AUDIO, PERMISSION_REQ_ID_RECORD_AUDIO) && checkSelfPermission(Manifest.permission.CAMERA, PERMISSION_REQ_ID_CAMERA)) {
            startCall();
        }
    }

    // Starts the virtual video or the live call once both permissions are granted.
    private void startCall() {
        //虚拟视频通话，开启虚拟视频通话
        if (isVirtual) {
            // The virtual path shows the video view, plus the free hint when the call is free, and
            // hides the remote view. No channel is joined.
            binding.vvVirtual.setVisibility(View.VISIBLE);
            if (isShowFree()) binding.clVirtualHint.setVisibility(View.VISIBLE);
            binding.flRemote.setVisibility(View.GONE);
            //上报开始aiv流程
            enterAivFlow();
            // The virtual video itself starts from the connecting countdown after
            // virtualVideoWaitTime seconds.
            initVideoView();
        } else {
            // Live calls cannot run without the engine, so the screen closes right away.
            if (engine == null) {
                MyLog.d("声网引擎初始化失败");
                finish();
                return;
            }
            // A cancel time of 0 from the intent means the default wait from user data applies.
            if (cancel_time == 0) {
                cancel_time =  MyApp.getInstance().getUserData().getData().getCancelTime();
            }
            // call_type 0 joins nothing: the connecting screen stays up until the user hangs up.
            if (call_type != 0) {
                binding.clVirtualHint.setVisibility(View.GONE);
                joinChannel();
                binding.flRemote.setVisibility(View.VISIBLE);
                binding.vvVirtual.setVisibility(View.GONE);
                binding.flRemote.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        isHideInfo = !isHideInfo;
                        changeState();
                    }
                });
            }
        }
    }

    private void changeState() {
        binding.getRoot().post(() -> {
            // Posted to the root view so it runs on the UI thread. The warning icon is only hidden
            // here; the balance countdown shows it again only while isHideInfo is false.
            if (isHideInfo) {
                hideSoftInput();
                binding.ivRtcClose.setVisibility(View.GONE);
                binding.ivRtcReport.setVisibility(View.GONE);
                if ((isVirtual || isNewMatchVideo()) && !open_voice)
                    binding.ivRtcVoice.setVisibility(View.GONE);
                binding.clRtcHeader.setVisibility(View.GONE);
                binding.tvGoldCoins.setVisibility(View.GONE);
                binding.lyRtcVideoTime.setVisibility(View.GONE);
                binding.clRtcBottomBar.setVisibility(View.GONE);
                binding.ryRtcConversation.setVisibility(View.GONE);
                // ivRtcVoice only changes in muted video modes, because it is shown only there.
                binding.ivWarning.setVisibility(View.GONE);
                if (isShowFree()) binding.clVirtualHint.setVisibility(View.GONE);
            } else {
                binding.ivRtcClose.setVisibility(View.VISIBLE);
                binding.ivRtcReport.setVisibility(View.VISIBLE);
                if ((isVirtual || isNewMatchVideo()) && !open_voice)
                    binding.ivRtcVoice.setVisibility(View.VISIBLE);
                binding.clRtcHeader.setVisibility(View.VISIBLE);
                binding.tvGoldCoins.setVisibility(View.VISIBLE);
                binding.lyRtcVideoTime.setVisibility(View.VISIBLE);
                binding.clRtcBottomBar.setVisibility(View.VISIBLE);
                binding.ryRtcConversation.setVisibility(View.VISIBLE);
                if (isShowFree()) binding.clVirtualHint.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Closes the keyboard of whichever view has focus, if any.
     */
    private void hideSoftInput() {
        View v = getCurrentFocus();
        if (v != null) {
            InputMethodManager iMM = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            iMM.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is stored, but the call settings were read in onCreate, so the running
        // call keeps its values.
        setIntent(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Events are received only between onStart and onStop. Non-sticky messages and balance
        // events sent while the screen is stopped are missed.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    /**
     * Refreshes both balance views when returning, for example after a recharge screen, from the
     * global balance.
     */
    @Override
    protected void onResume() {
        super.onResume();
        binding.ivGiftView.post(() -> {
            binding.ivGiftView.setText(MyApp.balance, TextView.BufferType.NORMAL);
        });
        binding.tvGoldCoins.post(() -> {
            binding.tvGoldCoins.setText(MyApp.balance, TextView.BufferType.NORMAL);
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void finish() {
        // Marks the matcher as free before anything else, then sends the live hang-up. Resources
        // are released only on the first call, because the call flows often end the screen more
        // than once.
        MatchCallManager.getInstance().getStatus().setValue(MatchCallManager.MatchStatus.free);
        super.finish();
        if (!isVirtual && !isNewMatchVideo()) {
            hangup("1");
        }
        try {
            // Skips releasing when it has already happened. playVideo's delayed start also checks
            // this flag before touching players.
            if (isRelease) return;
            MyLog.d("releaseRes");
            isRelease = true;
            releaseRes();
        } catch (Exception e) {
            MyLog.d("release failed -->" + e);
        }
    }

    private boolean isRelease = false;

    private void releaseRes() {
        MyApp.callID = 0;
        // Removing all messages and callbacks stops every Handler chain and the pending hide of
        // the unlock panel.
        handler.removeCallbacksAndMessages(null);
        // The player field is shared by the call show and the virtual video, so this also releases
        // the virtual video.
        exitNewMatchCallConnecting();
        // Video modes report how long the video played; live modes leave the Agora channel.
        if (call_type == 3 || isNewMatchVideo()) {
            recordAivFinish();
        } else {
            leaveChannel();
        }
    }

    private void leaveChannel() {
        if (engine != null) {
            engine.leaveChannel();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    //设置与当前主播的会话为已读
    private void setConversationRead() {
        if (conversation != null) {
            // The conversation is looked up by anchor id only once; a null result leaves it
            // uncached, and the lookup is tried again next time.
            RongCloudHelper.getInstance().setConversationRead(conversation);
        } else {//未初始化会话
            RongCloudHelper.getInstance().getConversation(String.valueOf(anchor_id), new CallBack<Conversation>() {
                @Override
                public void onSuccess(Conversation result) {
                    if (result != null) {
                        conversation = result;
                        RongCloudHelper.getInstance().setConversationRead(conversation);
                    }
                }
            });
        }
    }

    private void getHistoryMessage() {
        RongCloudHelper.getInstance().getMessage(anchor_id, new IRongCoreCallback.IGetMessageCallback() {
            @Override
            public void onComplete(List<io.rong.imlib.model.Message> messages, IRongCoreEnum.CoreErrorCode coreErrorCode) {
                // Keeps only text messages from the history, replaces the list contents and
                // scrolls to the newest entry.
                MyLog.d(RtcActivity.this, "message size : " + messages.size());
                //过滤聊天消息
                final List<io.rong.imlib.model.Message> textMessages = new ArrayList<>();
                for (io.rong.imlib.model.Message message : messages) {
                    MessageContent content = message.getContent();
                    if (!(content instanceof MediaMessageContent) && content instanceof TextMessage) {
                        textMessages.add(message);
                    }
                }
                adapter.setData(textMessages);
                binding.ryRtcConversation.post(() -> binding.ryRtcConversation.scrollToPosition(adapter.getItemCount() - 1));
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Sends the trimmed input as a private text to the anchor. Whitespace-only input sends
     * nothing.
     */
    private void sendMessage() {

        String targetId = anchor_id + "";
        Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
        String content = binding.etRtcChat.getText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
            // 创建一个TextMessage对象作为消息内容
            TextMessage textMessage = TextMessage.obtain(content);
            // 创建一个Message对象
            io.rong.imlib.model.Message message = io.rong.imlib.model.Message.obtain(targetId, conversationType, textMessage);
            // 发送消息
            RongCoreClient.getInstance().sendMessage(message, null, null, new IRongCoreCallback.ISendMessageCallback() {
                @Override
                public void onAttached(io.rong.imlib.model.Message message) {
                    MyLog.d(this, "onAttached -->" + message.toString());
                }

                @Override
                public void onSuccess(io.rong.imlib.model.Message message) {
                    MyLog.d(this, "onSuccess -->" + message.toString());
                    // The message is added to the list and the input is cleared only on success.
                    // On error the text stays in the input so it can be sent again.
                    adapter.addData(message);
                    binding.ryRtcConversation.scrollToPosition(adapter.getItemCount() - 1);
                    binding.etRtcChat.setText("");
                }

                @Override
                public void onError(io.rong.imlib.model.Message message, IRongCoreEnum.CoreErrorCode coreErrorCode) {
                    MyLog.d(this, "onError -->" + message.toString());
                }
            });

        }
    }

    /**
     * 消息处理
     */

    private ErrorRecordingDialog errorRecordingDialog;

    private RtcLeaveDialog rtcLeaveDialog;

    /**
     * The Handler is created while the activity is constructed, so it runs on the main looper. It
     * drives all the per-second chains of this screen.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler(new Handler.Callback() {
        @SuppressLint("DefaultLocale")
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == COUNT_TIME) {
                //普通通话计时器，展示余额不足 弹出弹窗
                MyLog.d("正常通话时长time-->" + time);
                // The clock is shown as minutes:seconds with two-digit seconds. For example, time
                // 75 shows "1:15".
                int second = time % 60;
                int minute = time / 60;

                binding.tvRtcVideoTime.post(() -> binding.tvRtcVideoTime.setText(minute + ":" + String.format("%02d", second)));

                if (matchDialog == null) {
                    initMatchDialog();
                }
                // Matched calls have a 30-second free segment. The leave dialog counts the billed
                // minute from second 30 onward: time 45 gives 45 seconds left, and time 90
                // dismisses it.
                if (call_type == 2 || isNewMatchCall()) {
                    //随机匹配页面
                    if (time > 30 && rtcLeaveDialog != null) {
                        rtcLeaveDialog.setSecond(60 - (time - 30) % 60);
                        if ((time - 30) % 60 == 0) {
                            rtcLeaveDialog.dismiss();
                        }
                    }

                    // At second 25, any open exit dialog is dropped and the continue dialog shows
                    // a countdown of 5. Seconds 26 to 29 update that countdown. If the dialog is
                    // still open at 30, the call is continued automatically.
                    if (time == 25 && !matchDialog.isShowing()) {
                        if (freeMatchExitDialog != null && freeMatchExitDialog.isShowing())
                            freeMatchExitDialog.dismiss();
                        matchDialog.show();
                        matchDialog.setCountDown(30 - time);
                    } else if (time > 25 && time < 30 && matchDialog.isShowing()) {
                        matchDialog.setCountDown(30 - time);
                    } else if (time == 30 && matchDialog.isShowing()) {
                        enterPrivateCall(true);
                        matchDialog.dismiss();
                    }
                    // The remaining time is checked twice per billed minute, at seconds 35 and 40
                    // of each minute (35, 40, 95, 100, ...), 5 and 10 seconds after each
                    // matched-call minute boundary.
                    if (time % 60 == 35 || time % 60 == 40) {
                        getAvailableTime();
                    }
                } else if (call_type == 1 || call_type == 4) {
                    //普通语音通话页面
                    if (rtcLeaveDialog != null) {
                        // Plain calls bill from second 0, so the leave dialog counts 60 - time %
                        // 60, and the checks run at seconds 5 and 10 of each minute.
                        rtcLeaveDialog.setSecond(60 - time % 60);
                        if (time % 60 == 0) {
                            rtcLeaveDialog.dismiss();
                        }
                    }
                    if (time % 60 == 5 || time % 60 == 10) {
                        getAvailableTime();
                    }
                } else if (call_type == 3 || isNewMatchVideo()) {
                    // At the end of the free video segment, a short balance shows the recharge
                    // dialog. The return skips the reschedule below, so the clock stops there.
                    if (time == video_time) {
                        if (matchDialog.isShowing()) {
                            matchDialog.dismiss();
                        }
                        //余额不足，弹出Dialog
                        if (Integer.parseInt(MyApp.balance) < anchorDetail.getVideoCallPrice()) {
                            showInsufficientDialog();
                            return false;
                        } else {
                            AfterRecharge();
                        }
                    }
                }
                // The free hint counts down to billing. For example, video_time 30 and time 12
                // show 18 seconds together with the price per minute.
                if (isShowFree()) {
                    String after = LanguageManager.getText(LangKey.after, "After");
                    String tips_middle = LanguageManager.getText(LangKey.pay_tips_middle, "seconds, you will be charged");
                    String tips_end = LanguageManager.getText(LangKey.pay_tips_end, "coins/min !");

                    String free_time_remaining = "<font color='#FFCF2F'>" + (video_time - time) + "</font>";
                    String video_call_price = "<font color='#FFCF2F'>" + anchorDetail.getVideoCallPrice() + "</font>";
                    String finalRemind = after + " " + free_time_remaining + " " + tips_middle + " " + video_call_price + " " + tips_end;

                    binding.tvRtcRemind.setText(Html.fromHtml(finalRemind, Html.FROM_HTML_MODE_COMPACT));
                }

                // At 150 seconds into the call, the follow prompt opens if the anchor data says
                // not followed and no payment dialog is open. A screen that is finishing does not
                // show it.
                if (time == 150 && !anchorDetail.isFollow()) {
                    try {
                        if (!DialogManager.getInstance().paying()) {
                            GuideFollowDialog guideFollowDialog = new GuideFollowDialog(RtcActivity.this, anchorDetail.getId(), new CallBack<Boolean>() {
                                @Override
                                public void onSuccess(Boolean result) {
                                    isFollow = true;
                                    binding.ivRtcAnchorFollow.setImageResource(R.mipmap.icon_rtc_header_following);
                                }
                            });
                            if (!isFinishing() && !isDestroyed()) {
                                guideFollowDialog.show();
                            } else {
                                MyLog.d("follow dialog can not show");
                            }
                        }
                    } catch (Exception e) {
                        MyLog.d("activity is finishing");
                    }
                }

                // The tick counts up and reposts itself a second later. Only an early return, or
                // removing the messages, ends the chain.
                time++;
                handler.sendEmptyMessageDelayed(COUNT_TIME, 1000);
            } else if (msg.what == SURPLUS_COUNT_TIME) {
                //余额不足倒计时
                long surplus_time = (long) msg.obj;
                // Counts the paid seconds left down to 0. For example, an obj of 3 shows 3s, 2s
                // and 1s, and at 0 it leaves the channel, hangs up and shows the recharge dialog.
                MyLog.d("余额不足倒计时surplus_time-->" + surplus_time);
                if (surplus_time <= 0) {
                    leaveChannel();
                    hangup("1");
                    showInsufficientDialog();
                    binding.tvInsufficientTime.post(() -> binding.tvInsufficientTime.setText("0s"));
                    return false;
                }
                binding.tvInsufficientTime.post(() -> binding.tvInsufficientTime.setText(surplus_time + "s"));
                Message message = new Message();
                message.what = SURPLUS_COUNT_TIME;
                message.obj = surplus_time - 1;
                handler.sendMessageDelayed(message, 1000);

            } else if (msg.what == CONNECTING_COUNT_DOWN) {
                //连接中倒计时，更改显示文字
                int connect_time = (int) msg.obj;
                // Counts the seconds spent connecting. Once isConnected is set, the next tick
                // clears the chain instead of reposting.
                MyLog.d("连接中倒计时connect_time-->" + connect_time);
                if (isConnected) {
                    MyLog.d("已连接-->");
                    handler.removeMessages(CONNECTING_COUNT_DOWN);
                } else {

                    String text = LanguageManager.getText(LangKey.connecting_caps, R.string.connecting_caps);
                    // The dots cycle with the seconds: 0, 1 and 2 give one, two and three dots,
                    // then the cycle starts again.
                    switch (connect_time % 3) {
                        case 0:
                            text += ".";
                            break;
                        case 1:
                            text += "..";
                            break;
                        case 2:
                            text += "...";
                            break;
                    }
                    String finalText = text;
                    binding.getRoot().post(() -> {
                        binding.connectingLayout.tvRtcConnecting.setText(finalText);
                        if (wait_reward) {
                            //判断时间是否足够
                            if (connect_time < user_wait_time) {
                                // Shows the seconds left until the wait reward, for example
                                // user_wait_time 20 at tick 5 shows 15. From then on the
                                // reached-reward text replaces it.
                                String finalMessage = time_offsets_remind
                                        .replace("XX", "<font color='#ffcf2f'>" + MyApp.getInstance().getUserData().getData().getConfig().getUser_wait_reward() + "</font>")
                                        .replace("X", "<font color='#e7166c'>" + (user_wait_time - connect_time) + "</font>");
                                binding.connectingLayout.tvTimeRemind.setText(Html.fromHtml(finalMessage, Html.FROM_HTML_MODE_COMPACT));
                            } else {
                                binding.connectingLayout.tvTimeRemind.setText(LangKey.get_offsets_remind,
                                        getString(R.string.get_offsets_remind), "");
                            }
                        }
                        // 显示挂断按钮
                        if (connect_time == 0) {
                            // The hang-up button appears on the first tick, and only for types 1
                            // and 4.
                            if (call_type == 1 || call_type == 4)
                                binding.connectingLayout.ivHangUp.setVisibility(View.VISIBLE);
                        }
                    });

                    // Only call_type 3 switches to the virtual video after virtualVideoWaitTime
                    // seconds. Other types keep ticking until isConnected becomes true or the
                    // handler is cleared.
                    if (connect_time >= virtualVideoWaitTime) {//达到等待时长后进入虚假来电
                        // The virtual video starts: the connecting UI and any player are gone, the
                        // front camera preview starts, and the new player starts playing. Clearing
                        // all Handler messages ends this chain before the call clock starts again
                        // from 0.
                        if (call_type == 3) {
                            binding.getRoot().post(() -> {
                                binding.connectingLayout.getRoot().setVisibility(View.GONE);
                                binding.etRtcChat.setEnabled(true);
                                initCamera();
                            });
                            if (exoPlayer != null) {
                                exoPlayer.stop();
                                exoPlayer.release();
                                exoPlayer = null;
                            }

                            binding.vvVirtual.setPlayer(prepareVideo());
                            exoPlayer.play();
                            recordAivStart(dispatch_type);
                            handler.removeCallbacksAndMessages(null);
                            time = 0;
                            handler.sendEmptyMessage(COUNT_TIME);
                            return false;
                        }
                    }

                    Message message = new Message();
                    message.what = CONNECTING_COUNT_DOWN;
                    message.obj = connect_time + 1;
                    handler.sendMessageDelayed(message, 1000);
                }

            } else if (msg.what == WAITING_COUNT_DOWN) {
                //复合匹配等待倒计时
                int waiting_time = (int) msg.obj;
                // Counts how long the anchor has not answered after the join. cancel_time sets the
                // limit.
                MyLog.d("复合匹配等待中倒计时waiting_time-->" + waiting_time);
                if (waiting_time >= cancel_time) {
                    MyLog.d("等待超时-->");
                    // When the wait runs out, ordinary calls close with a refusal or failure
                    // message. Compound matches try the next anchor instead.
                    if (call_type != 5){
                        MyLog.d("等待超时退出");
                        runOnUiThread(() -> {
                            MyLog.show(call_type == 4 ? LanguageManager.getText(LangKey.connect_failed, R.string.connect_failed) : LanguageManager.getText(LangKey.anchor_refuse, R.string.anchor_refuse));
                        });
                        finish();
                        //挂断当前通话
                        hangup("7");
                    } else {
                        MyLog.d("等待超时，继续匹配-->");
                        matchNextCall();
                    }
                } else {
                    Message message = new Message();
                    message.what = WAITING_COUNT_DOWN;
                    message.obj = waiting_time + 1;
                    handler.sendMessageDelayed(message, 1000);
                }
            } else if (msg.what == JOIN_WAITING_COUNT_DOWN) {
                // joinWaitSeconds counts up to join_channel_wait_time, and the chain is stopped by
                // join_success.
                int joinWaitSeconds = (int) msg.obj;
                MyLog.d("加入频道等待时长-->" + joinWaitSeconds);
                // Past the limit without a join_success, the call is hung up with reason "9" and
                // the screen closes.
                if (joinWaitSeconds >= join_channel_wait_time) {
                    MyLog.d("加入频道等待超时-->");
                    hangup("9");
                    finish();
                } else {
                    Message message = new Message();
                    message.what = JOIN_WAITING_COUNT_DOWN;
                    message.obj = joinWaitSeconds + 1;
                    handler.sendMessageDelayed(message, 1000);
                }
            }
            return false;
        }
    });


    /**
     * 来电秀
     */
    public ExoPlayer callShowVideo() {
        // Plays the call-show clip muted and looping in the connecting layout. A downloaded local
        // file is preferred; otherwise the clip is streamed through the shared media cache. The
        // player is stored in the field, which exitNewMatchCallConnecting releases.
        MyLog.d("加载来电秀");
        binding.connectingLayout.playerView.setVisibility(View.VISIBLE);
        String url = CacheUtil.getDownloadShow();
        exoPlayer = new ExoPlayer.Builder(this).build();
        Uri uri;
        // An empty result from CacheUtil means there is no local copy, and call_show_url is
        // streamed instead.
        if (url.isEmpty()) {
            MyLog.d("没有已下载的，取接口返回的");
            // 创建 CacheDataSource.Factory 实例
            uri = Uri.parse(call_show_url);
            DataSource.Factory cacheDataSourceFactory = new CacheDataSource.Factory()
                    .setCache(CacheUtil.getCache(this))
                    .setUpstreamDataSourceFactory(new DefaultHttpDataSource.Factory());

            // 创建 ProgressiveMediaSource 并将其与 CacheDataSource.Factory 关联起来
            MediaSource mediaSource = new ProgressiveMediaSource.Factory(cacheDataSourceFactory)
                    .createMediaSource(MediaItem.fromUri(uri));// 添加到 ExoPlayer 中
            exoPlayer.setMediaSource(mediaSource);
        } else {
            //使用本地的来电秀
            MyLog.d("播放本地来电秀 url = " + url);
            uri = Uri.fromFile(new File(url));
            exoPlayer.setMediaItem(MediaItem.fromUri(uri));
        }
        MyLog.d("来电秀-->" + uri);
        exoPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                MyLog.d("来电秀 state-->" + state);
            }

            @Override
            public void onPlayerError(@NonNull PlaybackException error) {
                Player.Listener.super.onPlayerError(error);
                MyLog.d("来电秀 播放失败error-->" + error);
            }
        });
        exoPlayer.prepare();
        // Playback starts at 1 ms and begins as soon as the player is ready. REPEAT_MODE_ONE loops
        // the single item.
        exoPlayer.seekTo(1);
        exoPlayer.setVolume(0);
        exoPlayer.setPlayWhenReady(true);
        exoPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
        return exoPlayer;
    }

    /**
     * 开始震动
     */
    public void shock() {
        // Starts a looping vibration pattern. The Vibrator is kept in a field.
        MyLog.d("开始震动");
        // 获取 Vibrator 实例
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        // 设置震动模式
        if (vibrator != null && vibrator.hasVibrator()) {
            //震动解析
            //首先会震动4秒钟，然后暂停1秒钟，接着再次震动4秒钟，最后再暂停1秒钟，这样的振动模式会重复播放，直到被取消。
            long[] pattern = {4000, 1000, 4000, 1000}; // 振动时长和暂停时长的数组
            // Amplitudes use the 1 to 255 scale of VibrationEffect, and 0 means off, so the pauses
            // are silent. A repeat index of 0 restarts the whole waveform from the beginning.
            int[] amplitudes = {100, 0, 100, 0}; //振动强度数组
            int repeat = 0; // 0 表示重复播放，-1 表示不重复

            VibrationEffect vibrationEffect;
            vibrationEffect = VibrationEffect.createWaveform(pattern, amplitudes, repeat);
            // 开始振动
            vibrator.vibrate(vibrationEffect);
        }
    }

    //虚拟视频
    public ExoPlayer prepareVideo() {
        // Builds a new ExoPlayer for the virtual video, streamed through the shared cache, and
        // stores it in the field that the listener below reads. It stays paused: callers call
        // play().
        Uri uri = Uri.parse(this.uri);
        exoPlayer = new ExoPlayer.Builder(this).build();
        // 创建 CacheDataSource.Factory 实例
        DataSource.Factory cacheDataSourceFactory = new CacheDataSource.Factory()
                .setCache(CacheUtil.getCache(this))
                .setUpstreamDataSourceFactory(new DefaultHttpDataSource.Factory());

        // 创建 ProgressiveMediaSource 并将其与 CacheDataSource.Factory 关联起来
        MediaSource mediaSource = new ProgressiveMediaSource.Factory(cacheDataSourceFactory)
                .createMediaSource(MediaItem.fromUri(uri));// 添加到 ExoPlayer 中
        exoPlayer.setMediaSource(mediaSource);
        // Muted unless voice is unlocked; the volume keys then show the unlock panel instead.
        if (!open_voice) {
            exoPlayer.setVolume(0);
        }
        exoPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                switch (state) {
                    case Player.STATE_ENDED:
                        // When the clip reaches its end, the free segment is over, and the
                        // recharge dialog ends the call.
                        showInsufficientDialog();
                        break;
                    case Player.STATE_READY:
                        // The free segment is the clip length, capped at 30 seconds. For example,
                        // 18500 ms gives 18, and 45000 ms gives 30.
                        if (exoPlayer.getDuration() / 1000 < 30) {
                            video_time = (int) (exoPlayer.getDuration() / 1000);
                        } else {
                            video_time = 30;
                        }
                        MyLog.d("视频总时长: " + video_time + " 毫秒");
                        break;
                }
            }
        });
        exoPlayer.prepare();
        exoPlayer.seekTo(1);
        exoPlayer.setPlayWhenReady(false);
        return exoPlayer;
    }

    private void initVideoView() {
        if (uri == null || uri.isEmpty()) {
            MyLog.d("虚拟视频地址为空");
        } else {
            // Starts a download of the video in advance and lets a tap on the video toggle the
            // overlays. An empty address only logs.
            CacheUtil.downloadVideo(this, uri);
            binding.vvVirtual.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    isHideInfo = !isHideInfo;
                    changeState();
                }
            });
        }
    }


    /**
     * 初始化相机
     */

    private void initCamera() {
        // Binds a preview from the front camera once CameraX is ready. The listener runs on the
        // main executor, and a failure shows the camera error text.
        processCameraProviderListenableFuture = ProcessCameraProvider.getInstance(this);
        processCameraProviderListenableFuture.addListener(() -> {
            try {
                ProcessCameraProvider processCameraProvider = processCameraProviderListenableFuture.get();
                bindCameraPreview(processCameraProvider, CameraSelector.LENS_FACING_FRONT);
                binding.previewView.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                MyLog.d(this, "error -->" + e.getMessage());
                MyLog.show(LanguageManager.getText(LangKey.camera_error, getString(R.string.camera_error)));
            }
        }, ContextCompat.getMainExecutor(this));
    }

    private void bindCameraPreview(ProcessCameraProvider processCameraProvider, int lensFacing) {
        // Unbinding first lets repeated calls replace the earlier binding. The preview is bound to
        // this activity's lifecycle, so it stops with the screen.
        processCameraProvider.unbindAll();
        CameraSelector cameraSelector = new CameraSelector.Builder().requireLensFacing(lensFacing).build();
        Preview preview = new Preview.Builder().build();
        preview.setSurfaceProvider(binding.previewView.getSurfaceProvider());
        processCameraProvider.bindToLifecycle(this, cameraSelector, preview);
    }


    private int call_group_id;
    private int media_id;
    private int call_group_times;

    //aiv流程上报
    private void enterAivFlow() {
        // A record_id of 0 means there is no virtual-video record, so nothing is reported.
        if (record_id == 0) {
            MyLog.d("上报record_id = 0");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("record_id", record_id);
        // From playVideo this runs before match_time is set to 0, so step carries the number of
        // anchors tried, for example 3. From startCall it is the initial 1.
        map.put("step", match_time);
        if (call_group_id != 0) map.put("call_group_id", call_group_id);
        String json = new Gson().toJson(map);
        NetworkUtils.startAivFlowResult(MyApp.accessToken, NetworkUtils.getUserMap(), NetworkUtils.createRequestBody(json)).safeSubscribe(new MyObserver<BaseDataBean<String>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(@NonNull BaseDataBean<String> stringBaseDataBean) {
                MyLog.d("ttt", "开始aim流程");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                MyLog.d("ttt", "上报开始aim流程失败");
            }
        });
    }

    //aiv记录开始
    private void recordAivStart(int dispatch_type) {
        // Reports the start of the virtual video with the media, record, anchor and dispatch ids.
        // A failed request is retried right away while the retry counter is below 3.
        Map<String, Object> map = new HashMap<>();
        map.put("media_id", media_id);
        map.put("record_id", record_id);
        map.put("anchor_id", Integer.parseInt(anchorDetail.getId()));
        map.put("dispatch_type", dispatch_type);
        String json = new Gson().toJson(map);
        NetworkUtils.startAivRecordResult(MyApp.accessToken, NetworkUtils.getUserMap(), NetworkUtils.createRequestBody(json)).safeSubscribe(new MyObserver<VirtualRecordBean>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(@NonNull VirtualRecordBean virtualRecordBean) {
                if (isNull(virtualRecordBean)) {
                    return;
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (retry < 3) {
                    retry++;
                    recordAivStart(dispatch_type);
                }
            }
        });
    }

    //aiv记录结束
    private void recordAivFinish() {
        // Reports the end of the virtual video with the seconds played, taken from the call clock.
        Map<String, Object> map = new HashMap<>();
        map.put("record_id", record_id);
        map.put("play_duration", time);
        String json = new Gson().toJson(map);
        NetworkUtils.userAivRecordResult(MyApp.accessToken, NetworkUtils.getUserMap(), RequestBody.create(json, NetworkUtils.mediaType)).safeSubscribe(new MyObserver<BaseDataBean<Object>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(@NonNull BaseDataBean<Object> baseDataBean) {

            }
        });
    }

    /**
     * 音量键
     */
    private Runnable runnable;

    @SuppressLint("LongLogTag")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only in muted video modes, each volume key press shows the unlock panel and restarts its
        // 10-second hide timer. Returning false skips super.onKeyDown for these keys.
        if ((call_type == 3 || isNewMatchVideo()) && !open_voice) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_VOLUME_UP:
                    MyLog.d("VolumeKeys", "Volume UP pressed");
                    binding.clPayForUnlockVoice.setVisibility(View.VISIBLE);
                    if (runnable == null) {
                        runnable = new Runnable() {
                            @Override
                            public void run() {
                                binding.clPayForUnlockVoice.setVisibility(View.GONE);
                            }
                        };
                    }
                    // The runnable is removed before it is posted again, so the panel hides 10
                    // seconds after the last press, not the first.
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, 10000);
                    return false;
                case KeyEvent.KEYCODE_VOLUME_DOWN:
                    MyLog.d("VolumeKeys", "Volume DOWN pressed");
                    binding.clPayForUnlockVoice.setVisibility(View.VISIBLE);
                    if (runnable == null) {
                        runnable = new Runnable() {
                            @Override
                            public void run() {
                                binding.clPayForUnlockVoice.setVisibility(View.GONE);
                            }
                        };
                    }
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, 10000);
                    return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private int first_match_id;
    private String time_offsets_remind;

    //是否进入私密通话
    private void enterPrivateCall(boolean continue_call) {
        // Tells the server whether the user continues the matched call. A reply about low balance
        // either ends the call now, when no seconds are left, or starts the surplus countdown
        // once, using the seconds the server returned.
        HashMap map = new HashMap<>(NetworkUtils.map);
        map.put("uid", MyApp.userId);
        Map<String, Object> param = new HashMap<>();
        param.put("enter_private", continue_call);
        param.put("call_id", call_id);

        Gson gson = new Gson();
        String json = gson.toJson(param);
        NetworkUtils.userCallPrivateResult(MyApp.accessToken, map, RequestBody.create(json, NetworkUtils.mediaType)).safeSubscribe(new MyObserver<AvailableTimeBean>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(@NonNull AvailableTimeBean baseDataBean) {
                if (isNull(baseDataBean)) {
                    return;
                }
                if (baseDataBean.getData().is_balance_not_enough()) {
                    if (baseDataBean.getData().getSurplus_duration() <= 0) {
                        hangup("1");
                        leaveChannel();
                        showInsufficientDialog();
                    } else {
                        if (!isCountDown) {
                            MyLog.d(RtcActivity.this, "显示倒计时");
                            isCountDown = true;
                            binding.getRoot().post(() -> {
                                binding.tvCoinIsInsufficient.setVisibility(View.VISIBLE);
                                binding.tvInsufficientTime.setVisibility(View.VISIBLE);
                                binding.lavClock.setVisibility(View.VISIBLE);
                                if (!isHideInfo) binding.ivWarning.setVisibility(View.VISIBLE);
                                binding.lavClock.playAnimation();
                            });
                            Message message = new Message();
                            message.what = SURPLUS_COUNT_TIME;
                            message.obj = baseDataBean.getData().getSurplus_duration();
                            handler.sendMessage(message);
                        }
                    }

                }
            }
        });
    }

    /////////////////////////////socket/////////////////////////////

    //主叫取消通话
    private void cancel() {
        // Withdraws the outgoing call over the WebSocket with the call id, the anchor id and
        // reason "1".
        Map<Object, Object> map = new HashMap<>();
        //主叫挂断时带的参数
        map.put("callID", call_id);
        map.put("peerUID", anchorDetail.getId());
        map.put("reasonType", "1");
        WebSocket.getWebSocket().cancelCall(map);
    }


    /////////////////////////////声网处理/////////////////////////////

    private void initOption() {
        // Sets up the local video and the channel options once. Without an engine, the screen
        // closes instead.
        if (engine == null) {
            finish();
            MyLog.show("initialize Exception");
        } else {
            SurfaceView localSurfaceView = new SurfaceView(RtcActivity.this);
            binding.flLocal.addView(localSurfaceView);
            // The local SurfaceView is placed above the remote SurfaceView, so the small preview
            // is not hidden behind the full-screen remote video.
            localSurfaceView.setZOrderMediaOverlay(true);
            engine.setupLocalVideo(new VideoCanvas(localSurfaceView, VideoCanvas.RENDER_MODE_HIDDEN, Integer.parseInt(MyApp.userId)));
            engine.setDefaultAudioRoutetoSpeakerphone(true);
            engine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
            engine.enableVideo();
            engine.enableLocalAudio(true);
            // Resolution, frame rate and orientation come from the app's global settings. The
            // bitrate argument is 0.
            engine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(MyApp.getInstance().getGlobalSettings()
                    .getVideoEncodingDimensionObject(),
                    VideoEncoderConfiguration.FRAME_RATE.valueOf(MyApp.getInstance().getGlobalSettings().getVideoEncodingFrameRate()),
                    0, VideoEncoderConfiguration.ORIENTATION_MODE.valueOf(MyApp.getInstance().getGlobalSettings().getVideoEncodingOrientation())));
            // The user both publishes mic and camera and subscribes to the remote audio and video.
            option = new ChannelMediaOptions();
            option.autoSubscribeAudio = true;
            option.autoSubscribeVideo = true;
            option.publishMicrophoneTrack = true;
            option.publishCameraTrack = true;
        }
    }

    // 加入到一个音视频频道
    private void joinChannel() {
        MyLog.d(this, "JoinChannel");
        if (option == null) initOption();
        // Joins the channel named by call_id with the numeric user id as uid and the current
        // token. Any non-zero return closes the screen; success starts the join timeout.
        int res = engine.joinChannel(rtc_token, call_id, Integer.parseInt(MyApp.userId), option);
        if (res != Constants.ERR_OK) {
            MyLog.show("join failed");
            MyLog.d("join failed res=" + res);
            finish();
        } else {
            Message message = new Message();
            message.what = JOIN_WAITING_COUNT_DOWN;
            message.obj = 0;
            handler.sendMessage(message);
        }
    }

    //播放兜底视频，无虚拟视频地址时直接结束
    private void playVideo() {
        MyLog.d("播放兜底视频");
        // Fallback when no anchor answers: the virtual-video flow is reported, the match counter
        // drops to 0, the call is hung up and the channel left. Because match_time is 0 first,
        // this hang-up already reports the video flag.
        if (uri != null && !uri.isEmpty()) enterAivFlow();
        match_time = 0;
        hangup("1");
        //关闭正在播放的音频通话
        leaveChannel();
        // Without a fallback video, the screen closes with a no-respond message.
        if (uri == null || uri.isEmpty()) {
            finish();
            getUserInfo();
            MyLog.show(LanguageManager.getText(LangKey.anchor_no_respond, R.string.anchor_no_respond));
            return;
        }

        // For call_type 5 this is the first initView, built from the restored first anchor.
        initView();
        binding.flLocal.setVisibility(View.GONE);
        binding.flRemote.setVisibility(View.GONE);
        binding.vvVirtual.setVisibility(View.VISIBLE);
        if (isFree) binding.clVirtualHint.setVisibility(View.VISIBLE);
        // 创建一个定时器来模拟1秒的等待
        Timer timer = new Timer();
        // The Timer runs its task on a background thread after 1 second, so the UI work is moved
        // to the main thread. If finish has released resources in the meantime, nothing starts.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                // 在主线程中执行相机初始化和预览显示的代码
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isRelease) return;
                        MyLog.d("开始初始化相机和预览画面");
                        exitNewMatchCallConnecting();
                        binding.connectingLayout.getRoot().setVisibility(View.GONE);
                        if (exoPlayer != null){
                            exoPlayer.stop();
                            exoPlayer.release();
                            exoPlayer = null;
                        }
                        binding.etRtcChat.setEnabled(true);
                        initCamera();
                        binding.vvVirtual.setPlayer(prepareVideo());
                        exoPlayer.play();
                        recordAivStart(dispatch_type);
                        handler.removeCallbacksAndMessages(null);
                        time = 0;
                        handler.sendEmptyMessage(COUNT_TIME);
                    }
                });
            }
        }, 1000);
    }

    //释放来电秀播放器和匹配铃声
    private void exitNewMatchCallConnecting() {
        // Releases the call-show player on the UI thread and stops the ring. Exceptions are logged
        // and swallowed so the caller's teardown continues.
        MyLog.d("销毁资源");
        try {
            MyLog.d("销毁来电秀播放器");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (exoPlayer != null) {
                        exoPlayer.stop();
                        exoPlayer.release();
                        binding.connectingLayout.playerView.setVisibility(View.GONE);
                        exoPlayer = null;
                    }
                }
            });
        } catch (Exception e) {
            MyLog.d("销毁来电秀失败e-->" + e);
        }
        try {
            // The ring player is stopped, reset and released, but the field keeps its reference.
            if (mediaPlayer != null){
                MyLog.d("取消铃声");
                mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.release();
            }
        } catch (Exception e){
            MyLog.d("取消铃声失败");
        }
    }

    /**
     * Opens the settle and appraisal screen over the WebSocket. It applies the same connected rule
     * as hangup, but sends the record id in video modes.
     */
    synchronized private void showAppraise() {
        boolean isConnect = false;
        // A call counts as connected when the anchor joined and either the call is plain (types 1
        // or 4) or it went past the 30-second free segment. For example, a matched call at time 20
        // reports false and at 31 reports true.
        if (isConnected && (call_type == 1 || call_type == 4 || time > 30)) {
            isConnect = true;
        }
        String online_id = call_id;
        if (call_type == 3 || isNewMatchVideo()) {
            online_id = String.valueOf(record_id);
        }
        // An appraisal is only asked for when no report was submitted and at least one second was
        // counted.
        WebSocket.getWebSocket().showSettleAndAppraise(online_id, "", anchorDetail.getNickname(), anchorDetail.getThumbAvatar(), isConnect, isAppraise && time > 0, call_type == 3 || isNewMatchVideo());
    }

    /**
     * Sends the hang-up with the current call_id and a reason code, together with the anchor name
     * and avatar for the screen shown next.
     */
    private void hangup(String reason) {
        boolean isConnect = false;
        if (isConnected && (call_type == 1 || call_type == 4 || time > 30)) {
            isConnect = true;
        }

        WebSocket.getWebSocket().hangUp(call_id, reason, anchorDetail.getNickname(), anchorDetail.getThumbAvatar(), isConnect, isAppraise && time > 0, call_type == 3 || isNewMatchVideo());
    }

    /**
     * Asks the server for the remaining paid time of this call, then starts or clears the
     * low-balance countdown.
     */
    private void getAvailableTime() {
        HashMap map = new HashMap<>(NetworkUtils.map);
        map.put("uid", MyApp.userId);
        map.put("call_id", call_id);

        NetworkUtils.getAvailableTimeResult(MyApp.accessToken, map).safeSubscribe(new MyObserver<AvailableTimeBean>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(@NonNull AvailableTimeBean baseDataBean) {
                if (isNull(baseDataBean)) {
                    return;
                }
                long surplus_duration = baseDataBean.getData().getSurplus_duration();
                // Low balance starts the countdown once, with the server's remaining seconds.
                // Enough balance hides the warning, stops the chain and clears isCountDown, so a
                // later shortage can start a new countdown.
                if (baseDataBean.getData().is_balance_not_enough()) {
                    if (!isCountDown) {
                        MyLog.d(RtcActivity.this, "显示倒计时");
                        isCountDown = true;
                        binding.getRoot().post(() -> {
                            binding.tvCoinIsInsufficient.setVisibility(View.VISIBLE);
                            binding.tvInsufficientTime.setVisibility(View.VISIBLE);
                            binding.lavClock.setVisibility(View.VISIBLE);
                            binding.lavClock.playAnimation();
                            if (!isHideInfo) binding.ivWarning.setVisibility(View.VISIBLE);
                        });
                        Message message = new Message();
                        message.what = SURPLUS_COUNT_TIME;
                        message.obj = surplus_duration;
                        handler.sendMessage(message);
                    }
                } else {
                    binding.getRoot().post(() -> {
                        binding.tvCoinIsInsufficient.setVisibility(View.GONE);
                        binding.tvInsufficientTime.setVisibility(View.GONE);
                        binding.lavClock.setVisibility(View.GONE);
                        binding.ivWarning.setVisibility(View.GONE);
                        binding.lavClock.cancelAnimation();
                    });
                    handler.removeMessages(SURPLUS_COUNT_TIME);
                    isCountDown = false;
                }
            }
        });
    }
}
