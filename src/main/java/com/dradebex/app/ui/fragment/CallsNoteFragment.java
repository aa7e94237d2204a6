/*
 * Shows the user's call records as a cursor-paged list with pull-to-refresh and load-more. The
 * binding, adapter and refresh layout are built once in onCreate, and onCreateView returns that
 * same root view. getRecord(true) reloads the first page on every resume, on pull-to-refresh and
 * from the adapter's callback. getRecord(false) appends the page after the shared cursor field.
 * Every response or failure closes the matching refresh or load-more animation through reset, and
 * an empty first page or a failure brings up the error layout with its own hint and button.
 */
package com.dradebex.app.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.dradebex.app.R;
import com.dradebex.app.bean.CallRecordBean;
import com.dradebex.app.databinding.FragmentCallsNoteBinding;
import com.dradebex.app.net.MyObserver;
import com.dradebex.app.net.NetworkUtils;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.activity.MainActivity;
import com.dradebex.app.ui.adapter.CallRecordAdapter;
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

public class CallsNoteFragment extends BaseFragment
        implements OnRefreshListener, OnLoadMoreListener {

    private FragmentCallsNoteBinding binding;

    private CallRecordAdapter adapter;

    private Context context;

    /**
     * Paging token from the last response: null means start from the first page, and an empty
     * string means no further page exists.
     */
    private String cursor;

    /**
     * Page size sent with every request.
     */
    private static final int size = 20;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated here rather than in onCreateView, so the binding exists before the setup calls
        // below, and onCreateView returns the same view tree each time.
        binding = FragmentCallsNoteBinding.inflate(getLayoutInflater());
        context = binding.getRoot().getContext();

        //初始化RecyclerView
        initRecyclerView();
        initRefreshLayout();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the first page each time the fragment comes back to the foreground.
        getRecord(true);
    }

    private void initRecyclerView() {
        // The adapter's callback triggers a full reload from the first page.
        adapter = new CallRecordAdapter(new ArrayList<>(), context, () -> {
            getRecord(true);
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        //设置适配器
        binding.ryCallRecordList.setAdapter(adapter);
        //设置布局管理器
        binding.ryCallRecordList.setLayoutManager(layoutManager);
    }

    /**
     * isCover true replaces the list with the first page, and false appends the page after cursor.
     * AutoDispose ties the request to this fragment's lifecycle, so callbacks stop once the
     * matching end event is reached.
     */
    private void getRecord(boolean isCover) {
        if (isCover) {
            // Dropping the cursor makes the request leave out the cursor key, which asks for the
            // first page.
            cursor = null;
        }
        // Copies the shared user parameters, so adding cursor and size leaves the map returned by
        // getUserMap unchanged.
        Map<String, Object> map = new HashMap<>(NetworkUtils.getUserMap());
        if (cursor != null) {
            map.put("cursor", cursor);
        }
        map.put("size", size);
        NetworkUtils.getCallRecordListResult(MyApp.accessToken, map)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new MyObserver<CallRecordBean>() {
                    @Override
                    public void onNext(CallRecordBean bean) {
                        // A bean that MyObserver's isNull rejects must still end the spinner, or
                        // the refresh header or footer would stay visible.
                        if (isNull(bean)) {
                            reset(isCover);
                            return;
                        }

                        if (isCover) {
                            // Only a first-page load can show the empty state. An empty appended
                            // page just leaves the list as it is.
                            if (bean.getData().getList() == null || bean.getData().getList().length == 0) {
                                adapter.setData(new ArrayList<>());
                                binding.errorLayout.getRoot().setVisibility(View.VISIBLE);
                                binding.errorLayout.ivHint.setImageResource(R.mipmap.image_no_calls);

                                LanguageManager.setText(binding.errorLayout.btRefresh, getString(R.string.go_for_girls), LangKey.go_for_girls);
                                binding.errorLayout.tvHint.setText(LangKey.no_calls, getString(R.string.no_calls), "");

                                // The empty-state button opens MainActivity with index 0 and hides
                                // the placeholder.
                                binding.errorLayout.btRefresh.setOnClickListener(v -> {
                                    Intent intent = new Intent(context, MainActivity.class);
                                    intent.putExtra("index", 0);
                                    context.startActivity(intent);

                                    binding.errorLayout.getRoot().setVisibility(View.GONE);
                                });
                            } else {
                                binding.errorLayout.getRoot().setVisibility(View.GONE);
                                adapter.setData(Arrays.asList(bean.getData().getList()));
                            }
                        } else if (bean.getData().getList() != null) {
                            adapter.addData(Arrays.asList(bean.getData().getList()));
                        }
                        // An empty cursor marks the last page, so load-more requests nothing
                        // until the next refresh.
                        cursor = bean.getData().getCursor();

                        reset(isCover);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        reset(isCover);

                        // A timeout or unresolved-host message is shown as a network
                        // disconnection. Any other error, or one with a null message, is shown as
                        // a server failure.
                        if (e.getMessage() != null && (e.getMessage().equals("timeout")
                                || e.getMessage().equals("Unable to resolve host \"api.service.example\": No address associated with hostname"))) {
                            binding.errorLayout.ivHint.setImageResource(R.mipmap.image_network_disconnect);
                            binding.errorLayout.tvHint.setText(LangKey.network_disconnection, getString(R.string.network_disconnection), "");
                        } else {
                            binding.errorLayout.ivHint.setImageResource(R.mipmap.image_not_found);
                            binding.errorLayout.tvHint.setText(LangKey.server_request_failed, getString(R.string.server_request_failed), "");
                        }

                        binding.errorLayout.getRoot().setVisibility(View.VISIBLE);
                        LanguageManager.setText(binding.errorLayout.btRefresh, getString(R.string.refresh_caps), LangKey.refresh_caps);

                        // On failure the button retries from the first page, not from the page
                        // that failed.
                        binding.errorLayout.btRefresh.setOnClickListener(v -> {
                            getRecord(true);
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
     * Header and footer use the same RongRefreshHeader class, and this fragment listens for both
     * gestures.
     */
    private void initRefreshLayout() {
        binding.swCalls.setNestedScrollingEnabled(false);
        binding.swCalls.setRefreshHeader(new RongRefreshHeader(context));
        binding.swCalls.setRefreshFooter(new RongRefreshHeader(context));
        binding.swCalls.setEnableRefresh(true);
        binding.swCalls.setOnRefreshListener(this);
        binding.swCalls.setOnLoadMoreListener(this);
    }

    /**
     * Ends only the animation that started the request: refresh for first-page loads, load-more
     * for appends. onNext, onError and onComplete all call it, so one request can reach it more
     * than once.
     */
    private void reset(boolean isCover) {
        if (isCover) {
            binding.swCalls.finishRefresh();
        } else {
            binding.swCalls.finishLoadMore();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return binding.getRoot();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // An empty cursor means the server reported no more pages, so the footer closes without a
        // request. A null cursor still goes through and sends no cursor key.
        if (cursor != null && cursor.isEmpty()) {
            reset(false);
            return;
        }
        getRecord(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getRecord(true);
    }
}
