/*
 * Shows the VIP purchase screen: the user's VIP status card, three selectable plans with prices
 * and discounts, a privilege grid and terms and privacy links. The buy button either pays directly
 * or opens a payment-method screen. Views are inflated and wired once in onCreate through
 * initView, which builds the policy text, applies the VIP state and selects plan 1. Each onResume
 * fetches the goods. The response fills goodsList and the privilege adapter, and the shared index
 * field, set by select, decides which good changePrice shows and the buy button uses. A
 * VipChangeEvent received between onStart and onStop redraws the status card.
 */
package com.dradebex.app.ui.fragment.vip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradebex.app.R;
import com.dradebex.app.bean.recharge.GoldRechargeBean;
import com.dradebex.app.databinding.FragmentMyVipBinding;
import com.dradebex.app.net.MyObserver;
import com.dradebex.app.net.NetworkUtils;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.adapter.VIPPrivilegeAdapter;
import com.dradebex.app.ui.fragment.BaseFragment;
import com.dradebex.app.utils.CoreMisc;
import com.dradebex.app.utils.DensityUtils;
import com.dradebex.app.utils.MyLog;
import com.dradebex.app.utils.OnMultiClickListener;
import com.dradebex.app.utils.event.VipChangeEvent;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyVipFragment extends BaseFragment {
    private FragmentMyVipBinding binding;
    private Context context;

    /**
     * Starts empty so changePrice and the buy button do nothing until the first response. It is
     * then replaced by a fixed-size list view over the response array.
     */
    private List<GoldRechargeBean.Data.GoldGood> goodsList = new ArrayList<>();
    /**
     * Selected plan slot, 0 to 2, matching the week, month and season price cards. It is read by
     * changePrice, the buy button and the adapter level.
     */
    private int index = 0;
    private VIPPrivilegeAdapter adapter;
    /**
     * Read from the launching intent in onCreate. Empty or null is sent to the server as "other".
     */
    public String path = "";
    /**
     * Zero means no anchor, and the anchor_id parameter is left out of the request.
     */
    public int anchor_id = 0;
    /**
     * Cached VIP flag, read in onCreate and re-read only when a remote VIP change event arrives.
     */
    private boolean isVip;
    /**
     * Icon lookup handed to the privilege adapter, keyed by privilege id. Map.of makes it
     * immutable and would reject duplicate keys at construction.
     */
    private final Map<String, Integer> imgResList = Map.of(
            "un_limit_message", R.mipmap.icon_privilege_message,
            "check_in_bonus", R.mipmap.icon_privilege_bonus,
            "match_all_discount", R.mipmap.icon_privilege_discount,
            "camera_switch", R.mipmap.icon_privilege_camera,
            "photo_voice_message", R.mipmap.icon_privilege_photo,
            "secret_images_video", R.mipmap.icon_privilege_secret,
            "who_see_me_", R.mipmap.icon_privilege_who_see_me
    );

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated here rather than in onCreateView, so initView can wire every
        // view before the fragment has a view. onCreateView later returns this same root.
        binding = FragmentMyVipBinding.inflate(getLayoutInflater());
        context = binding.getRoot().getContext();
        if (getActivity() != null && getActivity().getIntent() != null) {
            path = getActivity().getIntent().getStringExtra("path");
            anchor_id = getActivity().getIntent().getIntExtra("anchor_id", 0);
        }
        // Reads the global user record, so it assumes the user data was loaded before this screen
        // opens.
        isVip = MyApp.getInstance().getUserData().getData().getUser().getUser_vip().is_vip();
        LanguageManager.setText(binding.actionBar.getTitleTextView(), getString(R.string.my_vip), LangKey.my_vip_caps);
        binding.tvVipPrivilegeTitle.setText(LangKey.privilege_caps, getString(R.string.privilege), "");
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is guarded because onStart can run many times. Events only arrive between
        // onStart and onStop.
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

    @Override
    public void onResume() {
        super.onResume();
        // Re-fetches prices on every resume, for example after returning from a payment screen, so
        // a refreshed list replaces the old one.
        getGoodsList();
    }

    private void getGoodsList() {
        // Copies the shared base parameters so adding uid, path and the other keys does not change
        // NetworkUtils.map itself.
        HashMap<String, Object> params = new HashMap<>(NetworkUtils.map);
        params.put("uid", MyApp.userId);
        params.put("product_type", 2);
        params.put("country_id", MyApp.getInstance().getPay_country_id());
        if (path != null && !path.isEmpty()) {
            params.put("path", path);
        } else {
            params.put("path", "other");
        }
        if(anchor_id != 0){
            params.put("anchor_id", anchor_id);
        }
        NetworkUtils.getGoodsGoldListResult(MyApp.accessToken, params).safeSubscribe(new MyObserver<GoldRechargeBean>() {
            @Override
            public void onNext(GoldRechargeBean value) {
                if (isNull(value)) {
                    return;
                }
                // Stored before the size check, so even a short list becomes the list that
                // changePrice and the buy button read.
                goodsList = Arrays.asList(value.getData().getGoldGoods());
                // The layout has exactly three price slots indexed 0 to 2. Fewer goods would make
                // the get(2) calls below throw, so the update stops here.
                if (goodsList.size() < 3){
                    return;
                }
                adapter.setData(Arrays.asList(value.getData().getVip_privileges()));
                adapter.notifyDataSetChanged();
                // Keeps the current index across refreshes. If the user picked plan 0 before the
                // response, plan 0's price is shown.
                changePrice();
                // Posted to the root's message queue, so the per-slot coin texts and discount
                // badges are set on the UI thread after the current work.
                binding.getRoot().post(() -> {
                    binding.tvWeekPriceDiscount.setText(value.getData().getCoin(0));
                    binding.tvMonthPriceDiscount.setText(value.getData().getCoin(1));
                    binding.tvSeasonPriceDiscount.setText(value.getData().getCoin(2));
                    if (goodsList.get(0).isDiscount()) {
                        binding.tvWeekVipDiscount.setVisibility(View.VISIBLE);
                        binding.tvWeekVipDiscount.setText(goodsList.get(0).getDiscount());
                    } else {
                        binding.tvWeekVipDiscount.setVisibility(View.GONE);
                    }
                    if(goodsList.get(1).isDiscount()){
                        binding.tvMonthVipDiscount.setVisibility(View.VISIBLE);
                        binding.tvMonthVipDiscount.setText(goodsList.get(1).getDiscount());
                    }else {
                        binding.tvMonthVipDiscount.setVisibility(View.GONE);
                    }
                    if (goodsList.get(2).isDiscount()){
                        binding.tvSeasonVipDiscount.setVisibility(View.VISIBLE);
                        binding.tvSeasonVipDiscount.setText(goodsList.get(2).getDiscount());
                    }else {
                        binding.tvSeasonVipDiscount.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onComplete() {

            }
        });


    }

    private void initView() {
        // The left image closes the hosting activity rather than popping the navigation stack. The
        // right image opens the VIP history screen.
        binding.actionBar.setOnLeftImageClickListener(() -> getActivity().finish());
        binding.actionBar.setOnRightImageClickListener(() -> Navigation.findNavController(binding.actionBar.getRightImageView()).navigate(R.id.action_myVipFragment_to_vipHistoryFragment));
        binding.lyReadPolicy.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                scrollToBottom();
            }
        });
        // Texts are set before refreshVipStatus, which attaches the buy button's click handling.
        initSubscribe();
        refreshVipStatus();

        // The adapter starts with no privileges and level 0. The select(1) call below raises the
        // level to 1 before any data arrives.
        adapter = new VIPPrivilegeAdapter(context,imgResList , new ArrayList<>(),0);
        binding.ryPrivilege.setAdapter(adapter);
        // Three columns, matching the span count of 3 given to the spacing decoration on the next
        // line.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false);
        binding.ryPrivilege.setLayoutManager(layoutManager);
        binding.ryPrivilege.addItemDecoration(DensityUtils.setDecoration(3, 15, 0));
        binding.clWeekVipPrice.setOnClickListener((v -> {
            select(0);
        }));
        binding.clMonthVipPrice.setOnClickListener((v -> {
            select(1);
        }));
        binding.clSeasonVipPrice.setOnClickListener((v -> {
            select(2);
        }));
        // Defaults to the middle plan. Here goodsList is still empty, so changePrice returns at
        // once and only the highlight and adapter level change.
        select(1);
    }

    private void scrollToBottom() {
        // The maximum scroll is the content height minus the viewport height. With content of 2400
        // px and a viewport of 1600 px, it scrolls to 800.
        int offset = binding.scrollview.getChildAt(0).getHeight() - binding.scrollview.getHeight();
        binding.scrollview.smoothScrollTo(0, offset);
    }

    private void initSubscribe() {
        binding.tvWeekBonus.setText(LangKey.bonus_caps, context.getString(R.string.bonus_caps), "");
        binding.tvMonthBonus.setText(LangKey.bonus_caps, context.getString(R.string.bonus_caps), "");
        binding.tvSeasonBonus.setText(LangKey.bonus_caps, context.getString(R.string.bonus_caps), "");
        binding.tvVipSignHint.setText(LangKey.vip_recharge_sign_hint, context.getString(R.string.vip_recharge_sign_hint), "*", "");
        String subscribeHint = LanguageManager.getText(LangKey.subscribe_hint, context.getString(R.string.subscribe_hint));
        String agree = LanguageManager.getText(LangKey.agree, context.getString(R.string.agree));
        String terms_of_use = LanguageManager.getText(LangKey.terms_of_use_caps, context.getString(R.string.terms_of_use_caps));
        String and = LanguageManager.getText(LangKey.and, context.getString(R.string.and));
        String private_policy = LanguageManager.getText(LangKey.private_policy, context.getString(R.string.private_policy));

        //底部标签点击事件
        binding.tvSubscribingHint.setMovementMethod(LinkMovementMethod.getInstance());
        // Opens the terms page in the in-app web view, titled with the localized lowercase terms
        // key.
        ClickableSpan cs = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                String terms_of_use = LanguageManager.getText(LangKey.terms_of_use, "terms of use");
                CoreMisc.jumpToWeb(context, terms_of_use, "https://static.vipsite.example/h5/site/terms_of_use.html");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // super applies the default link colour and underline. The two lines after it
                // force white text and keep the underline.
                super.updateDrawState(ds);
                ds.setColor(Color.WHITE);
                ds.setUnderlineText(true);//带下划线
            }
        };

        ClickableSpan cs1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                String private_policy = LanguageManager.getText(LangKey.private_policy, "private policy");
                CoreMisc.jumpToWeb(context, private_policy, "https://static.vipsite.example/h5/site/private_policy.html");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.WHITE);
                ds.setUnderlineText(true);//带下划线
            }
        };
        // Layout is hint, space, terms, space, and, space, policy, period. The span offsets below
        // depend on exactly these single spaces.
        String totalString = subscribeHint + " " + terms_of_use + " " + and + " " + private_policy + ".";
        // This shorter line is plain text with no spans. Tapping its container only scrolls down
        // to the clickable version.
        String totalPolicy = agree + " " + terms_of_use + " " + and + " " + private_policy;
        binding.tvReadPolicy.setText(totalPolicy);
        SpannableString spannableString = new SpannableString(totalString);
        // The terms span starts after the hint and its space. With a 10-char hint and 12-char
        // terms it covers indices 11 to 22, with end index 23 exclusive.
        spannableString.setSpan(cs, subscribeHint.length() + 1, subscribeHint.length() + terms_of_use.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The policy span counts back from the end, so it also covers the trailing period. With a
        // 14-char policy in a 40-char string it covers 25 to 39.
        spannableString.setSpan(cs1, spannableString.length() - private_policy.length() - 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvSubscribingHint.setText(spannableString);

        String subscribing_describe = LanguageManager.getText(LangKey.subscribing_describe, context.getString(R.string.subscribing_describe));
        binding.tvSubscribingDescribe.setText(subscribing_describe);
    }

    /**
     * There are three states: an active VIP gets the not-expired card with type and expiry, a
     * lapsed VIP gets the expired card, and a user who was never VIP has the card hidden.
     */
    private void refreshVipStatus() {
        if (isVip) {
            binding.clVipState.setVisibility(View.VISIBLE);
            binding.clVipState.setBackgroundResource(R.mipmap.my_vip_not_expired);
            binding.ivMyVip.setImageResource(R.mipmap.my_vip_icon);
            binding.tvMyVip.setText(MyApp.getInstance().getUserData().getData().getUser().getVipType());
            binding.tvMyVipState.setBackgroundResource(R.drawable.rectangle_vip_not_expired);
            binding.tvMyVipState.setText(MyApp.getInstance().getUserData().getData().getUser().getExpire_at());
            // Both branches set the same button text. Only the button background differs between
            // VIP and non-VIP.
            LanguageManager.setText(binding.btSubscribe, getString(R.string.open_caps), LangKey.open_caps);
            binding.btSubscribe.setBackgroundResource(R.drawable.rectangle_message_bg);
        } else {
            if (MyApp.getInstance().getUserData().getData().getUser().getUser_vip().isExpire()) {
                binding.clVipState.setVisibility(View.VISIBLE);
                binding.clVipState.setBackgroundResource(R.mipmap.my_vip_expired);
                binding.ivMyVip.setImageResource(R.mipmap.my_vip_expired_icon);
                binding.tvMyVip.setText(LangKey.my_vip_caps, getString(R.string.my_vip), "");
                binding.tvMyVipState.setText(LangKey.expired_caps, getString(R.string.expired), "");
                binding.tvMyVipState.setBackgroundResource(R.drawable.rectangle_vip_expired);
            } else {
                binding.clVipState.setVisibility(View.GONE);
            }
            LanguageManager.setText(binding.btSubscribe, getString(R.string.open_caps), LangKey.open_caps);
            binding.btSubscribe.setBackgroundResource(R.drawable.rectangle_login_btn_bg);
        }
        // Runs on each refresh, replacing the previous listener, so only one handler is ever
        // attached.
        binding.btSubscribe.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Guards against a tap before goods load or an index beyond a short list.
                if (goodsList == null || index >= goodsList.size()) return;
                GoldRechargeBean.Data.GoldGood.Channel googleChannel = goodsList.get(index).getGoogleChannel();
                // Pays directly only when the config check flag is on and the selected good has a
                // Google channel. Otherwise the flow goes on to the payment-method screen.
                if (MyApp.getInstance().getUserData().getData().getConfig().isCheck() && googleChannel != null) {
                    CoreMisc.pay(context, goodsList.get(index), googleChannel);
                    return;
                }
                Bundle bundle = new Bundle();
                // Passes the selected good as a Serializable, along with path and anchor_id, so
                // the next screen can repeat the same request context.
                bundle.putSerializable("good", (Serializable) goodsList.get(index));
                bundle.putString("path",path);
                bundle.putInt("anchor_id",anchor_id);
                Navigation.findNavController(binding.actionBar.getRightImageView()).navigate(R.id.action_myVipFragment_to_rechargeMethodFragment2, bundle);
            }
        });
    }

    /**
     * A single index drives every highlight. The selected card gets the selected background, icon
     * and dark text colours, and the other two go white.
     */
    private void select(int index) {
        this.index = index;
        binding.clWeekVipPrice.setBackgroundResource(index == 0 ? R.drawable.rectangle_vip_price_selected : R.drawable.rectangle_vip_price_unselected);
        binding.clMonthVipPrice.setBackgroundResource(index == 1 ? R.drawable.rectangle_vip_price_selected : R.drawable.rectangle_vip_price_unselected);
        binding.clSeasonVipPrice.setBackgroundResource(index == 2 ? R.drawable.rectangle_vip_price_selected : R.drawable.rectangle_vip_price_unselected);
        binding.tvWeekBonus.setTextColor(index == 0 ? Color.parseColor("#935927") : Color.WHITE);
        binding.tvMonthBonus.setTextColor(index == 1 ? Color.parseColor("#935927") : Color.WHITE);
        binding.tvSeasonBonus.setTextColor(index == 2 ? Color.parseColor("#935927") : Color.WHITE);
        binding.tvVipWeekTitle.setTextColor(index == 0 ? Color.parseColor("#663409") : Color.WHITE);
        binding.tvVipMonthTitle.setTextColor(index == 1 ? Color.parseColor("#663409") : Color.WHITE);
        binding.tvVipSeasonTitle.setTextColor(index == 2 ? Color.parseColor("#663409") : Color.WHITE);
        binding.tvWeekPriceDiscount.setTextColor(index == 0 ? Color.parseColor("#663409") : Color.WHITE);
        binding.tvMonthPriceDiscount.setTextColor(index == 1 ? Color.parseColor("#663409") : Color.WHITE);
        binding.tvSeasonPriceDiscount.setTextColor(index == 2 ? Color.parseColor("#663409") : Color.WHITE);
        binding.ivWeekVip.setImageResource(index == 0 ? R.mipmap.icon_vip_selected : R.mipmap.icon_vip_unselected);
        binding.ivMonthVip.setImageResource(index == 1 ? R.mipmap.icon_vip_selected : R.mipmap.icon_vip_unselected);
        binding.ivSeasonVip.setImageResource(index == 2 ? R.mipmap.icon_vip_selected : R.mipmap.icon_vip_unselected);
        changePrice();
        if (adapter != null) {
            // The adapter is told the selected level so the privilege grid can reflect the chosen
            // plan.
            adapter.setLevel(index);
            adapter.notifyDataSetChanged();
        }
    }

    private void changePrice() {
        // Guards against the empty list before the first response, so select can be called from
        // initView.
        if (goodsList.isEmpty()) return;
        binding.tvPayPriceDiscount.setText(goodsList.get(index).getShow_price());
        if (goodsList.get(index).isDiscount()) {
            binding.tvPayPrice.setVisibility(View.VISIBLE);
            binding.tvPayPrice.setText(goodsList.get(index).getShow_initial_price());
            // setFlags replaces every paint flag, including anti-aliasing, so the next line turns
            // anti-aliasing back on for the struck-through old price.
            binding.tvPayPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            binding.tvPayPrice.getPaint().setAntiAlias(true);
        } else {
            binding.tvPayPrice.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returns the root inflated in onCreate instead of inflating again. Every call returns the
        // same view tree, already wired by initView.
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * MAIN delivery runs this handler on the UI thread. The refresh is still posted to the root so
     * it runs after the current frame's work.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipChangeEvent(VipChangeEvent event){
        if (event == null) {
            MyLog.d(this, "event is null");
            return;
        }
        // Only the remote VIP change command is handled. Other commands on this event type are
        // ignored.
        if (event.getCmd().equals("remote_user_vip_change")){
            // Re-reads the flag from the global user data, which is expected to be updated before
            // this event is sent.
            isVip = MyApp.getInstance().getUserData().getData().getUser().getUser_vip().is_vip();
            binding.getRoot().post(this::refreshVipStatus);
        }
    }
}
