package com.dradebex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dradebex.app.R;
import com.dradebex.app.bean.anchor.AnchorData;
import com.dradebex.app.databinding.ActivityWhoSeeMeBinding;
import com.dradebex.app.net.MyObserver;
import com.dradebex.app.net.NetworkUtils;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.adapter.FollowAdapter;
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

public class WhoSeeMeActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    private ActivityWhoSeeMeBinding binding;
    private FollowAdapter adapter;
    private int size = 6;
    private String cursor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWhoSeeMeBinding.inflate(getLayoutInflater());
        binding.actionBar.setOnLeftImageClickListener(this::finish);
        adapter = new FollowAdapter(new ArrayList<>(), this, false);
        binding.ryWhoSeeMe.setAdapter(adapter);
        binding.ryWhoSeeMe.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        initRefreshLayout();
        setContentView(binding.getRoot());
    }

    @Override
    protected void onResume() {
        super.onResume();
        LanguageManager.setText(binding.actionBar.getTitleTextView(), getString(R.string.who_see_me), LangKey.who_see_me);
        getWhoSeeMeList(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.swWhoSeeMe.finishRefresh();
        binding.swWhoSeeMe.finishLoadMore();
    }

    private void initRefreshLayout() {
        binding.swWhoSeeMe.setNestedScrollingEnabled(false);
        binding.swWhoSeeMe.setRefreshHeader(new RongRefreshHeader(this));
        binding.swWhoSeeMe.setRefreshFooter(new RongRefreshHeader(this));
        binding.swWhoSeeMe.setEnableRefresh(true);
        binding.swWhoSeeMe.setOnRefreshListener(this);
        binding.swWhoSeeMe.setOnLoadMoreListener(this);
    }

    private void getWhoSeeMeList(boolean isCover) {
        if (isCover) {
            cursor = null;
        }
        Map<String, Object> paramsMap = new HashMap<>(NetworkUtils.map);
        paramsMap.put("uid", MyApp.userId);
        paramsMap.put("size", size);
        paramsMap.put("home_page_type", 8);
        if (cursor != null) {
            paramsMap.put("cursor", cursor);
        }
        NetworkUtils.getAnchorListResult(MyApp.accessToken, paramsMap).safeSubscribe(new MyObserver<AnchorData>() {
            @Override
            public void onNext(@NonNull AnchorData anchorData) {
                if (isNull(anchorData)) {
                    reset(isCover);
                    return;
                }
                if (isCover) {
                    if (anchorData.getData().getList() == null || anchorData.getData().getList().length == 0) {
                        adapter.setData(new ArrayList<>());
                        binding.errorLayout.getRoot().setVisibility(View.VISIBLE);
                        binding.errorLayout.ivHint.setImageResource(R.mipmap.image_no_following);
                        LanguageManager.setText(binding.errorLayout.btRefresh, getString(R.string.go_for_girls), LangKey.go_for_girls);
                        binding.errorLayout.tvHint.setText(LangKey.no_following, getString(R.string.no_following), "");
                        binding.errorLayout
                                .btRefresh
                                .setOnClickListener(view -> {
                                    Intent intent = new Intent(WhoSeeMeActivity.this, MainActivity.class);
                                    intent.putExtra("index", 0);
                                    startActivity(intent);
                                    binding.errorLayout.getRoot().setVisibility(View.GONE);
                                });
                    } else {
                        binding.errorLayout.getRoot().setVisibility(View.GONE);
                        adapter.setData(Arrays.asList(anchorData.getData().getList()));
                        binding.ryWhoSeeMe.scrollToPosition(0);
                    }
                } else {
                    if (anchorData.getData().getList() != null) {
                        adapter.addData(Arrays.asList(anchorData.getData().getList()));
                    }
                }
                cursor = anchorData.getData().getCursor();
                adapter.notifyDataSetChanged();
                reset(isCover);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                reset(isCover);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void reset(boolean isCover) {
        if (isCover) {
            binding.swWhoSeeMe.finishRefresh();
        } else {
            binding.swWhoSeeMe.finishLoadMore();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getWhoSeeMeList(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getWhoSeeMeList(true);
    }
}
