/*
 * Shows the signed-in user's profile page: avatar, name, sex, age, country, ID, coin balance, VIP
 * state, a level card, up to three recent visitors, and rows that open other screens. The binding
 * is inflated once in onCreate and returned by onCreateView, so every callback writes into that
 * one view tree. Each onResume and each swipe-to-refresh starts three independent requests: the
 * visitor list, the level config and the user info. The user-info reply saves its data with
 * G.saveUserData and then posts initView, which reads that data back from MyApp. Level results
 * pick one of six themed resource sets through the static levelRanges index, and VIP change events
 * arrive over EventBus only between onStart and onStop.
 */
package com.dradebex.app.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dradebex.app.R;
import com.dradebex.app.bean.LevelConfigBean;
import com.dradebex.app.bean.UserData;
import com.dradebex.app.bean.anchor.AnchorData;
import com.dradebex.app.databinding.FragmentMineBinding;
import com.dradebex.app.net.MyObserver;
import com.dradebex.app.net.NetworkUtils;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.activity.CoinHistoryActivity;
import com.dradebex.app.ui.activity.ConversationActivity;
import com.dradebex.app.ui.activity.MyVipActivity;
import com.dradebex.app.ui.activity.RechargeActivity;
import com.dradebex.app.ui.activity.ReviseInfoActivity;
import com.dradebex.app.ui.activity.SettingsActivity;
import com.dradebex.app.ui.activity.TaskActivity;
import com.dradebex.app.ui.activity.VipLevelActivity;
import com.dradebex.app.ui.activity.WhoSeeMeActivity;
import com.dradebex.app.ui.dialog.custom.VipSignDialog;
import com.dradebex.app.ui.dialog.custom.VipUnlockDialog;
import com.dradebex.app.utils.CoreMisc;
import com.dradebex.app.utils.G;
import com.dradebex.app.utils.MyLog;
import com.dradebex.app.utils.OnMultiClickListener;
import com.dradebex.app.utils.event.VipChangeEvent;
import com.dradebex.app.utils.google.GoogleLoginManager;
import com.dradebex.app.utils.image.BlurTransformation;
import com.dradebex.app.utils.image.ImageLoadUtil;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment {

    private FragmentMineBinding binding;
    private Context context;
    /**
     * The three visitor avatar slots in display order, filled in onCreate and indexed by position
     * in getWhoSeeMeList, so the size of this list caps how many visitors can appear.
     */
    private List<ImageView> ivWhoSeeMeList = new ArrayList<>();
    /**
     * Snapshot of the user data taken at the start of each initView; refreshVipStatus and the copy
     * button read it, so they see the data as of the last initView rather than any later save.
     */
    public UserData.Data userData;

    /**
     * Theme tables with one entry per level band, all in the same band order, rebuilt in onCreate
     * from the context's colors and drawables. They are static, so they outlive this fragment
     * instance and every onCreate replaces them.
     */
    public static List<Integer> colorVipTitleList;
    public static List<Integer> colorVipNextLevelList;
    public static List<Integer> vip_level_header;
    public static List<Integer> vip_level_bg_res;
    public static List<Integer> progressBgList;
    public static List<Integer> levelIdentificationList;
    public static List<Integer> UserHeaderBgList;
    public static List<Integer> iconUserHeaderList;
    /**
     * Results written by getLevel: the level number, the experience still needed, and the whole
     * percent reached within the current level's range.
     */
    public static int level;
    public static long toNextLevel;
    public static int progress;

    /**
     * Level bands from the latest level-config reply; levelRanges is the position of the user's
     * band in it, clamped to 5, and stays -1 until the first reply has been handled.
     */
    public static List<LevelConfigBean.Data.LevelRange> levelRangeList = new ArrayList<>();
    public static int levelRanges = -1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated here rather than in onCreateView, so the level request started at the end of
        // onCreate already has views to write to; onCreateView only returns this root.
        binding = FragmentMineBinding.inflate(getLayoutInflater());
        context = binding.getRoot().getContext();

        ivWhoSeeMeList.add(binding.ivAnchor1);
        ivWhoSeeMeList.add(binding.ivAnchor2);
        ivWhoSeeMeList.add(binding.ivAnchor3);

        // Each of the following lists has six entries, a to f, and getLevelConfig indexes all of
        // them with levelRanges clamped to 0..5, so adding a band means adding an entry to every
        // list.
        colorVipTitleList = new ArrayList<>(List.of(ContextCompat.getColor(context, R.color.level_a_title),
                ContextCompat.getColor(context, R.color.level_b_title), ContextCompat.getColor(context, R.color.level_c_title),
                ContextCompat.getColor(context, R.color.level_d_title), ContextCompat.getColor(context, R.color.level_e_title),
                ContextCompat.getColor(context, R.color.level_f_title)));

        colorVipNextLevelList = new ArrayList<>(List.of(ContextCompat.getColor(context, R.color.level_a_next_level),
                ContextCompat.getColor(context, R.color.level_b_next_level), ContextCompat.getColor(context, R.color.level_c_next_level),
                ContextCompat.getColor(context, R.color.level_d_next_level), ContextCompat.getColor(context, R.color.level_e_next_level),
                ContextCompat.getColor(context, R.color.level_f_next_level)));

        vip_level_header = new ArrayList<>(List.of(R.mipmap.icon_level_a_header, R.mipmap.icon_level_b_header,
                R.mipmap.icon_level_c_header, R.mipmap.icon_level_d_header, R.mipmap.icon_level_e_header,
                R.mipmap.icon_level_f_header));

        vip_level_bg_res = new ArrayList<>(List.of(R.drawable.level_a_bg, R.drawable.level_b_bg, R.drawable.level_c_bg,
                R.drawable.level_d_bg, R.drawable.level_e_bg, R.drawable.level_f_bg));

        progressBgList = new ArrayList<>(List.of(R.drawable.mine_level_progress_a, R.drawable.mine_level_progress_b,
                R.drawable.mine_level_progress_c, R.drawable.mine_level_progress_d, R.drawable.mine_level_progress_e,
                R.drawable.mine_level_progress_f));

        levelIdentificationList = new ArrayList<>(List.of(R.mipmap.icon_level_identification_a,
                R.mipmap.icon_level_identification_b, R.mipmap.icon_level_identification_c,
                R.mipmap.icon_level_identification_d, R.mipmap.icon_level_identification_e,
                R.mipmap.icon_level_identification_f));

        UserHeaderBgList = new ArrayList<>(List.of(R.drawable.circle_level_a_header_bg, R.drawable.circle_level_b_header_bg,
                R.drawable.circle_level_c_header_bg, R.drawable.circle_level_d_header_bg, R.drawable.circle_level_e_header_bg,
                R.drawable.circle_level_f_header_bg));

        iconUserHeaderList = new ArrayList<>(List.of(R.mipmap.icon_mine_header_level_a, R.mipmap.icon_mine_header_level_b,
                R.mipmap.icon_mine_header_level_c, R.mipmap.icon_mine_header_level_d, R.mipmap.icon_mine_header_level_e,
                R.mipmap.icon_mine_header_level_f));

        // The level request starts before the view is attached to any container; its reply writes
        // straight into the binding created above.
        getLevelConfig();
        initRefreshLayout();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is tied to onStart and onStop so VIP change events are handled only while
        // the fragment is started; the isRegistered checks keep a repeated start from registering
        // twice and a stop from unregistering a subscriber that is not registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void initRefreshLayout() {
        // A refresh repeats the three requests that onResume makes; only getUserInfo's callbacks
        // turn the spinner off, so it keeps spinning until that one request ends, whatever happens
        // to the other two.
        binding.swRefresh.setNestedScrollingEnabled(false);
        binding.swRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getWhoSeeMeList();
                getLevelConfig();
                getUserInfo();
            }
        });
    }

    private void getUserInfo() {
        // The copy constructor leaves the shared base parameters in NetworkUtils.map unchanged
        // while uid is added for this call only.
        HashMap map = new HashMap<String, Object>(NetworkUtils.map);
        map.put("uid", MyApp.userId);
        NetworkUtils.getUserInfoResult(MyApp.accessToken, map).safeSubscribe(new MyObserver<UserData>() {
            @Override
            public void onNext(@NonNull UserData userData) {
                // Saved before initView is posted, so initView reads the new data back from MyApp
                // instead of the older copy.
                G.saveUserData(userData);
                binding.getRoot().post(() -> {
                    initView();
                });

                // setRefreshing(false) is called from next, error and complete, so the spinner
                // stops on whichever path ends the request.
                binding.swRefresh.setRefreshing(false);

            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                binding.swRefresh.setRefreshing(false);
            }

            @Override
            public void onComplete() {
                binding.swRefresh.setRefreshing(false);
            }
        });

    }

    /**
     * Finds the config whose half-open range [begin, end) holds the user's exp, sets toNextLevel
     * and progress as side effects, and returns that config's level. Example: begin 100, end 300
     * and exp 250 give toNextLevel 50, then 1 - 50 / 200.0 = 0.75, so progress 75. If no range
     * matches, including exp equal to the last range's end, it returns 1 and leaves toNextLevel
     * and progress as they were.
     */
    private int getLevel(LevelConfigBean levelConfigBean) {

        for (LevelConfigBean.Data.Config config : levelConfigBean.getData().getConfigs()) {
            long exp = levelConfigBean.getData().getExp();
            if (exp >= config.getBegin() && exp < config.getEnd()) {
                toNextLevel = config.getEnd() - exp;
                // Multiplying begin by 1.0 makes the divisor a double, so the ratio keeps its
                // fraction; the int cast then truncates, so 74.9 percent becomes 74.
                progress = (int) ((1 - toNextLevel / (config.getEnd() - config.getBegin() * 1.0)) * 100);
                MyLog.d(this, "toNextLevel-->" + toNextLevel);
                MyLog.d(this, "config.getEnd() - config.getBegin()-->" + (config.getEnd() - config.getBegin()));
                MyLog.d(this, "progress-->" + progress);
                return (int) config.getLevel();
            }
        }

        return 1;
    }

    /**
     * Returns the position of the first band whose start and end, both inclusive, hold userLevel.
     * Example: bands [1-5] and [6-10] with level 7 give 1. When the list is empty or no band
     * matches it returns 0, which selects the first theme.
     */
    private int getLevelRanges(int userLevel) {

        for (LevelConfigBean.Data.LevelRange levelRange : levelRangeList) {
            if (userLevel >= levelRange.getLevel_start() && userLevel <= levelRange.getLevel_end()) {
                return levelRangeList.indexOf(levelRange);
            }
        }

        return 0;

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Returns the root inflated in onCreate, so no layout is inflated here and the container
        // is not used.
        return binding.getRoot();
    }

    private void initView() {
        // All steps share one NullPointerException catch, so a null anywhere in the user data
        // chain skips every later step, including the click listeners set further down; the catch
        // only logs the exception.
        try {
            userData = MyApp.getInstance().getUserData().getData();

            binding.tvMineVipLevel.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC);
            ImageLoadUtil.loadImage(context, binding.sivMineHeader, userData.getUser().getShowAvatar(),
                    true, true, R.mipmap.avatar_error_bg);
            binding.tvMineName.setText(userData.getUser().getNickname());

            // Male users get the man icon and blue age text; every other user gets the woman icon
            // and pink age text.
            if (userData.getUser().isMale()) {
                binding.ivMineSex.setImageResource(R.mipmap.anchor_sex_man);
                binding.tvMineAge.setTextColor(Color.parseColor("#7CA4FF"));
            } else {
                binding.ivMineSex.setImageResource(R.mipmap.anchor_sex_woman);
                binding.tvMineAge.setTextColor(Color.parseColor("#FF7CB6"));
            }

            binding.tvMineAge.setText(String.valueOf(userData.getUser().getAge()));
            // Country icon and code are set only when the country object exists, and the code is
            // still shown when the icon is null.
            if (userData.getUser().getUserCountry() != null) {
                if (userData.getUser().getUserCountry().getIcon() != null) {
                    ImageLoadUtil.loadImage(context, binding.ivMineCountry, userData.getUser().getUserCountry().getIcon(),
                            true, true);
                }
                binding.tvMineCountry.setText(userData.getUser().getUserCountry().getCode());
            }
            refreshVipStatus();
            binding.tvMineId.setText(LangKey.id_all_caps, getString(R.string.id), userData.getUser().getId());

            // Copies the user ID to the clipboard as a plain-text clip, then shows the localized
            // copy_success message through MyLog.show.
            binding.ivMineCopy.setOnClickListener(v -> {
                ClipboardManager clipboardManager = (ClipboardManager) context
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("text", userData.getUser().getId());
                clipboardManager.setPrimaryClip(clipData);

                if (clipboardManager.hasPrimaryClip()) {
                    // 获取剪贴板内容
                    ClipData clipData2 = clipboardManager.getPrimaryClip();
                    ClipData.Item item = clipData2.getItemAt(0);
                    CharSequence text = item.getText();
                }

                MyLog.show(LanguageManager.getText(LangKey.copy_success, R.string.copy_success));
            });

            binding.tvMyCoin.setText(MyApp.balance);

            // initView runs on every resume and every user-info reply, so the labels and click
            // listeners below are set again each time, replacing the earlier ones.
            initText();
            binding.ivCheckingBonus.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    new VipSignDialog(context, true).show();
                }
            });
            binding.clMineHeader.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    CoreMisc.jumpToActivity(context, ReviseInfoActivity.class);
                }
            });

            binding.clVipLevelBg.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    CoreMisc.jumpToActivity(context, VipLevelActivity.class);
                }
            });

            binding.ivMyCoinBg.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    CoreMisc.jumpToActivity(context, RechargeActivity.class);
                }
            });

            binding.ivMyVipBg.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    Intent intent = new Intent(context, MyVipActivity.class);
                    // Opens the VIP page with its path extra set to user_center.
                    intent.putExtra("path", "user_center");
                    context.startActivity(intent);
                }
            });

            binding.itemRewardTasks.getmRootLayout().setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    CoreMisc.jumpToActivity(context, TaskActivity.class);
                }
            });

            binding.itemCoinHistory.getmRootLayout().setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    CoreMisc.jumpToActivity(context, CoinHistoryActivity.class);
                }
            });

            binding.itemCustomerService.getmRootLayout().setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    Intent intent = new Intent(context, ConversationActivity.class);
                    // Opens a conversation using fixed targetId and type extras.
                    intent.putExtra("targetId", "8888");
                    intent.putExtra("type", 1);
                    context.startActivity(intent);
                }
            });

            binding.itemSetting.getmRootLayout().setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    CoreMisc.jumpToActivity(context, SettingsActivity.class);
                }
            });

            // The sign-in row is hidden once the account is bound to Google; otherwise a click
            // starts Google sign-in and hands the returned id token and email to G.bindGoogle.
            if (MyApp.getInstance().getUserData().getData().getUser().isBind_google()) {
                binding.itemSignIn.setVisibility(View.GONE);
            } else {
                binding.itemSignIn.setVisibility(View.VISIBLE);
                binding.itemSignIn.getmRootLayout().setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        GoogleLoginManager.getManager().googleLogin(getActivity(), (idToken, email) -> {
                            G.bindGoogle(idToken, email, null);
                        });
                    }
                });
            }

            // The become-a-host row is shown only to users who are not male.
            if (MyApp.getInstance().getUserData().getData().getUser().isMale()) {
                binding.itemBecomeAHost.setVisibility(View.GONE);
            } else {
                binding.itemBecomeAHost.setVisibility(View.VISIBLE);
            }

        } catch (NullPointerException e) {
            MyLog.d("e-->" + e);

        }

    }

    /**
     * Fills fixed labels with localized text; each row gets a language key together with the
     * matching string resource.
     */
    private void initText() {

        binding.tvToNextLevelTitle.setText(LangKey.to_next_level);
        binding.tvVipPrivilege.setText(LangKey.privilege_caps);
        binding.itemRewardTasks.setLeftText(LangKey.reward_tasks_caps, getString(R.string.reward_tasks_caps));
        binding.itemCoinHistory.setLeftText(LangKey.coin_history_caps, getString(R.string.coin_history_caps));
        binding.itemCustomerService.setLeftText(LangKey.customer_service, getString(R.string.customer_service));
        binding.itemSignIn.setLeftText(LangKey.sign_in_caps, getString(R.string.sign_in_caps));
        binding.itemSetting.setLeftText(LangKey.setting_caps, getString(R.string.setting_caps));
        binding.itemBecomeAHost.setLeftText(LangKey.become_a_host_caps, getString(R.string.become_a_host_caps));

        String upToCoinsText = LanguageManager.getText(LangKey.up_to_coins, R.string.up_to_coins);
        // The up_to_coins text is parsed as HTML in compact mode, so markup in the localized
        // string is rendered rather than shown as tags.
        binding.tvCheckingBonus.setText(Html.fromHtml(upToCoinsText, Html.FROM_HTML_MODE_COMPACT));
        binding.tvWhoSeeMe.setText(LangKey.who_see_me, context.getString(R.string.who_see_me), "");
    }

    /**
     * VIP users get the VIP icon and the expiry text in gold; other users get the icon hidden and
     * the non-activated label in grey. The VIP flag comes from the userData field, while the
     * expiry text comes from MyApp's current data. A null user or VIP object is caught and leaves
     * the views as they were.
     */
    private void refreshVipStatus() {
        try {
            if (userData.getUser().getUser_vip().is_vip()) {
                binding.ivMineVipIcon.setVisibility(View.VISIBLE);
                binding.tvMyVipState.setText(MyApp.getInstance().getUserData().getData().getUser().getExpire_at());

                binding.tvMyVipState.setTextColor(Color.parseColor("#F4C78E"));

            } else {
                binding.ivMineVipIcon.setVisibility(View.GONE);
                binding.tvMyVipState.setText(LangKey.non_activated_caps, context.getString(R.string.non_activated_caps),
                        "");
                binding.tvMyVipState.setTextColor(Color.parseColor("#999999"));

            }
        } catch (NullPointerException e) {
            MyLog.d("e-->" + e);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // initView is posted so it runs from the main thread's queue with the data already held by
        // MyApp; the getUserInfo reply below posts it again once fresh data is saved.
        binding.getRoot().post(this::initView);
        getWhoSeeMeList();
        getLevelConfig();
        getUserInfo();
    }

    private void getLevelConfig() {

        HashMap map = new HashMap<String, Object>(NetworkUtils.map);
        map.put("uid", MyApp.userId);

        NetworkUtils.getLevelConfigsResult(MyApp.accessToken, map).safeSubscribe(new MyObserver<LevelConfigBean>() {

            @Override
            public void onNext(@NonNull LevelConfigBean levelConfigBean) {
                // The whole card update is skipped when isNull returns true for the reply.
                if (isNull(levelConfigBean)) {
                    return;
                }

                // getLevel also sets toNextLevel and progress, which are written to the card
                // further down.
                level = getLevel(levelConfigBean);
                binding.tvMineVipLevel.setText("Lv." + level + " ");

                // The list is replaced before getLevelRanges runs, because that method reads this
                // static field.
                levelRangeList = Arrays.asList(levelConfigBean.getData().getLevel_ranges());

                levelRanges = getLevelRanges(level);
                // Only six themes exist, so any band past the sixth reuses the last theme.
                if (levelRanges > 5) {
                    levelRanges = 5;
                }

                binding.sivMineHeader.setBackgroundResource(UserHeaderBgList.get(levelRanges));
                binding.tvHeaderLevel.setBackgroundResource(iconUserHeaderList.get(levelRanges));
                binding.tvHeaderLevel.setText("Lv." + level);
                binding.tvHeaderLevel.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC);

                binding.ivLevelHeader.setBackgroundResource(vip_level_header.get(levelRanges));
                binding.clVipLevelBg.setBackgroundResource(vip_level_bg_res.get(levelRanges));
                binding.tvMineVipLevel.setTextColor(colorVipTitleList.get(levelRanges));

                binding.tvToNextLevelExp.setTextColor(colorVipTitleList.get(levelRanges));
                binding.tvToNextLevelTitle.setTextColor(colorVipNextLevelList.get(levelRanges));
                binding.tvVipPrivilege.setTextColor(colorVipTitleList.get(levelRanges));
                binding.tvToNextLevelExp.setText(String.valueOf(toNextLevel));
                binding.pbLevelProgress.setProgress(progress);

                // The progress drawable is swapped for the band's own one after the value is set,
                // so the bar takes the band's colors.
                binding.pbLevelProgress.setProgressDrawable(context.getDrawable(progressBgList.get(levelRanges)));
            }

            @Override
            public void onComplete() {

            }

        });

    }

    private void getWhoSeeMeList() {

        HashMap map = new HashMap<String, Object>(NetworkUtils.map);
        map.put("uid", MyApp.userId);
        // Requests at most three entries, one per avatar slot; home_page_type is sent as a fixed
        // value.
        map.put("size", 3);
        map.put("home_page_type", 8);

        NetworkUtils.getAnchorListResult(MyApp.accessToken, map).safeSubscribe(new MyObserver<AnchorData>() {

            @Override
            public void onNext(@NonNull AnchorData anchorData) {
                if (isNull(anchorData)) {
                    return;
                }

                //更新UI
                binding.getRoot().post(() -> {

                    // An empty list hides the whole visitor row and leaves the avatar slots as
                    // they were.
                    if (anchorData.getData().getList().length == 0) {
                        binding.clVisitorRecord.setVisibility(View.GONE);

                    } else {

                        binding.clVisitorRecord.setVisibility(View.VISIBLE);

                        binding.clVisitorRecord.setOnClickListener(new OnMultiClickListener() {
                            @Override
                            public void onMultiClick(View v) {

                                // VIP status is read at click time, so a user who became VIP after
                                // this list loaded goes straight to the visitor page instead of
                                // the unlock dialog.
                                if (MyApp.getInstance().getUserData().getData().getUser().getUser_vip().is_vip()) {
                                    Intent intent = new Intent(context, WhoSeeMeActivity.class);
                                    startActivity(intent);
                                } else {
                                    VipUnlockDialog vipUnlockDialog = new VipUnlockDialog(context, LanguageManager.getText(
                                            LangKey.who_see_me, R.string.who_see_me), "unlock_who_see_me");
                                    vipUnlockDialog.show();
                                }

                            }
                        });

                        // Non-VIP users only see blurred visitor avatars
                        boolean isNotVip = !MyApp.getInstance().getUserData().getData().getUser().getUser_vip().is_vip();

                        // Never more than three slots, even if the server returns more items.
                        // Slots beyond count are hidden after the loop.
                        int count = Math.min(3, anchorData.getData().getList().length);
                        for (int i = 0; i < count; i++) {
                            ivWhoSeeMeList.get(i).setVisibility(View.VISIBLE);

                            // Glide is only asked to load while the fragment is attached and its
                            // activity is not destroyed, since the reply can arrive after the user
                            // has left the screen.
                            if (isAdded() && getActivity() != null && !getActivity().isDestroyed()) {
                                if (isNotVip) {
                                    // BlurTransformation comes before CircleCrop, so the circle is
                                    // cut from the already blurred image.
                                    Glide.with(context)
                                            .load(anchorData.getData().getList()[i].getThumbAvatar())
                                            .transform(new BlurTransformation(MyApp.context, 25), new CircleCrop())
                                            .into(ivWhoSeeMeList.get(i));

                                } else {
                                    Glide.with(context)
                                            .load(anchorData.getData().getList()[i].getThumbAvatar())
                                            .transform(new CircleCrop())
                                            .into(ivWhoSeeMeList.get(i));
                                }
                            }

                        }
                        // Slots from count onward are hidden, so avatars from an earlier, longer
                        // reply do not stay visible.
                        for (int i = count; i < ivWhoSeeMeList.size(); i++) {
                            ivWhoSeeMeList.get(i).setVisibility(View.GONE);
                        }

                        // The badge always reads 99+, whatever number of entries came back.
                        binding.tvCount.setVisibility(View.VISIBLE);
                        binding.tvCount.setText("99+");

                    }
                });

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Delivered on the main thread while the fragment is registered; only the
     * remote_user_vip_change command is acted on, and it posts refreshVipStatus, which takes the
     * VIP flag from the userData snapshot of the last initView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipChangeEvent(VipChangeEvent event) {
        if (event == null) {
            MyLog.d(this, "event is null");
            return;
        }
        String cmd = event.getCmd();
        if (cmd.equals("remote_user_vip_change")) {

            binding.getRoot().post(this::refreshVipStatus);

        }
    }

}
