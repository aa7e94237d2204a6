/*
 * First step of account deletion: the user must type their own ID before the confirm dialog opens.
 * init sets localized texts, an input hint and the button handlers. Delete compares the trimmed
 * input with MyApp.userId and repeats the hint on empty or mismatched input. On a match it opens
 * DeleteAccountConfirmDialog and closes itself.
 */
package com.dradebex.app.ui.dialog.exit;

import android.content.Context;
import android.content.DialogInterface;

import com.dradebex.app.R;
import com.dradebex.app.databinding.DialogDeleteAccountBinding;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.dialog.custom.BaseCustomDialog;
import com.dradebex.app.utils.MyLog;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;

public class DeleteAccountDialog extends BaseCustomDialog {
    private DialogDeleteAccountBinding binding;

    public DeleteAccountDialog(Context context) {
        super(context);
        init();

    }

    private void init() {
        binding = DialogDeleteAccountBinding.inflate(getLayoutInflater());
        setCancelable(true);
        setContentView(binding.getRoot());
        setWindow(315, 366);

        binding.tvDeleteHint.setText(LangKey.delete_account_hint, context.getString(R.string.delete_account_hint), "");

        binding.tvDeleteDescribe.setText(LangKey.delete_account_describe, context.getString(R.string.delete_account_describe),"");

        // Kept in a local so the same text serves both as the input hint and as the error message
        // in the delete handler.
        String inputIdHint = LanguageManager.getText(LangKey.type_your_id, context.getString(R.string.type_your_id));
        binding.etInputId.setHint(inputIdHint);

        LanguageManager.setText(binding.btKeep, context.getString(R.string.keep_caps), LangKey.keep_caps);
        LanguageManager.setText(binding.btDelete, context.getString(R.string.delete_caps), LangKey.delete_caps);


        binding.ivClose.setOnClickListener(view -> dismiss());

        binding.btKeep.setOnClickListener(view -> dismiss());

        binding.btDelete.setOnClickListener(v -> {
            // Trimming lets an input of " 1024 " match a stored ID of "1024".
            String id = binding.etInputId.getText().toString().trim();
            if(id.isEmpty()){
                MyLog.show(inputIdHint);
            }else if(!id.equals(MyApp.userId)){
                MyLog.show(inputIdHint);
            }else{
                // The next step is shown before this dialog is dismissed, using the same context.
                new DeleteAccountConfirmDialog(context).show();
                dismiss();
            }
        });
    }

    /**
     * Both extra constructors skip init, so no layout or handlers exist.
     */
    public DeleteAccountDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected DeleteAccountDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener listener) {
        super(context, cancelable, listener);
    }
}
