/*
 * Asks the user to subscribe to VIP to unlock a feature, showing the caller's text. On subscribe
 * it opens MyVipActivity with the caller's path as the "path" extra. The main constructor stores
 * both strings before calling init, which reads them.
 */
package com.dradebex.app.ui.dialog.custom;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Html;

import com.dradebex.app.R;
import com.dradebex.app.databinding.DialogVipUnlockBinding;
import com.dradebex.app.ui.activity.MyVipActivity;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;

public class VipUnlockDialog extends BaseCustomDialog {

    private String text;
    private DialogVipUnlockBinding binding;
    private String path;

    public VipUnlockDialog(Context context, String text, String path) {
        super(context);
        this.text = text;
        this.path = path;
        init();
    }

    private void init() {
        binding = DialogVipUnlockBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setWindow(315, 341);
        // The caller's text is shown as given and is not looked up through LangKey.
        binding.tvDialogType.setText(text);

        binding.tvDialogTitle.setText(LangKey.open_vip_to_unlock, context.getString(R.string.open_vip_to_unlock), "");
        LanguageManager.setText(binding.btDialogSubscribe, context.getString(R.string.subscribe_caps), LangKey.subscribe_caps);

        binding.ivDialogClose.setOnClickListener(view -> dismiss());
        // The dialog is dismissed first, then MyVipActivity starts, so the prompt is gone when the
        // user returns.
        binding.btDialogSubscribe.setOnClickListener(view -> {
            dismiss();
            Intent i = new Intent(context, MyVipActivity.class);
            i.putExtra("path", path);
            context.startActivity(i);
        });

        // The second title is fixed HTML with one coloured span and does not go through
        // LanguageManager.
        binding.tvSecondTitle.setText(Html.fromHtml("Additional<font color='#E7166C'> 6 </font>privilege", Html.FROM_HTML_MODE_COMPACT));
    }

    /**
     * This constructor and the theme constructor skip init, so the dialog has no content.
     */
    protected VipUnlockDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public VipUnlockDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
