/*
 * Asks the user to confirm leaving the app. init builds a cancelable dialog with localized texts.
 * The close and keep buttons only dismiss it. The leave button either hands the click to a
 * listener set through setOnClickListener or, when none is set, dismisses and finishes every
 * activity through AppManager.
 */
package com.dradebex.app.ui.dialog.exit;

import android.content.Context;
import android.content.DialogInterface;

import com.dradebex.app.R;
import com.dradebex.app.databinding.DialogBackExitBinding;
import com.dradebex.app.system.AppManager;
import com.dradebex.app.ui.dialog.custom.BaseCustomDialog;
import com.dradebex.app.utils.OnMultiClickListener;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;

/**
 * 返回退出弹框
 */
public class BackExitDialog extends BaseCustomDialog {
    private DialogBackExitBinding binding;
    /**
     * Read at click time, so it may be set any time before leave is tapped; null selects the
     * default exit.
     */
    private OnMultiClickListener listener;

    public void setOnClickListener(OnMultiClickListener listener) {
        this.listener = listener;
    }

    public BackExitDialog(Context context) {
        super(context);
        init();
    }

    private void init() {
        binding = DialogBackExitBinding.inflate(getLayoutInflater());
        setCancelable(true);
        setContentView(binding.getRoot());
        setWindow(315, 202);

        binding.tvLeaveHint.setText(LangKey.confirm_leave, context.getString(R.string.confirm_leave), "");

        LanguageManager.setText(binding.btKeep, context.getString(R.string.keep_caps), LangKey.keep_caps);
        LanguageManager.setText(binding.btLeave, context.getString(R.string.leave_caps), LangKey.leave_caps);

        binding.ivClose.setOnClickListener(view -> dismiss());

        binding.btKeep.setOnClickListener(view -> dismiss());

        binding.btLeave.setOnClickListener(v -> {
            if (listener != null) {
                // A supplied listener replaces the default completely: the dialog is not dismissed
                // and no activity is finished, so the listener must do both if they are wanted.
                listener.onClick(v);
            } else {
                dismiss();
                AppManager.getInstance().finishAllActivity();
            }
        });
    }

    /**
     * The extra constructors skip init, so they get no layout, texts or handlers.
     */
    protected BackExitDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener listener) {
        super(context, cancelable, listener);
    }

    public BackExitDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
