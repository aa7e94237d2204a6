/*
 * Asks the user to recharge to unmute, with a close icon and a button that opens MyVipActivity
 * with path "unlock". All views are set up in init, which only the one-argument constructor calls.
 */
package com.dradebex.app.ui.dialog.custom;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.dradebex.app.R;
import com.dradebex.app.databinding.DialogRechargeToUnlockBinding;
import com.dradebex.app.ui.activity.MyVipActivity;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;

public class VipUnlockPermissionDialog extends BaseCustomDialog {

    private DialogRechargeToUnlockBinding binding;

    public VipUnlockPermissionDialog(Context context) {
        super(context);
        init();
    }

    private void init() {
        binding = DialogRechargeToUnlockBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setWindow(315, 289);

        LanguageManager.setText(binding.btDialogRecharge, context.getString(R.string.recharge_now), LangKey.recharge_now);
        binding.tvDialogTitle.setText(LangKey.recharge_to_unmute, context.getString(R.string.recharge_to_unmute), "");
        binding.ivDialogIcon.setImageResource(R.mipmap.icon_recharge_tag_voice);

        binding.ivDialogClose.setOnClickListener(view -> dismiss());
        // The dialog is not dismissed here, so it stays behind MyVipActivity until it is closed.
        binding.btDialogRecharge.setOnClickListener(view -> {
            Intent i = new Intent(context, MyVipActivity.class);
            i.putExtra("path", "unlock");
            context.startActivity(i);
        });
    }

    /**
     * This constructor and the theme constructor skip init and leave the dialog without content.
     */
    protected VipUnlockPermissionDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public VipUnlockPermissionDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
