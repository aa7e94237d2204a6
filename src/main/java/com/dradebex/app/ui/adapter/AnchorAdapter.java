/*
 * Binds a list of anchor records into grid cards that show either a blurred, locked view or full
 * details with a status-dependent action. Data enters through the constructors or setData and is
 * changed in place by setState; onBindViewHolder then reads the shared isLocked flag together with
 * each record to pick which branch of views to fill. When locked, a tap on the picture opens an
 * unlock dialog built from jump_url and open_conditions. When unlocked, the record's status string
 * chooses between a video-call action, which creates a room, and a message action, which opens a
 * conversation. A caller-supplied listener can also receive the tapped anchor's id.
 */
package com.dradebex.app.ui.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dradebex.app.R;
import com.dradebex.app.bean.anchor.AnchorDetailBean;
import com.dradebex.app.idl.AnchorDiffCallBack;
import com.dradebex.app.net.Core;
import com.dradebex.app.net.MyObserver;
import com.dradebex.app.net.NetworkUtils;
import com.dradebex.app.system.DTManger;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.dialog.custom.UnLockNewDialog;
import com.dradebex.app.ui.view.MarqueeTextView;
import com.dradebex.app.ui.view.MyTextView;
import com.dradebex.app.utils.CoreMisc;
import com.dradebex.app.utils.DensityUtils;
import com.dradebex.app.utils.MyLog;
import com.dradebex.app.utils.OnMultiClickListener;
import com.dradebex.app.utils.PermissionUtil;
import com.dradebex.app.utils.image.BlurTransformation;
import com.dradebex.app.utils.image.ImageLoadUtil;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;
import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * context and mDataList come from BaseAdapter. The constructors store the caller's list itself,
 * while both setData forms later swap in an adapter-owned copy.
 */
public class AnchorAdapter extends BaseAdapter<AnchorDetailBean.Data, AnchorAdapter.MyViewHolder> {

    /**
     * Only used by the video tap, where PermissionUtil checks permissions against it before a room
     * is created.
     */
    private final Fragment fragment;//当前的fragment
    //是否是锁定状态
    private boolean isLocked;
    /**
     * Stays null unless the five-argument constructor or the four-argument setData supplies it.
     * The locked tap shows nothing unless both this and open_conditions are non-null and
     * non-empty.
     */
    private String jump_url;//解锁弹窗使用的跳转地址
    private String open_conditions;//解锁弹窗显示的开放条件

    public AnchorAdapter(List<AnchorDetailBean.Data> list, Fragment fragment) {
        // Starts unlocked and leaves both dialog strings null.
        this(list, fragment, false);
    }

    public AnchorAdapter(List<AnchorDetailBean.Data> list, Fragment fragment, boolean locked) {
        // Fragment.getContext() returns null when the fragment is not attached, so these
        // constructors expect an attached fragment.
        super(fragment.getContext());
        this.mDataList = list;
        this.fragment = fragment;
        this.isLocked = locked;
    }

    public AnchorAdapter(List<AnchorDetailBean.Data> list, Fragment fragment, boolean locked, String jump_url, String open_conditions) {
        super(fragment.getContext());
        this.mDataList = list;
        this.fragment = fragment;
        this.isLocked = locked;
        this.jump_url = jump_url;
        this.open_conditions = open_conditions;
    }

    /**
     * The argument is stored as isLocked as given, so passing true draws the locked layout. Every
     * row depends on this flag, so all rows are rebound.
     */
    public void setUnLocked(boolean locked) {
        isLocked = locked;
        notifyDataSetChanged();
    }

    /**
     * 为数据源赋值并刷新
     */
    public void setData(List<AnchorDetailBean.Data> anchorDataList, boolean locked) {
        // A full refresh is used when nothing is shown yet or the lock mode flips, because a mode
        // change alters every row whatever its data.
        if (mDataList.isEmpty() || isLocked != locked) {
            mDataList = new ArrayList<>(anchorDataList);
            isLocked = locked;
            notifyDataSetChanged();
        } else {
            // The diff reads the old mDataList, so it must be computed before the field is
            // replaced on the next line.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new AnchorDiffCallBack(mDataList, anchorDataList));
            // The new list is copied so that later edits to the caller's list do not change what
            // the adapter holds between notifications.
            mDataList = new ArrayList<>(anchorDataList);
            diffResult.dispatchUpdatesTo(this);
        }
    }

