/*
 * Shows the user's blocked list as a paged list with pull-to-refresh and pull-up loading.
 * onCreateView sets up the adapter and the refresh layout, then loads the first page through
 * getBlockedList(true). A pull-down calls it again with true, which resets the cursor and replaces
 * the list. A pull-up calls it with false, which appends the next page using the cursor from the
 * last response. The cursor field carries the paging state between requests, and the callbacks end
 * the matching refresh or load-more indicator through reset. An empty first page, or a failed
 * request, shows an error layout whose button either opens MainActivity or retries from the first
 * page.
 */
package com.dradebex.app.ui.fragment.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dradebex.app.R;
import com.dradebex.app.bean.anchor.AnchorRelationBean;
import com.dradebex.app.databinding.FragmentBlockedListBinding;
import com.dradebex.app.net.MyObserver;
import com.dradebex.app.net.RelationHttp;
import com.dradebex.app.ui.activity.MainActivity;
import com.dradebex.app.ui.adapter.FollowAdapter;
import com.dradebex.app.ui.fragment.BaseFragment;
import com.dradebex.app.utils.MyLog;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;

import io.rong.imkit.widget.refresh.api.RefreshLayout;
import io.rong.imkit.widget.refresh.listener.OnLoadMoreListener;
import io.rong.imkit.widget.refresh.listener.OnRefreshListener;
import io.rong.imkit.widget.refresh.wrapper.RongRefreshHeader;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Serves as both listeners of the swBlock refresh layout, so its pull-down and pull-up gestures
 * lead into getBlockedList.
 */
public class SettingBlockedListFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    private Context context;
    private FragmentBlockedListBinding binding;
    private FollowAdapter adapter;
    /**
     * Paging position returned with each page; null asks for the first page. It is replaced after
     * every successful response, so a load-more continues from where the last response ended.
     */
    private String cursor;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBlockedListBinding.inflate(getLayoutInflater());
        context = binding.getRoot().getContext();
        binding.actionBar.setOnLeftImageClickListener(() -> Navigation.findNavController(binding.actionBar.getLeftImageView()).popBackStack());
        LanguageManager.setText(binding.actionBar.getTitleTextView(), getString(R.string.blocked_list), LangKey.blocked_list);
        // The list starts empty and is filled by the first response; the adapter is built with its
        // third argument set to true.
        adapter = new FollowAdapter(new ArrayList<>(), getContext(), true);
        binding.ryBlockList.setAdapter(adapter);
        binding.ryBlockList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        initRefreshLayout();
        //get blocked list
        getBlockedList(true);
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends any running indicator when the screen pauses, because a response that arrives once
        // the fragment is no longer added returns before it can call reset.
        binding.swBlock.finishRefresh();
        binding.swBlock.finishLoadMore();
    }

    private void initRefreshLayout() {
        binding.swBlock.setNestedScrollingEnabled(false);
        binding.swBlock.setRefreshHeader(new RongRefreshHeader(getContext()));
        // The same RongRefreshHeader class serves as both header and footer, so both gestures show
        // the same kind of indicator.
        binding.swBlock.setRefreshFooter(new RongRefreshHeader(getContext()));
        binding.swBlock.setEnableRefresh(true);
        binding.swBlock.setOnRefreshListener(this);
        binding.swBlock.setOnLoadMoreListener(this);
    }

    /**
     * isCover true loads a fresh first page that replaces the adapter contents; false appends the
     * page after the current cursor. The observer captures the flag, so each callback knows which
     * indicator to finish.
     */
    private void getBlockedList(boolean isCover) {
        if (isCover) {
            cursor = null;
        }
        RelationHttp.getRelationList("user_block_anchor", cursor, new MyObserver<AnchorRelationBean>() {
            @Override
            public void onNext(AnchorRelationBean bean) {
                // A response can come back after the fragment has left its activity, when binding
                // and getString can no longer be used, so such responses are dropped.
                if (!isAdded() || getContext() == null) {
                    MyLog.d("onNext-->SettingBlockListFragment context is null");
                    return;
                }
                if (isCover) {
                    //show empty content hint
                    if (bean.getData().getList() == null || bean.getData().getList().length == 0) {
                        adapter.setData(new ArrayList<>());
                        binding.errorLayout.getRoot().setVisibility(View.VISIBLE);
                        binding.errorLayout.ivHint.setImageResource(R.mipmap.image_no_following);
                        LanguageManager.setText(binding.errorLayout.btRefresh, getString(com.dradebex.app.R.string.go_for_girls), LangKey.go_for_girls);
                        binding.errorLayout.tvHint.setText(LangKey.no_following, getString(com.dradebex.app.R.string.no_following), "");
                        binding.errorLayout.btRefresh.setOnClickListener(view -> {
                            Intent intent = new Intent(context, MainActivity.class);
                            intent.putExtra("index", 0);
                            context.startActivity(intent);
                            binding.errorLayout.getRoot().setVisibility(View.GONE);
                        });
                    } else {
                        binding.errorLayout.getRoot().setVisibility(View.GONE);
                        adapter.setData(Arrays.asList(bean.getData().getList()));
                        // Returns to the top because the whole list was just replaced.
                        binding.ryBlockList.scrollToPosition(0);
                    }
                } else {
                    // On load-more, a null list adds nothing, but the cursor below is still taken
                    // from the response.
                    if (bean.getData().getList() != null) {
                        adapter.addData(Arrays.asList(bean.getData().getList()));
                    }
                }
                // Example: the first page returns cursor c1, so the next onLoadMore sends c1; a
                // refresh sets it back to null before the request.
                cursor = bean.getData().getCursor();
                // One notification covers both the setData and the addData branch.
                adapter.notifyDataSetChanged();
                reset(isCover);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                if (!isAdded() || getContext() == null) {
                    MyLog.d("onError-->SettingBlockListFragment context is null");
                    return;
                }
                reset(isCover);
                //show error content hint
                if (e.getMessage() != null && (e.getMessage().equals("timeout") || e.getMessage().equals("Unable to resolve host \"api.service-host.example\": No address associated with hostname"))) {
                    binding.errorLayout.ivHint.setImageResource(R.mipmap.image_network_disconnect);
                    binding.errorLayout.tvHint.setText(LangKey.network_disconnection, getString(com.dradebex.app.R.string.network_disconnection), "");
                } else {
                    binding.errorLayout.ivHint.setImageResource(R.mipmap.image_not_found);
                    binding.errorLayout.tvHint.setText(LangKey.server_request_failed, getString(com.dradebex.app.R.string.server_request_failed), "");
                }
                // Clears the list in both cases, so after a failed load-more the error layout
                // replaces every page shown so far.
                adapter.setData(new ArrayList<>());
                binding.errorLayout.getRoot().setVisibility(View.VISIBLE);
                LanguageManager.setText(binding.errorLayout.btRefresh, getString(com.dradebex.app.R.string.refresh_caps), LangKey.refresh_caps);
                // Retry starts over from the first page, because getBlockedList(true) resets the
                // cursor.
                binding.errorLayout.btRefresh.setOnClickListener(view -> {
                    getBlockedList(true);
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
     * isRefresh picks which indicator to end; callers pass isCover, which pairs true with the
     * pull-down refresh and false with load-more.
     */
    private void reset(boolean isRefresh) {
        if (isRefresh) {
            binding.swBlock.finishRefresh();
        } else {
            binding.swBlock.finishLoadMore();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        //get blocked list
        getBlockedList(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        //get blocked list
        getBlockedList(true);
    }
}
