/*
 * A full-screen, bottom-anchored dialog for buying coins. It shows the current balance, a list of
 * coin packages, a limited-time first-recharge card with a live countdown, a VIP purchase card
 * and, for VIP users, a sign-in prompt. Construction runs init, which fills the list at once from
 * the shared MyApp.goldGoodsList cache and then requests coin goods (product_type 1) and VIP goods
 * (product_type 2). Each coin response goes through refreshData, which sorts the list, writes it
 * back to the cache and then builds or refreshes the adapter. The handler drives the countdown one
 * second at a time, and show and dismiss toggle the global MyApp.paying flag.
 */
package com.dradebex.app.ui.dialog.fastRecharge;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dradebex.app.R;
import com.dradebex.app.bean.BaseDataBean;
import com.dradebex.app.bean.VipSignData;
import com.dradebex.app.bean.recharge.GoldRechargeBean;
import com.dradebex.app.databinding.DialogFastRechargeBinding;
import com.dradebex.app.idl.ChangeListener;
import com.dradebex.app.net.MyObserver;
import com.dradebex.app.net.NetworkUtils;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.activity.MyVipActivity;
import com.dradebex.app.ui.adapter.RechargeAdapter;
import com.dradebex.app.ui.dialog.ProgressDialog;
import com.dradebex.app.ui.dialog.custom.GetCoinAnimDialog;
import com.dradebex.app.ui.dialog.custom.SignSuccessDialog;
import com.dradebex.app.ui.dialog.custom.VipSignDialog;
import com.dradebex.app.utils.CoreMisc;
import com.dradebex.app.utils.MyLog;
import com.dradebex.app.utils.OnMultiClickListener;
import com.dradebex.app.utils.call.MatchCallManager;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

public class GoodRechargeDialog extends Dialog {
    private DialogFastRechargeBinding binding;
    /**
     * Longest "price symbol" string among the current goods, handed to RechargeAdapter; recomputed
     * whenever goldGoodsList is replaced.
     */
    private String length;
    private Context context;
    /**
     * Starts empty and is replaced, not filled, by the cache or a server response; after
     * refreshData it is the same list object stored in MyApp.goldGoodsList.
     */
    private List<GoldRechargeBean.Data.GoldGood> goldGoodsList = new ArrayList<>();
    /**
     * Initial good from the latest coin response; when it is null, initDiscountView hides the
     * limited discount card.
     */
    private GoldRechargeBean.Data.GoldGood firstRechargeGood;
    /**
     * Set only from a VIP response whose goods array has at least three entries, always from index
     * 0.
     */
    private GoldRechargeBean.Data.GoldGood vipRechargeGood;
    private String reward;
    /**
     * Source tags for the path argument, which is forwarded unchanged to FastRechargePayDialog and
     * to MyVipActivity as the "path" extra.
     */
    public static final String HOMEPAGE = "homepage";
    public static final String CALL = "call";
    public static final String AIV = "aiv";
    public static final String IM = "im";
    public static final String FLOATING = "floating";
    public static final String SYSTEM = "system";
    public static final String SIGN = "sign";
    public static final String CREATE_CALL = "create_call";
    public static final String CREATE_MATCH = "create_match";
    public static final String USER_CENTER = "user_center";
    public static final String MATCH_CALL_ = "match_call_";
    public static final String MATCH_AIV = "match_aiv";
    public static final String MATCH_PAGE = "match_page";
    public static final String LEVEL = "level";
    public static final String COIN_HISTORY = "coin_history";
    public static final String SIGN_VIP = "sign_vip";
    public static final String CALL_SEND_GIFT = "call_send_gift";
    public static final String IM_SEND_GIFT = "im_send_gift";
    public static final String SIGN_LEVEL = "sign_level";
    public static final String RECHARGE_FOR_ANCHOR_WHATSAPP = "recharge_for_anchor_whatsapp";
    public static final String RECHARGE_FOR_ANCHOR_CALL = "recharge_for_anchor_call";
    public static final String RECHARGE_FOR_ANCHOR_CHAT = "recharge_for_anchor_chat";
    public static final String RECHARGE_FOR_ANCHOR_INFO = "recharge_for_anchor_info";
    public static final String TASK = "task";
    public static final String UNLOCK = "unlock";
    public static final String UNLOCK_ALBUM = "unlock_album";
    public static final String UNLOCK_NEW = "unlock_new";
    public static final String UNLOCK_VOICE = "unlock_voice";
    public static final String UNLOCK_WHO_SEE_ME = "unlock_who_see_me";
    public static final String PAY_FOR_PHOTO = "pay_for_photo";
    public static final String PAY_FOR_VIDEO = "pay_for_video";

