/*
 * Second step of account deletion, opened once the ID check in DeleteAccountDialog passes. It
 * shows localized confirmation and description texts. Cancel and close only dismiss it, while
 * confirm dismisses it and then calls G.deleteAccount with the dialog's context.
 */
package com.dradebex.app.ui.dialog.exit;

import android.content.Context;
import android.content.DialogInterface;

import com.dradebex.app.R;
import com.dradebex.app.databinding.DialogDeleteAccountConfirmBinding;
import com.dradebex.app.ui.dialog.custom.BaseCustomDialog;
import com.dradebex.app.utils.G;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;

public class DeleteAccountConfirmDialog extends BaseCustomDialog {
    private DialogDeleteAccountConfirmBinding binding;

    public DeleteAccountConfirmDialog(Context context) {
        super(context);
        init();
    }

    private void init() {
        binding = DialogDeleteAccountConfirmBinding.inflate(getLayoutInflater());
        // Back press may close it, with the same result as cancel: nothing is deleted.
        setCancelable(true);
        setContentView(binding.getRoot());
        setWindow(315, 298);

        binding.tvDeleteConfirm.setText(LangKey.delete_account_confirm, context.getString(R.string.delete_account_confirm), "");
        binding.tvDeleteConfirmDescribe.setText(LangKey.delete_account_confirm_describe, context.getString(R.string.delete_account_confirm_describe), "");

        LanguageManager.setText(binding.btConfirm, context.getString(R.string.confirm_caps), LangKey.confirm_caps);
        LanguageManager.setText(binding.btCancel, context.getString(R.string.cancel_caps), LangKey.cancel_caps);

        binding.ivClose.setOnClickListener(view -> dismiss());

        binding.btCancel.setOnClickListener(view -> dismiss());

        binding.btConfirm.setOnClickListener(v -> {
            // Dismissal comes first, so the dialog is already closing whatever G.deleteAccount
            // does next.
            dismiss();
            G.deleteAccount(getContext());
        });
    }

    /**
     * Skips init, so no layout or button handlers are set up.
     */
    public DeleteAccountConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected DeleteAccountConfirmDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener listener) {
        super(context, cancelable, listener);
    }
}
