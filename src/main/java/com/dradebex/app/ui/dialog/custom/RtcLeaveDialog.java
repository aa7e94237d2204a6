/*
 * Shows a dialog with the number of seconds left in a paid call, a keep button and a leave button.
 * The seconds are stored before init() runs so the first render shows them, and setSecond() can
 * refresh the count later. Keep and the close icon just dismiss the dialog. Leave only forwards
 * the click to the listener set through setOnClickCloseListener(), so closing the dialog on leave
 * is up to that listener.
 */
package com.dradebex.app.ui.dialog.custom;

import android.content.Context;
import android.view.View;

import com.dradebex.app.R;
import com.dradebex.app.databinding.DialogRtcLeaveBinding;
import com.dradebex.app.utils.OnMultiClickListener;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;

public class RtcLeaveDialog extends BaseCustomDialog {
    private int second;//剩余时间，单位秒
    private DialogRtcLeaveBinding binding;
    private OnMultiClickListener clickCloseListener;

    public RtcLeaveDialog(Context context,int second) {
        super(context);
        this.second=second;
        init();
    }

    /**
     * Should be set before the user can press leave; while it is null, the leave button does
     * nothing at all, not even dismiss.
     */
    public void setOnClickCloseListener(OnMultiClickListener onClickCloseListener){
        clickCloseListener=onClickCloseListener;
    }

    private void init() {
        binding = DialogRtcLeaveBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setWindow(315,345);
        LanguageManager.setText(binding.btKeep,context.getString(R.string.keep_caps),LangKey.keep_caps);
        LanguageManager.setText(binding.btLeave,context.getString(R.string.leave_caps),LangKey.leave_caps);

        binding.tvTitle.setText(LangKey.you_have_paid,context.getString(R.string.you_have_paid),"");
        binding.tvLeftToTalk.setText(LangKey.left_to_talk,context.getString(R.string.left_to_talk),"");
        binding.tvSecond.setText(String.valueOf(second));

        binding.btKeep.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                dismiss();
            }
        });
        binding.btLeave.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if(clickCloseListener!=null){
                    clickCloseListener.onMultiClick(view);
                }
            }
        });
        binding.ivClose.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                dismiss();
            }
        });
    }


    /**
     * Stores the new value and posts the label update to the root view's queue, so it runs on the
     * UI thread even when a timer calls this from another thread. Only valid after init() has
     * created the binding.
     */
    public void setSecond(int second) {
        this.second = second;
        binding.getRoot().post(()->{
            binding.tvSecond.setText(String.valueOf(second));
        });

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