    public static final String REAL_AIB = "real_aib";
    public static final String FAKE_AIB = "fake_aib";
    private String path;
    private RechargeAdapter adapter;
    private boolean isForAnchor;
    /**
     * Stays 0 when one of the shorter constructors is used.
     */
    private int anchor_id;

    private final static int COUNT_DOWN = 0x301;
    /**
     * Each COUNT_DOWN message carries the remaining seconds in obj. It shows them as HH:MM:SS and
     * schedules the next message with one second less, 1000 ms later. For example, 3725 shows
     * 01:02:05, because 3725/3600 = 1, (3725/60)%60 = 62%60 = 2 and 3725%60 = 5.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == COUNT_DOWN) {
                long recharge_left = (long) msg.obj;
                // At zero the chain stops and the goods are reloaded; getGoodsList clears the
                // queue, and a fresh positive remainTime restarts the countdown through
                // initDiscountView.
                if (recharge_left <= 0) {
                    getGoodsList();
                    return false;
                }
                // Text updates are posted to the root view so they run on its UI thread after the
                // current layout pass.
                binding.getRoot().post(() -> {
                    binding.tvCountdownHour.setText(String.format("%02d", recharge_left / 3600));
                    binding.tvCountdownMinute.setText(String.format("%02d", (recharge_left / 60) % 60));
                    binding.tvCountdownSecond.setText(String.format("%02d", recharge_left % 60));
                });
                // A new Message is built rather than reusing msg, because the looper recycles the
                // dispatched message once handleMessage returns.
                Message message1 = new Message();
                message1.what = COUNT_DOWN;
                message1.obj = recharge_left - 1;
                handler.sendMessageDelayed(message1, 1000);
            }
            return false;
        }
    });

    /**
     * The short constructors all chain into the five-argument one, defaulting to an empty path,
     * anchor 0, no anchor section and an empty reward.
     */
    public GoodRechargeDialog(Context context) {
        this(context, "", 0);
    }

    public GoodRechargeDialog(Context context, String path) {
        this(context, path, 0);
    }

    public GoodRechargeDialog(Context context, String path, int anchor_id) {
        this(context, path, anchor_id, false, "");
    }

    public GoodRechargeDialog(Context context, String path, int anchor_id, boolean isForAnchor, String reward) {
        super(context, R.style.fullDialog);
        this.context = context;
        this.path = path;
        this.anchor_id = anchor_id;
        this.isForAnchor = isForAnchor;
        this.reward = reward;
        init();
    }

    /**
     * Only applies the given theme; init is not called, so no content view, listeners or data
     * loading are set up.
     */
    public GoodRechargeDialog(Context context, int id) {
        super(context, id);
    }

