/*
 * Shows the coin recharge screen: the current balance, a time-limited first-recharge offer with a
 * countdown, a VIP package card, an optional VIP sign-in entry, and a sorted list of coin
 * packages. onResume drives the refresh. It first renders any package list cached in MyApp, then
 * requests coin packages (product_type 1) and VIP packages (product_type 2), and for VIP users the
 * sign-in state. The coin response stores the list back into MyApp, rebuilds the discount card and
 * restarts the countdown. The countdown is a Handler message that reposts itself and refetches
 * packages when it reaches zero. Balance changes arrive through EventBus while the fragment is
 * started.
 */
package com.dradebex.app.ui.fragment.recharge;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradebex.app.R;
import com.dradebex.app.bean.BaseDataBean;
import com.dradebex.app.bean.VipSignData;
import com.dradebex.app.bean.recharge.GoldRechargeBean;
import com.dradebex.app.databinding.FragmentRechargeBinding;
import com.dradebex.app.net.MyObserver;
import com.dradebex.app.net.NetworkUtils;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.activity.MyVipActivity;
import com.dradebex.app.ui.adapter.RechargeAdapter;
import com.dradebex.app.ui.dialog.ProgressDialog;
import com.dradebex.app.ui.dialog.custom.GetCoinAnimDialog;
import com.dradebex.app.ui.dialog.custom.SignSuccessDialog;
import com.dradebex.app.ui.dialog.custom.VipSignDialog;
import com.dradebex.app.ui.fragment.BaseFragment;
import com.dradebex.app.utils.CoreMisc;
import com.dradebex.app.utils.MyLog;
import com.dradebex.app.utils.OnMultiClickListener;
import com.dradebex.app.utils.event.BalanceEvent;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargeFragment extends BaseFragment {

    /**
     * Created once in onCreate and returned by every onCreateView call, so the same view tree is
     * reused if the fragment's view is recreated.
     */
    private FragmentRechargeBinding binding;
    private Context context;
    /**
     * After a fetch, this list is sorted by each good's numeric sort value, assigned to
     * MyApp.goldGoodsList as the same reference, and passed to the adapter.
     */
    private List<GoldRechargeBean.Data.GoldGood> goldGoodsList = new ArrayList<>();
    /**
     * Time-limited offer taken from the coin response; null hides the discount card.
     */
    private GoldRechargeBean.Data.GoldGood firstRechargeGood;
    private GoldRechargeBean.Data.GoldGood vipRechargeGood;
    private RechargeAdapter adapter;
    /**
     * Longest "price symbol" text among the goods, computed by getMaxLengthString and passed to
     * RechargeAdapter.
     */
    private String length;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating here rather than in onCreateView means the texts and listeners below are set
        // once per fragment instance.
        binding = FragmentRechargeBinding.inflate(getLayoutInflater());
        context = binding.getRoot().getContext();
        binding.actionBar.setOnLeftImageClickListener(() -> getActivity().finish());
        LanguageManager.setText(binding.actionBar.getTitleTextView(), getString(R.string.recharge_caps), LangKey.recharge_caps);
        binding.tvAvailableCoinsTitle.setText(LangKey.available_coins, getString(R.string.available_coins), "");
        binding.tvAvailableCoins.setText(MyApp.balance);
        binding.actionBar.setOnRightImageClickListener(() -> Navigation.findNavController(binding.getRoot()).navigate(R.id.action_rechargeFragment_to_rechargeHistoryFragment));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return binding.getRoot();
    }


    /**
     * 注册事件总线
     */
    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check keeps a repeated onStart from registering twice, which EventBus
        // rejects with an exception; onStop undoes the registration, so balance events arrive only
        // between onStart and onStop.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A cached list from an earlier fetch is shown at once. Because the adapter then already
        // exists, the network result from getGoodsList replaces it through refreshRecyclerView.
        if (MyApp.goldGoodsList != null && !MyApp.goldGoodsList.isEmpty()) {
            goldGoodsList = MyApp.goldGoodsList;
            length = getMaxLengthString();
            initRecyclerView();
        }
        binding.tvAvailableCoins.setText(MyApp.balance);
        getGoodsList();
        getVipList();

        // Non-VIP users never see the sign-in card; for VIP users its visibility is decided by
        // getVipSign's response.
        if (!MyApp.getInstance().getUserData().getData().getUser().getUser_vip().is_vip()) {
            binding.clVipSign.setVisibility(View.GONE);
        } else {
            getVipSign();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dropping pending messages stops countdown ticks while paused; onResume's getGoodsList
        // reschedules the countdown through initDiscountView.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        //取消注册事件总线
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 监听余额事件
     *
     * @param event 余额事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBalanceEvent(BalanceEvent event) {
        if (event == null) {
            MyLog.d(this, "event is null");
            return;
        }
        MyLog.d(this, "余额 : " + event.getBehind_gold());
        // Only the remote_user_gold_change command updates the label; post queues the text change
        // on the view's message queue.
        if (event.getCmd().equals("remote_user_gold_change")) {
            binding.tvAvailableCoins.post(() -> binding.tvAvailableCoins.setText(event.getBehind_gold()));
        }
    }


    private void getVipSign() {
        NetworkUtils.getVipSignListResult(MyApp.accessToken, NetworkUtils.getUserMap())
                .safeSubscribe(new MyObserver<VipSignData>() {
                    @Override
                    public void onNext(VipSignData vipSignData) {
                        if (isNull(vipSignData)) return;
                        // A current index of -1 hides the sign-in card; any other value shows it
                        // and makes a click open VipSignDialog.
                        if (vipSignData.getData().getCurrentIndex() != -1) {
                            binding.tvVipSign.setText(LangKey.click_here_sign, context.getString(R.string.click_here_sign), "");
                            binding.tvVipSignClaim.setText(LangKey.claim_caps, context.getString(R.string.claim), "");
                            binding.clVipSign.setVisibility(View.VISIBLE);
                            binding.clVipSign.setOnClickListener(new OnMultiClickListener() {
                                @Override
                                public void onMultiClick(View view) {
                                    new VipSignDialog(context, true).show();
                                }
                            });
                        } else {
                            binding.clVipSign.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    private void vipSign(long recordId, String coin) {
        // The dialog is dismissed from onNext, onError and onComplete, so whichever of these
        // callbacks arrives ends the spinner.
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.show();
        Map<String, Object> data = new HashMap<>();
        data.put("record_id", recordId);
        Gson gson = new Gson();
        String json = gson.toJson(data);
        NetworkUtils.userSignDrawResult(MyApp.accessToken,
                NetworkUtils.getUserMap(), RequestBody.create(json, NetworkUtils.mediaType))
                .safeSubscribe(new MyObserver<BaseDataBean<String>>() {
                    @Override
                    public void onNext(BaseDataBean<String> stringBaseDataBean) {
                        progressDialog.dismiss();
                        GetCoinAnimDialog getCoinAnimDialog = new GetCoinAnimDialog(getContext(), String.valueOf(coin));
                        getCoinAnimDialog.show();
                        // Cancelling the coin animation dialog opens the success dialog with the
                        // same coin amount.
                        getCoinAnimDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                SignSuccessDialog signSuccess = new SignSuccessDialog(context, String.valueOf(coin));
                                signSuccess.show();
                            }
                        });
                        //隐藏
                        binding.clVipSign.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        progressDialog.dismiss();
                    }
                });
    }

    private void initDiscountView() {
        // Clearing pending messages first keeps a refetch from running two countdowns at once,
        // since each countdown reposts itself every second.
        handler.removeCallbacksAndMessages(null);
        // 限时特惠
        if (firstRechargeGood != null) {
            // The view updates are posted to the root view, while the countdown below starts right
            // away.
            binding.getRoot().post(() -> {
                binding.tvEndIn.setText(LangKey.end_in, context.getString(R.string.end_in), "");
                binding.tvFirstRechargeGold.setText(firstRechargeGood.getCoin());
                binding.tvRechargeLimitedTimePrice.setText(firstRechargeGood.getShow_price());
                if (firstRechargeGood.isDiscount()) {
                    binding.tvRechargeOriginallyPrice.setVisibility(View.VISIBLE);
                    binding.tvRechargeOriginallyPrice.setText(firstRechargeGood.getShow_initial_price());
                } else {
                    binding.tvRechargeOriginallyPrice.setVisibility(View.GONE);
                }
                // The strike-through paint flag is applied even when the original price is hidden.
                binding.tvRechargeOriginallyPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                binding.tvRechargeOriginallyPrice.getPaint().setAntiAlias(true);
                binding.tvLimitedTimeDiscount.setText(firstRechargeGood.getDiscount());
                binding.clLimitedDiscount.setVisibility(View.VISIBLE);
                binding.clLimitedDiscount.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {
                        GoldRechargeBean.Data.GoldGood.Channel channel = firstRechargeGood.getGoogleChannel();
                        // Direct payment through CoreMisc.pay happens only when the config check
                        // flag is on and the good has a Google channel; otherwise the good is
                        // passed to the recharge-method screen.
                        if (MyApp.getInstance().getUserData().getData().getConfig().isCheck() && channel != null) {
                            CoreMisc.pay(getContext(), firstRechargeGood, channel);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("good", firstRechargeGood);
                            Navigation.findNavController(view).navigate(R.id.action_rechargeFragment_to_rechargeMethodFragment, bundle);
                        }
                    }
                });
            });
            // A remaining time of zero or less shows the card without a countdown; otherwise the
            // first tick fires with no delay.
            if (firstRechargeGood.getRemainTime() > 0)
                countDown(firstRechargeGood.getRemainTime(), 0);
        } else {
            binding.clLimitedDiscount.setVisibility(View.GONE);
        }
    }

    /**
     * 获取金币商品列表
     */
    private void getGoodsList() {
        // Copying the shared base parameters into a new HashMap keeps the additions below out of
        // NetworkUtils.map.
        Map<String, Object> data = new HashMap<>(NetworkUtils.map);
        data.put("uid", MyApp.userId);
        data.put("product_type", 1);
        data.put("country_id", MyApp.getInstance().getPay_country_id());
        NetworkUtils.getGoodsGoldListResult(MyApp.accessToken, data)
                .safeSubscribe(new MyObserver<GoldRechargeBean>() {
                    @Override
                    public void onNext(GoldRechargeBean goldRechargeBean) {
                        if (isNull(goldRechargeBean)) return;
                        // This request is not tied to the lifecycle, so a response that arrives
                        // after the fragment is detached is ignored here.
                        if (!isAdded() || getContext() == null) return;
                        goldGoodsList = goldRechargeBean.getData().getNormalGood();
                        // Computed before sorting, so order only matters for ties, where the first
                        // good in response order wins.
                        length = getMaxLengthString();
                        firstRechargeGood = goldRechargeBean.getData().getInitialGood();
                        MyLog.d(this, goldGoodsList.toString());
                        // Sorts ascending by the integer value of each sort string; a non-numeric
                        // value makes Integer.parseInt throw NumberFormatException.
                        goldGoodsList.sort((o1, o2) -> Integer.valueOf(Integer.parseInt(o1.getSort())).compareTo(Integer.valueOf(Integer.parseInt(o2.getSort()))));
                        MyApp.goldGoodsList = goldGoodsList;
                        initDiscountView();
                        // The adapter is built on the first load and reused afterwards.
                        if (adapter == null) {
                            initRecyclerView();
                        } else {
                            refreshRecyclerView();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Returns the longest "price symbol" text, keeping the first on ties and returning an empty
     * string for an empty list. For example, "9.99 USD" (8 chars) and "19.99 USD" (9 chars) give
     * "19.99 USD".
     */
    private String getMaxLengthString() {
        int maxLength = 0;
        String maxString = "";
        for (GoldRechargeBean.Data.GoldGood good : goldGoodsList) {
            String price = good.getPrice() + " " + good.getSymbol();
            int length = price.length();
            if (length > maxLength) {
                maxLength = length;
                maxString = price;
            }
        }
        return maxString;
    }

    /**
     * 获取VIP商品列表
     */
    private void getVipList() {
        Map<String, Object> data = new HashMap<>(NetworkUtils.map);
        data.put("uid", MyApp.userId);
        data.put("product_type", 2);
        data.put("country_id", MyApp.getInstance().getPay_country_id());
        NetworkUtils.getGoodsGoldListResult(MyApp.accessToken, data)
                .safeSubscribe(new MyObserver<GoldRechargeBean>() {
                    @Override
                    public void onNext(GoldRechargeBean goldRechargeBean) {
                        if (isNull(goldRechargeBean)) return;
                        if (!isAdded() || getContext() == null) return;

                        // Nothing is shown unless the response holds at least three VIP goods, and
                        // only the first of them is displayed on the card.
                        if (goldRechargeBean.getData().getGoldGoods() == null || goldRechargeBean.getData().getGoldGoods().length == 0)
                            return;
                        if (goldRechargeBean.getData().getGoldGoods().length < 3)
                            return;
                        vipRechargeGood = goldRechargeBean.getData().getGoldGoods()[0];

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
                                public void onMultiClick(View view) {
                                    // The VIP card opens MyVipActivity with path user_center
                                    // instead of paying directly.
                                    Intent intent = new Intent(context, MyVipActivity.class);
                                    intent.putExtra("path", "user_center");
                                    context.startActivity(intent);
                                }
                            });
                        });
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Each message carries the remaining seconds as a Long in obj. Handler(Callback) binds to the
     * Looper of the thread that constructs the fragment.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            long time = (long) msg.obj;
            binding.getRoot().post(() -> {
                // Splits the seconds into two-digit fields, with hours not wrapped at 24. For
                // example, 3725 shows 01:02:05.
                binding.tvCountdownHour.setText(String.format("%02d", (time / 3600)));
                binding.tvCountdownMinute.setText(String.format("%02d", (time / 60) % 60));
                binding.tvCountdownSecond.setText(String.format("%02d", time % 60));
            });
            // At zero the offer is refetched instead of rescheduled, which rebuilds the card and
            // may start a new countdown.
            if (time <= 0) {
                getGoodsList();
                return false;
            }
            // Reposts itself one second later with one second less.
            countDown(time - 1, 1000);
            return false;
        }
    });

    /**
     * Posts one countdown tick carrying the given seconds after the given delay.
     */
    private void countDown(long time, long delayMillis) {
        Message message = new Message();
        message.obj = time;
        handler.sendMessageDelayed(message, delayMillis);
    }

    /**
     * 刷新列表
     */
    private void refreshRecyclerView() {
        adapter.setData(goldGoodsList);
        adapter.notifyDataSetChanged();
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        // Clicking a good makes the same pay-or-navigate choice as the discount card, but also
        // puts product_type into the bundle.
        adapter = new RechargeAdapter(getContext(), goldGoodsList, (view, good) -> {
            GoldRechargeBean.Data.GoldGood.Channel channel = good.getGoogleChannel();
            if (MyApp.getInstance().getUserData().getData().getConfig().isCheck() && channel != null) {
                CoreMisc.pay(getContext(), good, channel);
            } else {
                Bundle bundle = new Bundle();
                bundle.putSerializable("good", good);
                bundle.putInt("product_type", good.getProduct_type());
                Navigation.findNavController(view).navigate(R.id.action_rechargeFragment_to_rechargeMethodFragment, bundle);
            }
        }, length);
        binding.ryGoldGoods.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        binding.ryGoldGoods.setLayoutManager(linearLayoutManager);
    }
}
