/*
 * Shows the user's coin recharge history as a paged list with pull-to-refresh and load-more.
 * getRechargeHistory is the single request path. A refresh clears the cursor and replaces the
 * adapter's list; a load-more sends the cursor from the previous response and appends. Empty first
 * pages and request failures share one error layout with different images, texts and button
 * actions. AutoDispose ties the subscription to the fragment lifecycle, and reset ends whichever
 * indicator the request belonged to.
 */
package com.dradebex.app.ui.fragment.recharge;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.dradebex.app.R;
import com.dradebex.app.bean.recharge.RechargeHistoryBean;
import com.dradebex.app.databinding.FragmentRechargeHistoryBinding;
import com.dradebex.app.net.MyObserver;
import com.dradebex.app.net.NetworkUtils;
import com.dradebex.app.system.DialogManager;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.adapter.RechargeHistoryAdapter;
import com.dradebex.app.ui.fragment.BaseFragment;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;

import io.rong.imkit.widget.refresh.api.RefreshLayout;
import io.rong.imkit.widget.refresh.listener.OnLoadMoreListener;
import io.rong.imkit.widget.refresh.listener.OnRefreshListener;
import io.rong.imkit.widget.refresh.wrapper.RongRefreshHeader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class RechargeHistoryFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    private FragmentRechargeHistoryBinding binding;
    private Context context;
    /**
     * Page size sent with every request.
     */
    private static final int size = 20;
    private RechargeHistoryAdapter adapter;
    /**
     * Paging token from the last response; null means the first page, and the request then omits
     * the cursor field.
     */
    private String cursor;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRechargeHistoryBinding.inflate(getLayoutInflater());
        context = binding.getRoot().getContext();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.actionBar.setOnLeftImageClickListener(() -> Navigation.findNavController(binding.actionBar.getLeftImageView()).popBackStack());
        LanguageManager.setText(binding.actionBar.getTitleTextView(), getString(R.string.recharge_history), LangKey.recharge_history);
        // onViewCreated and onResume both ask for the first page, so opening the screen sends two
        // refresh requests.
        getRechargeHistory(true);
        initRecyclerView();
        initRefreshLayout();
    }

    @Override
    public void onResume() {
        super.onResume();
        getRechargeHistory(true);
    }

    /**
     * 获取充值历史
     *
     * @param refresh 是否刷新
     */
    private void getRechargeHistory(boolean refresh) {
        if (refresh) {
            cursor = null;
        }
        Map<String, Object> data = new HashMap<>(NetworkUtils.map);
        if (cursor != null)
            data.put("cursor", cursor);
        data.put("size", size);
        // start and end are sent as 0 on every request.
        data.put("start", 0);
        data.put("end", 0);
        data.put("uid", MyApp.userId);
        data.put("product_type", 1);
        NetworkUtils.getRechargeHistoryListResult(MyApp.accessToken, data)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new MyObserver<RechargeHistoryBean>() {
                    @Override
                    public void onNext(RechargeHistoryBean rechargeHistoryBean) {
                        // When isNull rejects the response, the matching refresh or load-more
                        // indicator is still stopped.
                        if (isNull(rechargeHistoryBean)) {
                            reset(refresh);
                            return;
                        }
                        if (refresh) {
                            // An empty first page shows the empty state, whose button opens the
                            // recharge dialog with coin_history.
                            if (rechargeHistoryBean.getData().getList() == null || rechargeHistoryBean.getData().getList().length == 0) {
                                binding.errorLayout.getRoot().setVisibility(View.VISIBLE);
                                binding.errorLayout.ivHint.setImageResource(R.mipmap.image_no_records);
                                LanguageManager.setText(binding.errorLayout.btRefresh, getString(R.string.recharge_now), LangKey.recharge_now);
                                binding.errorLayout.tvHint.setText(LangKey.no_records, getString(R.string.no_records), "");
                                binding.errorLayout.btRefresh.setOnClickListener(v -> {
                                    DialogManager.getInstance().showGoodRechargeDialog(context, "coin_history");
                                });
                            } else {
                                binding.errorLayout.getRoot().setVisibility(View.GONE);
                                adapter.setRechargeHistoryList(Arrays.asList(rechargeHistoryBean.getData().getList()));
                            }
                        } else if (rechargeHistoryBean.getData().getList() != null) {
                            adapter.addData(Arrays.asList(rechargeHistoryBean.getData().getList()));
                        }
                        cursor = rechargeHistoryBean.getData().getCursor();
                        reset(refresh);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        reset(refresh);
                        // Only a message equal to "timeout" or to this exact host-resolution text
                        // counts as a network disconnect; every other error shows the
                        // server-failure state.
                        if (e.getMessage() != null && (e.getMessage().equals("timeout") || e.getMessage().equals("Unable to resolve host \"api.service.example\": No address associated with hostname"))) {
                            binding.errorLayout.ivHint.setImageResource(R.mipmap.image_network_disconnect);
                            binding.errorLayout.tvHint.setText(LangKey.network_disconnection, getString(R.string.network_disconnection), "");
                        } else {
                            binding.errorLayout.ivHint.setImageResource(R.mipmap.image_not_found);
                            binding.errorLayout.tvHint.setText(LangKey.server_request_failed, getString(R.string.server_request_failed), "");
                        }
                        binding.errorLayout.getRoot().setVisibility(View.VISIBLE);
                        LanguageManager.setText(binding.errorLayout.btRefresh, getString(R.string.refresh_caps), LangKey.refresh_caps);
                        // Retry starts a fresh first-page load and hides the error layout right
                        // away.
                        binding.errorLayout.btRefresh.setOnClickListener(v -> {
                            getRechargeHistory(true);
                            binding.errorLayout.getRoot().setVisibility(View.GONE);
                        });
                    }

                    @Override
                    public void onComplete() {
                        // onNext also calls reset, so one successful request finishes its
                        // indicator twice.
                        reset(refresh);
                    }
                });
    }

    /**
     * 初始化刷新布局
     */
    private void initRefreshLayout() {
        // Header and footer are both RongRefreshHeader instances, and this fragment handles both
        // the refresh and load-more callbacks.
        binding.swRechargeHistory.setNestedScrollingEnabled(false);
        RongRefreshHeader classicsHeader = new RongRefreshHeader(context);
        binding.swRechargeHistory.setRefreshHeader(classicsHeader);
        RongRefreshHeader classicsFooter = new RongRefreshHeader(context);
        binding.swRechargeHistory.setRefreshFooter(classicsFooter);
        binding.swRechargeHistory.setEnableRefresh(true);
        binding.swRechargeHistory.setOnRefreshListener(this);
        binding.swRechargeHistory.setOnLoadMoreListener(this);
    }

    /**
     * 结束刷新
     *
     * @param refresh 是否刷新
     */
    private void reset(boolean refresh) {
        // A refresh ends the pull-down header; a page load ends the footer.
        if (refresh) {
            binding.swRechargeHistory.finishRefresh();
        } else {
            binding.swRechargeHistory.finishLoadMore();
        }
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        // The adapter starts empty and is filled by setRechargeHistoryList on the first non-empty
        // response.
        adapter = new RechargeHistoryAdapter(new ArrayList<>(), context, 257);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        binding.ryRechargeHistory.setLayoutManager(linearLayoutManager);
        binding.ryRechargeHistory.setAdapter(adapter);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getRechargeHistory(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getRechargeHistory(true);
    }
}
