/*
 * Shows the user's coin transaction history as a paged vertical list with pull-to-refresh and
 * load-more. getCoinHistory(true) reloads the first page and replaces the list.
 * getCoinHistory(false) sends the cursor saved from the previous response and appends the result.
 * Every response path calls reset with the same flag to stop the matching refresh or load-more
 * animation. An empty first page or a failed request shows the error layout, whose button opens
 * the recharge dialog or retries the first page.
 */
package com.dradebex.app.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradebex.app.R;
import com.dradebex.app.bean.recharge.CoinDetailBean;
import com.dradebex.app.databinding.ActivityCoinHistoryBinding;
import com.dradebex.app.net.MyObserver;
import com.dradebex.app.net.NetworkUtils;
import com.dradebex.app.system.DialogManager;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.adapter.CoinHistoryAdapter;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;

import io.rong.imkit.widget.refresh.api.RefreshLayout;
import io.rong.imkit.widget.refresh.listener.OnLoadMoreListener;
import io.rong.imkit.widget.refresh.listener.OnRefreshListener;
import io.rong.imkit.widget.refresh.wrapper.RongRefreshHeader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class CoinHistoryActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    private ActivityCoinHistoryBinding binding;

    private CoinHistoryAdapter adapter;
    /**
     * Page size sent as "size" in every request.
     */
    private static final int size = 20;
    /**
     * Paging cursor taken from the latest response; it stays null until the first successful
     * response.
     */
    private String cursor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set only after the list and the refresh layout are configured.
        binding = ActivityCoinHistoryBinding.inflate(getLayoutInflater());
        binding.actionBar.setOnLeftImageClickListener(this::finish);
        LanguageManager.setText(binding.actionBar.getTitleTextView(), LangKey.coin_history_caps);

        initRecyclerView();
        initRefreshLayout();
        setContentView(binding.getRoot());
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the first page on every resume, including the first start.
        getCoinHistory(true);
    }


    private void getCoinHistory(boolean isCover) {
        // Copying into a new HashMap keeps "size" and "cursor" out of the map NetworkUtils
        // returns.
        HashMap<String, Object> map = new HashMap<>(NetworkUtils.getUserMap());
        map.put("size", size);
        // A refresh never sends the cursor. A load-more sends no cursor while the cursor is still
        // null.
        if (!isCover && cursor != null) {
            map.put("cursor", cursor);
        }

        NetworkUtils.geCoinRecordResult(MyApp.accessToken, map).safeSubscribe(new MyObserver<CoinDetailBean>() {
            @Override
            public void onNext(CoinDetailBean bean) {
                // When MyObserver's isNull check rejects the response, the method only stops the
                // animation and keeps the current list and cursor.
                if (isNull(bean)) {
                    reset(isCover);
                    return;
                }

                if (isCover) {
                    // A null or zero-length first page clears the list and shows a "no records"
                    // hint whose button opens the recharge dialog.
                    if (bean.getData().getList() == null || bean.getData().getList().length == 0) {
                        adapter.setData(new ArrayList<>());
                        binding.errorLayout.getRoot().setVisibility(View.VISIBLE);
                        binding.errorLayout.ivHint.setImageResource(R.mipmap.image_no_records);
                        LanguageManager.setText(binding.errorLayout.btRefresh, getString(R.string.recharge_now), LangKey.recharge_now);
                        binding.errorLayout.tvHint.setText(LangKey.no_records, getString(R.string.no_records), "");
                        binding.errorLayout.btRefresh.setOnClickListener(v -> {
                            DialogManager.getInstance().showGoodRechargeDialog(CoinHistoryActivity.this, "coin_history");
                        });
                    } else {
                        binding.errorLayout.getRoot().setVisibility(View.GONE);
                        // setCoinHistoryList replaces the whole list for a refresh; addData below
                        // appends a page for a load-more.
                        adapter.setCoinHistoryList(new ArrayList<>(Arrays.asList(bean.getData().getList())));
                    }
                } else if (bean.getData().getList() != null) {
                    adapter.addData(Arrays.asList(bean.getData().getList()));
                }

                // Overwritten after both refreshes and load-mores, so the next load-more continues
                // from this response.
                cursor = bean.getData().getCursor();
                adapter.notifyDataSetChanged();

                reset(isCover);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                reset(isCover);

                // Only the exact message "timeout" or this exact host-resolution failure text
                // counts as a network disconnect; any other error shows the server-failure hint.
                if (e.getMessage() != null && (e.getMessage().equals("timeout") ||
                        e.getMessage().equals("Unable to resolve host \"api.service.example\": No address associated with hostname"))) {
                    binding.errorLayout.ivHint.setImageResource(R.mipmap.image_network_disconnect);
                    binding.errorLayout.tvHint.setText(LangKey.network_disconnection, getString(R.string.network_disconnection), "");
                } else {
                    binding.errorLayout.ivHint.setImageResource(R.mipmap.image_not_found);
                    binding.errorLayout.tvHint.setText(LangKey.server_request_failed, getString(R.string.server_request_failed), "");
                }
                binding.errorLayout.getRoot().setVisibility(View.VISIBLE);
                LanguageManager.setText(binding.errorLayout.btRefresh, getString(R.string.refresh_caps), LangKey.refresh_caps);
                // Retry reloads the first page and hides the error layout before the response
                // arrives.
                binding.errorLayout.btRefresh.setOnClickListener(v -> {
                    getCoinHistory(true);
                    binding.errorLayout.getRoot().setVisibility(View.GONE);
                });
            }

            @Override
            public void onComplete() {
                reset(isCover);
            }
        });
    }

    private void initRefreshLayout() {
        binding.swCoin.setNestedScrollingEnabled(false);
        binding.swCoin.setRefreshHeader(new RongRefreshHeader(this));
        // The footer reuses the header class, so load-more shows the same indicator as refresh.
        binding.swCoin.setRefreshFooter(new RongRefreshHeader(this));
        binding.swCoin.setEnableRefresh(true);
        binding.swCoin.setOnRefreshListener(this);
        binding.swCoin.setOnLoadMoreListener(this);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getCoinHistory(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getCoinHistory(true);
    }

    /**
     * true stops the pull-to-refresh animation and false stops the load-more animation, matching
     * the isCover flag the request was made with.
     */
    private void reset(boolean isRefresh) {
        if (isRefresh) {
            binding.swCoin.finishRefresh();
        } else {
            binding.swCoin.finishLoadMore();
        }
    }

    private void initRecyclerView() {
        adapter = new CoinHistoryAdapter(this);
        binding.ryCoinHistory.setAdapter(adapter);
        binding.ryCoinHistory.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }
}
