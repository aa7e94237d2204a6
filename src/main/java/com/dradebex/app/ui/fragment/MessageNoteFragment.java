package com.dradebex.app.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.dradebex.app.R;
import com.dradebex.app.bean.anchor.AnchorData;
import com.dradebex.app.bean.anchor.AnchorDetailBean;
import com.dradebex.app.databinding.FragmentMessageNoteBinding;
import com.dradebex.app.net.MyObserver;
import com.dradebex.app.net.NetworkUtils;
import com.dradebex.app.net.RelationHttp;
import com.dradebex.app.rong.RongCloudHelper;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.activity.ConversationActivity;
import com.dradebex.app.ui.activity.MainActivity;
import com.dradebex.app.ui.activity.WhoSeeMeActivity;
import com.dradebex.app.ui.adapter.ConversationListAdapter;
import com.dradebex.app.ui.dialog.BottomMenuDialog;
import com.dradebex.app.ui.dialog.custom.VipUnlockDialog;
import com.dradebex.app.utils.CoreMisc;
import com.dradebex.app.utils.MyLog;
import com.dradebex.app.utils.OnMultiClickListener;
import com.dradebex.app.utils.TimeUtils;
import com.dradebex.app.utils.event.UnreadMessageEvent;
import com.dradebex.app.utils.image.BlurTransformation;
import com.dradebex.app.utils.image.ImageLoadUtil;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;

import io.rong.imkit.widget.refresh.api.RefreshLayout;
import io.rong.imkit.widget.refresh.listener.OnLoadMoreListener;
import io.rong.imkit.widget.refresh.listener.OnRefreshListener;
import io.rong.imkit.widget.refresh.wrapper.RongRefreshHeader;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * The Messages page of NoteFragment: the customer-service entry (conversation 8888), the visitor
 * strip and the IM conversation list. The list follows RongCloudHelper's LiveData, so every refresh
 * made anywhere (incoming message, read, clear) redraws it. Pull-down refreshes, pull-up loads ten
 * more conversations. Each change posts the total unread count for the main tab badge.
 */