    /**
     * The dialog values are applied first, so the rebind below already uses them. The list and the
     * lock flag then go through the two-argument form.
     */
    public void setData(List<AnchorDetailBean.Data> anchorDataList, boolean locked,String jump_url,String open_conditions) {
        this.jump_url = jump_url;
        this.open_conditions = open_conditions;
        setData(anchorDataList, locked);
    }

    /**
     * Scans for the first anchor whose id equals anchorId, then updates its status in place. An
     * unknown id changes nothing.
     */
    public void setState(String anchorId, String state) {
        //本地修改数据
        for (AnchorDetailBean.Data anchor : mDataList) {
            if (anchor.getId().equals(anchorId)) {
                anchor.setStatus(state);
                // payload 用于刷新对应的图标和状态
                notifyItemChanged(mDataList.indexOf(anchor), R.id.iv_anchor_state_light);
                notifyItemChanged(mDataList.indexOf(anchor), R.id.iv_anchor_state_icon);
                notifyItemChanged(mDataList.indexOf(anchor), R.id.lav_video);
                notifyItemChanged(mDataList.indexOf(anchor), R.id.tv_anchor_state);
                // Only the first matching id is updated.
                break;
            }
        }
    }

    /**
     * Null until set. It is checked at bind time, so rows bound before setOnClickAnchorListener
     * get no item click until they are bound again.
     */
    private onClickAnchorListener clickAnchorListener;

    public interface onClickAnchorListener {
        /**
         * Receives the row's string id parsed to an int.
         */
        void onClick(int anchorId);
    }

    public void setOnClickAnchorListener(onClickAnchorListener listener) {
        this.clickAnchorListener = listener;
    }

