/*
 * Shows a bottom-anchored payment sheet for one gold product. It lists the product's payment
 * channels with their prices and lets the user switch the pay country, which reloads the product
 * for that country. On pay it creates an order on the server and then runs one of three flows:
 * Google Play billing, an external browser, or an in-app web page. Opening the sheet tells the
 * websocket and the server that the user is paying. The sheet follows the host's lifecycle, and
 * every other dismissal opens a callback dialog that can reopen it.
 */
package com.dradebex.app.ui.dialog.fastRecharge;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradebex.app.R;
import com.dradebex.app.bean.BaseDataBean;
import com.dradebex.app.bean.CountryListBean;
import com.dradebex.app.bean.OrderDataBean;
import com.dradebex.app.bean.recharge.GoldRechargeBean;
import com.dradebex.app.databinding.DialogFastRechargePayBinding;
import com.dradebex.app.idl.CallBack;
import com.dradebex.app.idl.ChangeListener;
import com.dradebex.app.net.MyObserver;
import com.dradebex.app.net.NetworkUtils;
import com.dradebex.app.net.WebSocket;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.activity.BaseActivity;
import com.dradebex.app.ui.adapter.RechargeMethodAdapter;
import com.dradebex.app.ui.dialog.ProgressDialog;
import com.dradebex.app.ui.dialog.custom.PayCallBackDialog;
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
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Watches the host's lifecycle only when the context is a LifecycleOwner, so that the sheet closes
 * when the host is destroyed.
 */
public class FastRechargePayDialog extends Dialog implements LifecycleEventObserver {
    /**
     * Product being bought, whose channels array is indexed by the adapter's selection.
     * getGoodList replaces it with the same product id from the new country's list.
     */
    private GoldRechargeBean.Data.GoldGood good;
    private ChangeListener changeListener;
    private RechargeMethodAdapter adapter;
    private Context context;
    /**
     * Country titles from the cached country list. It stays null until a list is loaded, and while
     * it is null, taps on the country row do nothing.
     */
    private String[] datas;
    /**
     * Starts from the app's saved pay country and is sent with both the order request and the
     * goods request.
     */
    private int country_id;
    private DialogFastRechargePayBinding binding;
    /**
     * The good's product type with 3 mapped to 1, used in order and goods requests.
     */
    private int product_type;
    private OnMultiClickListener clickCloseListener;
    /**
     * Sent as "path" in the order body, with "other" used when this is null or empty.
     */
    private String path = "";
    /**
     * Zero means no anchor_id is sent with the order.
     */
    private int anchor_id = 0;