public class MessageNoteFragment extends BaseFragment
        implements OnRefreshListener, OnLoadMoreListener {

    private static final String SERVICE_ID = "8888";
    private static final String SYSTEM_ID = "10000";
    private static final String SERVICE_AVATAR = "https://cdn.messenger.example/assets/1737532373170353909.png";

    private FragmentMessageNoteBinding binding;

    private ConversationListAdapter adapter;

    private Context context;

    /**
     * Anchor profiles by target id, shared with the adapter for row titles and portraits.
     */
    private final HashMap<String, AnchorDetailBean.Data> anchorMap = new HashMap<>();

    /**
     * Target ids whose profile request is in flight, so a redraw does not request them again.
     */
    private final Set<String> requestedAnchors = new HashSet<>();

    private final List<ImageView> ivWhoSeeMeList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated once here like the sibling pages, so LiveData updates can land before the view
        // is attached.
        binding = FragmentMessageNoteBinding.inflate(getLayoutInflater());
        context = binding.getRoot().getContext();

        ivWhoSeeMeList.add(binding.ivAnchor1);
        ivWhoSeeMeList.add(binding.ivAnchor2);
        ivWhoSeeMeList.add(binding.ivAnchor3);

        initRecyclerView();
        initRefreshLayout();
        initCustomerService();

        RongCloudHelper.conversationListLiveData.observe(this, this::showConversations);
        RongCloudHelper.serviceConversationLiveData.observe(this, this::showServiceConversation);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.tvWhoSeeMe.setText(LangKey.who_see_me, context.getString(R.string.who_see_me), "");
        RongCloudHelper.getInstance().refreshConversationList(false);
        getWhoSeeMeList();
    }

    private void initRecyclerView() {
        adapter = new ConversationListAdapter(context);
        adapter.setListener(new ConversationListAdapter.OnclickListener() {
            @Override
            public void onClick(Conversation conversation) {
                CoreMisc.jumpConversationActivity(context, conversation, anchorMap.get(conversation.getTargetId()));
            }

            @Override
            public boolean onLongClick(Conversation conversation) {
                // The adapter already refuses the long press for 10000 and system conversations.
                showMenu(conversation);
                return true;
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        binding.rcConversationList.setAdapter(adapter);
        binding.rcConversationList.setLayoutManager(layoutManager);
    }

    private void initRefreshLayout() {
        binding.rcRefresh.setNestedScrollingEnabled(false);
        binding.rcRefresh.setRefreshHeader(new RongRefreshHeader(context));
        binding.rcRefresh.setRefreshFooter(new RongRefreshHeader(context));
        binding.rcRefresh.setEnableRefresh(true);
        binding.rcRefresh.setOnRefreshListener(this);
        binding.rcRefresh.setOnLoadMoreListener(this);
    }

    /**
     * The customer-service row opens the 8888 chat in the FAQ host, as Mine's entry does.
     */
    private void initCustomerService() {
        binding.tvCustomerService.setText(LangKey.customer_service, context.getString(R.string.customer_service), "");
        ImageLoadUtil.loadImage(context, binding.ivCustomerService, SERVICE_AVATAR, true, true);
        binding.tvUnreadCount.setVisibility(View.GONE);
        binding.clCustomerService.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent(context, ConversationActivity.class);
                intent.putExtra("targetId", SERVICE_ID);
                intent.putExtra("type", 1);
                context.startActivity(intent);
            }
        });
    }

    private void showServiceConversation(Conversation conversation) {
        if (conversation == null) {
            return;
        }
        Message message = conversation.getMessage();
        binding.tvMessageLatestTime.setText(message == null ? "" : formatTime(message.getSentTime()));
        int unread = conversation.getUnreadMessageCount();
        if (unread > 0) {
            binding.tvUnreadCount.setVisibility(View.VISIBLE);
            binding.tvUnreadCount.setText(unread <= 99 ? String.valueOf(unread) : "99+");
        } else {
            binding.tvUnreadCount.setVisibility(View.GONE);
        }
        postUnreadCount();
    }

    private void showConversations(List<Conversation> conversations) {
        binding.rcRefresh.finishRefresh();
        binding.rcRefresh.finishLoadMore();
        if (conversations == null || conversations.isEmpty()) {
            adapter.setData(new ArrayList<>());
            binding.errorLayout.getRoot().setVisibility(View.VISIBLE);
            binding.errorLayout.ivHint.setImageResource(R.mipmap.image_no_message);
            binding.errorLayout.tvHint.setText(LangKey.no_message, getString(R.string.no_message), "");
            LanguageManager.setText(binding.errorLayout.btRefresh, getString(R.string.go_for_girls), LangKey.go_for_girls);
            binding.errorLayout.btRefresh.setOnClickListener(v -> {
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra("index", 0);
                context.startActivity(intent);

                binding.errorLayout.getRoot().setVisibility(View.GONE);
            });
        } else {
            binding.errorLayout.getRoot().setVisibility(View.GONE);
            for (Conversation conversation : conversations) {
                requestAnchor(conversation.getTargetId());
            }
            adapter.setData(conversations, anchorMap);
        }
        postUnreadCount();
    }

    /**
     * Rows need the anchor's name and avatar. Each profile is fetched once and its row redrawn when
     * it arrives; the system account needs none.
     */
    private void requestAnchor(String targetId) {
        if (targetId == null || SYSTEM_ID.equals(targetId) || SERVICE_ID.equals(targetId)
                || anchorMap.containsKey(targetId) || !requestedAnchors.add(targetId)) {
            return;
        }
        int anchorId;
        try {
            anchorId = Integer.parseInt(targetId);
        } catch (NumberFormatException e) {
            return;
        }
        Map<String, Object> map = new HashMap<>(NetworkUtils.map);
        map.put("anchor_id", anchorId);
        map.put("uid", MyApp.userId);
        NetworkUtils.getAnchorDetailResult(MyApp.accessToken, map)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new MyObserver<AnchorDetailBean>() {
                    @Override
                    public void onNext(AnchorDetailBean bean) {
                        if (isNull(bean)) {
                            requestedAnchors.remove(targetId);
                            return;
                        }
                        anchorMap.put(targetId, bean.getData());
                        List<Conversation> rows = adapter.getMDataList();
                        for (int i = 0; i < rows.size(); i++) {
                            if (targetId.equals(rows.get(i).getTargetId())) {
                                adapter.notifyItemChanged(i);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Asked again on the next redraw.
                        requestedAnchors.remove(targetId);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Long press: clear the chat or block the anchor (which clears it too). A cleared conversation
     * has no message left and drops out of the list on the refresh that follows.
     */
    private void showMenu(Conversation conversation) {
        String targetId = conversation.getTargetId();
        BottomMenuDialog dialog = new BottomMenuDialog(context, targetId);
        dialog.setOnClick(new BottomMenuDialog.OnClick() {
            @Override
            public void onClear() {
                RongCloudHelper.getInstance().cleanMessages(targetId);
                dialog.dismiss();
            }

            @Override
            public void onBlock() {
                RongCloudHelper.getInstance().cleanMessages(targetId);
                try {
                    RelationHttp.changeRelation("block", Integer.parseInt(targetId), context);
                } catch (NumberFormatException e) {
                    MyLog.d("block: not an anchor id " + targetId);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Sum of the listed conversations' unread counts plus the customer-service one.
     */
    private void postUnreadCount() {
        int count = 0;
        List<Conversation> list = RongCloudHelper.conversationListLiveData.getValue();
        if (list != null) {
            for (Conversation conversation : list) {
                count += Math.max(0, conversation.getUnreadMessageCount());
            }
        }
        Conversation service = RongCloudHelper.serviceConversationLiveData.getValue();
        if (service != null) {
            count += Math.max(0, service.getUnreadMessageCount());
        }
        EventBus.getDefault().post(new UnreadMessageEvent(count));
    }

    private static String formatTime(long time) {
        String pattern = TimeUtils.isToday(time) ? "HH:mm" : "MM/dd HH:mm";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /**
     * Visitor strip as on the Mine page: up to three recent visitors, blurred for non-VIP users;
     * tapping opens the list for VIPs and the VIP offer otherwise.
     */
    private void getWhoSeeMeList() {
        HashMap<String, Object> map = new HashMap<>(NetworkUtils.map);
        map.put("uid", MyApp.userId);
        map.put("size", 3);
        map.put("home_page_type", 8);
        NetworkUtils.getAnchorListResult(MyApp.accessToken, map)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new MyObserver<AnchorData>() {
                    @Override
                    public void onNext(@NonNull AnchorData anchorData) {
                        if (isNull(anchorData) || anchorData.getData().getList() == null
                                || anchorData.getData().getList().length == 0) {
                            binding.clVisitorRecord.setVisibility(View.GONE);
                            return;
                        }
                        binding.clVisitorRecord.setVisibility(View.VISIBLE);
                        binding.clVisitorRecord.setOnClickListener(new OnMultiClickListener() {
                            @Override
                            public void onMultiClick(View v) {
                                if (MyApp.getInstance().getUserData().getData().getUser().getUser_vip().is_vip()) {
                                    startActivity(new Intent(context, WhoSeeMeActivity.class));
                                } else {
                                    new VipUnlockDialog(context, LanguageManager.getText(
                                            LangKey.who_see_me, R.string.who_see_me), "unlock_who_see_me").show();
                                }
                            }
                        });
                        boolean isNotVip = !MyApp.getInstance().getUserData().getData().getUser().getUser_vip().is_vip();
                        int count = Math.min(ivWhoSeeMeList.size(), anchorData.getData().getList().length);
                        for (int i = 0; i < ivWhoSeeMeList.size(); i++) {
                            ivWhoSeeMeList.get(i).setVisibility(i < count ? View.VISIBLE : View.GONE);
                        }
                        if (isAdded() && getActivity() != null && !getActivity().isDestroyed()) {
                            for (int i = 0; i < count; i++) {
                                String avatar = anchorData.getData().getList()[i].getThumbAvatar();
                                if (isNotVip) {
                                    Glide.with(context).load(avatar)
                                            .transform(new BlurTransformation(MyApp.context, 25), new CircleCrop())
                                            .into(ivWhoSeeMeList.get(i));
                                } else {
                                    Glide.with(context).load(avatar)
                                            .transform(new CircleCrop())
                                            .into(ivWhoSeeMeList.get(i));
                                }
                            }
                        }
                        binding.tvCount.setVisibility(View.VISIBLE);
                        binding.tvCount.setText("99+");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        RongCloudHelper.getInstance().refreshConversationList(true);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        RongCloudHelper.getInstance().refreshConversationList(false);
        getWhoSeeMeList();
    }
}
