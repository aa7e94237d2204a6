/*
 * Presents a claimable free-coin reward with a countdown display and a claim button. Claiming
 * posts the record id to the sign-draw endpoint. On success it plays GetCoinAnimDialog, notifies
 * the callback and closes this dialog; cancelling the animation then shows SignSuccessDialog.
 * Countdown digits are pushed in from outside through setCountDown. show(Context) rebuilds the
 * dialog on a new context when the stored one is rejected, and registers the replacement with
 * DialogManager.
 */
package com.dradebex.app.ui.dialog.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.annotation.NonNull;

import com.dradebex.app.R;
import com.dradebex.app.bean.BaseDataBean;
import com.dradebex.app.databinding.DialogFreeCoinsBinding;
import com.dradebex.app.idl.NoDataCallBack;
import com.dradebex.app.net.MyObserver;
import com.dradebex.app.net.NetworkUtils;
import com.dradebex.app.system.DialogManager;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.utils.MyLog;
import com.dradebex.app.utils.OnMultiClickListener;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.RequestBody;

public class FreeCoinsDialog extends BaseCustomDialog {
    private DialogFreeCoinsBinding binding;
    /**
     * Server id of the reward record, sent back unchanged as record_id when claiming.
     */
    private long record_id;
    /**
     * Must be non-null whenever a claim can succeed, since onNext calls it without a check.
     */
    private NoDataCallBack callBack;
    private int coins;

    public FreeCoinsDialog(@NonNull Context context, long record_id, int coins, NoDataCallBack callBack) {
        super(context);
        this.record_id = record_id;
        this.coins = coins;
        this.callBack = callBack;
        init();
    }

    private void init() {
        binding = DialogFreeCoinsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setWindow(315, 408);
        setCancelable(true);

        LanguageManager.setText(binding.btClaim, context.getString(R.string.claim), LangKey.claim_caps);

        binding.tvCoins.setText(String.valueOf(coins));

        // A single drawable instance serves as the background of all three time boxes.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);//设置矩形
        // 设置渐变模式：LINEAR_GRADIENT 线性渐变；SWEEP_GRADIENT 扫描式渐变；RADIAL_GRADIENT 射线渐变；
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        drawable.setColors(new int[]{Color.parseColor("#FFEBDDFF"), Color.parseColor("#7F16E7"), Color.parseColor("#FF7F16E7")});

        binding.tvHour.setBackground(drawable);
        binding.tvMinute.setBackground(drawable);
        binding.tvSecond.setBackground(drawable);

        binding.btClaim.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("record_id", record_id);

                String json = new Gson().toJson(map);

                // Disabling the button before the request blocks a second claim while one is in
                // flight; onError and onComplete enable it again.
                binding.btClaim.setClickable(false);

                NetworkUtils.userSignDrawResult(MyApp.accessToken, NetworkUtils.getUserMap(),
                                RequestBody.create(json, NetworkUtils.mediaType))
                        .safeSubscribe(new MyObserver<BaseDataBean<String>>() {
                            @Override
                            public void onNext(@NonNull BaseDataBean<String> stringBaseDataBean) {
                                // Order: the animation dialog is shown, then the callback runs,
                                // then this dialog closes, so the animation stays on screen after
                                // this one is gone.
                                GetCoinAnimDialog dialog = new GetCoinAnimDialog(FreeCoinsDialog.this.getContext(), String.valueOf(coins));
                                dialog.show();
                                // SignSuccessDialog appears only when the animation dialog is
                                // cancelled. A plain dismiss of it, from its close icon or the end
                                // of the firework, does not trigger this listener.
                                dialog.setOnCancelListener(dialogInterface -> {
                                    new SignSuccessDialog(context, String.valueOf(coins)).show();
                                });
                                callBack.onSuccess();
                                FreeCoinsDialog.this.dismiss();
                            }

                            @Override
                            public void onError(@NonNull Throwable t) {
                                super.onError(t);
                                // super.onError runs first for the shared observer handling, then
                                // claiming is enabled again after the failed request.
                                binding.btClaim.setClickable(true);
                            }

                            @Override
                            public void onComplete() {
                                binding.btClaim.setClickable(true);
                            }


                        });
            }
        });

        binding.ivDialogClose.setOnClickListener(view -> dismiss());

    }

    /**
     * Takes pre-formatted hour, minute and second strings from any thread; posting to the root
     * view applies them on the UI thread.
     */
    public void setCountDown(String hour, String minute, String second) {
        binding.getRoot().post(() -> {
            binding.tvHour.setText(hour);
            binding.tvMinute.setText(minute);
            binding.tvSecond.setText(second);

        });


    }

    /**
     * When isContextValid rejects the context this dialog was built with, a new FreeCoinsDialog is
     * built on the given context with the same record id, coins and callback. It gets priority 2,
     * is registered with DialogManager in place of this one, and is shown. Otherwise this instance
     * is shown as it is. Countdown text is not copied to the new instance.
     */
    @Override
    public void show(Context context) {

        MyLog.d("FreeCoinsDialog show");
        MyLog.d("this context-->" + this.context.toString());
        MyLog.d("context-->" + context.toString());
        if (!isContextValid(this.context)) {
            FreeCoinsDialog freeCoinsDialog = new FreeCoinsDialog(context, record_id, coins, callBack);
            freeCoinsDialog.setPriority(2);
            DialogManager.getInstance().setFreeCoinsDialog(freeCoinsDialog);
            freeCoinsDialog.show();
        } else {
            show();
        }

    }
}
