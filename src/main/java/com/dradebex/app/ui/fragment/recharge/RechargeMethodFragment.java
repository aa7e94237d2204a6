/*
 * Shows the payment screen for one product passed in the fragment arguments. The user picks a pay
 * country and a payment channel, and the screen then creates an order on the server. initView
 * reads the arguments, fills the price header through click, sets up the country picker and wires
 * the pay button. Choosing a different country reloads the product through getGoodList, so the
 * channels and prices match that country. The returned order is kept in orderDataBean: the
 * "Google" channel goes to in-app billing, other channels open a web page, and onResume re-runs
 * the order check when the user comes back.
 */
package com.dradebex.app.ui.fragment.recharge;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dradebex.app.R;
import com.dradebex.app.bean.BaseDataBean;
import com.dradebex.app.bean.CountryListBean;
import com.dradebex.app.bean.OrderDataBean;
import com.dradebex.app.bean.recharge.GoldRechargeBean;
import com.dradebex.app.databinding.FragmentRechargeMethodBinding;
import com.dradebex.app.idl.CallBack;
import com.dradebex.app.net.MyObserver;
import com.dradebex.app.net.NetworkUtils;
import com.dradebex.app.net.WebSocket;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.activity.BaseActivity;
import com.dradebex.app.ui.adapter.RechargeMethodAdapter;
import com.dradebex.app.ui.dialog.ProgressDialog;
import com.dradebex.app.ui.dialog.custom.PayCallBackDialog;
import com.dradebex.app.ui.fragment.BaseFragment;
import com.dradebex.app.ui.view.MyTextView;
import com.dradebex.app.ui.view.NumberPicker;
import com.dradebex.app.utils.CoreMisc;
import com.dradebex.app.utils.K;
import com.dradebex.app.utils.MyLog;
import com.dradebex.app.utils.OnMultiClickListener;
import com.dradebex.app.utils.SP;
import com.dradebex.app.utils.google.GooglePay;
import com.dradebex.app.utils.image.ImageLoadUtil;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;
import com.android.billingclient.api.Purchase;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class RechargeMethodFragment extends BaseFragment {
    private Context context;
    private RechargeMethodAdapter adapter;
    /**
     * Product being paid for, replaced by getGoodList after a country change; its channels array
     * is indexed both by adapter positions and by click.
     */
    private GoldRechargeBean.Data.GoldGood good;
    private FragmentRechargeMethodBinding binding;
    /**
     * Last order returned by createOrderResult; it stays null until the first order succeeds,
     * which keeps onResume from running a check.
     */
    private OrderDataBean orderDataBean;
    /**
     * Progress dialog for the pay request; a new one is created on each tap of the pay button.
     */
    private ProgressDialog dialog;
    private String path = "";//上报充值的path
    private int anchor_id = 0;//上报需要充值的主播id信息
    private int product_type;//1为金币 2为vip
    /**
     * Country titles for the picker; while this is null the country row ignores taps.
     */
    private String[] datas;
    /**
     * Picker index last confirmed by the user; -1 means none yet, so the first opening derives it
     * from the stored pay country.
     */
    private int value = -1;
    /**
     * Starts as the app's pay country and is sent with every order and product-list request made
     * here.
     */
    private int country_id;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated here rather than in onCreateView, so each call to onCreateView
        // returns the same view tree, and the context is taken from its root.
        binding = FragmentRechargeMethodBinding.inflate(getLayoutInflater());
        context = binding.getRoot().getContext();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView runs on every onCreateView, so it re-reads the arguments and re-registers its
        // listeners on the same binding.
        initView();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only non-Google orders are checked here, with no Purchase: after paying in a browser or
        // web page the user lands back on this screen. Google orders are checked from the billing
        // callback instead.
        if (orderDataBean != null && !orderDataBean.getData().getChannel().equals("Google")) {
            googleOrderCheck(null);
        }
        // Called on every resume, whether or not an order exists.
        WebSocket.getWebSocket().userPaying();
    }


    private void initView() {
        binding.actionBar.setOnLeftImageClickListener(this::showPayCallBackDialog);
        // The callback is bound to the view's lifecycle owner, so it is dropped when the view is
        // destroyed; system back and the toolbar's left icon both open the same dialog.
        requireActivity().getOnBackPressedDispatcher()
                .addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        showPayCallBackDialog();
                    }
                });
        // The arguments must be present and hold a "good" product; a missing int key reads as 0
        // and a missing path reads as null.
        good = (GoldRechargeBean.Data.GoldGood) getArguments().getSerializable("good");
        product_type = getArguments().getInt("product_type");
        path = getArguments().getString("path");
        anchor_id = getArguments().getInt("anchor_id");
        // Reports the product id when the screen opens; the response is ignored and errors get
        // only MyObserver's default handling.
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>();
        map.put("product_id", good.getProduct_id());
        String json = gson.toJson(map);
        RequestBody requestBody = NetworkUtils.createRequestBody(json);
        NetworkUtils.uploadPayInfoResult(MyApp.accessToken, NetworkUtils.getUserMap(), requestBody).safeSubscribe(new MyObserver<BaseDataBean<String>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(@NonNull BaseDataBean<String> stringBaseBean) {

            }
        });
        // The country header starts from the pay-country values cached in MyApp.
        country_id = MyApp.getInstance().getPay_country_id();
        binding.tvChooseCountry.setText(LangKey.pay_country, context.getString(R.string.pay_country), ":");
        ImageLoadUtil.loadImage(context, binding.ivCountry, MyApp.getInstance().getPay_country_icon(), false, true);
        binding.tvCountry.setText(MyApp.getInstance().getPay_country_name());
        // Without a cached country list the row stays disabled until getCountryList fills datas.
        if (MyApp.countryListBeanList == null) {
            binding.lyCountry.setClickable(false);
            getCountryList();
        } else {
            datas = MyApp.countryListBeanList.getTile();
            binding.lyCountry.setClickable(true);
        }
        binding.lyCountry.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (datas == null) {
                    return;
                }
                // On the first opening the index comes from the current pay country in the cached
                // list, or 0 when there is no list.
                if (value == -1) {
                    if (MyApp.countryListBeanList != null) {
                        value = MyApp.countryListBeanList.getIndex(MyApp.getInstance().getPay_country_id());
                    } else {
                        value = 0;
                    }
                }
                BottomSheetDialog dialog = new BottomSheetDialog(context);
                View view = View.inflate(context, R.layout.dialog_guest_birth_picker, null);
                NumberPicker np_country = view.findViewById(R.id.np_country);
                np_country.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                ((MyTextView) view.findViewById(R.id.tv_dialog_title)).setText(LangKey.country_caps);
                np_country.setVisibility(View.VISIBLE);
                view.findViewById(R.id.dp_birth).setVisibility(View.GONE);
                np_country.setDisplayedValues(datas);
                // The range runs from 0 to length minus one, so three countries give the indices 0
                // to 2, and value must fall inside it.
                np_country.setMaxValue(datas.length - 1);
                np_country.setMinValue(0);
                np_country.setDescendantFocusability(NumberPicker.FOCUS_BEFORE_DESCENDANTS);
                np_country.setValue(value);

                view.findViewById(R.id.bt_birth_dialog_cancel).setOnClickListener(v12 -> dialog.dismiss());
                // The picked title is matched back to a country by title. Only when the id differs
                // are the id, icon and name stored in SP, the id posted to MyApp.country_id, and
                // the product reloaded. Confirming the same country just closes the dialog. datas
                // is only set from the cached list, so that list is present here.
                view.findViewById(R.id.bt_birth_dialog_confirm).setOnClickListener(v1 -> {
                    value = np_country.getValue();
                    String title = datas[value];
                    binding.tvCountry.setText(title);
                    List<CountryListBean.CountryList> countryLists = MyApp.countryListBeanList.getData().getCountry_list();
                    for (CountryListBean.CountryList countryList : countryLists) {
                        if (countryList.getTitle().equals(title)) {
                            if (country_id != countryList.getId()) {
                                country_id = countryList.getId();
                                String icon = countryList.getIcon();
                                ImageLoadUtil.loadImage(context, binding.ivCountry, icon, false, true);
                                SP.setL(K.pay_country_id, (long) country_id);
                                MyApp.country_id.postValue(country_id);
                                SP.setS(K.pay_country_icon, icon);
                                SP.setS(K.pay_country_name, countryList.getTitle());
                                getGoodList();
                            }
                        }
                    }
                    dialog.dismiss();
                });
                dialog.setContentView(view);
                dialog.show();
            }
        });
        // Adapter positions map straight into good.getChannels(), which click and the pay button
        // also index.
        adapter = new RechargeMethodAdapter(Arrays.asList(good.getChannels()), context, good.isSupport_decimal());
        adapter.setClick((v, position) -> click(position));
        LanguageManager.setText(binding.actionBar.getTitleTextView(), getString(R.string.payment_method), LangKey.payment_method_caps);
        LanguageManager.setText(binding.btPayNow, getString(R.string.pay_now), LangKey.pay_now);
        binding.tvChoosePaymentTitle.setText(LangKey.choose_payment_method, getString(R.string.choose_payment_method), "");
        binding.tvHintNeedPlay.setText(LangKey.you_need_pay, getString(R.string.you_need_pay), ":");
        //初始化
        click(0);
        // The header already shows channel 0 from the call just above, so good needs at least one
        // channel before this point.
        binding.ryRechargeChannel.setAdapter(adapter);
        binding.ryRechargeChannel.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Product type 2 is shown as VIP (the title plus " VIP"); any other type is shown as a
        // gold coin count.
        if (good.getProduct_type() == 2) {
            binding.ivVipIcon.setImageResource(R.mipmap.icon_vip_selected);
            binding.tvGoldCoinsCount.setText(good.getTitle() + " VIP");
        } else {
            binding.ivVipIcon.setImageResource(R.mipmap.gold_coins);
            binding.tvGoldCoinsCount.setText(good.getCoin());
        }
        binding.btPayNow.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The progress dialog is shown on every tap and is closed at once in the else
                // branch when no valid channel is selected.
                dialog = new ProgressDialog(context);
                dialog.show();
                int index = adapter.getIndex();
                // An index of -1 means no channel is selected, and the upper bound guards against
                // a shorter channel list. The button stays unclickable until the request ends,
                // which blocks duplicate orders.
                if (index != -1 && index < good.getChannels().length) {
                    binding.btPayNow.setClickable(false);
                    GoldRechargeBean.Data.GoldGood.Channel channel = good.getChannels()[index];
                    // The query map is copied from NetworkUtils.map, so adding uid leaves the
                    // shared map unchanged.
                    Map<String, Object> map = new HashMap<>(NetworkUtils.map);
                    map.put("uid", MyApp.userId);
                    Map<String, Object> bodyMap = new HashMap<>();
                    // path falls back to "other" when it is null or empty, anchor_id is sent only
                    // when it is non-zero, and country_id is whatever the picker last set.
                    bodyMap.put("product_id", (int) good.getProduct_id());
                    bodyMap.put("channel", channel.getChannel());
                    bodyMap.put("pay_type", channel.getPayType());
                    if (path != null && !path.isEmpty()) {
                        bodyMap.put("path", path);
                    } else {
                        bodyMap.put("path", "other");
                    }
                    if (anchor_id != 0) {
                        bodyMap.put("anchor_id", anchor_id);
                    }
                    bodyMap.put("country_id", country_id);
                    String json = new Gson().toJson(bodyMap);
                    RequestBody body = RequestBody.create(json, NetworkUtils.mediaType);
                    NetworkUtils.createOrderResult(MyApp.accessToken, map, body).safeSubscribe(new MyObserver<OrderDataBean>() {
                        @Override
                        public void onNext(@NonNull OrderDataBean bean) {
                            // The dialog is dismissed and the button re-enabled in onNext, onError
                            // and onComplete, whichever runs first.
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            binding.btPayNow.setClickable(true);
                            if (isNull(bean)) {
                                MyLog.d(RechargeMethodFragment.this, "orderDataBean is null");
                                return;
                            }
                            // Kept so that onResume can check this order later.
                            orderDataBean = bean;
                            if (bean.getData().getChannel().equals("Google")) {
                                //拉起google支付
                                MyLog.d("GooglePay", "拉起google支付");
                                // Starts billing with the product's sku, a flag for whether the
                                // product is type 2, and the server's pay order id; a successful
                                // Purchase goes on to the order check.
                                GooglePay.getInstance().pay(BaseActivity.getCurContext(), good.getSku(), new CallBack<Purchase>() {
                                    @Override
                                    public void onSuccess(Purchase o) {
                                        googleOrderCheck(o);
                                    }
                                }, good.getProduct_type() == 2, bean.getData().getPayOrderId());
                            } else {
                                Intent intent = new Intent();
                                // An external order opens its URL with ACTION_VIEW in another app;
                                // otherwise it opens in the in-app "pay" web page. Both paths
                                // report the pay order id first.
                                if (bean.getData().isExternal()) {
                                    //外部跳转
                                    intent.setAction(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse(bean.getData().getUrl()));
                                    CoreMisc.uploadPayEvent(bean.getData().getPayOrderId());
                                    context.startActivity(intent);
                                } else {
                                    MyLog.d("内部跳转");
                                    CoreMisc.uploadPayEvent(bean.getData().getPayOrderId());
                                    CoreMisc.jumpToWeb(context, "pay", bean.getData().getUrl());
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            binding.btPayNow.setClickable(true);
                        }

                        @Override
                        public void onComplete() {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            binding.btPayNow.setClickable(true);
                        }
                    });
                } else {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * close pops this fragment off the navigation back stack; repay does nothing, so the user
     * stays on this screen.
     */
    private void showPayCallBackDialog() {
        PayCallBackDialog payCallBackDialog = new PayCallBackDialog(context, new PayCallBackDialog.onRepay() {
            @Override
            public void close() {
                NavHostFragment.findNavController(RechargeMethodFragment.this).popBackStack();
            }

            @Override
            public void repay() {
            }
        });
        payCallBackDialog.show();
    }

    private void getCountryList() {
        // Errors are swallowed, so if loading fails the country row stays unclickable. A result
        // with data is cached in MyApp so later openings skip this request.
        NetworkUtils.getCountryListResult(NetworkUtils.map).safeSubscribe(new DisposableObserver<CountryListBean>() {
            @Override
            public void onNext(@NonNull CountryListBean countryListBean) {
                if (countryListBean != null) {
                    if (countryListBean.getData() != null) {
                        MyApp.countryListBeanList = countryListBean;
                        datas = countryListBean.getTile();
                        binding.lyCountry.setClickable(true);
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Reloads the product for the newly chosen country, sending uid, product type and country id
     * on a copy of the shared query map.
     */
    private void getGoodList() {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.show();
        Map<String, Object> map = new HashMap<>(NetworkUtils.map);
        map.put("uid", MyApp.userId);
        map.put("product_type", good.getProduct_type());
        map.put("country_id", country_id);
        NetworkUtils.getGoodsGoldListResult(MyApp.accessToken, map).safeSubscribe(new MyObserver<GoldRechargeBean>() {
            @Override
            public void onNext(@NonNull GoldRechargeBean bean) {
                if (isNull(bean)) {
                    return;
                }
                // The response may arrive after the fragment is detached, so views are touched
                // only while it is still added. The product is found again by its product id.
                if (isAdded() && getContext() != null) {
                    good = bean.getData().getGood(good.getProduct_id());
                    adapter.setData(Arrays.asList(good.getChannels()), good.isSupport_decimal());
                    // The selection is kept across the reload. For example, if index 1 was
                    // selected and the new list has three channels, click(1) redraws the header
                    // with the new price.
                    int index = adapter.getIndex();
                    if (index != -1 && index < good.getChannels().length) {
                        click(index);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onComplete() {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * With symbol_behind the price comes first, as "9.99" then the symbol; otherwise the symbol
     * comes first. In both layouts the price is the large 18 pink text and the symbol the smaller
     * 12 translucent text.
     */
    private void click(int position) {
        GoldRechargeBean.Data.GoldGood.Channel channel = good.getChannels()[position];
        if (channel.isSymbol_behind()) {
            binding.tvPriceFront.setText(channel.getPrice(good.isSupport_decimal()));
            binding.tvPriceBack.setText(channel.getSymbol());
            binding.tvPriceFront.setTextColor(Color.parseColor("#E7166C"));
            binding.tvPriceFront.setTextSize(18F);
            binding.tvPriceBack.setTextColor(Color.parseColor("#80FFFFFF"));
            binding.tvPriceBack.setTextSize(12F);
        } else {
            binding.tvPriceFront.setText(channel.getSymbol());
            binding.tvPriceBack.setText(channel.getPrice(good.isSupport_decimal()));
            binding.tvPriceFront.setTextColor(Color.parseColor("#80FFFFFF"));
            binding.tvPriceFront.setTextSize(12F);
            binding.tvPriceBack.setTextColor(Color.parseColor("#E7166C"));
            binding.tvPriceBack.setTextSize(18F);
        }
    }

    /**
     * Passes the saved order together with the Purchase, which is null when the call comes from
     * onResume.
     */
    private void googleOrderCheck(Purchase purchase) {
        CoreMisc.googleOrderCheckV2(orderDataBean, purchase);
    }

}
