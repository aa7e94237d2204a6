/*
 * Shows a daily check-in dialog whose reward grid depends on a level config fetched from the
 * network when the dialog is constructed. When the response arrives, onNext stores the bean,
 * interval and exp, then calls initData to build the horizontal list of level ranges and
 * initSignData to build the weekly bonus grid. initSignData reads unlockLevelRange, so initData
 * must run first. Picking a range swaps the grid's data. The claim button and the adapter's claim
 * callback both go through sign, which posts the draw request and, on success, shows a coin
 * animation and closes the dialog. An exp of zero is treated as locked: a red recharge hint shows
 * and claiming is hidden.
 */
package com.dradebex.app.ui.dialog.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradebex.app.R;
import com.dradebex.app.bean.BaseDataBean;
import com.dradebex.app.bean.LevelConfigBean;
import com.dradebex.app.databinding.DialogLevelSignBinding;
import com.dradebex.app.net.MyObserver;
import com.dradebex.app.net.NetworkUtils;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.adapter.LevelSignAdapter;
import com.dradebex.app.ui.adapter.UserSignAdapter;
import com.dradebex.app.ui.dialog.ProgressDialog;
import com.dradebex.app.utils.DensityUtils;
import com.dradebex.app.utils.OnMultiClickListener;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;

import java.util.Arrays;

public class LevelSignDialog extends BaseCustomDialog{

    private DialogLevelSignBinding binding;
    private UserSignAdapter adapter;
    private LevelSignAdapter levelSignAdapter;
    private LevelConfigBean bean;
    /**
     * Passed to getUnLockLevel_ranges to build the range array; it stays 0 until the config
     * response sets it.
     */
    private int levelInterval = 0;
    /**
     * Zero means locked: the recharge hint shows, the grid is built without claiming and the claim
     * button stays hidden.
     */
    private long exp = 0L;
    /**
     * Built in initData. Index 0 is the range shown first and the only one where claiming is
     * offered.
     */
    private LevelConfigBean.Data.LevelRange[] unlockLevelRange;

    public LevelSignDialog(@NonNull Context context) {
        super(context);
        init();
    }

    private void init(){
        binding = DialogLevelSignBinding.inflate(getLayoutInflater());
        binding.ivVipSignClose.setOnClickListener(v -> dismiss());
        // Runs before the title text is replaced below, so the gradient width comes from whatever
        // text the inflated layout holds at this point.
        setGradient(binding.tvVipSignTitle);
        setContentView(binding.getRoot());
        setWindow(315,428);
        setCancelable(true);
        // The back key still cancels (setCancelable(true)), but a touch outside the window does
        // not.
        setCanceledOnTouchOutside(false);
        binding.tvVipSignTitle.setText(LangKey.check_in_bonus,context.getString(R.string.check_in_bonus),"");
        binding.btGetCoins.setBackgroundResource(R.drawable.rectangle_message_bg);
        LanguageManager.setText(binding.btGetCoins,context.getString(R.string.get_coins),LangKey.get_coins);
        // The request is asynchronous, so bean and adapter stay null until onNext runs. The claim
        // button gets its listener only in initSignData, so sign cannot be reached before the data
        // exists.
        NetworkUtils.getLevelConfigsResult(MyApp.accessToken,NetworkUtils.getUserMap())
            .safeSubscribe(new MyObserver<LevelConfigBean>() {
                @Override
                public void onNext(LevelConfigBean levelConfigBean) {
                    // A response rejected here leaves the dialog with only its static texts and no
                    // lists.
                    if (isNull(levelConfigBean)){
                        return;
                    }
                    bean = levelConfigBean;
                    levelInterval = levelConfigBean.getData().getLevelInterval();
                    exp = levelConfigBean.getData().getExp();
                    if (exp == 0){
                        binding.tvSubTitle.setVisibility(View.VISIBLE);
                        binding.tvSubTitle.setTextColor(Color.RED);
                        binding.tvSubTitle.setText(LangKey.recharge_to_unlock,context.getString(R.string.recharge_to_unlock),"");
                    }else {
                        binding.tvSubTitle.setVisibility(View.GONE);
                    }
                    // The order matters: initSignData indexes unlockLevelRange, which initData
                    // fills.
                    initData();
                    initSignData();
                }

                @Override
                public void onComplete() {

                }
            });
    }

