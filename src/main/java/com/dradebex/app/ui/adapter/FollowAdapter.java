/*
 * Shows anchor entries as list rows in one of two modes, chosen at construction. In the follow
 * mode, the avatar opens the anchor's profile and a status icon starts a call or opens a chat. In
 * the block mode, a remove button asks the server to cancel the block and drops the row once that
 * call succeeds. Both modes fill in the avatar, country, name, sex icon and colored age. When a
 * listener has been set, a tap on the whole row is passed to it with the row's position at tap
 * time. The data list and context are inherited fields that the constructors and setData assign.
 */
package com.dradebex.app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dradebex.app.R;
import com.dradebex.app.bean.anchor.AnchorDetailBean;
import com.dradebex.app.net.Core;
import com.dradebex.app.net.RelationHttp;
import com.dradebex.app.ui.activity.AnchorInfoActivity;
import com.dradebex.app.utils.CoreMisc;
import com.dradebex.app.utils.MyLog;
import com.dradebex.app.utils.OnMultiClickListener;
import com.dradebex.app.utils.image.ImageLoadUtil;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;

import java.util.ArrayList;
import java.util.List;

public class FollowAdapter extends BaseAdapter<AnchorDetailBean.Data, FollowAdapter.MyViewHolder> {

    /**
     * Picks the mode for every row. Only the three-argument constructor sets it, so the
     * two-argument constructor leaves it false (follow mode).
     */
    private boolean isBlock = false;

    public FollowAdapter(List<AnchorDetailBean.Data> mDataList, Context context) {
        super(context);
        // Keeps the caller's list object itself, so rows removed after unblocking also disappear
        // from the caller's list.
        this.mDataList = mDataList;
    }

    public FollowAdapter(List<AnchorDetailBean.Data> mDataList, Context context, boolean isBlock) {
        super(context);
        this.mDataList = mDataList;
        this.isBlock = isBlock;
    }

    @Override
    public void setData(List<AnchorDetailBean.Data> mDataList) {
        // Stores a copy instead, so after this call, changes on either side no longer reach the
        // other list.
        this.mDataList = new ArrayList<>(mDataList);
    }

    /**
     * Optional. Binding checks it when each row is bound, so a row bound before the listener is
     * set gets no row-click handler from this adapter until it is bound again.
     */
    private onClickAnchorListener clickAnchorListener;

    public void setOnClickAnchorListener(onClickAnchorListener clickAnchorListener) {
        this.clickAnchorListener = clickAnchorListener;
    }

    public interface onClickAnchorListener {
        void onClick(int position);
    }

