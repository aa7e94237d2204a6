/*
 * Shows a two-column grid of anchors, loaded page by page from the anchor-list endpoint and
 * filtered by the integer tag read from the fragment arguments. Pull-to-refresh and load-more both
 * go through requestAnchorData. That method clears or keeps the cursor, then either replaces or
 * appends the adapter data, or shows the error layout. Finally it stops the matching spinner and
 * stores the next cursor. Between onResume and onPause a default-network callback reloads the list
 * when a network becomes available and clears it with a disconnect hint when the network is lost.
 * From onStart to onDestroy, EventBus events update anchor states or trigger reloads.
 */
package com.dradebex.app.ui.fragment.video;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradebex.app.R;
import com.dradebex.app.bean.anchor.AnchorData;
import com.dradebex.app.bean.anchor.AnchorDetailBean;
import com.dradebex.app.databinding.FragmentSubVideoBinding;
import com.dradebex.app.idl.CallBack;
import com.dradebex.app.idl.NoDataCallBack;
import com.dradebex.app.net.MyObserver;
import com.dradebex.app.net.NetworkUtils;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.activity.AnchorInfoActivity;
import com.dradebex.app.ui.adapter.AnchorAdapter;
import com.dradebex.app.ui.fragment.BaseFragment;
import com.dradebex.app.utils.Constant;
import com.dradebex.app.utils.DensityUtils;
import com.dradebex.app.utils.MyLog;
import com.dradebex.app.utils.event.RelationEvent;
import com.dradebex.app.utils.event.StateEvent;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;

