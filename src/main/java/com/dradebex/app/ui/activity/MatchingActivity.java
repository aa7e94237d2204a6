/*
 * Shows a waiting screen while it asks the server for a match partner. The first request goes out
 * 2 seconds after creation, and the request is repeated every 5 seconds while it fails or returns
 * an empty result. The returned type chooses what happens next: Core.createRoom, Core.playVirtual,
 * or starting RtcActivity. One handler drives both the once-a-second "matching" dot animation and
 * those retries, so clearing its messages stops both. The back key is ignored, so the screen can
 * only be left through the close button or the leave-tips dialog, which also turn off auto
 * matching and cancel the match.
 */
package com.dradebex.app.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.OnBackPressedCallback;

import com.dradebex.app.R;
import com.dradebex.app.bean.MatchBean;
import com.dradebex.app.bean.anchor.AnchorDetailBean;
import com.dradebex.app.databinding.ActivityMatchingBinding;
import com.dradebex.app.databinding.DialogLeaveTipsBinding;
import com.dradebex.app.net.Core;
import com.dradebex.app.net.MyObserver;
import com.dradebex.app.net.NetworkUtils;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.utils.Constant;
import com.dradebex.app.utils.DensityUtils;
import com.dradebex.app.utils.MyLog;
import com.dradebex.app.utils.OnMultiClickListener;
import com.dradebex.app.utils.call.MatchCallManager;
import com.dradebex.app.utils.image.ImageLoadUtil;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.HashMap;
import java.util.List;

