/*
 * Builds the settings screen: localized labels, a do-not-disturb switch backed by a server request
 * and a countdown that ticks each second, and entries for the blocked list, web pages, logout and
 * account deletion. The switch's first state and the remaining seconds come from the user data
 * held by MyApp. Each toggle shows a progress dialog, disables the switch and calls updateDnd,
 * whose callbacks dismiss the dialog, re-enable the switch, and either restart or stop the
 * countdown or flip the switch back. showCountDown keeps one Timer in the timer field and cancels
 * the old one before it schedules a new one; onDestroy cancels it too. Timer ticks run on the
 * Timer's background thread, so every view change they make is posted to the view.
 */
package com.dradebex.app.ui.fragment.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.Navigation;

import com.dradebex.app.R;
import com.dradebex.app.bean.DnDBean;
import com.dradebex.app.databinding.FragmentSettingBinding;
import com.dradebex.app.net.MyObserver;
import com.dradebex.app.net.NetworkUtils;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.dialog.ProgressDialog;
import com.dradebex.app.ui.dialog.exit.DeleteAccountDialog;
import com.dradebex.app.ui.fragment.BaseFragment;
import com.dradebex.app.utils.CoreMisc;
import com.dradebex.app.utils.DeviceidHelper;
import com.dradebex.app.utils.G;
import com.dradebex.app.utils.MyLog;
import com.dradebex.app.utils.OnMultiClickListener;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;
import com.google.gson.Gson;

import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.RequestBody;