import io.rong.imkit.widget.refresh.SmartRefreshLayout;
import io.rong.imkit.widget.refresh.api.RefreshLayout;
import io.rong.imkit.widget.refresh.listener.OnLoadMoreListener;
import io.rong.imkit.widget.refresh.listener.OnRefreshListener;
import io.rong.imkit.widget.refresh.wrapper.RongRefreshHeader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeVideoFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Page size sent as "size" with every request, whether it is a refresh or a load-more.
     */
    private static final int size = 20;
    public SmartRefreshLayout refreshLayout;
    private FragmentSubVideoBinding binding;
    /**
     * Sent as home_page_type and stays 0 when no arguments were set. Value 1 also seeds the
     * app-wide name and avatar lists, and value 3 reacts to follow events and gets its own
     * empty-state screen.
     */
    private int tag;
    private AnchorAdapter adapter;
    /**
     * Null means the next request asks for the first page and sends no cursor. Each successful
     * response overwrites it, and a non-null empty value makes onLoadMore stop without a request.
     */
    private String cursor;
    /**
     * Set only by the one-argument constructor, so fragments built with newInstance(int) always
     * take the generic empty-state branch.
     */
    private NoDataCallBack noDataCallBack;
    /**
     * Lock flag from tab_info of the last non-empty first page; it decides which adapter setData
     * overload is used.
     */
    private boolean locked;
    /**
     * Taken from the inflated root view and later used for the refresh headers, the grid layout
     * manager and starting the detail activity.
     */
    private Context context;


    public HomeVideoFragment(NoDataCallBack noDataCallBack) {
        this.noDataCallBack = noDataCallBack;
    }

    public HomeVideoFragment() {
    }

    /**
     * @return A new instance of fragment video.
     */
    public static HomeVideoFragment newInstance(int tag) {
        // The tag travels in the arguments Bundle so that onCreate can read it back after
        // construction.
        HomeVideoFragment fragment = new HomeVideoFragment();
        Bundle args = new Bundle();
        args.putInt("tag", tag);
        fragment.setArguments(args);
        return fragment;
    }

    public static HomeVideoFragment newInstance(int tag, NoDataCallBack noDataCallBack) {
        // Only the tag goes into the Bundle; the callback exists only in the field set by this
        // constructor.
        HomeVideoFragment fragment = new HomeVideoFragment(noDataCallBack);
        Bundle args = new Bundle();
        args.putInt("tag", tag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            tag = getArguments().getInt("tag");
        }
    }

    /**
     * The same RongRefreshHeader class serves as both header and footer, and this fragment
     * receives both the refresh and the load-more events.
     */
    private void initRefreshLayout() {
        binding.swVideo.setNestedScrollingEnabled(false);
        binding.swVideo.setRefreshHeader(new RongRefreshHeader(context));
        binding.swVideo.setRefreshFooter(new RongRefreshHeader(context));
        binding.swVideo.setEnableRefresh(true);
        binding.swVideo.setOnRefreshListener(this);
        binding.swVideo.setOnLoadMoreListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // 加载 fragment 的布局
        binding = FragmentSubVideoBinding.inflate(getLayoutInflater());
        // Stored before onViewCreated runs, because initRefreshLayout and initRecyclerView both
        // need it.
        context = binding.getRoot().getContext();
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = binding.swVideo;
        // The adapter must exist before any request finishes, since onNext, onError and onLost all
        // call it; onViewCreated runs before onResume, which fires the first load.
        initRecyclerView();
        initRefreshLayout();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 在 Fragment 重新进入活动状态时调用，进行一些恢复操作
        if(adapter == null || adapter.isEmpty()){
            requestAnchorData(true);
        }
        if(connectivityManager == null){
            connectivityManager = MyApp.getInstance().getSystemService(ConnectivityManager.class);
            new NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET);
        }
        //register network listen
        MyLog.d("register network connect-->");

        try{
            // The null check keeps to one registration per resume; onPause clears the field so the
            // next resume builds a new callback.
            if(networkCallback == null) {
                networkCallback = new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(Network network) {
                        super.onAvailable(network);
                        MyLog.d("onAvailable-->" + network);
                        // Network callbacks can arrive after the fragment is detached; returning
                        // early avoids using a view that is gone.
                        if (!isAdded()){
                            return;
                        }
                        // Restarts from the first page so the grid is rebuilt after connectivity
                        // returns.
                        requestAnchorData(true);
                    }

                    @Override
                    public void onLosing(Network network, int maxMsToLive) {
                        super.onLosing(network, maxMsToLive);
                        MyLog.d("onLosing-->" + network);
                    }

                    @Override
                    public void onLost(Network network) {
                        super.onLost(network);
                        MyLog.d("onLost-->" + network);
                        if (!isAdded()|| getContext() == null) {
                            MyLog.d("onLost-->HomeVideoFragment not attached");
                            return;
                        }
                        // ConnectivityManager delivers callbacks off the main thread, so every
                        // view change is posted to the root view's UI thread.
                        binding.getRoot().post(() -> {
                            binding.errorLayout.ivHint.setImageResource(R.mipmap.image_network_disconnect);
                            binding.errorLayout.tvHint.setText(LangKey.network_disconnection,getString(R.string.network_disconnection),"");
                            // Emptying the adapter also means the next onResume sees an empty list
                            // and requests again.
                            adapter.setData(new ArrayList<>());
                            binding.errorLayout.getRoot().setVisibility(View.VISIBLE);
                            LanguageManager.setText( binding.errorLayout.btRefresh, getString(R.string.refresh_caps),LangKey.refresh_caps);
                        });
                    }
                };
                // Any exception thrown while registering is caught below and only logged, so
                // onResume still finishes.
                connectivityManager.registerDefaultNetworkCallback(networkCallback);
            }
        }catch (Exception e){
            MyLog.d("register failed e-->" + e);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // 在 Fragment 可见但不一定处于活动状态时调用，进行一些启动操作
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // 在 Fragment 不再处于活动状态时调用，进行一些暂停操作
        if(connectivityManager == null){
            connectivityManager = MyApp.getInstance().getSystemService(ConnectivityManager.class);
            new NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET);
        }
        MyLog.d("unregister network connect-->");
        try{
            // Any exception thrown here is only logged, and the field then keeps its old value.
            connectivityManager.unregisterNetworkCallback(networkCallback);
            // allow onResume to register a fresh callback
            networkCallback = null;
        }catch (Exception e){
            MyLog.d("unregister failed e-->" + e);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        MyLog.d("homeVideoFragment onDestroy");
        super.onDestroy();
        // 在 Fragment 被销毁时调用，进行一些清理操作
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStateEvent(StateEvent event){
        MyLog.d("onStateEvent");
        if(event == null){
            MyLog.d(this,"event is null");
            return;
        }
        // Only the "state_change" command is handled; the peer id and the new state go to the
        // adapter, which owns the per-item display.
        if(event.getCmd().equals("state_change")){
            if(this.adapter != null){
                this.adapter.setState(event.getPeerUID(),event.getState());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRelationEvent(RelationEvent event){
        MyLog.d("onRelationEvent");
        if(event == null){
            MyLog.d(this,"event is null");
            return;
        }
        if(event.getCmd() != null) {
            // Follow and normal commands reload only the tag 3 list, while block reloads the list
            // for every tag.
            if((event.getCmd().equals("follow") || event.getCmd().equals("normal")) && tag == 3){
                requestAnchorData(true);
            }
            else if(event.getCmd().equals("block")){
                requestAnchorData(true);
            }
        }
    }

    private void requestAnchorData(boolean refresh) {
        if(refresh){
            cursor = null;
        }
        // Copies the shared base parameters, so the per-request keys below never go into
        // NetworkUtils.map itself.
        HashMap map = new HashMap<>(NetworkUtils.map);
        map.put("uid", MyApp.userId);
        map.put("size", size);
        map.put("home_page_type", tag);
        // On a refresh, or before any response, the cursor key is left out and the server returns
        // the first page.
        if(cursor != null){
            map.put("cursor", cursor);
        }
        NetworkUtils.getAnchorListResult(MyApp.accessToken, map).safeSubscribe(new MyObserver<AnchorData>() {
            @Override
            public void onNext(AnchorData data) {
                if(isNull(data)){
                    return;
                }
                // This runs before the isAdded check, so the app-wide lists are filled even if the
                // fragment has already left its host. It happens only while the app's list is
                // still empty.
                if(tag == 1 && MyApp.getInstance().AnchorListIsEmpty() && data.getData().getList() != null){
                    MyLog.d("没有数据");
                    List<String> nameList = new ArrayList<>();
                    List<String> avatarList = new ArrayList<>();
                    for (AnchorDetailBean.Data item : data.getData().getList()){
                        nameList.add(item.getNickname());
                        avatarList.add(item.getThumbAvatar());
                    }
                    MyApp.getInstance().anchorNameList = nameList;
                    MyApp.getInstance().anchorAvatarList = avatarList;
                }
                // From here on the code uses binding, adapter and getString, which need an
                // attached fragment.
                if (!isAdded()|| getContext() == null) {
                    MyLog.d("onNext-->HomeVideoFragment context is null");
                    return;
                }
                if(refresh){
                    // A first page that is null or has no items clears the grid and shows the
                    // error layout instead.
                    if(data.getData().getList() == null || data.getData().getList().length == 0){
                        adapter.setData(new ArrayList<>());
                        binding.errorLayout.getRoot().setVisibility(View.VISIBLE);
                        // For tag 3 with a callback, the button hands control to the callback
                        // rather than reloading.
                        if(tag == 3 && noDataCallBack != null){
                            binding.errorLayout.ivHint.setImageResource(R.mipmap.image_no_following);
                            LanguageManager.setText( binding.errorLayout.btRefresh, getString(R.string.go_for_girls),LangKey.go_for_girls);
                            binding.errorLayout.tvHint.setText(LangKey.no_following,getString(R.string.no_following),"");
                            binding.errorLayout.btRefresh.setOnClickListener(v -> {
                                noDataCallBack.onSuccess();
                            });
                        }else{
                            binding.errorLayout.ivHint.setImageResource(R.mipmap.image_no_girl_available);
                            LanguageManager.setText( binding.errorLayout.btRefresh, getString(R.string.refresh_caps),LangKey.refresh_caps);
                            binding.errorLayout.tvHint.setText(LangKey.home_error_hint,getString(R.string.home_error_hint),"");

                            // Retry hides the error layout at once and asks for the first page
                            // again.
                            binding.errorLayout.btRefresh.setOnClickListener(v -> {
                                requestAnchorData(true);
                                binding.errorLayout.getRoot().setVisibility(View.GONE);
                            });
                        }
                    }else{
                        binding.errorLayout.getRoot().setVisibility(View.GONE);
                        locked = data.getData().getTab_info().isLock();
                        if(locked){
                            // A locked tab also passes the jump url and the open condition, so the
                            // adapter can show locked items.
                            adapter.setData(Arrays.asList(data.getData().getList()), locked,data.getData().getTab_info().getJump_url(), data.getData().getOpen_condition());
                        } else {
                            adapter.setData(Arrays.asList(data.getData().getList()), locked);
                        }
                    }
                }else if (data.getData().getList() != null && data.getData().getList().length != 0){
                    adapter.addData(Arrays.asList(data.getData().getList()));
                    // Only pages with more than 5 items are kept, and each replaces the previous
                    // value: a page of 20 items leaves Constant.anchorList holding just those 20,
                    // not the whole grid.
                    if(data.getData().getList().length > 5)
                    {
                        Constant.anchorList = Arrays.asList(data.getData().getList());
                    }
                }
                // Stops the spinner that started this request, the header for a refresh and the
                // footer for a load-more.
                reset(refresh);
                // An empty cursor marks the last page, so load-more requests nothing until the
                // next refresh.
                cursor = data.getData().getCursor();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (!isAdded()|| getContext() == null) {
                    MyLog.d("onError-->HomeVideoFragment context is null");
                    return;
                }
                reset(refresh);
                // A timeout or the one fixed host-resolution message shows the disconnect image;
                // any other error shows the server-failure hint.
                if(e.getMessage() != null && (e.getMessage().equals("timeout") || e.getMessage().equals("Unable to resolve host \"api.service.example\": No address associated with hostname"))){
                    binding.errorLayout.ivHint.setImageResource(R.mipmap.image_network_disconnect);
                    binding.errorLayout.tvHint.setText(LangKey.network_disconnection,getString(R.string.network_disconnection),"");
                }else{
                    binding.errorLayout.ivHint.setImageResource(R.mipmap.image_not_found);
                    binding.errorLayout.tvHint.setText(LangKey.server_request_failed,getString(R.string.server_request_failed),"");
                }
                // Any error, even on a load-more, empties the grid and shows the retry screen.
                adapter.setData(new ArrayList<>());
                binding.errorLayout.getRoot().setVisibility(View.VISIBLE);
                LanguageManager.setText( binding.errorLayout.btRefresh, getString(R.string.refresh_caps),LangKey.refresh_caps);
                binding.errorLayout.btRefresh.setOnClickListener(v -> {
                    requestAnchorData(true);
                    binding.errorLayout.getRoot().setVisibility(View.GONE);
                });
            }

            @Override
            public void onComplete() {
                // Also stops the spinner on a normal completion, on top of the call in onNext.
                reset(refresh);
            }
        });
    }

    /**
     * Picks the spinner to stop from the same flag used for the request, so the header and the
     * footer never get mixed up.
     */
    private void reset(boolean refresh) {
        if (refresh) {
            binding.swVideo.finishRefresh();
        } else {
            binding.swVideo.finishLoadMore();
        }
    }

    private void initRecyclerView() {
        // 使用 Fragment 的上下文
        adapter = new AnchorAdapter(new ArrayList<>(), this);
        binding.rvAnchorList.setAdapter(adapter);
        // Two columns in vertical order.
        GridLayoutManager manager = new GridLayoutManager(context, 2, RecyclerView.VERTICAL, false);
        binding.rvAnchorList.setLayoutManager(manager);
        binding.rvAnchorList.addItemDecoration(DensityUtils.setDecoration(2, 7, 8));
        binding.rvAnchorList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        adapter.setOnClickAnchorListener(new AnchorAdapter.onClickAnchorListener() {
            @Override
            public void onClick(int anchorId) {
                // Opens the detail screen for the tapped anchor, passing its id as the "anchor_id"
                // extra.
                Intent intent = new Intent(context, AnchorInfoActivity.class);
                intent.putExtra("anchor_id", anchorId);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        requestAnchorData(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // A non-null empty cursor means the last page was reached, so only the footer is closed. A
        // null cursor still sends a request without a cursor, which fetches the first page and
        // appends it.
        if (cursor != null && cursor.isEmpty()) {
            reset(false);
            return;
        }
        requestAnchorData(false);
    }


    public void getAnchorList(int tab, boolean refresh, int cursor) {
    }

    /**
     * Lets outside callers force a first-page reload; the layout argument is not used by the
     * listener it calls.
     */
    public void onRefresh() {
        onRefresh(refreshLayout);
    }

    /**
     * Public and assigned only from outside; nothing in this class reads it.
     */
    public CallBack<Integer> callBack;

    /**
     * Non-null only between registration in onResume and a successful unregister in onPause.
     */
    private ConnectivityManager.NetworkCallback networkCallback;
    /**
     * Created lazily from the application instance on the first onResume or onPause, then reused.
     */
    private ConnectivityManager connectivityManager;

}