    @Override
    public FollowAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_follow, parent, false);
        return new FollowAdapter.MyViewHolder(view);
    }

    @SuppressLint({"SetTextI18n", "NotifyDataSetChanged"})
    @Override
    public void onBindViewHolder(@NonNull FollowAdapter.MyViewHolder holder, int position) {
        AnchorDetailBean.Data anchor = mDataList.get(holder.getAbsoluteAdapterPosition());
        ImageLoadUtil.loadImage(context, holder.iv_anchor_header, anchor.getThumbAvatar(), true, true, R.mipmap.avatar_error_bg);
        // The country object must be present, since its code and icon are read directly without a
        // null check.
        holder.tv_anchor_country.setText(anchor.getCountry().getCode());
        ImageLoadUtil.loadImage(context, holder.iv_anchor_country, anchor.getCountry().getIcon(), true, true);
        holder.tv_anchor_name.setText(anchor.getNickname());

        if (isBlock) {
            holder.iv_anchor_state_icon.setVisibility(View.GONE);
            holder.bt_block_remove.setVisibility(View.VISIBLE);
            // The handler is set again on every bind, which replaces the one left from the item
            // this recycled view showed before.
            holder.bt_block_remove.setOnClickListener(v -> {
                //解除屏蔽
                RelationHttp.changeRelation("cancel_block", Integer.parseInt(anchor.getId()), context, () -> {
                    MyLog.show(LanguageManager.getText(LangKey.unBlocking_successfully, R.string.unBlocking_successfully));
                    // Removes by object rather than by index. The position for the notification is
                    // the item's index in the data list, read before the removal.
                    int removedIndex = mDataList.indexOf(anchor);
                    // The index is -1 if the row is no longer in the list, for example after a
                    // second success callback or after setData replaced the list. In that case
                    // nothing is removed or notified.
                    if (removedIndex >= 0) {
                        mDataList.remove(removedIndex);
                        notifyItemRemoved(removedIndex);
                    }
                });
            });
        } else {
            holder.iv_anchor_state_icon.setVisibility(View.VISIBLE);
            holder.bt_block_remove.setVisibility(View.GONE);
            holder.iv_anchor_header.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    Intent intent = new Intent(context, AnchorInfoActivity.class);
                    // The same string-to-int parse as in unblocking applies here, so the profile
                    // screen receives the id as an int extra.
                    intent.putExtra("anchor_id", Integer.parseInt(anchor.getId()));
                    context.startActivity(intent);
                }
            });

            // The status is a string. "1" shows the free light and a call action, "2" shows the
            // busy light and a chat action, and "3" or "4" show the offline light and a chat
            // action. Any other value leaves the light, icon and handler as they were from this
            // view's previous item.
            switch (anchor.getStatus()) {
                case "1":
                    holder.iv_anchor_state_light.setImageResource(R.mipmap.anchor_light_free);
                    holder.iv_anchor_state_icon.setImageResource(R.mipmap.anchor_state_call);
                    holder.iv_anchor_state_icon.setOnClickListener(new OnMultiClickListener() {
                        @Override
                        public void onMultiClick(View view) {
                            Core.createRoom(context, 1, anchor);
                        }
                    });
                    break;
                case "2":
                    holder.iv_anchor_state_light.setImageResource(R.mipmap.anchor_light_busy);
                    holder.iv_anchor_state_icon.setImageResource(R.mipmap.anchor_state_message);
                    holder.iv_anchor_state_icon.setOnClickListener(new OnMultiClickListener() {
                        @Override
                        public void onMultiClick(View view) {
                            CoreMisc.jumpConversationActivity(context, anchor.getId(), anchor);
                        }
                    });
                    break;
                case "3":
                case "4":
                    holder.iv_anchor_state_light.setImageResource(R.mipmap.anchor_light_offline);
                    holder.iv_anchor_state_icon.setImageResource(R.mipmap.anchor_state_message);
                    holder.iv_anchor_state_icon.setOnClickListener(new OnMultiClickListener() {
                        @Override
                        public void onMultiClick(View view) {
                            CoreMisc.jumpConversationActivity(context, anchor.getId(), anchor);
                        }
                    });
                    break;
            }
        }

        // True selects the woman icon with a pink age color. False selects the man icon with a
        // blue age color.
        if (anchor.isSex()) {
            holder.iv_anchor_sex.setImageResource(R.mipmap.anchor_sex_woman);
            holder.tv_anchor_age.setTextColor(Color.parseColor("#FF7CB6"));
        } else {
            holder.iv_anchor_sex.setImageResource(R.mipmap.anchor_sex_man);
            holder.tv_anchor_age.setTextColor(Color.parseColor("#7CA4FF"));
        }
        // Appending "" turns the number into text. Passing an int straight to setText would be
        // read as a string resource id.
        holder.tv_anchor_age.setText(anchor.getAge() + "");

        if (clickAnchorListener != null) {
            holder.itemView.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    // The position is read at tap time rather than captured at bind, so it stays
                    // correct after earlier rows are removed.
                    clickAnchorListener.onClick(holder.getAbsoluteAdapterPosition());
                }
            });
        }

    }

    /**
     * Caches the row's child views once per holder, so binding does no findViewById lookups.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_anchor_header;
        ImageView iv_anchor_country;
        ImageView iv_anchor_sex;
        ImageView iv_anchor_state_light;
        ImageView iv_anchor_state_icon;

        TextView tv_anchor_country;
        TextView tv_anchor_name;
        TextView tv_anchor_age;

        Button bt_block_remove;

        public MyViewHolder(View view) {
            super(view);
            tv_anchor_country = view.findViewById(R.id.tv_follow_anchor_country);
            tv_anchor_name = view.findViewById(R.id.tv_follow_anchor_name);
            tv_anchor_age = view.findViewById(R.id.tv_follow_anchor_age);

            iv_anchor_state_light = view.findViewById(R.id.iv_follow_anchor_state_light);
            iv_anchor_state_icon = view.findViewById(R.id.iv_follow_anchor_state);
            iv_anchor_sex = view.findViewById(R.id.iv_follow_anchor_sex);
            iv_anchor_country = view.findViewById(R.id.iv_follow_anchor_country);
            iv_anchor_header = view.findViewById(R.id.iv_follow_anchor_header);
            
            bt_block_remove = view.findViewById(R.id.bt_block_remove);
        }
    }
}