    private void initData(){
        unlockLevelRange = bean.getData().getUnLockLevel_ranges(levelInterval);
        levelSignAdapter = new LevelSignAdapter(Arrays.asList(unlockLevelRange),0);
        binding.ryLevelSignLevel.setAdapter(levelSignAdapter);
        binding.ryLevelSignLevel.setNestedScrollingEnabled(true);
        binding.ryLevelSignLevel.setScrollbarFadingEnabled(false);
        binding.ryLevelSignLevel.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        binding.ryLevelSignLevel.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Selecting a range loads its weekly list into the grid. Claiming is enabled only for
        // position 0 with a nonzero exp, and the button also requires that today is not yet
        // signed. For example, position 2 always hides the button.
        levelSignAdapter.setClick((view, position) -> {
            if (position > unlockLevelRange.length){
                return;
            }
            adapter.setDataList(unlockLevelRange[position].getWeekly_bonus_list(),position == 0 && exp != 0);
            if (position == 0 && !bean.getData().isToday_sign() && exp != 0){
                binding.btGetCoins.setVisibility(View.VISIBLE);
            } else {
                binding.btGetCoins.setVisibility(View.GONE);
            }
        });
    }

    private void initSignData(){
        // Starts on range 0 to match the first entry of the level list, and passes the lock state,
        // today's sign flag and the streak length to the adapter.
        adapter = new UserSignAdapter(context,
                unlockLevelRange[0].getWeekly_bonus_list(),
                exp != 0,
                bean.getData().isToday_sign(),
                bean.getData().getContinue_sign_days());
        binding.ryVipSignItem.setAdapter(adapter);
        binding.ryVipSignItem.setNestedScrollingEnabled(false);
        binding.ryVipSignItem.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        // Four columns. The decoration call gets the same count, 4, together with its spacing
        // values.
        binding.ryVipSignItem.setLayoutManager(new GridLayoutManager(context, 4,RecyclerView.VERTICAL,false));
        binding.ryVipSignItem.addItemDecoration(DensityUtils.setDecoration(4,10,10));
        // Same visibility rule as the range click at position 0: the button shows only when today
        // is unsigned and exp is nonzero.
        if (!bean.getData().isToday_sign() && exp != 0){
            binding.btGetCoins.setVisibility(View.VISIBLE);
        } else {
            binding.btGetCoins.setVisibility(View.GONE);
        }
        // Both this button and the adapter's claim callback call sign, so the request logic lives
        // in one place.
        binding.btGetCoins.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                sign();
            }
        });
        adapter.setListener(new UserSignAdapter.onClaimListener() {
            @Override
            public void claim() {
                sign();
            }
        });
    }

    private void setGradient(TextView textView){
        // Estimates the text width as text size times character count. For example, a 48 px size
        // and 10 characters give a 480 px gradient span. CLAMP repeats the end colors past that
        // span.
        float textLength = textView.getPaint().getTextSize() * textView.getText().length();
        LinearGradient linearGradient = new LinearGradient(0, 0, textLength, 0, Color.parseColor("#FF58A2"),Color.parseColor("#8558FF"), Shader.TileMode.CLAMP);
        textView.getPaint().setShader(linearGradient);
        textView.invalidate();
    }

    /**
     * Shows a progress dialog, then requests the draw. onNext, onError and onComplete each hide
     * the progress dialog, and the isShowing guard makes the repeated dismiss calls harmless.
     */
    private void sign(){
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.show();
        NetworkUtils.userLevelSignDrawResult(MyApp.accessToken,NetworkUtils.getUserMap())
            .safeSubscribe(new MyObserver<BaseDataBean<String>>() {
                @Override
                public void onNext(BaseDataBean<String> stringBaseDataBean) {
                    if (progressDialog != null && progressDialog.isShowing()){
                        progressDialog.dismiss();
                    }
                    // Only the success code closes this dialog. Any other code just hides the
                    // progress dialog and leaves this one open for another try.
                    if (stringBaseDataBean != null && stringBaseDataBean.getCode() == MyObserver.CODE_SUCCESS){
                        // The amount comes from the adapter's current data, and the animation is
                        // skipped when it is 0 or less.
                        if (adapter.getCoin() > 0){
                            new GetCoinAnimDialog(context, String.valueOf(adapter.getCoin())).show();
                        }
                        dismiss();
                    }

                }

                @Override
                public void onError(Throwable e) {
                    // Keeps MyObserver's own error handling before hiding the progress dialog.
                    super.onError(e);
                    if (progressDialog != null && progressDialog.isShowing()){
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onComplete() {
                    if (progressDialog != null && progressDialog.isShowing()){
                        progressDialog.dismiss();
                    }
                }
            });
    }
}
