/*
 * Shows a limited-time coin offer for one GoldGood, with a countdown that the caller supplies.
 * Construction posts an event, ties the dialog to the host's lifecycle so it closes on ON_DESTROY,
 * and fills in the texts. refreshGood and setCountDown let the caller update the offer and the
 * timer while the dialog is open. show and dismiss set MyApp.paying to true and false and add or
 * remove the lifecycle observer. Paying goes to CoreMisc.pay when the config check flag is on and
 * a Google channel exists, and to FastRechargePayDialog otherwise.
 */
package com.dradebex.app.ui.dialog.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.dradebex.app.R;
import com.dradebex.app.bean.recharge.GoldRechargeBean;
import com.dradebex.app.databinding.DialogLimitTimeGoodBinding;
import com.dradebex.app.system.DTManger;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.dialog.fastRecharge.FastRechargePayDialog;
import com.dradebex.app.utils.CoreMisc;
import com.dradebex.app.utils.MyLog;
import com.dradebex.app.utils.OnMultiClickListener;
import com.dradebex.app.utils.language.LangKey;

public class LimitTimeGoodDialog extends BaseCustomDialog{
    private DialogLimitTimeGoodBinding binding;
    private GoldRechargeBean.Data.GoldGood good;
    /**
     * Created once in init, then added in show and removed in dismiss, so it is attached only
     * while the dialog is in use.
     */
    private LifecycleEventObserver lifecycleObserver;
    public LimitTimeGoodDialog(Context context, GoldRechargeBean.Data.GoldGood good) {
        super(context);
        DTManger.getInstance().postEvent("homeFloatFirst");
        this.good = good;
        init();
    }

    protected LimitTimeGoodDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public LimitTimeGoodDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }
    private void init(){
        binding = DialogLimitTimeGoodBinding.inflate(getLayoutInflater());
        try {
            // Only a LifecycleOwner host gets the observer. Any exception is logged so the dialog
            // is still built.
            if (context instanceof LifecycleOwner){
                MyLog.d("添加生命周期监听");
                lifecycleObserver = new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                        // Closing on destroy keeps the dialog from outliving its activity. dismiss
                        // also removes this observer and clears MyApp.paying.
                        if (event == Lifecycle.Event.ON_DESTROY){
                            dismiss();
                        }
                    }
                };
                ((LifecycleOwner) context).getLifecycle().addObserver(lifecycleObserver);
            }
        }catch (Exception exception){
            MyLog.d("add lifecycle exception-->"+exception);
        }
        setContentView(binding.getRoot());
        setWindow(315,487);
        setCancelable(true);

        // One linear gradient with three color stops serves as the background of the hour, minute
        // and second boxes.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        drawable.setColors( new int[]{
                Color.parseColor("#FFEBDDFF"),
                Color.parseColor("#7F16E7"),
                Color.parseColor("#FF7F16E7")
        });
        binding.tvHour.setBackground(drawable);
        binding.tvMinute.setBackground(drawable);
        binding.tvSecond.setBackground(drawable);
        binding.tvLimitedTitle.setText(LangKey.limited_good_title,context.getString(R.string.limited_good_title),"");
        // setFlags replaces the whole flag set with strike-through, so anti-aliasing has to be
        // turned back on in the next line.
        binding.tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        binding.tvOriginalPrice.getPaint().setAntiAlias(true);
        binding.ivDialogClose.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
            }
        });
        setGoodText();
    }

    private void setGoodText(){
        // Runs on the root view's message queue, so refreshGood can be called off the UI thread.
        binding.getRoot().post(() -> {
            binding.btPay.setText(good.getShow_price());
            binding.tvOriginalPrice.setText(LangKey.original_price,context.getString(R.string.original_price)," : " + good.getShow_initial_price());
            binding.tvCoins.setText(good.getCoin());
            binding.tvDiscount.setText(good.getLimitedDiscount());
            // The click reads the good field when the button is clicked, so it uses the latest
            // value set by refreshGood.
            binding.btPay.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    GoldRechargeBean.Data.GoldGood.Channel channel = good.getGoogleChannel();
                    boolean check = MyApp.getInstance().getUserData().getData().getConfig().isCheck();
                    if (check && channel != null){
                        CoreMisc.pay(getContext(),good,channel);
                    }else {
                        // Fallback payment path, given "floating" as the source tag and 0 as
                        // passed here.
                        new FastRechargePayDialog(context,good,"floating",0).show();
                    }
                }
            });
        });
    }

    public void refreshGood(GoldRechargeBean.Data.GoldGood good){
        this.good = good;
        setGoodText();
    }

    /**
     * The caller formats the three strings, and they are posted to the UI thread as given.
     */
    public void setCountDown(String hour,String minute,String second){
        binding.getRoot().post(() -> {
            binding.tvHour.setText(hour);
            binding.tvMinute.setText(minute);
            binding.tvSecond.setText(second);
        });
    }

    @Override
    public void show() {
        super.show();
        // Adds the observer again, because an earlier dismiss removed it, so a dialog shown again
        // still follows the host lifecycle.
        if (lifecycleObserver != null && context instanceof LifecycleOwner){
            ((LifecycleOwner) context).getLifecycle().addObserver(lifecycleObserver);
        }
        MyLog.d("first recharge paying-->"+true);
        MyApp.paying = true;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (lifecycleObserver != null && context instanceof LifecycleOwner){
            ((LifecycleOwner) context).getLifecycle().removeObserver(lifecycleObserver);
        }
        MyLog.d("first recharge paying-->"+false);
        MyApp.paying = false;
    }
}
