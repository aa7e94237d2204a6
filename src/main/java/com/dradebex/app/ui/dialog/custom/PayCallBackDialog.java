/*
 * Asks the user, after a payment attempt, whether it was paid, to report a problem, or to pay
 * again, and tells the caller through onRepay. The paid, report and close actions call close, and
 * repay calls repay. Every action then dismisses the dialog, and the callback is skipped when it
 * is null.
 */
package com.dradebex.app.ui.dialog.custom;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.dradebex.app.R;
import com.dradebex.app.databinding.DialogPayCallbackBinding;
import com.dradebex.app.ui.activity.ConversationActivity;
import com.dradebex.app.utils.OnMultiClickListener;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;

public class PayCallBackDialog extends BaseCustomDialog {

    private DialogPayCallbackBinding binding;
    private onRepay onRepay;
    /**
     * onRepay may be null; each handler checks it before calling.
     */
    public PayCallBackDialog(@NonNull Context context,onRepay onRepay) {
        super(context);
        this.onRepay = onRepay;
        init();
    }

    public void init(){
        binding = DialogPayCallbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(true);
        setWindow(315,280);
        binding.tvTitle.setText(LangKey.pay_title,context.getString(R.string.pay_title),"");
        LanguageManager.setText(binding.btReport,context.getString(R.string.pay_report),LangKey.pay_report);
        LanguageManager.setText(binding.btRepay,context.getString(R.string.pay_repay),LangKey.pay_repay);
        LanguageManager.setText(binding.btPaid,context.getString(R.string.pay_successfully),LangKey.pay_successfully);
        binding.btPaid.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onRepay != null){
                    onRepay.close();
                }
                dismiss();
            }
        });
        binding.btReport.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onRepay != null){
                    onRepay.close();
                }
                // Opens ConversationActivity with the fixed targetId "8888" and type 0, then
                // dismisses this dialog.
                Intent intent = new Intent(context, ConversationActivity.class);
                intent.putExtra("targetId", "8888");
                intent.putExtra("type", 0);
                context.startActivity(intent);
                dismiss();
            }
        });
        binding.btRepay.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onRepay != null){
                    onRepay.repay();
                }
                dismiss();
            }
        });
        binding.ivClose.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onRepay != null){
                    onRepay.close();
                }
                dismiss();
            }
        });
    }

    /**
     * close is called for paid, report and the X icon, and repay only for the repay button.
     */
    public interface onRepay{
        void close();
        void repay();
    }
}
