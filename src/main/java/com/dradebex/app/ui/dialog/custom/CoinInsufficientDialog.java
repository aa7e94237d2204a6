/*
 * Tells the user that their coin balance is too low, showing MyApp.balance in large coloured text,
 * and offers a recharge button that opens the recharge dialog with the caller's path and anchor
 * id. Every dismissal, whatever its route, notifies the optional callback.
 */
package com.dradebex.app.ui.dialog.custom;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.dradebex.app.R;
import com.dradebex.app.databinding.DialogCoinInsufficientBinding;
import com.dradebex.app.idl.NoDataCallBack;
import com.dradebex.app.system.DialogManager;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.utils.OnMultiClickListener;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;

public class CoinInsufficientDialog extends BaseCustomDialog {
    private NoDataCallBack callBack;
    private DialogCoinInsufficientBinding binding;
    private String path;
    private int anchor_id;

    /**
     * The shorter constructors default path to an empty string and anchor_id to 0, then reach the
     * full constructor, which alone runs init.
     */
    public CoinInsufficientDialog(@NonNull Context context, NoDataCallBack callBack) {
        this(context, callBack, "");
    }

    public CoinInsufficientDialog(@NonNull Context context, NoDataCallBack callBack, String path) {
        this(context, callBack, path, 0);
    }

    public CoinInsufficientDialog(@NonNull Context context, NoDataCallBack callBack, String path, int anchor_id) {
        super(context);
        this.callBack = callBack;
        this.path = path;
        this.anchor_id = anchor_id;
        init();
    }

    private void init() {
        binding = DialogCoinInsufficientBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setWindow(315, 337);
        binding.tvDialogTitle.setText(LangKey.coin_is_insufficient, context.getString(R.string.coin_is_insufficient), "");
        LanguageManager.setText(binding.btDialogFollow, context.getString(R.string.recharge_now), LangKey.recharge_now);

        // Both spans cover the whole balance string, and AbsoluteSizeSpan's second argument true
        // makes 27 a dip size. An empty balance gives a zero-length range.
        SpannableString balanceText = new SpannableString(MyApp.balance);
        balanceText.setSpan(new ForegroundColorSpan(Color.parseColor("#E7166C")), 0, MyApp.balance.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        balanceText.setSpan(new AbsoluteSizeSpan(27, true), 0, MyApp.balance.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.tvBalanceLeft.setText(balanceText);

        binding.ivDialogClose.setOnClickListener(view -> {
            dismiss();
        });

        // Recharge opens a separate dialog and leaves this one showing, so callBack fires only
        // when this dialog is closed later.
        binding.btDialogFollow.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                DialogManager.getInstance().showGoodRechargeDialog(context, path, anchor_id);
            }
        });
    }

    @Override
    public void dismiss() {
        // callBack may be null; when it is set, it runs after every dismissal, whether that comes
        // from the close icon, a cancel or code.
        super.dismiss();
        if (callBack != null) {
            callBack.onSuccess();
        }
    }

    /**
     * These two constructors skip init, so binding stays null and no layout or listeners are set
     * up; callBack also stays null, so dismiss calls nothing.
     */
    public CoinInsufficientDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected CoinInsufficientDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
}
