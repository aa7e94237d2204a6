/*
 * Confirms that a report succeeded, showing a localized title and body with a close icon. Only the
 * one-argument constructor runs init, so the other two leave binding unset.
 */
package com.dradebex.app.ui.dialog.custom;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradebex.app.R;
import com.dradebex.app.databinding.DialogReportSuccessBinding;
import com.dradebex.app.utils.OnMultiClickListener;
import com.dradebex.app.utils.language.LangKey;

public class ReportSuccessDialog extends BaseCustomDialog{

    private DialogReportSuccessBinding binding;
    public ReportSuccessDialog(@NonNull Context context) {
        super(context);
        init();
    }

    protected ReportSuccessDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public ReportSuccessDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    private void init(){
        binding = DialogReportSuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Cancelable, so the back key closes the dialog as well as the close icon.
        setCancelable(true);
        setWindow(315,280);
        binding.tvTitle.setText(LangKey.report_success,context.getString(R.string.report_success),"");
        binding.tvContent.setText(LangKey.report_success_content,context.getString(R.string.report_success_content),"");
        binding.ivClose.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
            }
        });
    }

}
