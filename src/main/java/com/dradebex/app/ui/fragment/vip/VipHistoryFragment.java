/*
 * Shows the signed-in user's recharge history as a paged list with pull-to-refresh and load-more.
 * onCreate builds the binding, list and refresh layout once. onResume and pull-to-refresh reload
 * the first page, and load-more asks for the next one. Successive getRechargeHistory calls share
 * the cursor field: a refresh clears it, and each successful response stores the next cursor.
 * After each request, reset stops whichever animation was started, and an empty first page or a
 * failed request shows the shared error layout with a button suited to the case.
 */
package com.dradebex.app.ui.fragment.vip;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.dradebex.app.R;
import com.dradebex.app.bean.recharge.RechargeHistoryBean;
import com.dradebex.app.databinding.FragmentVipHistoryBinding;
import com.dradebex.app.net.MyObserver;
import com.dradebex.app.net.NetworkUtils;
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

public class VipHistoryFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    private FragmentVipHistoryBinding binding;
    private Context context;
    /**
     * Sent as "size" on every request, so each page holds at most 20 rows.
     */
    private static final int size = 20;
    private RechargeHistoryAdapter adapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated in onCreate rather than onCreateView, so every onCreateView call
        // returns this same root and the adapter built below.
        binding = FragmentVipHistoryBinding.inflate(getLayoutInflater());
        context = binding.getRoot().getContext();
        binding.actionBar.setOnLeftImageClickListener(() -> Navigation.findNavController(binding.actionBar.getLeftImageView()).popBackStack());
        LanguageManager.setText(binding.actionBar.getTitleTextView(), getString(R.string.vip_history), LangKey.vip_history_caps);
        initRecyclerView();
        initRefreshLayout();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the list is reloaded from page one and any pages added by
        // load-more are replaced.
        getRechargeHistory(true);
    }

    /**
     * Null means the next request asks for the first page; otherwise it holds the value the last
     * successful response returned.
     */
    private String cursor;

    private void initRefreshLayout() {
        binding.swVipHistory.setNestedScrollingEnabled(false);
        binding.swVipHistory.setRefreshHeader(new RongRefreshHeader(context));
        // The footer reuses the header widget, so load-more shows the same indicator as refresh.
        binding.swVipHistory.setRefreshFooter(new RongRefreshHeader(context));
        binding.swVipHistory.setEnableRefresh(true);
        binding.swVipHistory.setOnRefreshListener(this);
        binding.swVipHistory.setOnLoadMoreListener(this);
    }

    /**
     * isCover true replaces the list and ends the refresh animation; false appends rows and ends
     * the load-more animation.
     */
    private void getRechargeHistory(boolean isCover) {
        if (isCover) cursor = null;
        // Copies the shared base parameters so the per-request keys added below never end up in
        // NetworkUtils.map.
        Map<String, Object> map = new HashMap<>(NetworkUtils.map);
        // The key is sent only when a cursor is known, so a refresh request carries no cursor at
        // all.
        if (cursor != null) map.put("cursor", cursor);
        map.put("size", size);
        //交易开始时间 和 交易结束时间
        map.put("start", 0);
        map.put("end", 0);
        map.put("uid", MyApp.userId);
        map.put("product_type", 2);
        // AutoDispose ties the subscription to this fragment's lifecycle, so no callbacks run
        // after the matching end event.
        NetworkUtils.getRechargeHistoryListResult(MyApp.accessToken, map)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new MyObserver<RechargeHistoryBean>() {
                    @Override
                    public void onNext(RechargeHistoryBean bean) {
                        // When the base-class isNull check rejects the bean, only the animation is
                        // stopped, and the list and cursor stay as they were.
                        if (isNull(bean)) {
                            reset(isCover);
                            return;
                        }

                        if (isCover) {
                            // An empty first page clears the list and shows the empty-state
                            // layout, whose button pops back from this screen.
                            if (bean.getData().getList() == null || bean.getData().getList().length == 0) {
                                adapter.setData(new ArrayList<>());
                                binding.errorLayout.getRoot().setVisibility(View.VISIBLE);
                                binding.errorLayout.ivHint.setImageResource(R.mipmap.image_no_records);
                                LanguageManager.setText(binding.errorLayout.btRefresh, getString(R.string.recharge_now), LangKey.recharge_now);
                                binding.errorLayout.tvHint.setText(LangKey.no_records, getString(R.string.no_records), "");
                                binding.errorLayout.btRefresh.setOnClickListener(view -> Navigation.findNavController(binding.errorLayout.btRefresh).popBackStack());
                            } else {
                                binding.errorLayout.getRoot().setVisibility(View.GONE);
                                adapter.setRechargeHistoryList(Arrays.asList(bean.getData().getList()));
                            }
                        } else if (bean.getData().getList() != null) {
                            adapter.addData(Arrays.asList(bean.getData().getList()));
                        }

                        cursor = bean.getData().getCursor();
                        reset(isCover);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        reset(isCover);
                        // Only these two exact messages count as a network loss; any other error,
                        // or a null message, shows the server-failure image.
                        if (e.getMessage() != null && (e.getMessage().equals("timeout") || e.getMessage().equals("Unable to resolve host \"backend.example\": No address associated with hostname"))) {
                            binding.errorLayout.ivHint.setImageResource(R.mipmap.image_network_disconnect);
                            binding.errorLayout.tvHint.setText(LangKey.network_disconnection, getString(R.string.network_disconnection), "");
                        } else {
                            binding.errorLayout.ivHint.setImageResource(R.mipmap.image_not_found);
                            binding.errorLayout.tvHint.setText(LangKey.server_request_failed, getString(R.string.server_request_failed), "");
                        }
                        binding.errorLayout.getRoot().setVisibility(View.VISIBLE);
                        LanguageManager.setText(binding.errorLayout.btRefresh, getString(R.string.refresh_caps), LangKey.refresh_caps);
                        // Retry always reloads from page one, whatever request failed.
                        binding.errorLayout.btRefresh.setOnClickListener(v -> {
                            getRechargeHistory(true);
                            binding.errorLayout.getRoot().setVisibility(View.GONE);
                        });
                    }

                    @Override
                    public void onComplete() {
                        reset(isCover);
                    }
                });
    }

    /**
     * The flag picks which animation to end, and it matches the isCover value of the request that
     * started it.
     */
    private void reset(boolean isRefresh) {
        if (isRefresh)
            binding.swVipHistory.finishRefresh();
        else
            binding.swVipHistory.finishLoadMore();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void initRecyclerView() {
        adapter = new RechargeHistoryAdapter(new ArrayList<>(),context,258);
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        binding.ryVipHistory.setLayoutManager(manager);
        binding.ryVipHistory.setAdapter(adapter);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Appends the page after the stored cursor.
        getRechargeHistory(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getRechargeHistory(true);
    }
}
