/*
 * Shows the VIP levels in a ViewPager2 carousel, with the privileges of the selected level listed
 * below it. onCreate takes the user's level index, the level ranges and the identification images
 * from static fields on MineFragment, so those must be filled before this fragment is created.
 * initViewPager opens the carousel on the user's own level and calls changePrivilege, which then
 * runs again each time a page is selected. The recharge, weekly-bonus and check-in buttons appear
 * only when the selected page is the user's own level. A successful weekly-bonus claim sets
 * isClaim, so later redraws show the claimed state.
 */
package com.dradebex.app.ui.fragment.vip;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.Navigation;
import androidx.viewpager2.widget.ViewPager2;

import com.dradebex.app.R;
import com.dradebex.app.bean.BaseDataBean;
import com.dradebex.app.bean.LevelConfigBean;
import com.dradebex.app.databinding.FragmentVipLevelBinding;
import com.dradebex.app.net.MyObserver;
import com.dradebex.app.net.NetworkUtils;
import com.dradebex.app.system.DialogManager;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.adapter.VIPLevelAdapter;
import com.dradebex.app.ui.dialog.custom.GetCoinAnimDialog;
import com.dradebex.app.ui.dialog.custom.LevelSignDialog;
import com.dradebex.app.ui.fragment.BaseFragment;
import com.dradebex.app.ui.fragment.MineFragment;
import com.dradebex.app.utils.MyLog;
import com.dradebex.app.utils.OnMultiClickListener;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class VipLevelFragment extends BaseFragment {
    private FragmentVipLevelBinding binding;
    private Context context;
    private VIPLevelAdapter adapter;
    /**
     * Set after a successful claim. The permission data is not reloaded in this fragment, so this
     * flag overrides a stale stat of 1 when the page is redrawn.
     */
    private boolean isClaim = false;
    /**
     * Index into levelRangeList of the user's current level; changePrivilege compares the selected
     * position against it.
     */
    public int levelRanges = 0;
    public List<LevelConfigBean.Data.LevelRange> levelRangeList = new ArrayList<>();
    public List<Integer> levelIdentificationList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentVipLevelBinding.inflate(getLayoutInflater());
        context = binding.getRoot().getContext();
        // The lists are assigned by reference, so this fragment reads the same list objects that
        // MineFragment holds.
        levelRanges = MineFragment.levelRanges;
        levelRangeList = MineFragment.levelRangeList;
        levelIdentificationList = MineFragment.levelIdentificationList;
        // The back arrow finishes the whole activity rather than popping the navigation stack.
        binding.actionBar.setOnLeftImageClickListener(() -> getActivity().finish());
        binding.actionBar.setOnRightImageClickListener(() -> Navigation.findNavController(binding.actionBar.getRightImageView()).navigate(R.id.action_vipLevelFragment_to_levelRulesFragment));
        initText();
        initViewPager();
    }

    private void initText() {
        binding.tvRechargeBonusTitle.setText(LangKey.recharge_bonus, getString(R.string.recharge_bonus), "");
        binding.tvRechargeBonusSubTitle.setText(LangKey.recharge_bonus_sub_title, getString(R.string.recharge_bonus_sub_title), "");

        binding.tvWeeklyBonusTitle.setText(LangKey.weekly_bonus, getString(R.string.weekly_bonus), "");
        binding.tvWeeklyBonusSubTitle.setText(LangKey.weekly_bonus_sub_title, getString(R.string.weekly_bonus_sub_title), "");

        binding.tvLevelIdentificationTitle.setText(LangKey.level_identification, getString(R.string.level_identification), "");
        binding.tvLevelIdentificationSubTitle.setText(LangKey.level_identification_sub_title, getString(R.string.weekly_bonus_sub_title), "");

        binding.tvCheckinBonusTitle.setText(LangKey.check_in_bonus, getString(R.string.check_in_bonus), "");
        binding.tvCheckinBonusSubTitle.setText(LangKey.check_in_bonus_sub_title, getString(R.string.check_in_bonus_sub_title), "");
    }

    private void initViewPager() {
        binding.vpImage.setPageTransformer(new ViewPager2.PageTransformer() {
            private final float MIN_Alpha = 0.2f;
            private final float MIN_SCALE = 0.6f;
            private final float MAX_SCALE = 1.0f;

            @Override
            public void transformPage(View page, float position) {
                // Position is the page's offset from the centre. For position 0.5 the scale is 0.6
                // + 0.5 * 0.4 = 0.8, the alpha is 0.5 and the page moves -1.6 px. Alpha never
                // drops below 0.2, and pages beyond +1 keep the minimum scale.
                if (position <= 1) {
                    float scaleFactor = MIN_SCALE + (1 - Math.abs(position)) * (MAX_SCALE - MIN_SCALE);

                    page.setScaleX(scaleFactor);
                    if (position > 0) {
                        // Pushes a side page slightly toward the centre, by twice its scale in
                        // pixels.
                        page.setTranslationX(-scaleFactor * 2);

                    } else if (position < 0) {
                        page.setTranslationX(scaleFactor * 2);

                    }
                    page.setScaleY(scaleFactor);
                    page.setAlpha(Math.max(MIN_Alpha, 1 - Math.abs(position)));
                } else { // (1,+Infinity]
                    page.setScaleX(MIN_SCALE);
                    page.setScaleY(MIN_SCALE);
                }
            }
        });
        // Tapping a card selects its page, which in turn fires onPageSelected and redraws the
        // privileges.
        adapter = new VIPLevelAdapter(levelRangeList, getActivity(), new VIPLevelAdapter.onClickListener() {
            @Override
            public void onClick(int position) {
                MyLog.d(this,"click : "+position);
                binding.vpImage.setCurrentItem(position);
            }
        });

        binding.vpImage.setAdapter(adapter);
        // Keeps up to five pages on each side attached, so neighbouring cards stay visible and get
        // the transform.
        binding.vpImage.setOffscreenPageLimit(5);
        binding.vpImage.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Jumps to the user's level without animation. The explicit changePrivilege call is needed
        // because the page-change callback is only registered afterwards.
        binding.vpImage.setCurrentItem(levelRanges, false);
        changePrivilege(levelRanges);

        binding.vpImage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                changePrivilege(position);
                super.onPageSelected(position);
            }
        });
    }

    private void changePrivilege(int position) {
        // Guards the lookup; with an empty levelRangeList nothing below runs.
        if (position >= levelRangeList.size() || position < 0) return;
        LevelConfigBean.Data.LevelRange levelRange = levelRangeList.get(position);
        // This indicator is shown only for levels above the user's own.
        binding.ivPrivilegeLevelState.setVisibility(position > levelRanges ? View.VISIBLE : View.GONE);
        if (position == levelRanges) {
            binding.btVipPrivilegeRechargeBonusGo.setVisibility(View.VISIBLE);
            binding.btVipPrivilegeWeeklyBonusState.setVisibility(View.VISIBLE);
            binding.btCheckinBonusState.setVisibility(View.VISIBLE);
            binding.btVipPrivilegeRechargeBonusGo.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    DialogManager.getInstance().showGoodRechargeDialog(context, "level");
                }
            });

            binding.btCheckinBonusState.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    new LevelSignDialog(context).show();
                }
            });

            LevelConfigBean.Data.LevelRange.Permission weekly_bonusPermission = levelRange.getWeekly_bonusPermission();
            // Stat 0 shows a Go button that opens the recharge dialog, and stat 1 before any claim
            // shows Claim. Stat 2, or a claim already made, shows Claimed. Any other stat keeps
            // whatever background and text the button already had.
            if (weekly_bonusPermission.getStat() == 0) {
                binding.btVipPrivilegeWeeklyBonusState.setBackgroundResource(R.drawable.rectangle_login_btn_bg);
                LanguageManager.setText(binding.btVipPrivilegeWeeklyBonusState, getString(R.string.go_caps), LangKey.go_caps);
                binding.btVipPrivilegeWeeklyBonusState.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        DialogManager.getInstance().showGoodRechargeDialog(context, "level");
                    }
                });
            }
            if (weekly_bonusPermission.getStat() == 1 && !isClaim) {
                binding.btVipPrivilegeWeeklyBonusState.setBackgroundResource(R.drawable.rectangle_task_state_claim);
                LanguageManager.setText(binding.btVipPrivilegeWeeklyBonusState, getString(R.string.claim), LangKey.claim_caps);
                binding.btVipPrivilegeWeeklyBonusState.setOnClickListener(v -> {
                    // Disabled while the request is in flight so a second tap cannot send a
                    // duplicate claim; the callbacks below re-enable it.
                    binding.btVipPrivilegeWeeklyBonusState.setClickable(false);
                    Map<String, Object> map = new HashMap<>(NetworkUtils.map);
                    map.put("uid", MyApp.userId);
                    Map<String, Object> jsonMap = new HashMap<>();
                    // The record id travels in a JSON body, while uid goes in the query map.
                    jsonMap.put("record_id", weekly_bonusPermission.getRecord_id());
                    String json = new Gson().toJson(jsonMap);
                    NetworkUtils.userSignDrawResult(MyApp.accessToken, map, RequestBody.create(json, NetworkUtils.mediaType))
                            .safeSubscribe(new MyObserver<BaseDataBean<String>>() {
                                @Override
                                public void onNext(BaseDataBean<String> bean) {
                                    isClaim = true;
                                    // The claimed look is posted to the button's queue rather than
                                    // set directly.
                                    binding.btVipPrivilegeWeeklyBonusState.post(() -> {
                                        binding.btVipPrivilegeWeeklyBonusState.setBackgroundResource(R.drawable.rectangle_task_state_claimed);
                                        LanguageManager.setText(binding.btVipPrivilegeWeeklyBonusState, getString(R.string.claimed), LangKey.claimed_caps);
                                        binding.btVipPrivilegeWeeklyBonusState.setClickable(false);
                                    });
                                    // Plays the coin animation with the bonus value of this
                                    // permission.
                                    new GetCoinAnimDialog(context, weekly_bonusPermission.getValue()).show();
                                }

                                @Override
                                public void onError(Throwable throwable) {
                                    super.onError(throwable);
                                    binding.btVipPrivilegeWeeklyBonusState.setClickable(true);
                                }

                                @Override
                                public void onComplete() {
                                    binding.btVipPrivilegeWeeklyBonusState.setClickable(true);
                                }
                            });

                });
            } else if (weekly_bonusPermission.getStat() == 2 || isClaim) {
                binding.btVipPrivilegeWeeklyBonusState.setBackgroundResource(R.drawable.rectangle_task_state_claimed);
                LanguageManager.setText(binding.btVipPrivilegeWeeklyBonusState, getString(R.string.claimed), LangKey.claimed_caps);
            }
        } else {
            binding.btVipPrivilegeRechargeBonusGo.setVisibility(View.GONE);
            binding.btVipPrivilegeWeeklyBonusState.setVisibility(View.GONE);
            binding.btCheckinBonusState.setVisibility(View.GONE);
        }

        // All four text and image updates run later on the root view's queue, using the levelRange
        // captured above.
        binding.getRoot().post(() -> {
            // For level_start 1 and level_end 5, the title suffix is "Lv1-5 ".
            binding.tvPrivilegeLevelTitle.setText(LangKey.privilege_caps, getString(R.string.privilege), "Lv" + levelRange.getLevel_start() + "-" + levelRange.getLevel_end() + " ", "");
            binding.tvRechargeBonus.setText(levelRange.getRecharge_bonus());
            binding.tvWeeklyBonus.setText("+" + levelRange.getWeekly_bonus());
            // levelIdentificationList is indexed by the same position as levelRangeList; positions
            // past its end use its last entry.
            if (position >= levelIdentificationList.size())
                binding.ivLevelIdentificationTitle.setImageResource(levelIdentificationList.get(levelIdentificationList.size() - 1));
            else
                binding.ivLevelIdentificationTitle.setImageResource(levelIdentificationList.get(position));
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return binding.getRoot();
    }
}
