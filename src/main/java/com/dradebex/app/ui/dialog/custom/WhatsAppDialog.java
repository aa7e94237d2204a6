/*
 * Shows an anchor's WhatsApp contact in one of two states chosen by the lock flag. The
 * five-argument constructor stores the anchor ID, number, lock and reward. It then calls init,
 * which inflates the layout, sizes the window and calls setState to fill the views and wire the
 * main button. When locked, the button opens the recharge dialog for this anchor; when unlocked,
 * the number is shown and the button copies it to the clipboard. setLock changes the flag and
 * reruns setState on a dialog that is already built.
 */
package com.dradebex.app.ui.dialog.custom;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.dradebex.app.R;
import com.dradebex.app.databinding.DialogWhatsappBinding;
import com.dradebex.app.system.DialogManager;
import com.dradebex.app.utils.MyLog;
import com.dradebex.app.utils.OnMultiClickListener;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;

public class WhatsAppDialog extends BaseCustomDialog {
    private DialogWhatsappBinding binding;
    /**
     * True selects the locked view with the unlock button; false shows the number with a copy
     * button.
     */
    private boolean lock;
    private int anchor_id;
    private String whatsapp_number;
    private String reward;
    /**
     * Only this constructor calls init, so only dialogs built here have the binding that setState
     * and setLock dereference.
     */
    public WhatsAppDialog(Context context, int anchor_id, String whatsapp_number, boolean lock, String reward) {
        super(context);
        this.anchor_id = anchor_id;
        this.whatsapp_number = whatsapp_number;
        this.lock = lock;
        this.reward = reward;
        init();
    }

    private void init() {
        binding = DialogWhatsappBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setWindow(315, 337);
        setState();
        binding.ivClose.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                dismiss();
            }
        });
    }

    private void setState() {
        MyLog.d("isLock-->" + lock);
        // The view changes run in a task posted to the root view, so they apply after the current
        // work on its queue. Two quick setLock calls queue two runs, and the later one decides
        // what stays on screen.
        binding.getRoot().post(() -> {
            if (lock) {
                binding.tvTitle.setVisibility(View.VISIBLE);
                binding.tvTitle.setText(LangKey.whatsapp_title, context.getString(R.string.whatsapp_title), "");

                binding.tvContent.setText(LanguageManager.getText(LangKey.whatsapp_content, R.string.whatsapp_content));
                binding.tvContent.setVisibility(View.VISIBLE);
                // The number view is hidden while locked, so the number is not displayed until the
                // unlocked state is set.
                binding.tvWhatsappNumber.setVisibility(View.GONE);

                LanguageManager.setText(binding.btWhatsapp, context.getString(R.string.unlock_now), LangKey.unlock_now);
                binding.btWhatsapp.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {
                        // This dialog is not dismissed here, so it stays open under the recharge
                        // dialog. The source tag, anchor ID, true flag and reward are passed on
                        // unchanged.
                        DialogManager.getInstance().showGoodRechargeDialog(context, "recharge_for_anchor_whatsapp", anchor_id, true, reward);
                    }
                });
            } else {
                binding.tvTitle.setVisibility(View.GONE);
                // Title and body are hidden, so only the number and the copy button remain.
                binding.tvContent.setVisibility(View.GONE);
                binding.tvWhatsappNumber.setVisibility(View.VISIBLE);
                binding.tvWhatsappNumber.setText(whatsapp_number);

                LanguageManager.setText(binding.btWhatsapp, context.getString(R.string.copy_caps), LangKey.copy_cps);
                binding.btWhatsapp.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {
                        ClipboardManager myClipboard =
                                (ClipboardManager)context.
                                        getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData myClip =
                                ClipData.newPlainText("text", whatsapp_number);
                        myClipboard.setPrimaryClip(myClip);
                        ClipData.Item item;
                        if (myClipboard.hasPrimaryClip()) {
                            item = myClipboard.getPrimaryClip().getItemAt(0);
                            item.getText();
                        }

                        // The localized copy_success message is shown after setPrimaryClip, and
                        // the dialog stays open so the user can copy again.
                        MyLog.show(LanguageManager.getText(LangKey.copy_success, R.string.copy_success));
                    }
                });
            }
        });
    }

    public void setLock(boolean isLock) {
        lock = isLock;
        setState();
    }

    /**
     * This constructor and the protected one skip init, leaving binding null.
     */
    public WhatsAppDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected WhatsAppDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener listener) {
        super(context, cancelable, listener);
    }
}