    private void init() {
        // Inflated first because every later step writes into the binding.
        binding = DialogFastRechargeBinding.inflate(getLayoutInflater());
        try {
            // When the context has a lifecycle, its ON_DESTROY dismisses this dialog, which also
            // stops the countdown and resets MyApp.paying.
            if (context instanceof LifecycleOwner) {
                MyLog.d("添加生命周期监听");
                ((LifecycleOwner) context).getLifecycle().addObserver(new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            dismiss();
                        }
                    }
                });
            }
        } catch (Exception e) {
            MyLog.d("add lifecycle exception-->" + e);
        }
        binding.tvAvailableCoinsTitle.setText(LangKey.available_coins, context.getString(R.string.available_coins), "");
        binding.tvEndsIn.setText(LangKey.end_in, context.getString(R.string.end_in), "");
        // Balance as known when the dialog is created; setBalance overwrites it later.
        binding.tvFastRechargeDialogBalance.setText(MyApp.balance);
        binding.ivDialogClose.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
            }
        });
        setContentView(binding.getRoot());
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.BOTTOM);

        // The lookup can return null when the content does not contain that view, hence the guard
        // before changing its background.
        FrameLayout bottomSheet =  findViewById(com.google.android.material.R.id.design_bottom_sheet);

        if (bottomSheet != null) {
            bottomSheet.setBackgroundResource(android.R.color.transparent);
        }

        // A cached list is shown immediately so the dialog is not empty while the network request
        // below is in flight.
        if (MyApp.goldGoodsList != null && !MyApp.goldGoodsList.isEmpty()) {
            goldGoodsList = MyApp.goldGoodsList;
            length = getMaxLengthString();
            initRecyclerView();
        }
        getGoodsList();

        getVipList();

        // For non-VIP users the method ends here. The sign row is hidden, and the sign request,
        // country observer and anchor section below are all skipped, so those views keep their
        // layout defaults.
        if (!MyApp.getInstance().getUserData().getData().getUser().getUser_vip().is_vip()) {
            binding.clVipSign.setVisibility(View.GONE);
            return;
        }
        getVipSign();

        if (context instanceof AppCompatActivity) {
            // Tied to the activity's lifecycle, so a change of country re-requests both coin and
            // VIP goods while the activity is alive.
            MyApp.country_id.observe((AppCompatActivity) context, new Observer<Integer>() {
                @Override
                public void onChanged(Integer integer) {
                    getGoodsList();
                    getVipList();
                }
            });
        }

        if (isForAnchor) {
            binding.clRechargeForAnchor.setVisibility(View.VISIBLE);
            binding.tvRechargeForAnchorTitle.setText(LangKey.recharge_for_anchor_title, context.getString(R.string.recharge_for_anchor_title), "");
            // Every "X" in the localized text is replaced by the reward wrapped in a highlighted
            // font tag, then rendered as HTML.
            String content = LanguageManager.getText(LangKey.recharge_for_anchor_content, R.string.recharge_for_anchor_content).replace("X", "<font color='#FFF958' size='14'>" + reward + "</font>");
            binding.tvRechargeForAnchorContent.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT));
        } else {
            binding.clRechargeForAnchor.setVisibility(View.GONE);
        }
    }

    /**
     * A currentIndex of -1 hides the sign row; any other index shows it, and tapping it opens
     * VipSignDialog.
     */
    private void getVipSign() {
        NetworkUtils.getVipSignListResult(MyApp.accessToken, NetworkUtils.getUserMap())
                .safeSubscribe(new MyObserver<VipSignData>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(VipSignData vipSignData) {
                        if (isNull(vipSignData)) {
                            return;
                        }
                        if (vipSignData.getData().getCurrentIndex() != -1) {
                            binding.tvVipSign.setText(LangKey.click_here_sign, context.getString(R.string.click_here_sign), "");
                            binding.tvVipSignClaim.setText(LangKey.claim_caps, context.getString(R.string.claim), "");
                            binding.clVipSign.setVisibility(View.VISIBLE);
                            binding.clVipSign.setOnClickListener(new OnMultiClickListener() {
                                @Override
                                public void onMultiClick(View v) {
                                    new VipSignDialog(context, true).show();
                                }
                            });
                        } else {
                            binding.clVipSign.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Posts the record_id as a JSON body. The progress dialog is dismissed on success, completion
     * and error alike, so it never stays up after the request ends.
     */
    private void vipSign(long record_id, String coin) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("record_id", record_id);
        String json = new Gson().toJson(map);
        NetworkUtils.userSignDrawResult(MyApp.accessToken, NetworkUtils.getUserMap(), RequestBody.create(json, NetworkUtils.mediaType))
                .safeSubscribe(new MyObserver<BaseDataBean<String>>() {
                    @Override
                    public void onComplete() {
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onNext(BaseDataBean<String> baseDataBean) {
                        progressDialog.dismiss();
                        GetCoinAnimDialog getCoinAnimDialog = new GetCoinAnimDialog(getContext(), String.valueOf(coin));
                        getCoinAnimDialog.show();
                        // SignSuccessDialog appears only when the coin animation is cancelled,
                        // such as by back or an outside touch, not on a plain dismiss.
                        getCoinAnimDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                new SignSuccessDialog(context, String.valueOf(coin)).show();
                            }
                        });
                        // Hides only the prompt text; the surrounding clVipSign row keeps its
                        // visibility.
                        binding.tvVipSign.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        progressDialog.dismiss();
                    }
                });
    }

    /**
     * Keeps the first string of the greatest length, since ties fail the strict comparison. For
     * example, "4.99 USD" (8 characters) loses to "19.99 USD" (9). An empty list returns "".
     */
    private String getMaxLengthString() {
        int length_ = 0;
        String maxS = "";
        for (GoldRechargeBean.Data.GoldGood goldGood : goldGoodsList) {
            String show_price = goldGood.getPrice() + " " + goldGood.getSymbol();
            int length = show_price.length();
            if (length > length_) {
                length_ = length;
                maxS = show_price;
            }
        }
        return maxS;
    }

    private void initRecyclerView() {
        // A tap pays directly through CoreMisc.pay when the config check flag is set and the item
        // has a Google channel. Otherwise it opens FastRechargePayDialog, whose country-change
        // callback reloads this list from the bean it passes and refetches VIP goods.
        adapter = new RechargeAdapter(context, goldGoodsList, (position, item) -> {
            GoldRechargeBean.Data.GoldGood.Channel googleChannel = item.getGoogleChannel();
            if (MyApp.getInstance().getUserData().getData().getConfig().isCheck() && googleChannel != null) {
                CoreMisc.pay(getContext(), item, googleChannel);
            } else {
                FastRechargePayDialog fastRechargePayDialog = new FastRechargePayDialog(context, item, path, anchor_id);
                fastRechargePayDialog.show();
                fastRechargePayDialog.setChangeListener(new ChangeListener() {
                    @Override
                    public void onCountryChange(GoldRechargeBean goldRechargeBean) {
                        refreshData(goldRechargeBean);
                        getVipList();
                    }
                });
            }
        }, length);
        binding.ryFastRecharge.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        binding.ryFastRecharge.setLayoutManager(linearLayoutManager);
    }

    /**
     * Fills the first-recharge card from firstRechargeGood and wires it to the same pay-or-dialog
     * choice used by list items.
     */
    private void initDiscountView() {
        if (firstRechargeGood != null) {
            binding.getRoot().post(() -> {
                binding.tvFirstRechargeGold.setText(firstRechargeGood.getCoin());
                binding.tvRechargeLimitedTimePrice.setText(firstRechargeGood.getShow_price());
                if (firstRechargeGood.isDiscount()) {
                    binding.tvRechargeOriginallyPrice.setVisibility(View.VISIBLE);
                    binding.tvRechargeOriginallyPrice.setText(firstRechargeGood.getShow_initial_price());
                } else {
                    binding.tvRechargeOriginallyPrice.setVisibility(View.GONE);
                }
                // setFlags replaces all paint flags, clearing anti-aliasing, so anti-aliasing is
                // switched back on right after. Both run even when the original price is hidden.
                binding.tvRechargeOriginallyPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                binding.tvRechargeOriginallyPrice.getPaint().setAntiAlias(true);
            });
            // getGoodsList has already cleared the handler, so this starts the only countdown
            // chain; a non-positive remainTime leaves the digits unchanged.
            if (firstRechargeGood.getRemainTime() > 0) {
                countDown();
            }
            binding.clLimitedDiscount.setVisibility(View.VISIBLE);
            binding.clLimitedDiscount.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    GoldRechargeBean.Data.GoldGood.Channel googleChannel = firstRechargeGood.getGoogleChannel();
                    if (MyApp.getInstance().getUserData().getData().getConfig().isCheck() && googleChannel != null) {
                        CoreMisc.pay(getContext(), firstRechargeGood, googleChannel);
                    } else {
                        new FastRechargePayDialog(context, firstRechargeGood, path, anchor_id).show();
                    }
                }
            });
        } else {
            binding.clLimitedDiscount.setVisibility(View.GONE);
        }
    }

    /**
     * Requires adapter to exist; refreshData calls this only after initRecyclerView has run once.
     */
    private void refreshRecyclerView() {
        adapter.setData(goldGoodsList);
        adapter.notifyDataSetChanged();
    }

    private void getGoodsList() {
        // Drops pending countdown ticks so a reload never leaves two countdown chains running side
        // by side.
        handler.removeCallbacksAndMessages(null);
        // Copies the shared base parameters so adding uid, type and country does not alter
        // NetworkUtils.map.
        HashMap<String, Object> map = new HashMap<>(NetworkUtils.map);
        map.put("uid", MyApp.userId);
        map.put("product_type", 1);
        map.put("country_id", MyApp.getInstance().getPay_country_id());
        NetworkUtils.getGoodsGoldListResult(MyApp.accessToken, map).safeSubscribe(new MyObserver<GoldRechargeBean>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(GoldRechargeBean goldRechargeBean) {
                if (isNull(goldRechargeBean)) {
                    return;
                }
                refreshData(goldRechargeBean);
            }
        });
    }

    /**
     * Shared by getGoodsList and the pay dialog's country-change callback. It recomputes length
     * before sorting, which does not change the result, since the longest string is the same in
     * any order.
     */
    private void refreshData(GoldRechargeBean goldRechargeBean) {
        goldGoodsList = goldRechargeBean.getData().getNormalGood();
        length = getMaxLengthString();
        firstRechargeGood = goldRechargeBean.getData().getInitialGood();
        MyLog.d(this, goldGoodsList.toString());
        // Ascending by the integer value of sort, so "2" comes before "10". A sort value that is
        // not an integer makes parseInt throw.
        goldGoodsList.sort((o1, o2) -> Integer.valueOf(Integer.parseInt(o1.getSort())).compareTo(Integer.parseInt(o2.getSort())));
        // Caching the sorted list lets the next dialog show it before its own request returns.
        MyApp.goldGoodsList = goldGoodsList;
        initDiscountView();
        // The adapter is still null when no cache existed at init, so the first response builds
        // the RecyclerView.
        if (adapter == null) {
            initRecyclerView();
        } else {
            refreshRecyclerView();
        }
    }

    /**
     * Requests VIP goods and shows only the first one on the VIP card; tapping the card opens
     * MyVipActivity rather than paying here.
     */
    private void getVipList() {
        HashMap<String, Object> map = new HashMap<>(NetworkUtils.map);
        map.put("uid", MyApp.userId);
        map.put("product_type", 2);
        map.put("country_id", MyApp.getInstance().getPay_country_id());
        NetworkUtils.getGoodsGoldListResult(MyApp.accessToken, map).safeSubscribe(new MyObserver<GoldRechargeBean>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(GoldRechargeBean goldRechargeBean) {
                if (isNull(goldRechargeBean)) {
                    return;
                }
                // Responses with a null array or fewer than three goods leave the VIP card as it
                // was; the zero-length check is covered by the one below it.
                if (goldRechargeBean.getData().getGoldGoods() == null) {
                    return;
                }
                if (goldRechargeBean.getData().getGoldGoods().length == 0) {
                    return;
                }
                if (goldRechargeBean.getData().getGoldGoods().length < 3) {
                    return;
                }
                vipRechargeGood = goldRechargeBean.getData().getGoldGoods()[0];
                // The card is made visible only inside this block, so it appears only after a
                // qualifying response.
                binding.getRoot().post(() -> {

                    binding.tvVipRechargePrice.setText(vipRechargeGood.getShow_price());
                    if (vipRechargeGood.isDiscount()) {
                        binding.tvVipRechargeOriginallyPrice.setVisibility(View.VISIBLE);
                        binding.tvVipRechargeOriginallyPrice.setText(vipRechargeGood.getShow_initial_price());
                        binding.tvVipRechargeDiscount.setVisibility(View.VISIBLE);
                        binding.tvVipRechargeDiscount.setText(vipRechargeGood.getDiscount());
                    } else {
                        binding.tvVipRechargeOriginallyPrice.setVisibility(View.GONE);
                        binding.tvVipRechargeDiscount.setVisibility(View.GONE);
                    }
                    binding.tvVipBonusGold.setText(LangKey.vip_show_level, context.getString(R.string.vip_show_level), "");
                    binding.tvVipRechargeGold.setText(LangKey.vip_sign_bonus, context.getString(R.string.vip_sign_bonus), "");
                    binding.tvVipRechargeOriginallyPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    binding.tvVipRechargeOriginallyPrice.getPaint().setAntiAlias(true);
                    binding.clVipRecharge.setVisibility(View.VISIBLE);
                    binding.clVipRecharge.setOnClickListener(new OnMultiClickListener() {
                        @Override
                        public void onMultiClick(View v) {
                            // Passes the same path and anchor_id this dialog received, so the VIP
                            // screen keeps the source tag.
                            Intent intent = new Intent(context, MyVipActivity.class);
                            intent.putExtra("path", path);
                            intent.putExtra("anchor_id", anchor_id);
                            context.startActivity(intent);
                        }
                    });
                });
            }
        });
    }

    /**
     * Seeds the handler with the good's remaining time; each later tick is scheduled by the
     * handler itself.
     */
    private void countDown() {
        Message message = new Message();
        message.what = COUNT_DOWN;
        message.obj = firstRechargeGood.getRemainTime();
        handler.sendMessage(message);
    }

    /**
     * Lets callers update the balance shown without rebuilding the dialog.
     */
    public void setBalance(String balance) {
        binding.tvFastRechargeDialogBalance.setText(balance);

    }

    @Override
    public void show() {
        super.show();
        MyLog.d("paying-->true");
        // Marks a payment flow as active and cancels any running match so a match does not start
        // during purchase.
        MyApp.paying = true;
        MatchCallManager.getInstance().cancelMatch();
    }

    @Override
    public void dismiss() {
        MyLog.d("paying-->false");
        MyApp.paying = false;
        // Clears pending countdown messages so no tick fires after the dialog is gone.
        handler.removeCallbacksAndMessages(null);
        // Wrapped so that an exception from the window, for example when called during the owner's
        // destroy, is logged instead of propagating.
        try {
            super.dismiss();
        } catch (Exception e) {
            MyLog.d("dialog dismiss exception-->" + e);
        }
    }
}
