/*
 * Drives the match screen: match price, free-match count, the live anchor count, seven animated
 * avatar frames and the match button. onCreate inflates the binding once and fills text and prices
 * from the user data MyApp already holds; onResume then refetches user data, re-runs initView,
 * fills the frames from MyApp's anchor lists and starts their animations. freeMatchCount and
 * freeMatchTime are set by initView and read later by match, which chooses between opening
 * MatchingActivity, a free-times-run-out dialog and a recharge dialog. The anchor count is
 * observed per view lifecycle, and the star-fall animation is started in onResume and cancelled in
 * onPause.
 */
package com.dradebex.app.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.dradebex.app.R;
import com.dradebex.app.bean.UserData;
import com.dradebex.app.databinding.DialogFreeMatchBinding;
import com.dradebex.app.databinding.FragmentMatchBinding;
import com.dradebex.app.net.MyObserver;
import com.dradebex.app.net.NetworkUtils;
import com.dradebex.app.system.DialogManager;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.activity.MatchingActivity;
import com.dradebex.app.ui.activity.MyVipActivity;
import com.dradebex.app.ui.dialog.custom.FreeTimesRunOutDialog;
import com.dradebex.app.ui.view.MatchAvatarFrame;
import com.dradebex.app.utils.CoreMisc;
import com.dradebex.app.utils.DensityUtils;
import com.dradebex.app.utils.G;
import com.dradebex.app.utils.MyLog;
import com.dradebex.app.utils.OnMultiClickListener;
import com.dradebex.app.utils.PermissionUtil;
import com.dradebex.app.utils.call.MatchCallManager;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

public class MatchFragment extends BaseFragment {

    private FragmentMatchBinding binding;
    private Context context;
    public Timer timer;
    /**
     * Free matches left, taken from the config's match_times; a value above zero lets match
     * proceed without checking the balance.
     */
    public int freeMatchCount;
    /**
     * The config's match_recover_duration; above zero it shows the free-match views and makes
     * match show the run-out dialog instead of the recharge dialog.
     */
    private long freeMatchTime;
    /**
     * Replaced in onCreate by a fixed-size list of the seven frames in layout order.
     */
    public List<MatchAvatarFrame> frames = new ArrayList<>();
    /**
     * Set true on creation and cleared once the free-match dialog has been shown.
     */
    boolean isShowFreeDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentMatchBinding.inflate(getLayoutInflater());
        context = binding.getRoot().getContext();
        isShowFreeDialog = true;
        // Uses whatever user data MyApp holds at creation; refreshUserData calls initView again
        // once fresh data arrives.
        initText();
        initView();
        // List index matches the frame number, which the anchor cycling in onResume relies on.
        frames = Arrays.asList(binding.frame1,
                binding.frame2,
                binding.frame3,
                binding.frame4,
                binding.frame5,
                binding.frame6,
                binding.frame7
        );

