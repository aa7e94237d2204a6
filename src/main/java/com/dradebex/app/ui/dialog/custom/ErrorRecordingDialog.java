/*
 * Shows a fixed, localised recording-error message with an acknowledge button; the button and the
 * close icon both only dismiss it, and it can also be cancelled.
 */
package com.dradebex.app.ui.dialog.custom;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.dradebex.app.R;
import com.dradebex.app.databinding.DialogErrorRecordingBinding;
import com.dradebex.app.utils.OnMultiClickListener;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;

public class ErrorRecordingDialog extends BaseCustomDialog {

    DialogErrorRecordingBinding binding;

    public ErrorRecordingDialog(@NonNull Context context) {
        super(context);
        init();
    }

    private void init() {
        binding = DialogErrorRecordingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(true);
        setWindow(315, 311);

        LanguageManager.setText(binding.btIKnow, context.getString(R.string.i_known), LangKey.i_known);
        binding.tvErrorRecording.setText(LangKey.err_recording, context.getString(R.string.err_recording), "");

        // The acknowledge button and the close icon both use OnMultiClickListener and end in the
        // same dismiss, so the dialog reports no result to its caller.
        binding.btIKnow.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
            }
        });

        binding.ivDialogClose.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
            }
        });
    }
}
