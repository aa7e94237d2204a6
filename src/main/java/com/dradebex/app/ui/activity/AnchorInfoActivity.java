/*
 * Shows an anchor's profile page, built from an anchor passed in the launching Intent or, when
 * none is passed, fetched by anchor_id over the network, after which initView fills every section.
 * EventBus subscriptions, registered in onStart and removed in onDestroy, keep the page in step
 * with outside changes. A status change repaints the state light, a balance change refetches the
 * anchor and redraws the WhatsApp entry, and a relation change updates the follow flag or closes
 * the page on block. initView also schedules a delayed runnable that may open
 * VirtualNotifyActivity as a simulated incoming call, and onPause and onStop cancel it. The anchor
 * and anchorDetail fields are shared by all these paths, and initView must run only after anchor
 * is set.
 */
package com.dradebex.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dradebex.app.R;
import com.dradebex.app.bean.anchor.AnchorDetailBean;
import com.dradebex.app.databinding.ActivityAnchorInfoBinding;
import com.dradebex.app.net.Core;
import com.dradebex.app.net.MyObserver;
import com.dradebex.app.net.NetworkUtils;
import com.dradebex.app.net.RelationHttp;
import com.dradebex.app.rong.RongCloudHelper;
import com.dradebex.app.system.AppManager;
import com.dradebex.app.system.DialogManager;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.adapter.AnchorGiftAdapter;
import com.dradebex.app.ui.adapter.AnchorPictureAdapter;
import com.dradebex.app.ui.dialog.BottomMenuDialog;
import com.dradebex.app.ui.dialog.custom.WhatsAppDialog;
import com.dradebex.app.ui.dialog.fastRecharge.GoodRechargeDialog;
import com.dradebex.app.utils.CmdProgress;
import com.dradebex.app.utils.CoreMisc;
import com.dradebex.app.utils.DensityUtils;
import com.dradebex.app.utils.MyLog;
import com.dradebex.app.utils.OnMultiClickListener;
import com.dradebex.app.utils.PermissionUtil;
import com.dradebex.app.utils.call.MatchCallManager;
import com.dradebex.app.utils.event.BalanceEvent;
import com.dradebex.app.utils.event.RelationEvent;
import com.dradebex.app.utils.event.StateEvent;
import com.dradebex.app.utils.image.ImageLoadUtil;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AnchorInfoActivity extends BaseActivity {
    private ActivityAnchorInfoBinding binding;
    /**
     * Follow state shown by the follow icon: seeded from the anchor in initView, flipped by the
     * follow click callback, set by relation events, and read again in onResume to repaint the
     * icon.
     */
    boolean isFollow = false;
    /**
     * Taken from the Intent, defaulting to 0 when the extra is missing; used for requests, dialogs
     * and the ID label.
     */
    private int anchor_id;
    /**
     * Null until the Intent or the network response supplies it; nearly every handler dereferences
     * it, which is why the event handlers check it first.
     */
    private AnchorDetailBean.Data anchor;
    /**
     * True means the next tap on the toggle expands the introduction; it is flipped after every
     * tap, so taps alternate between expand and collapse.
     */
    private boolean expand = true;
    private AnchorPictureAdapter pictureAdapter;
    private AnchorGiftAdapter giftAdapter;
    private GoodRechargeDialog goodRechargeDialog;
    private Handler handler;
    /**
     * Pending simulated-call task; set to null once cancelled so that the second of onPause and
     * onStop does nothing.
     */
    private Runnable runnable;
    /**
     * Envelope holding the anchor; it is the object handed to VirtualNotifyActivity rather than
     * the bare anchor.
     */
    private AnchorDetailBean anchorDetail;
    /**
     * True only between onResume and onPause; the simulated-call runnable checks it so it never
     * launches from a backgrounded page.
     */
    private boolean isForeground = false;
    private WhatsAppDialog whatsAppDialog;

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        binding = ActivityAnchorInfoBinding.inflate(getLayoutInflater());
        binding.ibBack.setOnClickListener(v -> {
            finish();
        });
        setContentView(binding.getRoot());
        anchor_id = getIntent().getIntExtra("anchor_id", 0);
        // getSerializableExtra returns null when the extra is absent, and that null selects the
        // network path below.
        anchor = ((AnchorDetailBean.Data) getIntent().getSerializableExtra("anchor"));
        // Labels depend only on language keys, so they are set before any anchor data exists.
        initText();
        if (anchor == null) {
            getAnchorInfo(false);
        } else {
            // The simulated call screen reads the anchor from this envelope.
            anchorDetail = new AnchorDetailBean();
            anchorDetail.setData(anchor);
            initView();
        }
    }

    /**
     * Copies the shared NetworkUtils.map before adding anchor_id and uid, so the common parameters
     * are not changed for other requests. isRefresh false builds the whole page; true only redraws
     * the WhatsApp entry from the new data.
     */
    private void getAnchorInfo(boolean isRefresh) {
        HashMap<String, Object> map = new HashMap<>(NetworkUtils.map);
        map.put("anchor_id", anchor_id);
        map.put("uid", MyApp.userId);
        NetworkUtils.getAnchorDetailResult(MyApp.accessToken, map)
                .safeSubscribe(new MyObserver<AnchorDetailBean>() {
                    @Override
                    public void onNext(AnchorDetailBean anchorDetailBean) {
                        // A response rejected by isNull leaves anchor and anchorDetail as they
                        // were and builds nothing.
                        if (isNull(anchorDetailBean)) return;
                        anchorDetail = anchorDetailBean;
                        anchor = anchorDetailBean.getData();
                        if (!isRefresh) {
                            initView();
                        } else {
                            refreshData();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void refreshData() {
        // Posting to the root view runs the update on the UI thread after pending view work,
        // whatever thread the observer was called on.
        binding.getRoot().post(() -> {
            // Same rule as in initView: the listener is replaced on every refresh, and the click
            // reads the anchor's WhatsApp fields at click time, so it uses the latest data.
            if (anchor.isShow_whats_app()) {
                binding.lyWhatsApp.setVisibility(View.VISIBLE);
                binding.lyWhatsApp.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        whatsAppDialog = new WhatsAppDialog(AnchorInfoActivity.this,anchor_id,
                                anchor.getWhats_app_id(), anchor.isLock_whats_app(),anchor.getShowRechargeForMeReward());
                        whatsAppDialog.show();
                    }
                });
            } else {
                binding.lyWhatsApp.setVisibility(View.GONE);
            }
        });
    }

    private void initText() {
        binding.tvAnchorInfoHintAge.setText(LangKey.age_caps);
        binding.tvAnchorInfoHintFollow.setText(LangKey.followers_caps);
        binding.tvAnchorIntroduceExpand.setText(LangKey.more_caps);
        binding.tvTitleImpression.setText(LangKey.impression_caps);
        binding.tvTitleGifts.setText(LangKey.gifts_caps);
        binding.tvAnchorMessage.setText(LangKey.message_caps);
        binding.tvAnchorCall.setText(LangKey.video_call_caps);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the page returns to view while unregister happens only in
        // onDestroy; EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repaints from isFollow so that follow changes received while the page was hidden are
        // shown.
        binding.ivAnchorInfoFollow.setImageResource(isFollow ? R.mipmap.icon_anchor_following : R.mipmap.anchor_info_follow);
        isForeground = true;
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Cancels the simulated call if it has not fired; nothing reposts it later, so leaving the
        // page ends it for good.
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
            runnable = null;
        }
        isForeground=false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
            runnable = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStateEvent(StateEvent event) {
        if (event == null) {
            MyLog.d(this, "event is null");
            return;
        }
        // Only state_change events whose peer UID equals this anchor's id update the status;
        // events for other anchors are ignored.
        if (event.getCmd().equals("state_change")) {
            if (anchor != null && anchor.getId().equals(event.getPeerUID())) {
                anchor.setStatus(event.getState());
                updateState();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBalanceEvent(BalanceEvent event) {
        if (event == null) {
            MyLog.d(this, "event is null");
            return;
        }
        MyLog.d(this, "余额 : " + event.getBehind_gold());
        // Any balance change refetches the anchor in refresh mode, so only the WhatsApp entry is
        // rebuilt.
        getAnchorInfo(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRelationEvent(RelationEvent event) {
        if (event == null) {
            MyLog.d(this, "event is null");
            return;
        }
        // follow and normal keep both isFollow and the anchor's relation string ("1" or "0") in
        // step; block closes the page; other commands are ignored.
        switch (event.getCmd()) {
            case "follow":
                isFollow = true;
                if (anchor != null) anchor.setShowRelation("1");
                break;
            case "normal":
                isFollow = false;
                if (anchor != null) anchor.setShowRelation("0");
                break;
            case "block":
                finish();
                break;
        }

    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void initView() {
        isFollow = anchor.isFollow();
        binding.ivAnchorInfoFollow.setImageResource(isFollow ? R.mipmap.icon_anchor_following : R.mipmap.anchor_info_follow);
        // The request chosen depends on isFollow at click time, so a following anchor sends
        // cancel_follow; the success callback flips isFollow and posts the icon change to the
        // view's thread.
        binding.ivAnchorInfoFollow.setOnClickListener(v -> RelationHttp.changeRelation(isFollow ? "cancel_follow" : "follow", anchor_id, this, () -> {
            isFollow = !isFollow;
            binding.ivAnchorInfoFollow.post(() -> binding.ivAnchorInfoFollow.setImageResource(isFollow ? R.mipmap.icon_anchor_following : R.mipmap.anchor_info_follow));
        }));
        binding.tvAnchorInfoName.setText(anchor.getNickname());
        ImageLoadUtil.loadImage(this, binding.sivAnchorInfoHeader, anchor.getThumbAvatar(), true, true, R.mipmap.avatar_error_bg);
        ImageLoadUtil.loadImage(this, binding.ivAnchorHeader, anchor.getDetailAvatar(), false, true, R.drawable.anchor_header_error_bg);
        binding.ivAnchorInfoSex.setImageResource(anchor.isSex() ? R.mipmap.anchor_info_sex_female : R.mipmap.anchor_info_sex_male);
        binding.tvAnchorId.setText(LangKey.id_all_caps,getString(R.string.id)," " + anchor_id);
        ImageLoadUtil.loadImage(this, binding.ivAnchorInfoCountry, anchor.getCountry().getIcon() + ImageLoadUtil.List_param, true, true);
        binding.tvAnchorInfoCountry.setText(anchor.getCountry().getCode());
        // Each impression tag gets 5dp on both sides and 10dp above and below.
        binding.ryAnchorImpression.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.left = DensityUtils.dip2px(AnchorInfoActivity.this, 5);
                outRect.right = DensityUtils.dip2px(AnchorInfoActivity.this, 5);
                outRect.top = DensityUtils.dip2px(AnchorInfoActivity.this, 10);
                outRect.bottom = DensityUtils.dip2px(AnchorInfoActivity.this, 10);
            }
        });
        // The adapter reads anchor.getAnchor_tag_reports() on every bind and count, so it always
        // reflects the current anchor field.
        binding.ryAnchorImpression.setAdapter(new RecyclerView.Adapter<MyViewHolder>() {

            @NonNull
            @Override
            public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View inflate = View.inflate(parent.getContext(), R.layout.item_anchor_impression, null);
                return new MyViewHolder(inflate);
            }

            @Override
            public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
                String title = anchor.getAnchor_tag_reports()[position].getTitle();
                long total = anchor.getAnchor_tag_reports()[position].getTotal();
                holder.tv_impression.setText(title);
                // A total of 12 is shown as "+12".
                holder.tv_impression_count.setText("+" + total);
            }

            @Override
            public int getItemCount() {
                return anchor.getAnchor_tag_reports().length;
            }
        });
        // More than three tags switch to a two-row horizontal staggered grid, so five tags are
        // spread over two scrolling rows; three or fewer sit in one horizontal row. A null array
        // leaves no layout manager set.
        if (anchor.getAnchor_tag_reports() != null) {
            if (anchor.getAnchor_tag_reports().length > 3) {
                binding.ryAnchorImpression.setLayoutManager(new StaggeredGridLayoutManager(2, LinearLayoutManager.HORIZONTAL));
            } else {
                binding.ryAnchorImpression.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            }
        }
        updateState();
        // The level's call price is shown with "/min" appended, for example 60 becomes "60/min".
        binding.tvAnchorInfoPrice.setText(anchor.getAnchor_level().getCall_price() + "/min");
        if (anchor.getSelfDescription() != null && !anchor.getSelfDescription().isEmpty()) {
            binding.tvAnchorIntroduce.setText(anchor.getSelfDescription());
            // A real description gets the opaque color; the fallback below uses the same RGB with
            // alpha 0x99, about 60%, so it reads as a dimmed hint.
            binding.tvAnchorIntroduce.setTextColor(Color.parseColor("#9094B9"));
        } else {
            String text = LanguageManager.getText(LangKey.no_introduce, R.string.no_introduce);
            binding.tvAnchorIntroduce.setText(text);
            binding.tvAnchorIntroduce.setTextColor(Color.parseColor("#999094B9"));
        }
        // Three lines is the collapsed height restored below, so the toggle appears only when the
        // text is longer than that. CBAlignTextView sets its text once it has a width, so the lines
        // are counted at the first layout that shows it.
        binding.tvAnchorIntroduce.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener stays registered until the view holds text, then removes itself so
                // the line count is taken only once.
                if (binding.tvAnchorIntroduce.getText().length() == 0) return;
                binding.tvAnchorIntroduce.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // With three lines or fewer the toggle is hidden and no line limit is set.
        if (!isContentOverLimit()) {
            binding.tvAnchorIntroduceExpand.setVisibility(View.GONE);
        } else {
            binding.tvAnchorIntroduce.setMaxLines(3);
            binding.tvAnchorIntroduceExpand.setVisibility(View.VISIBLE);
            // The toggle work is posted to the introduction view so it runs after any pending
            // layout.
            binding.tvAnchorIntroduceExpand.setOnClickListener(v -> binding.tvAnchorIntroduce.post(() -> {
                if (expand) {
                    binding.tvAnchorIntroduce.setMaxLines(Integer.MAX_VALUE);
                    binding.tvAnchorIntroduceExpand.setText(LangKey.hide_caps,getString(R.string.hide_caps),"");
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_arrow_expand_top);
                    // setCompoundDrawables uses the drawable's own bounds, so each arrow is given
                    // an explicit 6dp by 5dp size.
                    drawable.setBounds(0, 0, DensityUtils.dip2px(AnchorInfoActivity.this, 6), DensityUtils.dip2px(AnchorInfoActivity.this, 5));
                    binding.tvAnchorIntroduceExpand.setCompoundDrawables(null, null, drawable, null);
                } else {
                    binding.tvAnchorIntroduce.setMaxLines(3);
                    binding.tvAnchorIntroduceExpand.setText(LangKey.more_caps,getString(R.string.more_caps),"");
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_arrow_expand);
                    drawable.setBounds(0, 0, DensityUtils.dip2px(AnchorInfoActivity.this, 6), DensityUtils.dip2px(AnchorInfoActivity.this, 5));
                    binding.tvAnchorIntroduceExpand.setCompoundDrawables(null, null, drawable, null);
                }
                expand = !expand;
            }));
        }
            }
        });
        binding.tvAnchorInfoAge.setText(String.valueOf(anchor.getAge()));
        binding.tvAnchorInfoFollower.setText(String.valueOf(anchor.getFansCount()));
        binding.lyAnchorInfoMessage.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Opens the conversation keyed by the anchor's id, passing the anchor object
                // along.
                CoreMisc.jumpConversationActivity(AnchorInfoActivity.this, anchor.getId(), anchor);
            }
        });
        binding.clAnchorInfoMessage.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Without the permission only a message is shown; with it the view is made
                // unclickable first, so repeated taps cannot start a second createRoom, and the
                // view itself is passed into Core.createRoom.
                if (PermissionUtil.checkSelfPermission(AnchorInfoActivity.this)) {
                    binding.clAnchorInfoMessage.setClickable(false);
                    Core.createRoom(binding.clAnchorInfoMessage, AnchorInfoActivity.this, 1, anchor);
                } else {
                    MyLog.show(LanguageManager.getText(LangKey.allow_permission,R.string.allow_permission));
                }
            }
        });
        if (anchor.isShow_whats_app()) {
            binding.lyWhatsApp.setVisibility(View.VISIBLE);
            binding.lyWhatsApp.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    whatsAppDialog = new WhatsAppDialog(AnchorInfoActivity.this,anchor_id, anchor.getWhats_app_id(), anchor.isLock_whats_app(),anchor.getShowRechargeForMeReward());
                    whatsAppDialog.show();
                }
            });
        } else {
            binding.lyWhatsApp.setVisibility(View.GONE);
        }
        initMenu();
        initPictureList();
        // Appends "OFF" to the level's discount value; tapping it opens the VIP page tagged with
        // the source path and this anchor.
        binding.tvAnchorCallVipDiscount.setText(anchor.getAnchor_level().getDiscount_value() + "OFF");
        binding.tvAnchorCallVipDiscount.setOnClickListener(v ->
        {
            Intent intent = new Intent(this, MyVipActivity.class);
            intent.putExtra("path", "recharge_for_anchor_info");
            intent.putExtra("anchor_id", anchor_id);
            startActivity(intent);
        });

        // With no user config the simulated call is never scheduled.
        if(MyApp.getInstance().getUserConfig()==null){
            return;
        }
        // A negative stay duration turns the feature off; zero schedules the check to run right
        // away.
        if(MyApp.getInstance().getUserConfig().getData().getAnchor_detail_stay_duration_for_aib()<0){
            return;
        }
        try {
            handler = new Handler();
            // After staying on this page for the configured seconds, show a simulated incoming call
            runnable = () -> {
                MyLog.d("详情页停留Xs，显示来电");
                // Status "1" is the one updateState draws as free; the anchor must also not be
                // marked as a recent call and Core.isCalling must be false.
                if (anchor.getStatus().equals("1") && !Core.isCalling && !anchor.isRecent_call()) {
                    MyLog.d("主播在线且空闲");
                    // Each guard below returns without rescheduling, so a failed check means no
                    // simulated call for this visit.
                    if (DialogManager.getInstance().paying()) {
                        MyLog.d("充值中，不展示来电");
                        return;
                    }
                    if(!isForeground){
                        MyLog.d("不在前台");
                        return;
                    }
                    if (CmdProgress.isCalling(AppManager.getInstance().currentActivity())) {
                        MyLog.d("通话页中");
                        return;
                    }
                    if(CmdProgress.isPaying(AppManager.getInstance().currentActivity())){
                        MyLog.d("支付页中");
                        return;
                    }
                    // Only launches when the match-call manager reports the free status.
                    if(!MatchCallManager.MatchStatus.free.equals(MatchCallManager.getInstance().getStatus().getValue())){
                        MyLog.d("自动匹配中,不要弹");
                        return;
                    }
                    // call_type 4 is passed with the anchorDetail envelope built in onCreate or
                    // taken from the response.
                    Intent intent=new Intent(this,VirtualNotifyActivity.class);
                    intent.putExtra("anchor",anchorDetail);
                    intent.putExtra("call_type",4);
                    startActivity(intent);
                }else{
                    MyLog.d("主播不在线或忙碌");
                }
            };
            // Seconds are converted to milliseconds in long arithmetic, for example 15 becomes
            // 15000; the L suffix keeps large values from overflowing int.
            handler.postDelayed(runnable, MyApp.getInstance().getUserConfig().getData().getAnchor_detail_stay_duration_for_aib()*1000L);

        }catch (Exception e){
            MyLog.d("NotificationCompat e-->"+e);
        }
    }

    /**
     * Clear only deletes the chat history with this anchor; block also deletes it and sends a
     * block request, and onRelationEvent closes the page when a block RelationEvent arrives.
     */
    private void initMenu() {
        binding.ivAnchorMenu.setOnClickListener(v -> {
            BottomMenuDialog dialog = new BottomMenuDialog(this, String.valueOf(anchor_id));
            dialog.setOnClick(new BottomMenuDialog.OnClick() {
                @Override
                public void onClear() {
                    RongCloudHelper.getInstance().cleanMessages(anchor.getId());
                    dialog.dismiss();
                }

                @Override
                public void onBlock() {
                    dialog.dismiss();
                    RongCloudHelper.getInstance().cleanMessages(anchor.getId());
                    RelationHttp.changeRelation("block", anchor_id, AnchorInfoActivity.this);
                }
            });
            dialog.show();
        });
    }

    private void initPictureList() {
        // Arrays.asList gives a fixed-size view of the media array; the gift array is copied into
        // an ArrayList so the gift adapter gets a resizable list.
        pictureAdapter = new AnchorPictureAdapter(Arrays.asList(anchor.getMedia_list()), anchor_id, this);
        binding.ryAnchorPicture.setAdapter(pictureAdapter);
        binding.ryAnchorPicture.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        List<AnchorDetailBean.Data.AnchorGiftReport> list = new ArrayList<>(Arrays.asList(anchor.getAnchor_gift_reports()));
        giftAdapter = new AnchorGiftAdapter(list, this);
        binding.ryAnchorGift.setAdapter(giftAdapter);
        // Up to eight gifts fit a vertical four-column grid, with eight filling two rows; more
        // gifts switch to a two-row horizontal grid, so ten gifts form five scrolling columns.
        if (list.size() <= 8) {
            binding.ryAnchorGift.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        } else {
            binding.ryAnchorGift.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false));
        }
        binding.ryAnchorGift.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Each gift gets 6dp above and 40dp to its right.
                outRect.top = DensityUtils.dip2px(AnchorInfoActivity.this, 6);
                outRect.right = DensityUtils.dip2px(AnchorInfoActivity.this, 40);
            }
        });
    }

    /**
     * Three lines matches the collapsed setMaxLines(3), so four or more laid-out lines return true
     * and show the toggle.
     */
    private boolean isContentOverLimit() {
        int lineCount = binding.tvAnchorIntroduce.getLineCount();
        if (lineCount > 3) {
            return true;
        } else {
            return false;
        }
    }

    private void updateState() {
        // Status "1" is free, "2" busy, "3" and "4" both offline; any other value leaves the light
        // as it was.
        switch (anchor.getStatus()) {
            case "1":
                binding.ivAnchorInfoStateLight.setImageResource(R.mipmap.anchor_light_free);
                break;
            case "2":
                binding.ivAnchorInfoStateLight.setImageResource(R.mipmap.anchor_light_busy);
                break;
            case "3":
            case "4":
                binding.ivAnchorInfoStateLight.setImageResource(R.mipmap.anchor_light_offline);
                break;
        }
    }

    /**
     * Looks up the two impression TextViews once for each item view, so binding only sets text.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_impression;
        TextView tv_impression_count;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_impression = itemView.findViewById(R.id.tv_impression);
            tv_impression_count = itemView.findViewById(R.id.tv_impression_count);
        }
    }
}