    /**
     * Child views are looked up once per inflated item and reused for every record the holder is
     * recycled for.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_anchor_country;//主播的国家
        MarqueeTextView tv_anchor_name;//主播的名字
        TextView tv_anchor_age;//主播的年龄
        MyTextView tv_anchor_state;//主播的状态
        ImageView iv_anchor_state_light;//主播状态的灯光
        ImageView iv_anchor_state_icon;//主播的状态图标
        ImageView iv_anchor_sex;//主播的性别
        ImageView iv_anchor_avatar_bg;//主播的头像
        ImageView iv_locked_avatar_bg;
        ImageView iv_anchor_country;//主播的国家
        ConstraintLayout cl_anchor_picture;
        LottieAnimationView lav_video;//点击可以进入视频
        ImageView iv_locked;//是否锁住

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_anchor_country = itemView.findViewById(R.id.tv_anchor_country);
            tv_anchor_name = itemView.findViewById(R.id.tv_anchor_name);
            tv_anchor_age = itemView.findViewById(R.id.tv_anchor_age);
            tv_anchor_state = itemView.findViewById(R.id.tv_anchor_state);
            iv_anchor_state_light = itemView.findViewById(R.id.iv_anchor_state_light);
            iv_anchor_state_icon = itemView.findViewById(R.id.iv_anchor_state_icon);
            iv_anchor_sex = itemView.findViewById(R.id.iv_anchor_sex);
            iv_anchor_avatar_bg = itemView.findViewById(R.id.iv_anchor_avatar_bg);
            iv_anchor_country = itemView.findViewById(R.id.iv_anchor_country);
            cl_anchor_picture = itemView.findViewById(R.id.cl_anchor_picture);
            lav_video = itemView.findViewById(R.id.lav_video);
            iv_locked = itemView.findViewById(R.id.iv_locked);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_anchor, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The record is fetched by the holder's current absolute position, not by the position
        // argument.
        final AnchorDetailBean.Data anchor = mDataList.get(holder.getAbsoluteAdapterPosition());
        //设置为true淡入淡出
        DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.anchor_default_bg)
                .fallback(R.mipmap.anchor_default_bg)
                .error(R.mipmap.anchor_default_bg);

        // 未解锁状态则不进入房间
        if (isLocked) {
            // Locked mode shows the lock badge and a blurred avatar with rounded corners, and
            // hides the details below.
            holder.iv_locked.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(anchor.getListAvatar())
                    .transform(new BlurTransformation(context, 160), new RoundedCorners(DensityUtils.dip2px(context, 10)))
                    .placeholder(R.mipmap.anchor_default_bg)
                    .fallback(R.mipmap.anchor_default_bg)
                    .error(R.mipmap.anchor_default_bg)
                    .into(holder.iv_anchor_avatar_bg);
            // The tap does nothing unless both unlock strings are present, so adapters built
            // without them stay inert when locked.
            holder.cl_anchor_picture.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (jump_url != null && !jump_url.isEmpty() && open_conditions != null && !open_conditions.isEmpty()) {
                        new UnLockNewDialog(context,open_conditions,jump_url).show();
                    }
                }
            });
            // The status light, sex icon, call and message buttons and the anchor's details are
            // hidden here and set again in the unlocked branch, because holders are recycled
            // between modes.
            holder.iv_anchor_state_light.setVisibility(View.GONE);
            holder.iv_anchor_sex.setVisibility(View.GONE);
            // The animation is stopped before hiding, so a recycled online row does not keep
            // playing out of sight.
            holder.lav_video.cancelAnimation();
            holder.lav_video.setVisibility(View.GONE);
            holder.iv_anchor_state_icon.setVisibility(View.GONE);
            // Texts are blanked so details from a previous unlocked bind of this holder do not
            // show through.
            holder.tv_anchor_name.setText("");
            holder.tv_anchor_state.setText("");
            holder.tv_anchor_age.setText("");
            holder.tv_anchor_country.setText("");
            holder.iv_anchor_country.setImageDrawable(null);
        } else {
            //关闭锁定状态
            holder.iv_locked.setVisibility(View.GONE);
            //根据状态展示不同的信息
            holder.iv_anchor_state_light.setVisibility(View.VISIBLE);
            holder.iv_anchor_sex.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(anchor.getListAvatar())
                    .transform(new CenterCrop(),
                            new RoundedCorners(DensityUtils.dip2px(context, 10)))
                    .placeholder(R.mipmap.anchor_default_bg)
                    .fallback(R.mipmap.anchor_default_bg)
                    .error(R.mipmap.anchor_default_bg)
                    .into(holder.iv_anchor_avatar_bg);
            // Reads getCountry() without a null check, so every unlocked record needs a country.
            holder.tv_anchor_country.setText(anchor.getCountry().getCode());

            ImageLoadUtil.loadImage(context, holder.iv_anchor_country,anchor.getCountry().getIcon(),true,true);
            holder.tv_anchor_name.setText(anchor.getNickname());
            // Marquee scrolling is enabled and focus is requested so that long names can scroll.
            holder.tv_anchor_name.setMarqueeEnable(true);
            holder.tv_anchor_name.setFocus();//获得焦点
            holder.tv_anchor_age.setText(String.valueOf(anchor.getAge()));
            // isSex() true picks the woman icon and its age colour; false picks the man icon and
            // its colour.
            if (anchor.isSex()) {//女
                holder.iv_anchor_sex.setImageResource(R.mipmap.anchor_sex_woman);
                holder.tv_anchor_age.setTextColor(Color.parseColor("#FF7CB6"));
            } else {//男
                holder.iv_anchor_sex.setImageResource(R.mipmap.anchor_sex_man);
                holder.tv_anchor_age.setTextColor(Color.parseColor("#7CA4FF"));
            }
            //设置主播的状态,根据状态去展示不同的信息
            switch (anchor.getStatus()) {
                // Status "1" shows the online text, plays the video animation and makes it
                // tappable. A status matching no case changes none of these state views.
                case "1":
                    holder.iv_anchor_state_light.setImageResource(R.mipmap.anchor_light_free);
                    holder.iv_anchor_state_icon.setVisibility(View.GONE);
                    holder.tv_anchor_state.setText(LangKey.online_caps,context.getString(R.string.online),"");
                    holder.tv_anchor_state.setTextColor(Color.parseColor("#33EF3D"));
                    holder.lav_video.playAnimation();
                    holder.lav_video.setVisibility(View.VISIBLE);
                    //点击弹出视频聊
                    holder.lav_video.setOnClickListener(new OnMultiClickListener() {
                        @Override
                        public void onMultiClick(View v) {
                            // The event is posted before the permission check, so it is sent even
                            // when no room is created.
                            DTManger.getInstance().postEvent(DTManger.homeVideo);
                            // With permission granted, a room is created with type 1 for this
                            // anchor; otherwise only the permission text is shown.
                            if (PermissionUtil.checkSelfPermission(fragment)) {//检测授权情况，返回true表示授权，false未授权
                                //创建房间
                                Core.createRoom(context, 1, anchor);
                            } else {
                                //提示需要授权
                                MyLog.show(LanguageManager.getText(LangKey.allow_permission,R.string.allow_permission));
                            }
                        }
                    });
                    break;
                // Status "2" hides the video action and shows the busy light plus a message icon.
                case "2":
                    holder.iv_anchor_state_light.setImageResource(R.mipmap.anchor_light_busy);
                    holder.iv_anchor_state_icon.setVisibility(View.VISIBLE);
                    holder.lav_video.cancelAnimation();
                    holder.lav_video.setVisibility(View.GONE);
                    holder.tv_anchor_state.setText(LangKey.busy_caps,context.getString(R.string.busy),"");
                    holder.tv_anchor_state.setTextColor(Color.parseColor("#ef3333"));
                    holder.iv_anchor_state_icon.setImageResource(R.mipmap.anchor_state_busy);
                    // The message tap posts the home-message event and then opens the conversation
                    // for this anchor's id.
                    holder.iv_anchor_state_icon.setOnClickListener(new OnMultiClickListener() {
                        @Override
                        public void onMultiClick(View v) {
                            DTManger.getInstance().postEvent(DTManger.homeMessage);
                            // 跳转到会话界面
                            CoreMisc.jumpConversationActivity(context, anchor.getId(), anchor);
                        }
                    });
                    break;
                // Statuses "3" and "4" share the offline look and the same message action as busy.
                case "3":
                case "4":
                    holder.iv_anchor_state_light.setImageResource(R.mipmap.anchor_light_offline);
                    holder.iv_anchor_state_icon.setVisibility(View.VISIBLE);
                    holder.lav_video.cancelAnimation();
                    holder.lav_video.setVisibility(View.GONE);
                    holder.tv_anchor_state.setText(LangKey.offline_caps,context.getString(R.string.offline),"");
                    holder.tv_anchor_state.setTextColor(Color.parseColor("#9F9F9F"));
                    holder.iv_anchor_state_icon.setImageResource(R.mipmap.anchor_state_busy);
                    holder.iv_anchor_state_icon.setOnClickListener(new OnMultiClickListener() {
                        @Override
                        public void onMultiClick(View v) {
                            DTManger.getInstance().postEvent(DTManger.homeMessage);
                            // 跳转到会话界面
                            CoreMisc.jumpConversationActivity(context, anchor.getId(), anchor);
                        }
                    });
                    break;
            }

            // The item listener is attached only in unlocked mode and only when a listener exists
            // at bind time.
            if (clickAnchorListener != null)
                holder.itemView.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // The id is read from whatever record is at the holder's current position
                        // when tapped, then parsed with Integer.parseInt, which throws
                        // NumberFormatException for a non-numeric id.
                        if (holder.getBindingAdapterPosition() <= mDataList.size() && holder.getAbsoluteAdapterPosition() >= 0)
                            clickAnchorListener.onClick(Integer.parseInt(mDataList.get(holder.getAbsoluteAdapterPosition()).getId()));
                    }
                });
        }
    }

    /**
     * Fetches fresh anchor details and creates a type-1 room from them, making the given view
     * clickable again once the request ends.
     */
    private void callAnchor(View view, AnchorDetailBean.Data anchor) {
        // 获取主播详情
        HashMap<String, Object> map = new HashMap<>(NetworkUtils.map);
        map.put("anchor_id", Integer.parseInt(anchor.getId()));
        map.put("uid", MyApp.userId);
        NetworkUtils.getAnchorDetailResult(MyApp.accessToken, map).safeSubscribe(new MyObserver<AnchorDetailBean>() {
            @Override
            public void onNext(AnchorDetailBean anchorDetailBean) {
                // When isNull reports no usable response, no room is created.
                if (isNull(anchorDetailBean)) return;
                // 创建房间
                Core.createRoom(context, 1, anchorDetailBean.getData());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The view is made clickable again on both error and completion, so a failed
                // request does not leave it disabled.
                view.setClickable(true);
            }

            @Override
            public void onComplete() {
                view.setClickable(true);
            }
        });
    }
}
