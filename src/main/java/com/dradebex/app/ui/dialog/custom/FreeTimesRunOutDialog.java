/*
 * Tells the user that their free match chances are used up and counts down to the next refresh as
 * hours, minutes and seconds. A recharge button opens the recharge dialog with the path
 * create_match. A java.util.Timer ticks once a second on its own thread and posts each value to
 * the UI, and dismiss cancels the timer.
 */
package com.dradebex.app.ui.dialog.custom;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;

import com.dradebex.app.R;
import com.dradebex.app.databinding.DialogFreeTimesRunOutBinding;
import com.dradebex.app.system.DialogManager;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;

import java.util.Timer;
import java.util.TimerTask;

public class FreeTimesRunOutDialog extends BaseCustomDialog {
    private DialogFreeTimesRunOutBinding binding;

    public FreeTimesRunOutDialog(@NonNull Context context) {
        super(context);
        init();
    }

    /**
     * These constructors skip init, so the timer is created but never scheduled.
     */
    public FreeTimesRunOutDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected FreeTimesRunOutDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private void init() {
        binding = DialogFreeTimesRunOutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setWindow(315, 319);

        binding.tvDialogTitle.setText(LangKey.next_free_chance, context.getString(R.string.next_free_chance), "");
        binding.tvFreeMatchHint.setText(LangKey.next_free_match_hint, context.getString(R.string.next_free_match_hint), "");
        LanguageManager.setText(binding.btDialogRecharge, context.getString(R.string.recharge_now), LangKey.recharge_now);

        binding.ivDialogClose.setOnClickListener(view -> dismiss());
        binding.btDialogRecharge.setOnClickListener(view -> {
            DialogManager.getInstance().showGoodRechargeDialog(context, "create_match");
        });


        // The task fires at once and then every second. It counts down from match_refresh_time,
        // read once as seconds when the task object is created.
        timer.schedule(new TimerTask() {
            int time = (int) MyApp.getInstance().getUserData().getData().getMatch_refresh_time();

            @Override
            public void run() {
                // After 00:00:00 is shown at time 0, the next tick finds -1, cancels this task and
                // writes the zeros once more. A negative starting value comes straight here.
                if (time < 0) {
                    cancel();
                    binding.getRoot().post(() -> {
                        binding.tvTimeHour.setText("00");
                        binding.tvTimeMinute.setText("00");
                        binding.tvTimeSecond.setText("00");
                    });
                    return;
                }
                // Example: time 3725 gives hour 1, minute (3725 - 3600) / 60 = 2 and second 5,
                // shown as 01:02:05. Hours are not capped, so 90000 shows as 25.
                int hour = time / 3600;
                int minute = (time - hour * 3600) / 60;
                int second = time - hour * 3600 - minute * 60;
                time--;
                // run executes on the Timer thread, so the view updates are posted to the UI
                // thread.
                binding.getRoot().post(() -> {
                    binding.tvTimeHour.setText(String.format("%02d", hour));
                    binding.tvTimeMinute.setText(String.format("%02d", minute));
                    binding.tvTimeSecond.setText(String.format("%02d", second));
                });
            }
        }, 0, 1000L);
    }

    /**
     * Field initialisers run before the constructor body, so timer already exists when init
     * schedules on it, even though it is declared below.
     */
    private final Timer timer = new Timer();

    @Override
    public void dismiss() {
        super.dismiss();
        // Cancelling the timer stops further ticks once the dialog is closed.
        if (timer != null) {
            timer.cancel();
        }
    }
}
