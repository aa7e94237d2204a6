package com.dradebex.app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dradebex.app.R;
import com.dradebex.app.bean.anchor.AnchorDetailBean;
import com.dradebex.app.idl.ConversationDiffCallBack;
import com.dradebex.app.rong.message.AlbumContent;
import com.dradebex.app.rong.message.AskGiftContent;
import com.dradebex.app.rong.message.ForMeRechargeContent;
import com.dradebex.app.rong.message.ImageMessage;
import com.dradebex.app.rong.message.SendGiftContent;
import com.dradebex.app.rong.message.SystemContent;
import com.dradebex.app.rong.message.SystemGiftContent;
import com.dradebex.app.rong.message.UnLockAlbumContent;
import com.dradebex.app.ui.activity.AnchorInfoActivity;
import com.dradebex.app.ui.view.MyTextView;
import com.dradebex.app.utils.MyLog;
import com.dradebex.app.utils.OnMultiClickListener;
import com.dradebex.app.utils.TimeUtils;
import com.dradebex.app.utils.image.ImageLoadUtil;
import com.dradebex.app.utils.language.LangKey;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.HQVoiceMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Lists Rong conversations. Name and avatar for each row come from anchorMap, keyed by the
 * conversation's target id.
 */
public class ConversationListAdapter extends BaseAdapter<Conversation, ConversationListAdapter.MyViewHolder> {

    public interface OnclickListener {
        void onClick(Conversation conversation);

        boolean onLongClick(Conversation conversation);
    }

    private OnclickListener listener;

    public void setListener(OnclickListener listener) {
        this.listener = listener;
    }


    private HashMap<String, AnchorDetailBean.Data> anchorMap = new HashMap<>();

    private SparseArray<View> mViews = new SparseArray<>();

    public ConversationListAdapter(Context context) {
        super(context);
    }


    /**
     * Updates only the first conversation with this target id. If no profile is cached, the row
     * still refreshes but no relation is stored.
     */
    public void setRelation(String targetId, String relation) {

        for (Conversation conversation : mDataList) {

            if (conversation.getTargetId().equals(targetId)) {

                if (anchorMap.get(targetId) != null) {
                    anchorMap.get(targetId).setShowRelation(relation);
                }

                notifyItemChanged(mDataList.indexOf(conversation));
                break;
            }

        }
    }