    /**
     * Leaves context and good unset and builds no views, so show() would fail on the null good.
     */
    protected FastRechargePayDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);

    }

    /**
     * Like the constructor above, this one also builds no views and leaves good null.
     */
    public FastRechargePayDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Without a path or anchor, orders go out with path "other" and no anchor_id.
     */
    public FastRechargePayDialog(Context context, GoldRechargeBean.Data.GoldGood good) {
        super(context, R.style.bottomSheetDialog);
        this.context = context;
        this.good = good;
        initView();
    }

    public FastRechargePayDialog(Context context, GoldRechargeBean.Data.GoldGood good,String path,int anchor_id) {
        super(context, R.style.bottomSheetDialog);
        this.context = context;
        this.good = good;
        this.path = path;
        this.anchor_id = anchor_id;
        initView();
    }

    public void setClickCloseListener(OnMultiClickListener listener) {
        this.clickCloseListener = listener;
    }

    public void setChangeListener(ChangeListener listener) {
        this.changeListener = listener;
    }


    /**
     * Index into datas. It is -1 until the picker first opens, and after that it keeps the last
     * confirmed row.
     */
    private int value = -1;//存储之前的选择状态

    /**
     * Needs good to be non-null with at least one channel, because click(0) reads the first
     * channel before the adapter exists.
     */
    private void initView() {
        try {
            if (context instanceof LifecycleOwner) {
                MyLog.d("添加生命周期监听");
                ((LifecycleOwner) context).getLifecycle().addObserver(this);
            }
        } catch (Exception e) {
            MyLog.d("add lifecycle exception-->" + e);
        }
        // Every dismissal, including the close button but not the host's ON_DESTROY, shows
        // PayCallBackDialog. Repay builds a new dialog from the current good, path and anchor_id.
        // The change and close listeners are not carried over to it.
        setOnDismissListener(dialogInterface -> new PayCallBackDialog(context, new PayCallBackDialog.onRepay() {
            @Override
            public void repay() {
                new FastRechargePayDialog(context, good,path,anchor_id).show();
            }

            @Override
            public void close() {
            }
        }).show());
        // For example, a good of type 3 is ordered and reloaded as type 1, so a country change
        // also refreshes MyApp.goldGoodsList.
        product_type = good.getProduct_type();
        if (product_type == 3) {
            product_type = 1;
        }
        // The binding must exist before any of the listeners or price views below use it.
        binding = DialogFastRechargePayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.BOTTOM);
        ImageLoadUtil.loadImage(context, binding.ivCountry, MyApp.getInstance().getPay_country_icon(), false, true);
        binding.tvCountry.setText(MyApp.getInstance().getPay_country_name());
        // The id belongs to Material's bottom sheet layout, so the null check covers a content
        // tree without it.
        FrameLayout bottomSheet = findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackgroundResource(android.R.color.transparent);
        }
        country_id = MyApp.getInstance().getPay_country_id();
        binding.tvChooseCountry.setText(LangKey.pay_country, context.getString(R.string.pay_country), ":");

        //国家列表
        if (MyApp.countryListBeanList == null) {
            // The row cannot be tapped until getCountryList stores a list and fills datas.
            binding.lyCountry.setEnabled(false);
            getCountryList();
        } else {
            datas = MyApp.countryListBeanList.getTile();
            binding.lyCountry.setEnabled(true);
        }
        binding.lyCountry.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (datas == null) return;
                // On first open the picker starts at the saved country's index in the cached list.
                // For example, if the saved id is third in the list, value becomes 2.
                if (value == -1) {
                    if (MyApp.countryListBeanList != null) {
                        value = MyApp.countryListBeanList.getIndex(MyApp.getInstance().getPay_country_id());
                    } else {
                        value = 0;
                    }
                }
                //创建底部弹出框
                BottomSheetDialog dialog = new BottomSheetDialog(context);
                View view_dialog = View.inflate(context, R.layout.dialog_guest_birth_picker, null);
                NumberPicker numberPicker = view_dialog.findViewById(R.id.np_country);
                numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                MyTextView tvTitle = view_dialog.findViewById(R.id.tv_dialog_title);
                tvTitle.setText(LangKey.country_caps);
                numberPicker.setVisibility(View.VISIBLE);
                view_dialog.findViewById(R.id.dp_birth).setVisibility(View.GONE);
                numberPicker.setDisplayedValues(datas);
                //设置显示的最大值
                numberPicker.setMaxValue(datas.length - 1);
                //设置显示的最小值
                numberPicker.setMinValue(0);
                numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BEFORE_DESCENDANTS);
                numberPicker.setValue(value);
                view_dialog.findViewById(R.id.bt_birth_dialog_cancel).setOnClickListener(view1 -> dialog.dismiss());
                // The chosen title is matched back to a country by its text, not its index. Only a
                // different id triggers the save, the broadcast and the goods reload.
                view_dialog.findViewById(R.id.bt_birth_dialog_confirm).setOnClickListener(view1 -> {
                    value = numberPicker.getValue();
                    String text = datas[value];
                    binding.tvCountry.setText(text);
                    for (CountryListBean.CountryList countryList : MyApp.countryListBeanList.getData().getCountry_list()) {
                        if (countryList.getTitle().equals(text)) {
                            if(country_id != countryList.getId()){
                                //改变国家，需要重新拉取商品列表
                                country_id = countryList.getId();
                                String icon = countryList.getIcon();
                                ImageLoadUtil.loadImage(context, binding.ivCountry, icon, false, true);
                                // Saves the new country's id, icon and name and posts the id to
                                // MyApp.country_id before the goods list for that country is
                                // fetched.
                                SP.setL(K.pay_country_id, (long) country_id);
                                MyApp.country_id.postValue(country_id);
                                SP.setS(K.pay_country_icon,icon);
                                SP.setS(K.pay_country_name,countryList.getTitle());
                                getGoodList();
                            }
                        }
                    }
                    dialog.dismiss();
                });
                dialog.setContentView(view_dialog);
                dialog.show();
            }
        });
        LanguageManager.setText(binding.btPayNow, context.getString(R.string.pay_now), LangKey.pay_now);
        binding.tvHintNeedPlay.setText(LangKey.you_need_pay, context.getString(R.string.you_need_pay), ":");
        // Fills in the price of the first channel before the adapter reports any selection.
        click(0);
        adapter = new RechargeMethodAdapter(Arrays.asList(good.getChannels()), context, good.isSupport_decimal());
        // Each channel tap updates the displayed price to that channel.
        adapter.setClick((v, position) -> click(position));
        binding.ryRechargeChannel.setAdapter(adapter);
        binding.ryRechargeChannel.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        binding.btPayNow.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Disabled so repeated taps cannot create duplicate orders. The pay request's
                // onError or onComplete turns it back on, or the tap itself when nothing is sent.
                binding.btPayNow.setClickable(false);
                int index = adapter.getIndex();
                // An index of -1, or one past the channel array after a reload, means no channel
                // can be paid.
                if (index != -1 && index < good.getChannels().length) {
                    GoldRechargeBean.Data.GoldGood.Channel channel = good.getChannels()[index];
                    pay(channel);
                } else {
                    binding.btPayNow.setClickable(true);
                }
            }
        });

        binding.ivDialogClose.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                dismiss();
                if (clickCloseListener != null) {
                    clickCloseListener.onMultiClick(view);
                }

            }
        });

    }

    /**
     * Sends the order with the shared network params plus uid as the query map and a JSON body.
     * The response then decides how payment continues.
     */
    private void pay(GoldRechargeBean.Data.GoldGood.Channel channel) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.show();
        // A copy, so adding uid does not change the shared NetworkUtils.map.
        HashMap<String, Object> map = new HashMap<>(NetworkUtils.map);
        map.put("uid", MyApp.userId);
        HashMap<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("product_id", (int) good.getProduct_id());
        jsonMap.put("channel", channel.getChannel());
        jsonMap.put("pay_type", channel.getPayType());
        jsonMap.put("product_type", product_type);
        jsonMap.put("country_id", country_id);
        if(this.path != null && !this.path.isEmpty()){
            jsonMap.put("path", this.path);
        }else{
            jsonMap.put("path", "other");
        }
        if (anchor_id != 0) {
            jsonMap.put("anchor_id", anchor_id);
        }
        String json = new Gson().toJson(jsonMap);
        NetworkUtils.createOrderResult(MyApp.accessToken, map, RequestBody.create(json, NetworkUtils.mediaType)).safeSubscribe(new MyObserver<OrderDataBean>() {

            @Override
            public void onNext(OrderDataBean orderDataBean) {
                // The progress dialog is closed before the isNull check, so it also closes when
                // the response is rejected.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (isNull(orderDataBean)) return;
                // Google orders start billing for the good's sku. The flag is true only for
                // product type 2, and the server's payOrderId is passed along. A successful
                // purchase is then sent to googleOrderCheck.
                if (orderDataBean.getData().getChannel().equals("Google")) {
                    GooglePay.getInstance().pay(BaseActivity.getCurContext(), good.getSku(), new CallBack<Purchase>() {
                        @Override
                        public void onSuccess(Purchase purchase) {
                            googleOrderCheck(orderDataBean, purchase);
                        }
                    }, good.getProduct_type() == 2, orderDataBean.getData().getPayOrderId());
                } else {
                    Intent intent = new Intent();
                    // External orders open the returned URL with a VIEW intent, and other orders
                    // open it in the in-app web page.
                    if (orderDataBean.getData().isExternal()) {
                        try {
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(orderDataBean.getData().getUrl());
                            intent.setData(content_url);
                            // The pay event is uploaded before startActivity, so it is already
                            // recorded even when no app can open the URL and the exception is only
                            // logged.
                            CoreMisc.uploadPayEvent(orderDataBean.getData().getPayOrderId());
                            context.startActivity(intent);
                        } catch (Exception e) {
                            MyLog.d("跳转失败 e-->" + e);
                        }
                    } else {
                        MyLog.d("内部跳转");
                        CoreMisc.uploadPayEvent(orderDataBean.getData().getPayOrderId());
                        CoreMisc.jumpToWeb(context, "pay", orderDataBean.getData().getUrl());
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Turns the pay button back on after a failure so the user can retry.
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
    }

    /**
     * Fetches the country list once and caches it on MyApp, so later sheets enable the country row
     * immediately. A response with no data, or an error, leaves the row disabled.
     */
    private void getCountryList() {
        NetworkUtils.getCountryListResult(NetworkUtils.map).safeSubscribe(new DisposableObserver<CountryListBean>() {
            @Override
            public void onNext(@NonNull CountryListBean countryListBean) {
                if (countryListBean == null || countryListBean.getData() == null) return;
                MyApp.countryListBeanList = countryListBean;
                datas = countryListBean.getTile();
                binding.lyCountry.setEnabled(true);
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
     * Reloads the goods for the newly chosen country and updates the product type 1 cache and the
     * change listener. It then swaps in this product's version so the channels and prices match
     * the new country.
     */
    private void getGoodList() {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.show();
        HashMap<String, Object> map = new HashMap<>(NetworkUtils.map);
        map.put("uid", MyApp.userId);
        map.put("product_type", product_type);
        map.put("country_id", country_id);
        NetworkUtils.getGoodsGoldListResult(MyApp.accessToken, map).safeSubscribe(new MyObserver<GoldRechargeBean>() {
            @Override
            public void onNext(GoldRechargeBean rechargeBean) {
                if (isNull(rechargeBean)) return;
                if (product_type == 1) {
                    MyApp.goldGoodsList = rechargeBean.getData().getNormalGood();
                }
                if (changeListener != null) {
                    changeListener.onCountryChange(rechargeBean);
                }
                // Looks up the product by its current id in the new response.
                good = rechargeBean.getData().getGood(good.getProduct_id());
                adapter.setData(Arrays.asList(good.getChannels()), good.isSupport_decimal());
                int index = adapter.getIndex();
                // Reapplies the adapter's current selection after setData, so the price shown
                // matches the highlighted channel.
                click(index);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The progress dialog closes here or in onComplete. The onNext path above does not
                // close it itself.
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
     * Splits the price and currency symbol over two views according to symbol_behind. For example,
     * with symbol_behind true, the front view shows the price and the back view shows the symbol.
     * In both cases the price gets size 18 and #E7166C, and the symbol gets size 12 and #80FFFFFF.
     */
    private void click(int position) {
        GoldRechargeBean.Data.GoldGood.Channel channel = good.getChannels()[position];
        if (channel.isSymbol_behind()) {
            binding.tvPriceFront.setText(channel.getPrice(good.isSupport_decimal()));
            binding.tvPriceBack.setText(channel.getSymbol());
            binding.tvPriceFront.setTextColor(Color.parseColor("#E7166C"));
            binding.tvPriceFront.setTextSize(18);
            binding.tvPriceBack.setTextColor(Color.parseColor("#80FFFFFF"));
            binding.tvPriceBack.setTextSize(12);
        } else {
            binding.tvPriceFront.setText(channel.getSymbol());
            binding.tvPriceBack.setText(channel.getPrice(good.isSupport_decimal()));
            binding.tvPriceFront.setTextColor(Color.parseColor("#80FFFFFF"));
            binding.tvPriceFront.setTextSize(12);
            binding.tvPriceBack.setTextColor(Color.parseColor("#E7166C"));
            binding.tvPriceBack.setTextSize(18);
        }
    }

    /**
     * Passes the created order and the Play purchase to CoreMisc for server-side checking.
     */
    private void googleOrderCheck(OrderDataBean bean, Purchase purchase) {
        CoreMisc.googleOrderCheckV2(bean,purchase);
    }


    /**
     * Each show sends userPaying over the websocket and uploads the product id. Their responses
     * are not used.
     */
    @Override
    public void show() {
        super.show();
        // Also registered in initView, so the observer is added both at construction and at each
        // show.
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(this);
        }

        //websocket发消息通知服务器
        WebSocket.getWebSocket().userPaying();

        Gson gson = new Gson();
        Map<String, Object> data = new HashMap<>();
        data.put("product_id", good.getProduct_id());
        String sr = gson.toJson(data);

        NetworkUtils.uploadPayInfoResult(MyApp.accessToken, NetworkUtils.getUserMap(), NetworkUtils.createRequestBody(sr)).safeSubscribe(new MyObserver<BaseDataBean<String>>() {
            @Override
            public void onNext(BaseDataBean<String> stringBaseDataBean) {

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
     * Errors from the window dismissal are only logged, so removing the lifecycle observer below
     * always runs.
     */
    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            MyLog.d("dialog dismiss exception-->" + e);
        }
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().removeObserver(this);
        }

    }
    //lifeCycle changed listener
    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            setOnDismissListener(null);
            this.dismiss();
        }
    }
}
