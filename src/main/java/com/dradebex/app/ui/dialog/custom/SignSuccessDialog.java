/*
 * Shows a check-in success dialog with the coin reward given to the constructor, prefixed with
 * "+". Its remind button dismisses the dialog and then asks PermissionUtil to open the
 * notification permission, and the close icon only dismisses. Only the (Context, String)
 * constructor calls init(); the other two leave the binding null and show no content.
 */
package com.dradebex.app.ui.dialog.custom;

import android.content.Context;
import android.content.DialogInterface;

import com.dradebex.app.R;
import com.dradebex.app.databinding.DialogSignSuccessBinding;
import com.dradebex.app.utils.PermissionUtil;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;

public class SignSuccessDialog extends BaseCustomDialog {
    private DialogSignSuccessBinding binding;
    private String coins;

    public SignSuccessDialog(Context context, String coins) {
        super(context);
        this.coins=coins;
        init();
    }

    private void init() {
        binding = DialogSignSuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setWindow(315,308);

        binding.tvDialogTitle.setText(LangKey.check_in_success,context.getString(R.string.check_in_success),"");
        binding.tvCoinHint.setText(LangKey.coins,context.getString(R.string.coins),"");
        LanguageManager.setText(binding.btDialogRemind,context.getString(R.string.tomorrow_remind_me),LangKey.tomorrow_remind_me);

        binding.ivDialogClose.setOnClickListener(view -> dismiss());

        // Plain string concatenation, so a coins value of "5" shows as "+5" and a null value shows
        // as "+null".
        binding.tvCoin.setText("+"+coins);

        binding.btDialogRemind.setOnClickListener(view -> {
            dismiss();
            PermissionUtil.openNotifyPermission(context);
        });

    }

    /**
     * Skips init(), so no layout, texts or listeners are set up by this constructor.
     */
    public SignSuccessDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected SignSuccessDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
}