    /**
     * The first load does a full refresh. Later loads diff against the old list, which is replaced
     * only after the diff is calculated. Both branches copy the caller's list, so later changes to
     * it reach the adapter only through another setData.
     */
    @Override
    public void setData(List<Conversation> conversations) {
        if (mDataList.isEmpty()) {
            mDataList = new ArrayList<>(conversations);
            notifyDataSetChanged();
        } else {
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ConversationDiffCallBack(mDataList, conversations));
            mDataList = new ArrayList<>(conversations);
            diffResult.dispatchUpdatesTo(this);
        }


    }

    /**
     * The map is stored, not copied, and it is set before the list so newly bound rows find their
     * profiles.
     */
    public void setData(List<Conversation> conversations, HashMap<String, AnchorDetailBean.Data> anchorMap) {
        this.anchorMap = anchorMap;
        setData(conversations);
    }

    /**
     * Matches with equals. A conversation not in the list changes nothing.
     */
    public void removeData(Conversation conversation) {
        int index = mDataList.indexOf(conversation);
        if (index < 0) {
            return;
        }
        mDataList.remove(index);
        notifyItemRemoved(index);
        // Rebinds every row below the removed one. Removing index 2 from 6 rows leaves 5, so rows
        // 2 to 4 rebind (count 3).
        notifyItemRangeChanged(index, mDataList.size() - index);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_conversation_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Reads the holder's absolute adapter position rather than the position argument.
        final int pos = holder.getAbsoluteAdapterPosition();
        final Conversation conversation = mDataList.get(pos);

        AnchorDetailBean.Data anchorInfo = this.anchorMap.get(conversation.getTargetId());
        MyTextView contentView = holder.getView(R.id.rc_conversation_content, MyTextView.class);
        Message message = conversation.getMessage();
        // A conversation without a message is dropped from the list, and nothing else is bound for
        // it.
        if (message == null) {
            removeData(conversation);
            return;
        }

        MessageContent latestContent = conversation.getLatestMessage();

        TextView dateTv = holder.getView(R.id.rc_conversation_date, TextView.class);
        // Messages from today show only HH:mm. Older ones show MM/dd HH:mm.
        if (TimeUtils.isToday(message.getSentTime())) {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
            dateTv.setText(sdf.format(new Date(message.getSentTime())));
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd HH:mm", Locale.getDefault());
            dateTv.setText(sdf.format(new Date(message.getSentTime())));
        }


        //内容显示
        if (latestContent instanceof TextMessage) {
            contentView.setText(((TextMessage) latestContent).getContent());
        } else if (latestContent instanceof SystemContent) {
            contentView.setText(((SystemContent) latestContent).getContent());
        } else if (latestContent instanceof ForMeRechargeContent) {
            contentView.setText(((ForMeRechargeContent) latestContent).getContent());
        } else if (latestContent instanceof ImageMessage || latestContent instanceof io.rong.message.ImageMessage ||
                latestContent instanceof AlbumContent || latestContent instanceof UnLockAlbumContent) {
            contentView.setText(LangKey.image_caps, context.getString(R.string.image_caps), "[", "]");
        } else if (latestContent instanceof VoiceMessage || latestContent instanceof HQVoiceMessage) {
            contentView.setText(LangKey.voice_caps, context.getString(R.string.voice_caps), "[", "]");
        } else if (latestContent instanceof AskGiftContent) {
            contentView.setText(LangKey.ask_gift_copywriter, context.getString(R.string.ask_gift_copywriter), "");
        } else if (latestContent instanceof SendGiftContent) {
            contentView.setText(LangKey.send_a_gift, context.getString(R.string.send_a_gift), "");
        } else if (latestContent instanceof SystemGiftContent) {
            contentView.setText(LangKey.system_gift_copywriter, context.getString(R.string.system_gift_copywriter), "");
        }

        // Captures this row's conversation, so a tap reports the item bound here.
        holder.rootView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (listener != null) {
                    listener.onClick(conversation);
                }
            }
        });
        holder.rootView.setOnLongClickListener((v) -> {

            // For target id "10000" or a SYSTEM conversation, the long press is not consumed and
            // the listener is not called.
            if (conversation.getTargetId().equals("10000") || conversation.getConversationType().equals(Conversation.ConversationType.SYSTEM)) {
                return false;
            }
            if (listener != null) {
                return listener.onLongClick(conversation);
            }
            return false;
        });

        holder.getView(R.id.iv_top_tag, ImageView.class).setVisibility(conversation.isTop() ? View.VISIBLE : View.GONE);

        //背景颜色显示
        holder.getRootView().setBackgroundColor(context.getColor(android.R.color.transparent));

        //未读消息显示
        int unRead = conversation.getUnreadMessageCount();
        // Zero or fewer hides the badge. Counts above 99 are capped, so 150 shows "99+".
        if (unRead > 0) {
            holder.getView(R.id.rc_conversation_unread_count, MyTextView.class).setVisibility(View.VISIBLE);
            if (unRead <= 99) {
                holder.getView(R.id.rc_conversation_unread_count, MyTextView.class).setText(String.valueOf(unRead));
            } else {
                holder.getView(R.id.rc_conversation_unread_count, MyTextView.class).setText("99+");
            }
        } else {
            holder.getView(R.id.rc_conversation_unread_count, MyTextView.class).setVisibility(View.GONE);
        }

        // Target id "10000" always gets the fixed system title and portrait and needs no profile.
        if (conversation.getTargetId().equals("10000")) {
            holder.getView(R.id.rc_conversation_title, MyTextView.class).setText(LangKey.system_caps, context.getString(R.string.system_caps), "");
            ImageLoadUtil.loadImage(context, holder.getView(R.id.rc_conversation_portrait, ImageView.class), "https://s3.chat-host.example/h5/app/system.png", true, true);

        } else {
            // Without a cached profile, the title, portrait and portrait click are not bound for
            // this row.
            if (anchorInfo == null) {
                MyLog.d("anchor is null");
                return;
            }

            holder.getView(R.id.rc_conversation_title, MyTextView.class).setText(anchorInfo.getNickname());
            ImageLoadUtil.loadImage(context, holder.getView(R.id.rc_conversation_portrait, ImageView.class), anchorInfo.getAvatar() + ImageLoadUtil.Thumb_param, true, true, R.mipmap.avatar_error_bg);

            holder.getView(R.id.rc_conversation_portrait, ImageView.class).setOnClickListener((view) -> {
                Intent intent = new Intent(context, AnchorInfoActivity.class);
                // Integer.parseInt throws NumberFormatException here, so profile rows need numeric
                // target ids.
                intent.putExtra("anchor_id", Integer.parseInt(conversation.getTargetId()));
                context.startActivity(intent);
            });
        }
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {
        View rootView;

        public View getRootView() {
            return rootView;
        }


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
        }


        /**
         * Calls findViewById on every use. Class.cast throws ClassCastException if the view has
         * another type.
         */
        public <T extends View> T getView(int resId, Class<T> clazz) {
            return clazz.cast(rootView.findViewById(resId));
        }
    }
}
