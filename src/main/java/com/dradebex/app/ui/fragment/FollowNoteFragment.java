/*
 * Shows the anchors the user follows as a cursor-paged list with pull-to-refresh and load-more.
 * The binding, adapter and refresh layout are set up once in onCreate. getRelationList(true)
 * reloads the first page on every resume, on pull-to-refresh and on relation events, and
 * getRelationList(false) appends the page after the shared cursor. The fragment is registered on
 * the default EventBus only between onStart and onStop, so relation events reload the list only
 * while it is started. Every request ends with reset closing the matching animation, and an empty
 * first page or any failure clears the list and shows the error layout.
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
import com.dradebex.app.bean.anchor.AnchorRelationBean;
import com.dradebex.app.databinding.FragmentFollowNoteBinding;
import com.dradebex.app.net.MyObserver;
import com.dradebex.app.net.NetworkUtils;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.activity.MainActivity;
import com.dradebex.app.ui.adapter.FollowAdapter;
import com.dradebex.app.utils.MyLog;
import com.dradebex.app.utils.event.RelationEvent;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FollowNoteFragment extends BaseFragment
        implements OnRefreshListener, OnLoadMoreListener {

    private FragmentFollowNoteBinding binding;

    private FollowAdapter adapter;

    private Context context;

    /**
     * Paging token from the last response. When it is null, no next page is known, so load-more
     * returns without a request.
     */
    private String cursor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentFollowNoteBinding.inflate(getLayoutInflater());

        context = binding.getRoot().getContext();

        // The adapter starts empty; the first data arrives from the reload in onResume.
        adapter = new FollowAdapter(new ArrayList<>(), context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        //设置适配器
        binding.ryFollowList.setAdapter(adapter);
        //设置布局管理器
        binding.ryFollowList.setLayoutManager(layoutManager);

        //初始化下拉刷新
        initRefreshLayout();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check prevents a second registration, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getRelationList(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering here matches the registration in onStart, so no events reach the fragment
        // while it is stopped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void initRefreshLayout() {
        binding.swFollow.setNestedScrollingEnabled(false);
        binding.swFollow.setRefreshHeader(new RongRefreshHeader(context));
        binding.swFollow.setRefreshFooter(new RongRefreshHeader(context));
        binding.swFollow.setEnableRefresh(true);
        binding.swFollow.setOnRefreshListener(this);
        binding.swFollow.setOnLoadMoreListener(this);
    }

    /**
     * isCover true restarts from the first page, and false asks for the page after cursor. A
     * load-more with a null cursor stops at once: it closes the footer and sends nothing.
     */
    private void getRelationList(boolean isCover) {
        if (isCover) {
            cursor = null;
        } else if (cursor == null) {
            reset(false);
            return;
        }
        // Copies NetworkUtils.map, so the uid, cursor and size added here stay out of the shared
        // map.
        Map<String, Object> map = new HashMap<>(NetworkUtils.map);
        map.put("uid", MyApp.userId);
        if (cursor != null) map.put("cursor", cursor);
        map.put("size", 20);
        // AutoDispose ends the subscription at the lifecycle event that matches the one where it
        // was made; a request started from onResume is disposed by onPause.
        NetworkUtils.getRelationListResult("user_follow_anchor", MyApp.accessToken, map)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new MyObserver<AnchorRelationBean>() {
                    @Override
                    public void onNext(AnchorRelationBean bean) {
                        if (isCover) {
                            // Only a first-page load can show the empty state, and there the
                            // button sends the user to MainActivity with index 0.
                            if (bean.getData().getList() == null || bean.getData().getList().length == 0) {
                                adapter.setData(new ArrayList<>());
                                binding.errorLayout.getRoot().setVisibility(View.VISIBLE);
                                binding.errorLayout.ivHint.setImageResource(R.mipmap.image_no_following);

                                LanguageManager.setText(binding.errorLayout.btRefresh, getString(R.string.go_for_girls), LangKey.go_for_girls);
                                binding.errorLayout.tvHint.setText(LangKey.no_following, getString(R.string.no_following), "");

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
                        } else {
                            if (bean.getData().getList() != null) {
                                adapter.addData(Arrays.asList(bean.getData().getList()));
                            }
                        }
                        // Always overwritten, even with an empty or null value. With null, the
                        // next load-more is skipped because there is no further page.
                        cursor = bean.getData().getCursor();

                        adapter.notifyDataSetChanged();
                        reset(isCover);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        reset(isCover);

                        // A timeout or unresolved-host message counts as a network disconnection.
                        // Any other error, including one with no message, shows the server-failure
                        // hint.
                        if (e.getMessage() != null && (e.getMessage().equals("timeout")
                                || e.getMessage().equals("Unable to resolve host \"api.service.example\": No address associated with hostname"))) {
                            binding.errorLayout.ivHint.setImageResource(R.mipmap.image_network_disconnect);
                            binding.errorLayout.tvHint.setText(LangKey.network_disconnection, getString(R.string.network_disconnection), "");

                        } else {
                            binding.errorLayout.ivHint.setImageResource(R.mipmap.image_not_found);
                            binding.errorLayout.tvHint.setText(LangKey.server_request_failed, getString(R.string.server_request_failed), "");
                        }

                        // A failed load-more also clears the rows already shown, whereas an empty
                        // appended page keeps them.
                        adapter.setData(new ArrayList<>());
                        binding.errorLayout.getRoot().setVisibility(View.VISIBLE);

                        LanguageManager.setText(binding.errorLayout.btRefresh, getString(R.string.refresh_caps), LangKey.refresh_caps);

                        // Retry always reloads from the first page and hides the error layout at
                        // once.
                        binding.errorLayout.btRefresh.setOnClickListener(v -> {
                            getRelationList(true);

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
     * Closes the animation that started the request. onNext and onComplete both call it, so one
     * successful request closes it twice.
     */
    private void reset(boolean isCover) {
        if (isCover) {
            binding.swFollow.finishRefresh();
        } else {
            binding.swFollow.finishLoadMore();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return binding.getRoot();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getRelationList(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getRelationList(true);
    }

    /**
     * Runs on the main thread because it updates views. A follow, normal or block command reloads
     * the first page. A null event, a null command or any other command is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRelationEvent(RelationEvent relationEvent) {
        MyLog.d( "onRelationEvent");
        if (relationEvent == null) {
            MyLog.d( this, "event is null");
            return;
        }
        if (relationEvent.getCmd() != null) {
            if (relationEvent.getCmd().equals("follow") || relationEvent.getCmd().equals("normal")) {
                getRelationList(true);
            } else if (relationEvent.getCmd().equals("block")) {
                getRelationList(true);
            }
        }
    }

}