public class SettingFragment extends BaseFragment {
    private Context context;
    private FragmentSettingBinding binding;
    /**
     * The countdown Timer. It is replaced on each start and cancelled when do-not-disturb turns
     * off, when the count runs out, or when the fragment is destroyed.
     */
    Timer timer;
    boolean isDebug;
    private ProgressDialog dialog;
    /**
     * True only while onError calls setChecked. CompoundButton runs its change listener
     * synchronously inside setChecked, so setting the flag just around that call is enough.
     */
    private boolean rollingBack;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSettingBinding.inflate(getLayoutInflater());
        context = binding.getRoot().getContext();
        initText();
        //init config
        binding.actionBar.setOnLeftImageClickListener(() -> getActivity().finish());
        // The saved state is applied before the change listener is registered below, so restoring
        // it sends no request. getDndTime is passed to showCountDown as the remaining seconds.
        if (MyApp.getInstance().getUserData().getData().getUser().isEnableDnd()) {
            binding.swDisturb.setChecked(true);
            showCountDown(MyApp.getInstance().getUserData().getData().getUser().getDndTime(), true);
        } else {
            binding.swDisturb.setChecked(false);
        }
        // This fires on every change, including programmatic ones such as the countdown reaching
        // zero, and each one sends a DnD update request; the rollback in onError is skipped.
        binding.swDisturb.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (rollingBack) {
                return;
            }
            // A new dialog replaces the field on each toggle. The switch stays unclickable until
            // one of the callbacks re-enables it, so the user cannot toggle again while a request
            // is pending.
            dialog = new ProgressDialog(context);
            dialog.show();
            updateDnd(isChecked);
            binding.swDisturb.setClickable(false);
        });
        binding.clBlockedList.setOnClickListener(view -> {
            Navigation.findNavController(binding.clBlockedList).navigate(R.id.action_settingFragment_to_blockedListFragment);
        });
        binding.clPrivatePolicy.setOnClickListener(view -> {
            String title = LanguageManager.getText(LangKey.privacy_policies, "private policy");
            CoreMisc.jumpToWeb(context, title, "https://s3.service-host.example/h5/app/private_policy.html");
        });
        binding.clTermsOfUse.setOnClickListener(view -> {
            String title = LanguageManager.getText(LangKey.terms_of_use, "terms of use");
            CoreMisc.jumpToWeb(context, title, "https://s3.service-host.example/h5/app/terms_of_use.html");
        });
        binding.clLogOut.setOnClickListener(view -> {
            G.logout(context);
        });
        binding.clDeleteAccount.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                new DeleteAccountDialog(context).show();
            }
        });
        binding.tvVersion.setText(DeviceidHelper.getAppVersionName());
        return binding.getRoot();
    }

    private void initText() {
        LanguageManager.setText(binding.actionBar.getTitleTextView(), getString(R.string.setting_caps), LangKey.setting_caps);
        binding.tvDoNotDisturb.setText(LangKey.do_not_disturb, getString(R.string.do_not_disturb), "");
        binding.tvBlockedList.setText(LangKey.blocked_list, getString(R.string.blocked_list), "");
        binding.tvPrivatePolicy.setText(LangKey.private_policy, getString(R.string.private_policy), "");
        binding.tvTermsOfUse.setText(LangKey.terms_of_use_caps, getString(R.string.terms_of_use_caps), "");
        binding.tvLogOut.setText(LangKey.log_out, getString(R.string.log_out), "");
        binding.tvDeleteAccount.setText(LangKey.delete_account, getString(R.string.delete_account), "");
        binding.tvVersionTitle.setText(LangKey.version_caps, getString(R.string.version), "");
    }

    /**
     * Sends {"dnd": isChecked} as the JSON body, along with a request map made of the shared
     * NetworkUtils entries plus uid. On success it stores the new expiry in the cached user and
     * restarts or stops the countdown using the server's remaining time.
     */
    private void updateDnd(boolean isChecked) {
        // Copies NetworkUtils.map into a new HashMap, so adding uid leaves the shared map
        // unchanged.
        HashMap reqMap = new HashMap<>(NetworkUtils.map);
        reqMap.put("uid", MyApp.userId);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("dnd", isChecked);
        String req = new Gson().toJson(hashMap);
        NetworkUtils.userUpdateDndResult(MyApp.accessToken, reqMap, RequestBody.create(req, NetworkUtils.mediaType)).safeSubscribe(new MyObserver<DnDBean>() {
            @Override
            public void onNext(DnDBean bean) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                MyLog.show(isChecked ? LanguageManager.getText(LangKey.turn_on_disturb, R.string.turn_on_disturb) : LanguageManager.getText(LangKey.turn_off_disturb, R.string.turn_off_disturb));
                // dnd_expire arrives as a string and is parsed to a long for the cached user;
                // dnd_expire_time below is used directly as the countdown's remaining seconds.
                MyApp.getInstance().getUserData().getData().getUser().setDnd_expire(Long.parseLong(bean.getData().getDnd_expire()));
                showCountDown(bean.getData().getDnd_expire_time(), isChecked);
                binding.swDisturb.setClickable(true);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                super.onError(e);
                binding.swDisturb.setClickable(true);
                //failed to change disturb
                rollingBack = true;
                // Puts the switch back to its state before the toggle; for example, a failed
                // attempt to turn do-not-disturb on sets it back to off.
                binding.swDisturb.setChecked(!isChecked);
                rollingBack = false;
            }

            @Override
            public void onComplete() {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // The dismiss and re-enable steps from onNext run again here when the stream ends;
                // the dialog null check guards both.
                binding.swDisturb.setClickable(true);
            }
        });
    }

    /**
     * countDownTime is in seconds. The task runs at once and then every 1000 ms, and each run
     * counts down by one second.
     */
    private void showCountDown(long countDownTime, boolean isOn) {
        if (isOn) {
            // Visibility changes go through post, so they reach the view on its UI thread
            // whichever thread calls this method.
            binding.tvDisturbTime.post(() -> binding.tvDisturbTime.setVisibility(View.VISIBLE));
            // Cancels any earlier countdown so that two timers never write to the label at the
            // same time.
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();
            timer.schedule(new TimerTask() {
                // Each task keeps its own remaining-seconds copy, so a new countdown shares no
                // state with a cancelled one.
                long time = countDownTime;

                @Override
                public void run() {
                    // the value shown is the one before this tick's decrement
                    long current = time--;
                    // At zero or below, the task hides the label, unchecks the switch on the UI
                    // thread and stops the timer; a start value of 0 therefore ends on the first
                    // run.
                    if (current <= 0) {
                        binding.tvDisturbTime.post(() -> binding.tvDisturbTime.setVisibility(View.GONE));
                        binding.swDisturb.post(() -> binding.swDisturb.setChecked(false));
                        timer.cancel();
                        return;
                    }
                    // Example: current 3725 gives hour 1, minute (3725 - 3600) / 60 = 2, second
                    // 125 - 120 = 5, shown as 01:02:05. %02d pads to at least two digits, so 100
                    // hours still shows as 100.
                    long hour = current / 3600;
                    long minute = (current - (hour * 3600)) / 60;
                    long second = (current - (hour * 3600)) - (minute * 60);
                    String countDown = String.format("%02d", hour) + ":" + String.format("%02d", minute) + ":" + String.format("%02d", second);
                    binding.tvDisturbTime.post(() -> binding.tvDisturbTime.setText(countDown));
                }
            }, 0, 1000);
        } else {
            // Turning the setting off hides the label and stops the ticks; timer is null if no
            // countdown was ever started.
            binding.tvDisturbTime.post(() -> binding.tvDisturbTime.setVisibility(View.GONE));
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    private void disturb(boolean isDisturb) {
        if (isDisturb) {
            LocalDateTime endTime = LocalDateTime.now().plusDays(1).withHour(0).withMinute(0).withSecond(0).withNano(0);
            AtomicInteger time = new AtomicInteger((int) ChronoUnit.SECONDS.between(LocalDateTime.now(), endTime));
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    int value = time.decrementAndGet();
                    int hour = value / 3600;
                    int minute = (value - (hour * 3600)) / 60;
                    int second = (value - (hour * 3600)) - (minute * 60);
                    binding.tvDisturbTime.post(() ->
                            binding.tvDisturbTime.setText(hour + ":" + minute + ":" + second)
                    );
                }
            }, 0, 1000);
            binding.tvDisturbTime.setVisibility(View.VISIBLE);
        } else {
            binding.tvDisturbTime.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // Stops the Timer's background thread, so its ticks no longer post to the views of a
        // destroyed fragment.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
