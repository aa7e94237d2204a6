package com.dradebex.app.ui.activity;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.dradebex.app.R;
import com.dradebex.app.bean.VirtualRecordBean;
import com.dradebex.app.bean.anchor.AnchorDetailBean;
import com.dradebex.app.databinding.ActivityVirtualNotifyBinding;
import com.dradebex.app.net.Core;
import com.dradebex.app.net.MyObserver;
import com.dradebex.app.net.NetworkUtils;
import com.dradebex.app.net.RelationHttp;
import com.dradebex.app.system.AppManager;
import com.dradebex.app.system.DialogManager;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.utils.CoreMisc;
import com.dradebex.app.utils.MyLog;
import com.dradebex.app.utils.OnMultiClickListener;
import com.dradebex.app.utils.PermissionUtil;
import com.dradebex.app.utils.image.ImageLoadUtil;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class VirtualNotifyActivity extends BaseActivity {
    private ActivityVirtualNotifyBinding binding;
    private int media_id;
    private int record_id;
    private int call_type;
    private AnchorDetailBean anchor;
    private boolean isFollow;
    private Vibrator vibrator;
    private String uri;
    private Timer timer = new Timer();
    private int time = 20;
    private TimerTask task;
    int retry = 0;
    private int video_time;
    private boolean open_voice;
    private MediaPlayer mediaPlayer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVirtualNotifyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        anchor = (AnchorDetailBean) getIntent().getSerializableExtra("anchor");
        uri = getIntent().getStringExtra("uri");
        media_id = getIntent().getIntExtra("media_id", 0);
        record_id = getIntent().getIntExtra("record_id", 0);
        call_type = getIntent().getIntExtra("call_type", 0);
        open_voice = getIntent().getBooleanExtra("open_voice", true);
        video_time = getIntent().getIntExtra("video_time", 30);
        if (anchor == null) {
            MyLog.d("主播信息为空");
            finish();
            return;
        }
        init();
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // 虚假通话，强制不能关闭通话
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        startRing();
    }

    private void startRing() {
        if (mediaPlayer == null) {
            try {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(this, Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.ring));
                mediaPlayer.prepare();
                mediaPlayer.setLooping(true);
                mediaPlayer.start();
            } catch (IOException | IllegalStateException e) {
                MyLog.d("播放音乐出错");
                releaseRing();
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void init() {
        AnchorDetailBean.Data anchorData = anchor.getData();
        if (MyApp.getInstance().getUserData() != null) {
            time = MyApp.getInstance().getUserData().getData().getRefuseTime();
        }
        task = new TimerTask() {
            @Override
            public void run() {
                time--;
                if (time <= 0) {
                    runOnUiThread(() -> {
                        if (task != null && !isFinishing()) {
                            refuse(1);
                            finish();
                        }
                    });
                }
            }
        };
        timer.schedule(task, 0, 1000);
        if (call_type == 1) {
            binding.ivFree.setVisibility(View.VISIBLE);
            binding.tvVirtualVipPrice.setVisibility(View.GONE);
            binding.tvVirtualPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            binding.tvVirtualPrice.getPaint().setAntiAlias(true);
        } else {
            binding.ivFree.setVisibility(View.GONE);
            binding.tvVirtualVipPrice.setVisibility(View.VISIBLE);
            String discountPrice = LanguageManager.getText(LangKey.vip_caps, R.string.vip_caps) + ":" + anchor.getData().getAnchor_level().getDiscountPrice() + "/min";
            binding.tvVirtualVipPrice.setText(discountPrice);
        }
        binding.btAccept.setText(LangKey.call_now, getString(R.string.call_now), "");
        binding.tvRefuse.setText(LangKey.quit_caps, getString(R.string.quit_caps), "");
        binding.tvRefuse.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.tvVirtualPrice.setText(anchorData.getAnchor_level().getCall_price() + "/min");
        isFollow = anchorData.isFollow();
        binding.ivVirtualFollow.setImageResource(isFollow ? R.mipmap.icon_anchor_following : R.mipmap.anchor_info_follow);
        binding.ivVirtualFollow.setOnClickListener(view -> {
            RelationHttp.changeRelation(isFollow ? "cancel_follow" : "follow", Integer.parseInt(anchorData.getId()), this, () -> {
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
            binding.tvVirtualAge.setTextColor(Color.parseColor("#FF7CB6"));
        } else {
            binding.ivVirtualSex.setImageResource(R.mipmap.anchor_sex_man);
            binding.tvVirtualAge.setTextColor(Color.parseColor("#7CA4FF"));
        }
        ImageLoadUtil.loadImage(this, binding.ivVirtualAvatar, anchorData.getListAvatar(), false, true);
        binding.tvVirtualAge.setText(String.valueOf(anchorData.getAge()));
        binding.tvVirtualCountry.setText(anchorData.getCountry().getCode());
        ImageLoadUtil.loadImage(this, binding.ivVirtualCountry, anchorData.getCountry().getIcon(), true);
        binding.tvRefuse.setOnClickListener(view -> {
            refuse(0);
            finish();
        });
        binding.btAccept.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!PermissionUtil.checkSelfPermission((FragmentActivity) AppManager.getInstance().currentActivity())) {
                    MyLog.show(LanguageManager.getText(LangKey.allow_permission, R.string.allow_permission));
                    refuse(9);
                    finish();
                    return;
                }
                if (call_type == 1) {
                    Intent intent = new Intent(VirtualNotifyActivity.this, RtcActivity.class);
                    intent.putExtra("data", anchorData);
                    intent.putExtra("uri", uri);
                    intent.putExtra("media_id", media_id);
                    intent.putExtra("record_id", record_id);
                    intent.putExtra("call_type", 3);
                    intent.putExtra("video_time", video_time);
                    intent.putExtra("open_voice", open_voice);
                    intent.putExtra("dispatch_type", 2);
                    startActivity(intent);
                    finish();
                } else if (call_type == 2) {
                    releaseResources();
                    recordAivStart(3);
                    DialogManager.getInstance().showGoodRechargeDialog(VirtualNotifyActivity.this, "fake_aib", Integer.parseInt(VirtualNotifyActivity.this.anchor.getData().getId()), dialogInterface -> {
                        finish();
                    });
                } else if (call_type == 3) {
                    recordAivStart(4);
                    Core.createRoom(VirtualNotifyActivity.this, 3, anchor.getData());
                    finish();
                } else {
                    Core.createRoom(VirtualNotifyActivity.this, 3, 2, anchor.getData());
                    finish();
                }
            }
        });
    }

    private void recordAivStart(int dispatch_type) {
        Map<String, Object> map = new HashMap<>();
        map.put("media_id", media_id);
        if (record_id != 0) {
            map.put("record_id", record_id);
        }
        map.put("anchor_id", Integer.parseInt(anchor.getData().getId()));
        map.put("dispatch_type", dispatch_type);
        String json = new Gson().toJson(map);
        NetworkUtils.startAivRecordResult(MyApp.accessToken, NetworkUtils.getUserMap(), NetworkUtils.createRequestBody(json)).safeSubscribe(new MyObserver<VirtualRecordBean>() {
            @Override
            public void onNext(@NonNull VirtualRecordBean virtualRecordBean) {
                isNull(virtualRecordBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (retry < 3) {
                    retry++;
                    recordAivStart(dispatch_type);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void refuse(int reason) {
        int type = 0;
        if (call_type == 3) {
            type = 1;
        } else if (call_type == 1) {
            type = 2;
        } else if (call_type == 2) {
            type = 3;
        }
        CoreMisc.refuse(media_id, Integer.parseInt(anchor.getData().getId()), record_id, type, reason);
    }


    @Override
    protected void onStop() {
        super.onStop();
        releaseRing();
    }

    private void releaseRing() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (IllegalStateException e) {
            MyLog.d("释放铃声出错 e-->" + e);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    private void releaseResources() {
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

    public void shock() {
        vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            long[] timings = {4000, 1000, 4000, 1000};
            int[] amplitudes = {100, 0, 100, 0};
            int repeat = 0;
            VibrationEffect effect = VibrationEffect.createWaveform(timings, amplitudes, repeat);
            vibrator.vibrate(effect);
        }
    }
}