public class MatchingActivity extends BaseActivity {
    /**
     * Message id the handler sends to itself once a second to redraw the matching text.
     */
    private static final int COUNT_DOWN = 17;
    //主线程的handler
    Handler handler = new Handler(new Handler.Callback() {

        // Tick counter; time % 3 picks how many dots follow the text, e.g. time 4 gives 4 % 3 = 1,
        // so "..".
        int time = 0;

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == COUNT_DOWN) {
                String text = LanguageManager.getText(LangKey.matching_caps, R.string.matching_caps);
                switch (time % 3) {
                    case 0:
                        text = text + ".";
                        break;
                    case 1:
                        text = text + "..";
                        break;
                    case 2:
                        text = text + "...";
                        break;
                }
                String finalText = text;
                binding.getRoot().post(() -> binding.tvMatching.setText(finalText));
                time++;
                // Each tick schedules the next one, so the loop runs until
                // removeCallbacksAndMessages(null) is called in onDestroy or after a type 2 or 3
                // match.
                handler.sendEmptyMessageDelayed(COUNT_DOWN, 1000);
            }
            // Returning false also lets the Handler's own handleMessage run, and that adds nothing
            // here.
            return false;
        }
    });
    private ActivityMatchingBinding binding;
    private Dialog dialog;
    /**
     * Kept so finish() can dispose a match request that is still in flight.
     */
    private DisposableObserver<MatchBean> matchDisposableObserver;
    private DisposableObserver<AnchorDetailBean> anchorDisposableObserver;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears both the dot loop and any pending match retry, so no request starts after the
        // screen is destroyed.
        handler.removeCallbacksAndMessages(null);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The empty callback consumes every back press.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                //禁止返回键
            }
        });

        // Builds the dialog before the main binding exists; the dialog uses its own binding. If
        // fewer than 5 avatars are available, dialog stays null.
        showLeaveTipsDialog();
        binding = ActivityMatchingBinding.inflate(getLayoutInflater());
        binding.ivClose.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // If the dialog was not built yet, it tries once more because the avatar list may
                // have grown; if there are still too few, the screen quits directly the same way
                // the dialog's quit link does.
                if (dialog != null) {
                    dialog.show();
                } else {
                    showLeaveTipsDialog();
                    if (dialog != null) {
                        dialog.show();
                    } else {
                        finish();
                        MatchCallManager.getInstance().setAuto_match(false);
                        MatchCallManager.getInstance().cancelMatch();
                    }
                }
            }
        });

        binding.ivHeader.post(() ->
                ImageLoadUtil.loadImage(this, binding.ivHeader, MyApp.getInstance().getUserData().getData().getUser().getShowAvatar(), true, true,R.mipmap.avatar_error_bg));

        // The dot animation starts at once, while the first match request waits 2000 ms.
        handler.sendEmptyMessage(COUNT_DOWN);

        setContentView(binding.getRoot());

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                match();
            }
        }, 2000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.lavMatchingBg.playAnimation();
        binding.lavMatchingAvatar.playAnimation();
        binding.lavMatchingStar.playAnimation();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.lavMatchingBg.cancelAnimation();
        binding.lavMatchingAvatar.cancelAnimation();
        binding.lavMatchingStar.cancelAnimation();
    }

    /**
     * Builds a fresh observer on each call and sends the match request with call_type 5. Every
     * retry calls match() again through the handler, so the field always holds the newest request.
     */
    private void match() {
        matchDisposableObserver = new MyObserver<MatchBean>() {

            @Override
            public void onNext(MatchBean matchBean) {
                // An empty response counts as "not matched yet" and schedules another try in 5
                // seconds.
                if (isNull(matchBean)) {
                    handler.postDelayed(() -> match(), 5000);
                    return;
                }
                // Type 1 starts a room with mode 2 but leaves this screen open and its dot loop
                // running. A type other than 1, 2 or 3 schedules no retry and does not leave the
                // screen.
                if (matchBean.getData().getType() == 1) {
                    Core.createRoom(MatchingActivity.this, 2, matchBean.getData().getAnchor());
                } else if (matchBean.getData().getType() == 2) {
                    Core.playVirtual(MatchingActivity.this, matchBean.getData().getAnchor(),
                            matchBean.getData().getUrl(), matchBean.getData().getMedia_id()
                            , matchBean.getData().getRecord_id(), matchBean.getData().getCall_show_url());
                    handler.removeCallbacksAndMessages(null);

                    finish();
                } else if (matchBean.getData().getType() == 3) {
                    //表示即将进行RTC通话
                    MyApp.rtcToken = matchBean.getData().getCall_info().getRtcToken();
                    // The RTC token travels in the static MyApp.rtcToken, not in the intent.
                    // call_type 5 here matches the call_type sent with the request.
                    Intent intent = new Intent(MatchingActivity.this, RtcActivity.class);
                    intent.putExtra("data", matchBean.getData().getAnchor());
                    intent.putExtra("call_id", String.valueOf(matchBean.getData().getCall_info().getCallID()));
                    intent.putExtra("uri", matchBean.getData().getUrl());
                    intent.putExtra("media_id", matchBean.getData().getMedia_id());
                    intent.putExtra("record_id", matchBean.getData().getRecord_id());
                    intent.putExtra("call_type", 5);//匹配
                    intent.putExtra("open_voice", matchBean.getData().isOpen_voice());
                    intent.putExtra("wait_reward", matchBean.getData().getCall_info().isWait_reward());
                    intent.putExtra("cancel_time", matchBean.getData().getCall_info().getWait_duration());
                    intent.putExtra("free", matchBean.getData().getCall_info().isFree());
                    intent.putExtra("call_group_id", matchBean.getData().getCall_group_id());
                    intent.putExtra("call_group_times", matchBean.getData().getCall_group_times());
                    intent.putExtra("call_show_url", matchBean.getData().getCall_show_url());
                    intent.putExtra("join_channel_wait_time", matchBean.getData().getCall_info().getJoin_channel_wait_time());
                    startActivity(intent);
                    // Stops the dot loop and any queued retry before finish(), which then disposes
                    // the request observer.
                    handler.removeCallbacksAndMessages(null);
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On error, retries after 5 seconds on the same handler, so clearing its messages
                // also cancels this retry.
                handler.postDelayed(() -> {
                    match();
                }, 5000);
            }

            @Override
            public void onComplete() {
            }
        };
        // Adds call_type 5 to the common user parameters for the match request.
        HashMap<String, Object> userMap = NetworkUtils.getUserMap();
        userMap.put("call_type", 5);
        NetworkUtils.getMatchAnchorResult(MyApp.accessToken, userMap).safeSubscribe(matchDisposableObserver);
    }

    /**
     * Builds the leave-tips dialog but does not show it; callers call show(). Its quit link ends
     * matching, while the close and keep-matching buttons only dismiss it.
     */
    private void showLeaveTipsDialog() {
        List<String> avatars = Constant.getMatchAnchorAvatar();
        for (String avatar : avatars) {
            MyLog.d("avatar--> " + avatar);
        }
        // The dialog has exactly five avatar slots, filled from indexes 0 to 4, so a shorter list
        // skips building it.
        if (avatars.size() < 5) {
            //头像少于5个
            return;
        }
        dialog = new Dialog(this, R.style.fullDialog);
        DialogLeaveTipsBinding tipsBinding = DialogLeaveTipsBinding.inflate(getLayoutInflater());
        tipsBinding.ivDialogLeaveTipsClose.setOnClickListener(v -> dialog.dismiss());
        tipsBinding.tvDialogLeaveTipsQuit.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tipsBinding.tvDialogLeaveTipsQuit.setText(LangKey.quit_caps, getString(R.string.quit_caps), "");
        LanguageManager.setText(tipsBinding.btDialogLeaveTipsKeepMatch, getString(R.string.keep_matching), LangKey.keep_matching);
        tipsBinding.tvTips.setText(LangKey.match_leave_tips, getString(R.string.match_leave_tips), "");
        // Quitting turns off auto matching and cancels the match in addition to closing this
        // screen.
        tipsBinding.tvDialogLeaveTipsQuit.setOnClickListener(v -> {
            dialog.dismiss();
            finish();
            MatchCallManager.getInstance().setAuto_match(false);
            MatchCallManager.getInstance().cancelMatch();
        });

        ImageLoadUtil.loadImage(this, tipsBinding.ivAnchor1, avatars.get(0), true, true);
        ImageLoadUtil.loadImage(this, tipsBinding.ivAnchor2, avatars.get(1), true, true);
        ImageLoadUtil.loadImage(this, tipsBinding.ivAnchor3, avatars.get(2), true, true);
        ImageLoadUtil.loadImage(this, tipsBinding.ivAnchor4, avatars.get(3), true, true);
        ImageLoadUtil.loadImage(this, tipsBinding.ivAnchor5, avatars.get(4), true, true);
        tipsBinding.btDialogLeaveTipsKeepMatch.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(tipsBinding.getRoot());
        Window window = dialog.getWindow();
        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Width is the screen width minus 45 dp. For example, if dip2px turns 45 dp into 135
            // px on a 1080 px wide screen, the width is 945 px; the height is fixed at 343 dp.
            lp.width = dm.widthPixels - DensityUtils.dip2px(this, 45);
            lp.height = DensityUtils.dip2px(this, 343);
            window.setAttributes(lp);
            // A transparent window background means only the inflated layout is drawn.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Disposes the stored observers after super.finish(), so a response that arrives after leaving
     * is not delivered. The null checks cover an observer that was never created.
     */
    @Override
    public void finish() {
        super.finish();
        if (matchDisposableObserver != null && !matchDisposableObserver.isDisposed()) {
            MyLog.d("关闭匹配接口请求");
            matchDisposableObserver.dispose();
        }
        if (anchorDisposableObserver != null && !anchorDisposableObserver.isDisposed()) {
            MyLog.d("关闭主播信息接口请求");
            anchorDisposableObserver.dispose();
        }
    }
}