        binding.tvVipDiscount.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent vipIntent = new Intent(context, MyVipActivity.class);
                // The "path" extra tells the VIP screen this fragment opened it, the same value
                // ivMatchVip sends.
                vipIntent.putExtra("path", "match_page");
                context.startActivity(vipIntent);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bound to the view lifecycle so the observer is removed when the view is destroyed, while
        // the binding created in onCreate lives on.
        MyApp.anchor_count.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String anchor_count) {
                binding.tvMatchAnchorCount.post(() -> {
                    // A null or empty count falls back to the same "--" placeholder initText sets.
                    if (anchor_count != null && !anchor_count.isEmpty()){
                        binding.tvMatchAnchorCount.setText(anchor_count);
                    }else {
                        binding.tvMatchAnchorCount.setText("--");
                    }
                });
            }
        });
    }

    private void initText() {
        binding.tvMatch.setText(LangKey.match_caps, getString(R.string.match_caps), "");
        binding.tvMatchHint.setText(LangKey.free_matches_today, getString(R.string.free_matches_today), "");
        binding.tvMatchAnchorCount.setText("--");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        MyLog.d(this,"onResume");
        // Texts are re-applied on each resume, so they are refreshed whenever the screen returns.
        binding.tvMatch.setText(LangKey.match_caps, getString(R.string.match_caps), "");
        binding.tvMatchHint.setText(LangKey.free_matches_today, getString(R.string.free_matches_today), "");
        // Started here and cancelled in onPause, so the animation only runs while the fragment is
        // resumed.
        binding.lavStarFall.playAnimation();
        refreshUserData();

        binding.getRoot().post(() -> {

            // With no anchor data the frames keep their previous state and no frame animation is
            // started.
            if (MyApp.getInstance().AnchorListIsEmpty()) {
                return;
            }

            // Fill every frame, cycling through the anchor lists
            for (int i = 0; i < frames.size(); i++) {
                frames.get(i).setVisibility(View.VISIBLE);
                // Names and avatars cycle independently by index modulo list size: with three
                // names, frames 0 to 6 get names 0, 1, 2, 0, 1, 2, 0.
                frames.get(i).setNameAndAvatar(
                        MyApp.getInstance().anchorNameList.get(i % MyApp.getInstance().anchorNameList.size()),
                        MyApp.getInstance().anchorAvatarList.get(i % MyApp.getInstance().anchorAvatarList.size())
                );
            }

            // Posting startAnim behind the frame filling lets every frame get its name and avatar
            // before its animation is set.
            new Handler().post(this::startAnim);
        });


        binding.tvGoldCoins.post(() -> {
            // Shows the balance cached at resume time; the network callback sets it again after
            // the refresh.
            binding.tvGoldCoins.setText(MyApp.balance);
        });
    }

    private void refreshUserData() {
        HashMap query = new HashMap<>(NetworkUtils.map);
        query.put("uid",MyApp.userId);
        NetworkUtils.getUserInfoResult(MyApp.accessToken, query)
                .safeSubscribe(new MyObserver<UserData>() {
                    @Override
                    public void onNext(@NonNull UserData data) {
                        // After saving, initView and the balance text run again on the root view's
                        // queue, so prices, counts and coins are re-read after the save.
                        G.saveUserData(data);
                        binding.getRoot().post(() -> {
                            initView();
                            binding.tvGoldCoins.post(() -> {
                                binding.tvGoldCoins.setText(MyApp.balance);
                            });
                        });
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void startAnim() {
        binding.getRoot().post(() -> {
            // Each frame receives a weak reference to itself and its position, 0 to 6, in the
            // frames list.
            binding.frame1.setAllAnimSet(new WeakReference<>(binding.frame1), 0);
            binding.frame2.setAllAnimSet(new WeakReference<>(binding.frame2), 1);
            binding.frame3.setAllAnimSet(new WeakReference<>(binding.frame3), 2);
            binding.frame4.setAllAnimSet(new WeakReference<>(binding.frame4), 3);
            binding.frame5.setAllAnimSet(new WeakReference<>(binding.frame5), 4);
            binding.frame6.setAllAnimSet(new WeakReference<>(binding.frame6), 5);
            binding.frame7.setAllAnimSet(new WeakReference<>(binding.frame7), 6);
        });

    }


    @Override
    public void onPause() {
        super.onPause();
        MyLog.d(this,"onPause");
        // Pairs with playAnimation in onResume.
        binding.lavStarFall.cancelAnimation();

    }

    private void showFreeMatchDialog() {
        isShowFreeDialog = false;
        Dialog dialog = new Dialog(context, R.style.fullDialog);
        DialogFreeMatchBinding dialogBinding = DialogFreeMatchBinding.inflate(getLayoutInflater());
        // The count is followed by a space before the dialog's next text.
        dialogBinding.tvFreeMatchCount.setText(String.valueOf(freeMatchCount) + " ");
        dialogBinding.tvFreeMatchCount.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC);

        dialogBinding.ivFreeMatchDialogClose.setOnClickListener(v -> dialog.dismiss());
        // Starting the match before dismissing uses the same checks as the match button, apart
        // from the already-matching test.
        dialogBinding.btTryNow.setOnClickListener(v -> {
            match();
            dialog.dismiss();
        });
        dialog.setContentView(dialogBinding.getRoot());
        dialog.show();
        // The window is sized after show: screen width minus 45 dp, 300 dp tall, with a
        // transparent background so only the dialog's own layout shows.
        Window window = dialog.getWindow();

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = metrics.widthPixels - DensityUtils.dip2px(context, 45);
            params.height = DensityUtils.dip2px(context, 300);
            window.setAttributes(params);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private void initView() {


        // Any null link in the user-data chain lands in the catch; fields assigned before the
        // failure keep their new values, later ones keep old values.
        try{
            freeMatchCount = MyApp.getInstance().getUserData().getData().getConfig().getMatch_times();
            freeMatchTime = MyApp.getInstance().getUserData().getData().getConfig().getMatch_recover_duration();
            String coinsText = LanguageManager.getText(LangKey.coins, R.string.coins);

            // The discount label always shows the VIP price, followed by the localized coins word
            // trimmed of surrounding spaces.
            binding.tvVipDiscount.setText(String.valueOf(MyApp.getInstance().getUserData().getData().getConfig().getVip_match_price()) + " " + coinsText.trim());
            // VIP users see the VIP match price, other users the regular price.
            if (MyApp.getInstance().getUserData().getData().getUser().getUser_vip().is_vip()) {
                binding.tvMatchPrice.setText(String.valueOf(MyApp.getInstance().getUserData().getData().getConfig().getVip_match_price()));
            } else {
                binding.tvMatchPrice.setText(String.valueOf(MyApp.getInstance().getUserData().getData().getConfig().getMatch_price()));
            }
        }catch (NullPointerException e){
            MyLog.d("e-->"+e);
        }
        // Free-match count and hint are only visible when free matches recover over time.
        if (freeMatchTime > 0) {
            binding.tvMatchTime.setVisibility(View.VISIBLE);
            binding.tvMatchTime.setText(String.valueOf(freeMatchCount));
            binding.tvMatchHint.setVisibility(View.VISIBLE);
        } else {
            binding.tvMatchTime.setVisibility(View.GONE);
            binding.tvMatchHint.setVisibility(View.GONE);
        }

        // Listeners are set on every initView call, each replacing the previous one.
        binding.ivMatchVip.setOnClickListener(view -> {
            Intent intent = new Intent(context, MyVipActivity.class);
            intent.putExtra("path", "match_page");
            context.startActivity(intent);
        });
        binding.clMatch.setOnClickListener(view -> {
            // equals is called on the constant, so a null status value counts as not free and the
            // tap is refused with the already-matching message.
            if (!MatchCallManager.MatchStatus.free.equals(MatchCallManager.getInstance().getStatus().getValue())) {
                MyLog.show(LanguageManager.getText(LangKey.already_matching, R.string.already_matching));
                return;
            }

            match();
        });
    }



    private void match() {
        // Without user data, isEnough would have no prices to compare, so nothing happens.
        if(MyApp.getInstance().getUserData()==null){
            return;
        }
        // isEnough runs only when no free matches remain: with zero free matches, a VIP user,
        // balance "120" and VIP price 100, the match proceeds.
        if (freeMatchCount > 0 || isEnough()) {
            // The fragment must still be attached and its activity alive before launching another
            // activity from it.
            if (!isAdded()) return;
            if (getActivity() == null || getActivity().isDestroyed()) return;

            // Without the permissions checked by PermissionUtil only a prompt is shown and no
            // match starts.
            if (PermissionUtil.checkSelfPermission(this)) {
                CoreMisc.jumpToActivity(getActivity(), MatchingActivity.class);
            } else {
                MyLog.show(LanguageManager.getText(LangKey.allow_permission, R.string.allow_permission));
            }

        } else {
            // No free matches and too few coins: a positive recovery duration shows the run-out
            // dialog, otherwise the recharge dialog opens from "match_page".
            if (freeMatchTime > 0) {
                new FreeTimesRunOutDialog(context).show();
            } else {
                DialogManager.getInstance().showGoodRechargeDialog(context, "match_page", 0);
            }
        }
    }


    /**
     * Parses the cached balance string and compares it with the VIP or regular match price
     * depending on the user's VIP flag.
     */
    public boolean isEnough() {
        boolean enough;
        if (MyApp.getInstance().getUserData().getData().getUser().getUser_vip().is_vip()) {
            enough = Integer.parseInt(MyApp.balance) >= MyApp.getInstance().getUserData().getData().getConfig().getVip_match_price();
        } else {
            enough = Integer.parseInt(MyApp.balance) >= MyApp.getInstance().getUserData().getData().getConfig().getMatch_price();
        }
        return enough;

    }

}
