/*
 * Builds a bottom-sheet dialog that offers three VIP subscription plans, loads their prices and
 * privilege list from the server, and starts a purchase for whichever plan card is selected. The
 * String constructors run init, which inflates the views and wires the click handlers. It then
 * starts the goods request, creates the privilege adapter in initView, and builds the policy text.
 * Across these steps the selected card index and the loaded goodsList are shared: select writes
 * index, the network callback replaces goodsList, and changePrice and the subscribe button read
 * both. Showing and dismissing the dialog toggle the global MyApp.paying flag.
 */
package com.dradebex.app.ui.dialog.fastRecharge;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dradebex.app.R;
import com.dradebex.app.bean.recharge.GoldRechargeBean;
import com.dradebex.app.databinding.DialogVipRechargeBinding;
import com.dradebex.app.net.MyObserver;
import com.dradebex.app.net.NetworkUtils;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.adapter.VIPPrivilegeAdapter;
import com.dradebex.app.utils.CoreMisc;
import com.dradebex.app.utils.MyLog;
import com.dradebex.app.utils.OnMultiClickListener;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VipRechargeDialog extends BottomSheetDialog {

    private DialogVipRechargeBinding binding;
    /**
     * Selected plan card, 0 to 2; initView sets it to 2, so the third card is selected by default.
     */
    private int index;
    private VIPPrivilegeAdapter adapter;
    /**
     * Replaced with the server's goods when a response arrives; positions 0, 1 and 2 map to the
     * week, month and season cards.
     */
    private List<GoldRechargeBean.Data.GoldGood> goodsList = new ArrayList<>();
    /**
     * Passed on to FastRechargePayDialog together with anchor_id when the fallback payment dialog
     * is opened.
     */
    private String path = "";
    private Context context;
    private boolean isVip;
    private int anchor_id = 0;
    /**
     * Maps privilege keys to icon resources for VIPPrivilegeAdapter; Map.of makes it immutable and
     * would throw at construction on a duplicate key.
     */
    private final Map<String,Integer> imgResList = Map.of("un_limit_message",R.mipmap.icon_privilege_message,
            "check_in_bonus",R.mipmap.icon_privilege_bonus,
            "match_all_discount",R.mipmap.icon_privilege_discount,
            "camera_switch",R.mipmap.icon_privilege_camera,
            "photo_voice_message",R.mipmap.icon_privilege_photo,
            "secret_images_video",R.mipmap.icon_privilege_secret
            ,"who_see_me_",R.mipmap.icon_privilege_who_see_me
    );

    /**
     * Does not call init, so nothing is inflated or wired up; the same holds for the protected
     * constructor below.
     */
    public VipRechargeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public VipRechargeDialog(@NonNull Context context) {
        this(context, "");

    }

    public VipRechargeDialog(@NonNull Context context, String path) {
        this(context,path,0);
    }

    /**
     * Only this constructor, reached through the String overloads, reads the user's VIP state and
     * runs init.
     */
    public VipRechargeDialog(@NonNull Context context, String path,int anchor_id) {
        super(context, R.style.fullDialog);
        this.context = context;
        this.path = path;
        this.anchor_id = anchor_id;
        isVip = MyApp.getInstance().getUserData().getData().getUser().getUser_vip().is_vip();
        init();
    }

    protected VipRechargeDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * setContentView must come before the design_bottom_sheet lookup, because the bottom-sheet
     * container is only found after the content is set.
     */
    private void init() {
        binding = DialogVipRechargeBinding.inflate(getLayoutInflater());
        binding.ivDialogClose.setOnClickListener(v -> dismiss());
        setCancelable(true);
        setContentView(binding.getRoot());
        binding.tvVipPrivilegeTitle.setText(LangKey.privilege_caps, context.getString(R.string.privilege), "");
        binding.tvWeekBonus.setText(LangKey.bonus_caps,context.getString(R.string.bonus_caps),"");
        binding.tvMonthBonus.setText(LangKey.bonus_caps,context.getString(R.string.bonus_caps),"");
        binding.tvSeasonBonus.setText(LangKey.bonus_caps,context.getString(R.string.bonus_caps),"");
        binding.btSubscribe.setBackgroundResource(R.drawable.rectangle_login_btn_bg);
        LanguageManager.setText(binding.btSubscribe,context.getString(R.string.subscribe_caps),LangKey.subscribe_caps);
        binding.btSubscribe.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // The guard keeps the handler from indexing past the list when the goods have not
                // loaded yet or fewer arrived than the selected index needs.
                if(goodsList !=null && index < goodsList.size()){
                    GoldRechargeBean.Data.GoldGood.Channel googleChannel = goodsList.get(index).getGoogleChannel();
                    // Pays directly through CoreMisc.pay only when the config check flag is on and
                    // the selected good has a channel; otherwise it opens FastRechargePayDialog
                    // for the same good.
                    if(MyApp.getInstance().getUserData().getData().getConfig().isCheck() && googleChannel!= null){
                        CoreMisc.pay(getContext(), goodsList.get(index),googleChannel);
                    }else{
                        new FastRechargePayDialog(context,goodsList.get(index),path,anchor_id).show();
                    }
                }
            }
        });
        // 设置背景为透明
        FrameLayout bottomSheetLayout = findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheetLayout != null) {
            bottomSheetLayout.setBackgroundResource(android.R.color.transparent);
        }
        // getGoodsList only starts the request; its onNext uses the adapter, which initView
        // creates on the next line.
        getGoodsList();
        initView();
        initSubscribe();
    }


    /**
     * The target is the content height minus the visible height. For example, a 2000px child in an
     * 800px scroll view scrolls to y = 1200.
     */
    private void scrollToBottom() {
        int maxScrollY = binding.scrollview.getChildAt(0).getHeight() - binding.scrollview.getHeight();
        binding.scrollview.smoothScrollTo(0, maxScrollY);
    }

    private void initSubscribe() {
        String hint = LanguageManager.getText(LangKey.subscribe_hint, context.getString(R.string.subscribe_hint));  //订阅说明
        String agree = LanguageManager.getText(LangKey.agree,context.getString(R.string.agree));
        String terms = LanguageManager.getText(LangKey.terms_of_use_caps,context.getString(R.string.terms_of_use_caps));
        String and = LanguageManager.getText(LangKey.and,context.getString(R.string.and));
        String ps = LanguageManager.getText(LangKey.private_policy,context.getString(R.string.private_policy));
        // Plain text only; tapping its container scrolls to the clickable hint at the bottom
        // instead of opening a link.
        binding.tvReadPolicy.setText(agree+" "+terms+" "+and+" "+ps);
        binding.lyReadPolicy.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                scrollToBottom();
            }
        });
        // ClickableSpan receives taps only when the TextView has a LinkMovementMethod.
        binding.tvSubscribingHint.setMovementMethod(LinkMovementMethod.getInstance());
        ClickableSpan termsUse = new ClickableSpan() {
            @Override
            public void onClick(View widget) {  //跳转到服务使用条款的网页
                String termsUseName = LanguageManager.getText(LangKey.terms_of_use, "terms of use");
                CoreMisc.jumpToWeb(context,termsUseName,"https://static.example/h5/terms_of_use.html");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.WHITE); // 设置文本颜色
                ds.setUnderlineText(true); // 显示下划线
            }
        };
        ClickableSpan privacyPolicy = new ClickableSpan() {
            @Override
            public void onClick(View widget) {  //跳转到隐私政策的网页
                String privacyName = LanguageManager.getText(LangKey.private_policy, "private policy");
                CoreMisc.jumpToWeb(context,privacyName,"https://static.example/h5/private_policy.html");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.WHITE); // 设置文本颜色
                ds.setUnderlineText(true); // 显示下划线
            }
        };
        SpannableString spannableString = new SpannableString( hint + " "+ terms+ " " +and+" "+ps +".");
        // The terms span starts just after the hint and its space. With hint "Hint" (4) and terms
        // "Terms" (5), it covers indices 5 to 10, which is exactly "Terms".
        spannableString.setSpan(termsUse,hint.length()+1, hint.length()+1 + terms.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The privacy span is measured back from the end, so it covers the policy text plus the
        // trailing period. For "Hint Terms and Policy." (length 22) with "Policy" (6), it spans 15
        // to 22.
        spannableString.setSpan(privacyPolicy,spannableString.length()-(ps.length()+1),spannableString.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvSubscribingHint.setText(spannableString);
        String describe = LanguageManager.getText(LangKey.subscribing_describe, context.getString(R.string.subscribing_describe));
        binding.tvSubscribingDescribe.setText(describe);
    }

    private void getGoodsList() {
        // Copies the shared base parameters, so the per-request keys added below never change
        // NetworkUtils.map.
        HashMap<String, Object> map = new HashMap<>(NetworkUtils.map);
        map.put("uid", MyApp.userId);
        map.put("product_type", 2);
        map.put("country_id",MyApp.getInstance().getPay_country_id());
        NetworkUtils.getGoodsGoldListResult(MyApp.accessToken,map).safeSubscribe(new MyObserver<GoldRechargeBean>() {
            @Override
            public void onNext(GoldRechargeBean bean) {
                // Returns early whenever the observer's isNull check reports the response as
                // empty.
                if (isNull(bean)) return;
                // goodsList is replaced even when the check below returns early, so the subscribe
                // button can still use a shorter list.
                goodsList = new ArrayList<>(Arrays.asList(bean.getData().getGoldGoods()));
                // The three cards read positions 0, 1 and 2, so the card UI, privileges and prices
                // update only when at least three goods arrive.
                if(goodsList.size() < 3){
                    return;
                }
                adapter.setData(new ArrayList<>(Arrays.asList(bean.getData().getVip_privileges())));
                adapter.notifyDataSetChanged();
                // Fills the pay price for the currently selected index now that the goods are
                // present.
                changePrice();
                // Card texts and discount badges are set in a posted runnable, so they run on the
                // view's message queue after the current work.
                binding.getRoot().post(() -> {
                    binding.tvWeekPriceDiscount.setText(bean.getData().getCoin(0));
                    binding.tvMonthPriceDiscount.setText(bean.getData().getCoin(1));
                    binding.tvSeasonPriceDiscount.setText(bean.getData().getCoin(2));
                    // Each card shows its discount badge only when its good reports a discount;
                    // otherwise it is GONE, so it takes no space.
                    if(goodsList.get(0).isDiscount()){
                        binding.tvWeekVipDiscount.setVisibility(View.VISIBLE);
                        binding.tvWeekVipDiscount.setText(goodsList.get(0).getDiscount());
                    }else{
                        binding.tvWeekVipDiscount.setVisibility(View.GONE);
                    }
                    if(goodsList.get(1).isDiscount()){
                        binding.tvMonthVipDiscount.setVisibility(View.VISIBLE);
                        binding.tvMonthVipDiscount.setText(goodsList.get(1).getDiscount());
                    }else{
                        binding.tvMonthVipDiscount.setVisibility(View.GONE);
                    }
                    if(goodsList.get(2).isDiscount()){
                        binding.tvSeasonVipDiscount.setVisibility(View.VISIBLE);
                        binding.tvSeasonVipDiscount.setText(goodsList.get(2).getDiscount());
                    }else{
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
        // Starts with an empty list and level 0; the list is filled by getGoodsList and the level
        // by select.
        adapter = new VIPPrivilegeAdapter(getContext(), imgResList, new ArrayList<>(),0);
        binding.ryPrivilege.setAdapter(adapter);
        binding.ryPrivilege.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        binding.clWeekVipPrice.setOnClickListener((v) -> {
            select(0);
        });
        binding.clMonthVipPrice.setOnClickListener((v) -> {
            select(1);
        });
        binding.clSeasonVipPrice.setOnClickListener(v -> {
            select(2);
        });
        // At this point goodsList is still empty, so changePrice inside select leaves the price
        // views untouched until the goods arrive.
        select(2);

    }

    /**
     * Highlights card i with the selected background and dark text colours, turns the other two
     * cards white on the unselected background, then refreshes the price and the adapter's level.
     */
    private void select(int i) {
        index = i;
        binding.clWeekVipPrice.setBackgroundResource(i == 0 ? R.drawable.rectangle_vip_price_selected : R.drawable.rectangle_vip_price_unselected);
        binding.clMonthVipPrice.setBackgroundResource(i == 1 ? R.drawable.rectangle_vip_price_selected : R.drawable.rectangle_vip_price_unselected);
        binding.clSeasonVipPrice.setBackgroundResource(i == 2 ? R.drawable.rectangle_vip_price_selected : R.drawable.rectangle_vip_price_unselected);
        binding.tvWeekBonus.setTextColor(i == 0 ? Color.parseColor("#935927") : Color.WHITE);
        binding.tvMonthBonus.setTextColor(i == 1 ? Color.parseColor("#935927") : Color.WHITE);
        binding.tvSeasonBonus.setTextColor(i == 2 ? Color.parseColor("#935927") : Color.WHITE);
        binding.tvVipWeekTitle.setTextColor(i == 0 ?Color.parseColor("#663409") : Color.WHITE);
        binding.tvVipMonthTitle.setTextColor(i == 1 ?Color.parseColor("#663409") : Color.WHITE);
        binding.tvVipSeasonTitle.setTextColor(i == 2 ?Color.parseColor("#663409") : Color.WHITE);
        binding.tvWeekPriceDiscount.setTextColor(i == 0 ?Color.parseColor("#663409") : Color.WHITE);
        binding.tvMonthPriceDiscount.setTextColor(i == 1 ?Color.parseColor("#663409") : Color.WHITE);
        binding.tvSeasonPriceDiscount.setTextColor(i == 2 ?Color.parseColor("#663409") : Color.WHITE);
        changePrice();
        // The adapter is refreshed with the card index as its level so the privilege list follows
        // the selected plan.
        if (adapter != null) {
            adapter.setLevel(i);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Does nothing when index is not below goodsList.size().
     */
    private void changePrice() {
        if (index < goodsList.size()) {
            // The discount view receives the initial price, and the struck-through view receives
            // the show price.
            binding.tvPayPriceDiscount.setText(goodsList.get(index).getShow_initial_price());
            binding.tvPayPrice.setText(goodsList.get(index).getShow_price());
            // setFlags replaces every paint flag, including anti-aliasing, so anti-aliasing has to
            // be set again afterwards.
            binding.tvPayPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//添加删除线
            binding.tvPayPrice.getPaint().setAntiAlias(true);//抗锯齿
        }
    }

    @Override
    public void show() {
        super.show();
        MyLog.d("paying-->true");
        // The flag is set only after super.show returns, so it stays false if showing throws.
        MyApp.paying = true;
    }

    @Override
    public void dismiss() {
        MyLog.d("paying-->false");
        // The flag is cleared before super.dismiss, so it resets even when dismiss throws; any
        // such exception is caught and only logged.
        MyApp.paying = false;
        try {
            super.dismiss();
        } catch (Exception e) {
            MyLog.d("dialog dismiss exception-->"+e);
        }

    }
}
