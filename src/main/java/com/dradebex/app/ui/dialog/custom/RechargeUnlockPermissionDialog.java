/*
 * Prompts the user to recharge to turn on sound. Its button opens the goods recharge dialog
 * through DialogManager with the tag "unlock_voice". Only the one-argument constructor inflates
 * the layout; the themed and cancel-listener constructors do not call init.
 */
package com.dradebex.app.ui.dialog.custom;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradebex.app.R;
import com.dradebex.app.databinding.DialogRechargeToUnlockBinding;
import com.dradebex.app.system.DialogManager;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;

public class RechargeUnlockPermissionDialog extends BaseCustomDialog{
    private DialogRechargeToUnlockBinding binding;
    public RechargeUnlockPermissionDialog(Context context) {
        super(context);
        init();
    }

    public RechargeUnlockPermissionDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected RechargeUnlockPermissionDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private void init(){
        binding = DialogRechargeToUnlockBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setWindow(315,289);
        LanguageManager.setText(binding.btDialogRecharge,context.getString(R.string.recharge_now),
                                                        LangKey.recharge_now);
        binding.tvDialogTitle.setText(LangKey.recharge_unlock_hint,
                                context.getString(R.string.recharge_to_turn_on_girl_s_sound),"");
        binding.ivDialogIcon.setImageResource(R.mipmap.icon_recharge_tag_sound);
        binding.ivDialogClose.setOnClickListener(v -> dismiss());
        // This dialog stays open while the recharge dialog is requested; only the close icon
        // dismisses it.
        binding.btDialogRecharge.setOnClickListener(v -> {
            DialogManager.getInstance().showGoodRechargeDialog(context,"unlock_voice");
        });
    }


}
