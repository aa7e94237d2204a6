/*
 * Presents an incoming call from an anchor with a ringtone, vibration, a follow toggle and accept
 * and quit buttons, and reports a refusal when the call is declined or times out. A Timer counts
 * time down once a second on its own thread; at zero it posts to the main thread to refuse and
 * dismiss. Accept checks permissions and then picks a call route from call_type. The dialog
 * observes the host's lifecycle so it closes when the host is destroyed. dismiss tears down the
 * timer, vibration, ringtone and observer in one place.
 */
package com.dradebex.app.ui.dialog.custom;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.dradebex.app.R;
import com.dradebex.app.bean.anchor.AnchorDetailBean;
import com.dradebex.app.databinding.DialogVirtualNotifyBinding;
import com.dradebex.app.net.Core;
import com.dradebex.app.net.RelationHttp;
import com.dradebex.app.system.DialogManager;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.activity.BaseActivity;
import com.dradebex.app.ui.activity.MatchingActivity;
import com.dradebex.app.ui.activity.RtcActivity;
import com.dradebex.app.utils.CoreMisc;
import com.dradebex.app.utils.MyLog;
import com.dradebex.app.utils.OnMultiClickListener;
import com.dradebex.app.utils.PermissionUtil;
import com.dradebex.app.utils.image.ImageLoadUtil;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class VirtualNotifyDialog extends BaseCustomDialog implements LifecycleEventObserver {

    private AnchorDetailBean anchor;
    private String uri;
    private int media_id;
    private int record_id;
    private DialogVirtualNotifyBinding binding;
    private boolean isFollow;
    private Vibrator vibrator;
    /**
     * Created together with the dialog; dismiss cancels it and sets it to null.
     */
    private Timer timer = new Timer();
    private TimerTask task;
    /**
     * Seconds left before the automatic refuse; 20 unless user data supplies a refuse time.
     */
    private int time = 20;
    /**
     * The constructor's context, used for the lifecycle, the ringtone, permissions and starting
     * activities.
     */
    private Context context;
    private MediaPlayer mediaPlayer;
    /**
     * Selects both the accept route and the type sent with a refusal.
     */
    private int call_type;
    private boolean open_voice;
    private int video_time;

    public VirtualNotifyDialog(Context context, AnchorDetailBean anchor, String uri, int media_id, int record_id, int call_type, boolean open_voice, int video_time) {
        super(context);
        this.context = context;
        this.anchor = anchor;
        this.uri = uri;
        this.media_id = media_id;
        this.record_id = record_id;
        this.call_type = call_type;
        this.open_voice = open_voice;
        this.video_time = video_time;

        init();
    }

    /**
     * Skips init, so there is no view, countdown task or ringtone, though the timer field is still
     * created.
     */
    public VirtualNotifyDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected VirtualNotifyDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private void init() {
        try {
            // Only a LifecycleOwner host can be observed; dismiss removes the registration again.
            if (context instanceof LifecycleOwner) {
                ((LifecycleOwner) context).getLifecycle().addObserver(this);
            }
        } catch (Exception e) {
            MyLog.d("add lifecycle exception-->" + e);
        }

        // anchor must be non-null, because init and refuse read its data throughout.
        AnchorDetailBean.Data anchorData = anchor.getData();

        binding = DialogVirtualNotifyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setWindow(291, 490);

        if (MyApp.getInstance().getUserData() != null) {
            // Replaces the 20-second default with the server value; a value of 1 or less reaches 0
            // on the first tick.
            time = MyApp.getInstance().getUserData().getData().getRefuseTime();
        }
        task = new TimerTask() {
            @Override
            public void run() {
                // This runs on the Timer thread. Once time reaches 0, each later tick posts again,
                // but the task check in the posted block skips the work after dismiss has set task
                // to null, so refuse runs once.
                time--;
                if (time <= 0) {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (task != null) {
                            refuse(1);
                            dismiss();
                        }
                    });
                }
            }
        };
        // Delay 0 and period 1000 ms mean the first decrement happens at once. With time 20, time
        // reaches 0 at about 19 seconds.
        timer.schedule(task, 0, 1000);

        // The dialog rings and vibrates only when the app is in the foreground and the current
        // activity is not a call or matching screen.
        if (!MyApp.getInstance().isBack() && !isCalling()) {
            // 在前台而且不在通话中
            MyLog.d("在前台而且不在通话中");

            shock();
            try {
                mediaPlayer = new MediaPlayer();
                // Plays the bundled ring resource, which loops until releaseRing stops it.
                mediaPlayer.setDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.ring));
                mediaPlayer.prepare();
                mediaPlayer.setLooping(true);
                mediaPlayer.start();
            } catch (IOException | IllegalStateException e) {
                MyLog.d("播放音乐出错");

                // A failed setup frees the player at once, so dismiss finds nothing left to
                // release.
                releaseRing();
            }
        }

        // call_type 1 shows the free badge and strikes through the normal price; every other type
        // shows the VIP discounted price instead.
        if (call_type == 1) {
            binding.ivFree.setVisibility(View.VISIBLE);
            binding.tvVirtualVipPrice.setVisibility(View.GONE);

            binding.tvVirtualPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            binding.tvVirtualPrice.getPaint().setAntiAlias(true);//抗锯齿
        } else {
            binding.ivFree.setVisibility(View.GONE);
            binding.tvVirtualVipPrice.setVisibility(View.VISIBLE);

            // For example, with the label "VIP" and a discount price of 60, the text reads
            // "VIP:60/min".
            String text = LanguageManager.getText(LangKey.vip_caps, R.string.vip_caps) + ":" + anchor.getData().getAnchor_level().getDiscountPrice() + "/min";
            binding.tvVirtualVipPrice.setText(text);
        }

        binding.btAccept.setText(LangKey.call_now, context.getString(R.string.call_now), "");
        binding.tvRefuse.setText(LangKey.quit_caps, context.getString(R.string.quit_caps), "");

        binding.tvRefuse.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);  //下划线

        binding.tvVirtualPrice.setText(anchorData.getAnchor_level().getCall_price() + "/min");
        isFollow = anchorData.isFollow();
        binding.ivVirtualFollow.setImageResource(isFollow ? R.mipmap.icon_anchor_following : R.mipmap.anchor_info_follow);

        binding.ivVirtualFollow.setOnClickListener(view -> {
            // The follow or unfollow action is chosen from the current state. isFollow flips only
            // in the success callback, and the icon and showRelation update is posted to the view.
            // The anchor id must be numeric text for parseInt.
            RelationHttp.changeRelation(isFollow ? "cancel_follow" : "follow", Integer.parseInt(anchorData.getId()), context, () -> {
                isFollow = !isFollow;
                binding.ivVirtualFollow.post(() -> {
                    binding.ivVirtualFollow.setImageResource(isFollow ? R.mipmap.icon_anchor_following : R.mipmap.anchor_info_follow);
                    anchor.getData().setShowRelation(isFollow ? "1" : "0");
                });
            });
        });

        binding.tvVirtualName.setText(anchorData.getNickname());
        binding.tvVirtualName.setMarqueeEnable(true);
        binding.tvVirtualName.setFocus();

        if (anchorData.isSex()) {
            binding.ivVirtualSex.setImageResource(R.mipmap.anchor_sex_woman);
            binding.tvVirtualAge.setTextColor((Color.parseColor("#FF7CB6")));
        } else {
            binding.ivVirtualSex.setImageResource(R.mipmap.anchor_sex_man);
            binding.tvVirtualAge.setTextColor((Color.parseColor("#7CA4FF")));
        }
        ImageLoadUtil.loadImage(context, binding.ivVirtualAvatar, anchorData.getListAvatar(), false, true);
        binding.tvVirtualAge.setText(String.valueOf(anchorData.getAge()));
        binding.tvVirtualCountry.setText(anchorData.getCountry().getCode());
        ImageLoadUtil.loadImage(context, binding.ivVirtualCountry, anchorData.getCountry().getIcon(), true);

        // Quit reports refuse method 0, the timeout reports 1 and a missing permission reports 9.
        binding.tvRefuse.setOnClickListener(view -> {
            refuse(0);
            dismiss();
        });

        binding.btAccept.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The context is cast to FragmentActivity, so accepting a call needs a host of
                // that type.
                if (!PermissionUtil.checkSelfPermission((FragmentActivity) context)) {
                    MyLog.show(LanguageManager.getText(LangKey.allow_permission, R.string.allow_permission));

                    refuse(9);
                    dismiss();
                    return;
                }

                // call_type 1 starts RtcActivity directly with the media extras and call_type 3.
                // Type 2 opens a recharge dialog. Type 3 and every other value create a room
                // through Core with different arguments.
                if (call_type == 1) {
                    Intent i = new Intent(context, RtcActivity.class);
                    i.putExtra("data", anchorData);
                    i.putExtra("uri", uri);
                    i.putExtra("media_id", media_id);
                    i.putExtra("record_id", record_id);
                    i.putExtra("call_type", 3);
                    i.putExtra("video_time", video_time);
                    i.putExtra("open_voice", open_voice);
                    i.putExtra("dispatch_type", 2);
                    context.startActivity(i);
                } else if (call_type == 2) {
                    DialogManager.getInstance().showGoodRechargeDialog(context, "fake_aib", Integer.parseInt(anchor.getData().getId()));
                } else if (call_type == 3) {
                    Core.createRoom(context, 3, anchor.getData());
                } else {
                    Core.createRoom(context, 3, 2, anchor.getData());
                }
                // Each accept path ends here, and dismiss stops the countdown, so no refuse is
                // sent after an accept.
                dismiss();
            }
        });
    }

    private boolean isCalling() {
        // Uses the activity that BaseActivity reports as current.
        Activity activity = BaseActivity.getCurContext();

        return (activity instanceof RtcActivity || activity instanceof MatchingActivity);
    }

    private void refuse(int method) {
        // Maps call_type to the refuse type: 3 gives 1, 1 gives 2, 2 gives 3, and any other value
        // stays 0.
        int type = 0;
        if (call_type == 3) {
            type = 1;
        } else if (call_type == 1) {
            type = 2;
        } else if (call_type == 2) {
            type = 3;
        }

        CoreMisc.refuse(media_id, Integer.parseInt(anchor.getData().getId()), record_id, type, method);
    }

    public void shock() {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            // The pattern is 4000 ms at amplitude 100, then 1000 ms off, twice, repeating from
            // index 0 until dismiss cancels the vibrator.
            VibrationEffect ve = VibrationEffect.createWaveform(new long[]{4000, 1000, 4000, 1000}, new int[]{100, 0, 100, 0}, 0);
            vibrator.vibrate(ve);
        }
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Host destruction runs the same cleanup through dismiss as a button does.
        if (event == Lifecycle.Event.ON_DESTROY) {
            dismiss();
        }
    }

    private void releaseRing() {
        try {
            if (mediaPlayer != null) {
                // The player is stopped, reset and released in that order; an
                // IllegalStateException is only logged.
                mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (IllegalStateException e) {
            MyLog.d(
                    "释放铃声出错 e-->" + e);
        }
    }

    @Override
    public void dismiss() {
        // Timer and task are cancelled and set to null, so a second dismiss from the tick or a
        // button skips them. The player is released here through releaseRing.
        super.dismiss();

        // The observer is removed even when dismiss was triggered by the host's ON_DESTROY.
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().removeObserver(this);
        }

        if (task != null) {
            task.cancel();
            task = null;
        }
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        if (vibrator != null) {
            vibrator.cancel();
        }
        releaseRing();
    }
}
