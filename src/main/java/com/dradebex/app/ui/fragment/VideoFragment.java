/*
 * Builds the home video screen: it asks the server for tab definitions and turns them into a row
 * of radio-button tabs and a ViewPager2 of HomeVideoFragment pages that track each other by index.
 * An empty reply or an error falls back to three built-in tabs. Each resume checks the
 * notification setting against the server copy, may show a top banner, loads up to three
 * who-see-me avatars and refreshes user data for the match counter. LiveData from MatchCallManager
 * switches the screen between the match entry button and the matching-in-progress panel. The
 * binding is inflated in onCreate, so views exist before onViewCreated starts the tab request, and
 * refresh() forwards to whichever page is selected.
 */
package com.dradebex.app.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import com.dradebex.app.R;
import com.dradebex.app.bean.TopNotifyBean;
import com.dradebex.app.bean.UserData;
import com.dradebex.app.bean.anchor.AnchorData;
import com.dradebex.app.bean.anchor.TabListData;
import com.dradebex.app.databinding.FragmentVideoBinding;
import com.dradebex.app.net.MyObserver;
import com.dradebex.app.net.NetworkUtils;
import com.dradebex.app.system.DialogManager;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.activity.MyVipActivity;
import com.dradebex.app.ui.activity.WhoSeeMeActivity;
import com.dradebex.app.ui.adapter.HomeFragmentAdapter;
import com.dradebex.app.ui.dialog.custom.VipSignDialog;
import com.dradebex.app.ui.dialog.custom.VipUnlockDialog;
import com.dradebex.app.ui.fragment.video.HomeVideoFragment;
import com.dradebex.app.utils.Administrator;
import com.dradebex.app.utils.CoreMisc;
import com.dradebex.app.utils.DensityUtils;
import com.dradebex.app.utils.G;
import com.dradebex.app.utils.MyLog;
import com.dradebex.app.utils.OnMultiClickListener;
import com.dradebex.app.utils.PermissionUtil;
import com.dradebex.app.utils.call.MatchCallManager;
import com.dradebex.app.utils.image.BlurTransformation;
import com.dradebex.app.utils.image.ImageLoadUtil;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoFragment extends BaseFragment {
    /**
     * Inflated once in onCreate and handed back by onCreateView, so every callback below works on
     * the same view tree.
     */
    private FragmentVideoBinding binding;
    /**
     * Page currently on screen, kept up to date by onPageSelected and used as the target of
     * refresh().
     */
    private HomeVideoFragment homeVideoFragment;
    /**
     * Tab buttons in display order; a button's index in this list is the page index it selects.
     */
    private List<RadioButton> radioButtonList;
    /**
     * The three avatar slots of the who-see-me row, added in onCreate in left-to-right order.
     */
    private List<ImageView> ivWhoSeeMeList = new ArrayList<>();
    /**
     * Replaced by each initViewPager call; the page callbacks read whichever list is current.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent so the avatar slots can be collected before the view is
        // attached.
        binding = FragmentVideoBinding.inflate(getLayoutInflater());
        context = binding.getRoot().getContext();
        ivWhoSeeMeList.add(binding.ivAnchor1);
        ivWhoSeeMeList.add(binding.ivAnchor2);
        ivWhoSeeMeList.add(binding.ivAnchor3);
    }

    /**
     * Each element of the reply gives a label and a type; labels go to the radio group and types
     * to the pages in the same order, so index i in both lists means the same tab.
     */
    private void getTabList() {
        NetworkUtils.getTabListResult(MyApp.accessToken, NetworkUtils.getUserMap()).safeSubscribe(new MyObserver<TabListData>() {

            @Override
            public void onNext(TabListData tabListData) {
                // The reply can arrive after the fragment has been detached, in which case nothing
                // is built.
                if (!isAdded() || getContext() == null) {
                    MyLog.d("onNext-->VideoFragment context is null");
                    return;
                }
                // A missing bean, a null list and a zero-length list all fall back to the default
                // three tabs.
                if (isNull(tabListData) || tabListData.getData().getList() == null || tabListData.getData().getList().length == 0) {
                    initDefaultView();
                    return;
                }
                List<String> list = new ArrayList<>();
                List<Integer> typeList = new ArrayList<>();
                for (TabListData.DataBean.ListElement listElement : tabListData.getData().getList()) {
                    list.add(listElement.getContent());
                    typeList.add(listElement.getType());
                }
                // Both builders run later on the UI thread through the root view's queue; pages
                // are created before the tabs here.
                binding.getRoot().post(() -> {
                    initViewPager(typeList);
                    initRadioGroup(list);
                });
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the default tabs are shown, but only while the fragment is still
                // attached.
                if (!isAdded() || getContext() == null) {
                    MyLog.d("onError-->VideoFragment context is null");
                    return;
                }
                initDefaultView();
            }
        });
    }

    /**
     * Pairs the localized labels hot, new and follow (with string resources as fallbacks) with the
     * pages of types 1, 2 and 3 built by the no-argument initViewPager.
     */
    private void initDefaultView() {
        List<String> list = new ArrayList<>();
        list.add(LanguageManager.getText(LangKey.hot_caps, getString(R.string.hot)));
        list.add(LanguageManager.getText(LangKey.new_caps, getString(R.string.news)));
        list.add(LanguageManager.getText(LangKey.follow_caps, getString(R.string.follow)));
        initRadioGroup(list);
        initViewPager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Listeners are set on every start, replacing earlier ones rather than adding more; the
        // two animations started here are paused in onStop.
        binding.clCheckIn.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                new VipSignDialog(context, true).show();
            }
        });

        binding.clVipSign.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                Intent intent = new Intent(context, MyVipActivity.class);
                // Tags the launch of MyVipActivity with the source value sign_vip.
                intent.putExtra("path", "sign_vip");
                context.startActivity(intent);
            }
        });
        binding.ivHomeGoodRecharge.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                DialogManager.getInstance().showGoodRechargeDialog(context, "homepage");
            }
        });
        binding.lavCheckIn.playAnimation();
        binding.lavVipSign.playAnimation();
        binding.ivHangUp.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                MatchCallManager.getInstance().cancelMatch();
            }
        });
        binding.clHomeMatch.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Matching needs at least one remaining match; with 0 left the recharge dialog
                // opens instead. The avatar list is emptied first so the avatar observer ignores
                // values left from a previous match.
                if (Administrator.getInstance().getUserData().getData().getConfig().getMatch_times() > 0) {
                    MatchCallManager.getInstance().getAvatarList().setValue(new ArrayList<>());
                    MatchCallManager.getInstance().startMatch(context);
                } else {
                    DialogManager.getInstance().showGoodRechargeDialog(context, "homepage");
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Labels are set again on each resume, passing the language key plus the string resource
        // as a fallback.
        binding.tvCheckIn.setText(LangKey.check_in_caps, context.getString(R.string.check_in_caps), "");
        binding.tvVipSign.setText(LangKey.home_vip_sign, context.getString(R.string.home_vip_sign), "");
        // Only when the system notification permission differs from the server's enable_notify
        // flag is an update sent, with updateType 2; the reply is ignored.
        boolean isNotify = PermissionUtil.checkNotifySetting(context);
        if (isNotify != Administrator.getInstance().getUserData().getData().getUser().isEnable_notify()) {
            Map<String, Object> map = new HashMap<>();
            map.put("enable_notify", isNotify);
            map.put("updateType", 2);
            String json = new Gson().toJson(map);
            NetworkUtils.updateUserInfoResult(MyApp.accessToken, NetworkUtils.getUserMap(), NetworkUtils.createRequestBody(json)).safeSubscribe(new MyObserver<UserData>() {
                @Override
                public void onNext(UserData userData) {

                }

                @Override
                public void onComplete() {

                }
            });
        }
        NetworkUtils.getUserTopNotifyInfoResult(MyApp.accessToken, NetworkUtils.getUserMap()).safeSubscribe(new MyObserver<TopNotifyBean>() {
            @Override
            public void onNext(TopNotifyBean topNotifyBean) {
                if (isNull(topNotifyBean)) {
                    return;
                }
                if (!isAdded() || getContext() == null) {
                    MyLog.d("onNext-->VideoFragment context is null");
                    return;
                }
                // The banner appears only when its jump target is notification and notifications
                // are off; any other case hides it.
                if (topNotifyBean.getData().getJump_url().equals("notification") && !isNotify) {
                    binding.clTopNotify.setVisibility(View.VISIBLE);
                    binding.clTopNotify.setOnClickListener(new OnMultiClickListener() {
                        @Override
                        public void onMultiClick(View view) {
                            CoreMisc.jump(context, topNotifyBean.getData().getJump_url(), "system");
                        }
                    });
                    binding.tvTopNotifyContent.setText(topNotifyBean.getData().getContent());
                    // The close button appears only if the server allows it, and closing hides the
                    // banner only until the next resume requests it again.
                    if (topNotifyBean.getData().isAvail_close()) {
                        binding.ivTopNotifyClose.setVisibility(View.VISIBLE);
                        binding.ivTopNotifyClose.setOnClickListener(new OnMultiClickListener() {
                            @Override
                            public void onMultiClick(View view) {
                                binding.clTopNotify.setVisibility(View.GONE);
                            }
                        });
                    } else {
                        binding.ivTopNotifyClose.setVisibility(View.GONE);
                    }
                } else {
                    binding.clTopNotify.setVisibility(View.GONE);
                }
            }

            @Override
            public void onComplete() {

            }
        });
        // Both requests repeat on every resume, so the avatar row and match counter follow server
        // changes.
        getWhoSeeMeList();
        getUserInfo();
    }

    private void getUserInfo() {
        NetworkUtils.getUserInfoResult(MyApp.accessToken, NetworkUtils.getUserMap()).safeSubscribe(new MyObserver<UserData>() {
            @Override
            public void onNext(UserData userData) {
                // The counter is read from Administrator after this save rather than from the
                // reply object.
                G.saveUserData(userData);
                binding.tvHomeMatchCount.setText(String.valueOf(Administrator.getInstance().getUserData().getData().getConfig().getMatch_times()));
                // The entry button is shown only while matching is free, the same rule the status
                // observer applies.
                if (MatchCallManager.MatchStatus.free.equals(MatchCallManager.getInstance().getStatus().getValue())) {
                    binding.clHomeMatch.setVisibility(View.VISIBLE);
                } else {
                    binding.clHomeMatch.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Shows the match entry with its label and the cached remaining count; used at view creation
     * and whenever the status returns to free.
     */
    private void setMatchStatus() {
        binding.clHomeMatch.setVisibility(View.VISIBLE);
        binding.tvHomeMatch.setText(LangKey.free_match_dialog_btn, context.getString(R.string.free_match_dialog_btn), "");
        binding.tvHomeMatchCount.setText(String.valueOf(Administrator.getInstance().getUserData().getData().getConfig().getMatch_times()));
    }

    private void getWhoSeeMeList() {
        // Copies the shared NetworkUtils map so the extra keys stay out of it; size 3 matches the
        // three avatar slots.
        HashMap<String, Object> map = new HashMap<>(NetworkUtils.map);
        map.put("uid", MyApp.userId);
        map.put("size", 3);
        map.put("home_page_type", 8);
        NetworkUtils.getAnchorListResult(MyApp.accessToken, map).safeSubscribe(new MyObserver<AnchorData>() {
            @Override
            public void onNext(AnchorData anchorData) {
                if (isNull(anchorData)) {
                    return;
                }
                // A detached fragment only logs, leaving the row as it was.
                if (!isAdded() || getContext() == null) {
                    MyLog.d("VideoFragment is destroyed");
                } else {
                    binding.getRoot().post(() -> {
                        // An empty list hides the whole row, including the count label.
                        if (anchorData.getData().getList().length == 0) {
                            binding.lyWhoSeeMe.setVisibility(View.GONE);
                        } else {
                            binding.lyWhoSeeMe.setVisibility(View.VISIBLE);
                            binding.lyWhoSeeMe.setOnClickListener(new OnMultiClickListener() {
                                @Override
                                public void onMultiClick(View view) {
                                    // VIP status is checked at click time, so a change made after
                                    // the list loaded is still honored.
                                    if (MyApp.getInstance().getUserData().getData().getUser().getUser_vip().is_vip()) {
                                        Intent intent = new Intent(context, WhoSeeMeActivity.class);
                                        startActivity(intent);
                                    } else {
                                        VipUnlockDialog vipDialog = new VipUnlockDialog(context, LanguageManager.getText(LangKey.who_see_me, R.string.who_see_me), "unlock_who_see_me");
                                        vipDialog.show();
                                    }
                                }
                            });
                            // non-VIP users only see blurred avatars
                            boolean isNotVip = !MyApp.getInstance().getUserData().getData().getUser().getUser_vip().is_vip();
                            // At most three avatars are shown, bounded by both the view list and
                            // the reply. Views past the reply length are hidden.
                            for (int i = 0; i < 3 && i < anchorData.getData().getList().length; i++) {
                                ivWhoSeeMeList.get(i).setVisibility(View.VISIBLE);
                                // Loading is skipped once the host activity is gone, while
                                // visibility is still set.
                                if (isAdded() && getActivity() != null && !getActivity().isDestroyed()) {
                                    if (isNotVip) {
                                        // Blur with radius 25 is applied before the circle crop,
                                        // in the order the transforms are given.
                                        Glide.with(context).load(anchorData.getData().getList()[i].getThumbAvatar())
                                                .transform(new BlurTransformation(MyApp.context, 25), new CircleCrop())
                                                .into(ivWhoSeeMeList.get(i));
                                    } else {
                                        Glide.with(context).load(anchorData.getData().getList()[i].getThumbAvatar()).transform(new CircleCrop()).into(ivWhoSeeMeList.get(i));
                                    }
                                }
                            }
                            // Example: a one-item reply starts this loop at 1 and hides slots 1
                            // and 2; a reply of three or more skips it.
                            for (int i = anchorData.getData().getList().length; i < ivWhoSeeMeList.size(); i++) {
                                ivWhoSeeMeList.get(i).setVisibility(View.GONE);
                            }
                            binding.tvCount.setVisibility(View.VISIBLE);
                            // The label always reads 99+, whatever the reply length.
                            binding.tvCount.setText("99+");
                        }
                    });
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.lavCheckIn.pauseAnimation();
        binding.lavVipSign.pauseAnimation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the page list; only initViewPager assigns a new one.
        fragmentList = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The tab request starts first, then the match entry is shown from cached data, and the
        // observers are tied to the view lifecycle so they stop when the view is destroyed.
        getTabList();
        setMatchStatus();
        MatchCallManager.getInstance().getStatus().observe(getViewLifecycleOwner(), new Observer<MatchCallManager.MatchStatus>() {
            @Override
            public void onChanged(MatchCallManager.MatchStatus status) {
                // Free shows the entry button and stops the matching animation; any other status
                // hides the entry and plays the animation.
                if (status.equals(MatchCallManager.MatchStatus.free)) {
                    setMatchStatus();
                    binding.lyFreeMatch.setVisibility(View.GONE);
                    binding.lavFreeMatchLover.setVisibility(View.GONE);
                    binding.lavFreeMatchLover.cancelAnimation();
                } else {
                    binding.clHomeMatch.setVisibility(View.GONE);
                    binding.lyFreeMatch.setVisibility(View.VISIBLE);
                    binding.lavFreeMatchLover.setVisibility(View.VISIBLE);
                    binding.lavFreeMatchLover.playAnimation();
                }
            }
        });
        MatchCallManager.getInstance().getAvatarList().observe(getViewLifecycleOwner(), new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> avatars) {
                // Null or empty lists are ignored, which is what makes the reset before startMatch
                // work; otherwise the last avatar is shown, e.g. index 2 of a three-item list.
                if (avatars == null || avatars.isEmpty()) {
                    return;
                }
                ImageLoadUtil.loadImage(context, binding.ivMatchAnchorAvatar, avatars.get(avatars.size() - 1), true, true);
            }
        });
        ImageLoadUtil.loadImage(context, binding.ivUserAvatar, MyApp.getInstance().getUserData().getData().getUser().getShowAvatar(), true, true);
        // Placeholder shown until the avatar observer delivers a non-empty list.
        binding.ivMatchAnchorAvatar.setImageResource(R.mipmap.match_default_avatar);
    }

    /**
     * Default pages: types 1, 2 and 3, where the type 3 page receives a callback that posts a
     * smooth scroll back to page 0. The first page is the initial refresh target, and an offscreen
     * limit of 3 keeps all pages alive.
     */
    private void initViewPager() {
        fragmentList = new ArrayList<>();
        fragmentList.add(HomeVideoFragment.newInstance(1));
        fragmentList.add(HomeVideoFragment.newInstance(2));
        fragmentList.add(HomeVideoFragment.newInstance(3, () -> binding.vpVideo.post(() -> {
            binding.vpVideo.setCurrentItem(0, true);
        })));
        homeVideoFragment = (HomeVideoFragment) fragmentList.get(0);
        HomeFragmentAdapter adapter = new HomeFragmentAdapter(fragmentList, this);

        binding.vpVideo.setAdapter(adapter);
        binding.vpVideo.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                ((RadioButton) binding.rgAnchorSubarea.getChildAt(position)).setChecked(true);
                // Guards the lookup so a position outside the current list leaves the refresh
                // target unchanged.
                if (position < fragmentList.size()) {
                    homeVideoFragment = (HomeVideoFragment) fragmentList.get(position);
                }
                super.onPageSelected(position);
            }
        });
        binding.vpVideo.setOffscreenPageLimit(3);
    }

    /**
     * Builds one page per server type in order, giving type 3 pages the same scroll-to-first
     * callback as the defaults. The adapter is attached only while the fragment is added, and the
     * offscreen limit equals the tab count so every page stays alive. The refresh target stays as
     * it was until a page is selected.
     */
    private void initViewPager(List<Integer> typeList) {
        fragmentList = new ArrayList<>();
        for (int type : typeList) {
            if (type == 3) {
                fragmentList.add(HomeVideoFragment.newInstance(type, () -> binding.vpVideo.post(() -> {
                    binding.vpVideo.setCurrentItem(0, true);
                })));
            } else {
                fragmentList.add(HomeVideoFragment.newInstance(type));
            }
        }
        if (isAdded()) {
            HomeFragmentAdapter adapter = new HomeFragmentAdapter(fragmentList, this);

            binding.vpVideo.setAdapter(adapter);
            binding.vpVideo.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    ((RadioButton) binding.rgAnchorSubarea.getChildAt(position)).setChecked(true);
                    if (position < fragmentList.size()) {
                        homeVideoFragment = (HomeVideoFragment) fragmentList.get(position);
                    }
                    super.onPageSelected(position);
                }
            });
            binding.vpVideo.setOffscreenPageLimit(typeList.size());
        }
    }

    /**
     * Clears any previous tabs and builds one per label with transparent button and background,
     * white bold text and a 20dp left margin. RadioGroup gives each added child without an id a
     * generated one, which is what the checkedId comparison below relies on.
     */
    private void initRadioGroup(List<String> list) {
        radioButtonList = new ArrayList<>();
        binding.rgAnchorSubarea.removeAllViews();
        for (String s : list) {
            RadioButton radioButton = new RadioButton(context);
            radioButton.setText(s);
            radioButton.setButtonDrawable(android.R.color.transparent);
            radioButton.setBackgroundResource(android.R.color.transparent);
            radioButton.setTextColor(Color.WHITE);
            radioButton.setTypeface(Typeface.DEFAULT_BOLD);
            radioButtonList.add(radioButton);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.setMargins(DensityUtils.dip2px(context, 20f), 0, 0, 0);
            radioButton.setLayoutParams(layoutParams);
            binding.rgAnchorSubarea.addView(radioButton);
        }
        // On every check change all tabs are restyled: the checked one gets a 29x6 dp underline
        // drawable, 18sp text and a gradient, the rest get a transparent drawable, 16sp white text
        // and no shader. Drawables are fetched again on each change.
        binding.rgAnchorSubarea.setOnCheckedChangeListener((group, checkedId) -> {
            Drawable checkedDrawable = MyApp.context.getDrawable(R.mipmap.anchor_subarea_selected);
            checkedDrawable.setBounds(0, 0, DensityUtils.dip2px(context, 29f), DensityUtils.dip2px(context, 06f));
            Drawable uncheckedDrawable = MyApp.context.getDrawable(R.drawable.rectangle_alpha100);
            uncheckedDrawable.setBounds(0, 0, DensityUtils.dip2px(context, 29f), DensityUtils.dip2px(context, 06f));
            for (RadioButton radioButton : radioButtonList) {
                // Gradient width is estimated as pixel text size times character count, e.g. 3
                // characters at 48px span 0 to 144px; CLAMP keeps the end colour beyond that.
                Shader checkedShader = new LinearGradient(0, 0,
                        radioButton.getPaint().getTextSize() * radioButton.getText().length(), 0,
                        Color.parseColor("#7F16E7"), Color.parseColor("#E7166C"),
                        Shader.TileMode.CLAMP);
                if (radioButton.getId() == checkedId) {
                    radioButton.setCompoundDrawables(null, null, null, checkedDrawable);
                    radioButton.setTextSize(18);
                    radioButton.getPaint().setShader(checkedShader);
                    // The pager and the group drive each other, but the exchange settles because
                    // checking an already checked button fires no change.
                    binding.vpVideo.setCurrentItem(radioButtonList.indexOf(radioButton), true);
                } else {
                    radioButton.setCompoundDrawables(null, null, null, uncheckedDrawable);
                    radioButton.setTextSize(16);
                    radioButton.invalidate();
                    radioButton.setTextColor(Color.WHITE);
                    radioButton.getPaint().setShader(null);
                }
            }
        });
        // Checking the first tab fires the listener, applying the initial styling and moving the
        // pager to page 0; callers always pass at least one label.
        radioButtonList.get(0).setChecked(true);
    }

    /**
     * Forwards to the selected page; does nothing while no refresh target has been set.
     */
    public void refresh() {
        if (homeVideoFragment != null) {
            homeVideoFragment.onRefresh();
        }
    }


}
