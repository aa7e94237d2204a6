/*
 * Shows a per-minute price with a countdown and asks whether to keep talking or change to another
 * person, reporting the choice through Onclick. The caller drives the countdown text through
 * setCountDown; the dialog runs no timer itself. The two choice buttons do not dismiss the dialog,
 * so closing it is left to the callback owner.
 */
package com.dradebex.app.ui.dialog.custom;

import android.content.Context;
import android.text.Html;

import androidx.annotation.NonNull;

import com.dradebex.app.R;
import com.dradebex.app.databinding.DialogMatchFreeTimeEndBinding;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;

public class MatchFreeTimeEndDialog extends BaseCustomDialog{

    private DialogMatchFreeTimeEndBinding binding;
    private Onclick onclick;
    private long price;
    /**
     * The only constructor that runs init. The onclick it receives is called without a null check.
     */
    public MatchFreeTimeEndDialog(Context context,long price, Onclick onclick) {
        super(context);
        this.price = price;
        this.onclick = onclick;
        init();
    }

    private void init(){
        binding = DialogMatchFreeTimeEndBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setWindow(315,348);
        binding.tvDialogTitle.setText(LangKey.do_you_want_her,context.getString(R.string.do_you_want_her),"");
        binding.tvDialogCharge.setText(LangKey.charge_caps,context.getString(R.string.charge),"");
        LanguageManager.setText(binding.btDialogKeepTalking,context.getString(R.string.keep_talking),LangKey.keep_talking);
        LanguageManager.setText(binding.btDialogChangeAnother,context.getString(R.string.change_another),LangKey.change_another);
        // Prints the raw price followed by "/min". For example, 60 shows as "60/min".
        binding.tvDialogPrice.setText(price + "/min");
        binding.ivDialogClose.setOnClickListener(v -> dismiss());
        binding.btDialogKeepTalking.setOnClickListener(view -> {
            onclick.click(true);
        });
        binding.btDialogChangeAnother.setOnClickListener(view -> {
            onclick.click(false);
        });
    }

    public void setCountDown(int second){
        binding.tvDialogCountDown.post(()->{
            // A font tag colors only the number. For example, 5 shows as "After 5 seconds" with
            // the 5 highlighted, using the translated words or their English fallbacks.
            String secondStr = "<font color='#E7166C'>" + second + "</font>";
            String afterText = LanguageManager.getText(LangKey.after,"After");
            String secondsText = LanguageManager.getText(LangKey.seconds,"seconds");
            binding.tvDialogCountDown.setText(Html.fromHtml(afterText + " " + secondStr + " " + secondsText,Html.FROM_HTML_MODE_COMPACT));
        });

    }

    protected MatchFreeTimeEndDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public MatchFreeTimeEndDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * isContinue is true for keep talking and false for change another.
     */
    public interface Onclick{
        void click(boolean isContinue);
    }
}
