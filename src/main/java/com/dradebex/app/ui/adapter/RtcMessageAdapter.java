/*
 * Shows chat messages during a call. The current user's own messages are labelled "Me:" with their
 * level and VIP icon, and every other message carries the anchor name passed in. addData appends
 * one message and announces the insertion, while setData swaps the list without any notification.
 * Only TextMessage content is written to the row.
 */
package com.dradebex.app.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradebex.app.R;
import com.dradebex.app.system.MyApp;

import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.List;

public class RtcMessageAdapter extends RecyclerView.Adapter<RtcMessageAdapter.MyViewHolder> {


    private List<Message> messageList;
    /**
     * Name shown for every message whose sender is not MyApp.userId.
     */
    private final String anchor_name;

    public RtcMessageAdapter(List<Message> messageList, String anchor_name) {
        this.messageList = messageList;
        this.anchor_name = anchor_name;
    }


    /**
     * Swaps the list but does not notify, so the caller must refresh the view afterwards.
     */
    public void setData(List<Message> messageList) {
        this.messageList = messageList;
    }

    public void addData(Message message) {
        // Skips a message the list already contains by Message.equals. Otherwise it appends the
        // message and notifies that single position; for example, a list of 4 becomes 5 and
        // position 4 is announced.
        if (messageList.contains(message)) return;
        messageList.add(message);
        notifyItemInserted(messageList.size() - 1);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View inflate = View.inflate(parent.getContext(), R.layout.item_list_rtc_message, null);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {


        Message message = messageList.get(position);
        // getSenderUserId must be non-null. Comparing it with MyApp.userId picks between the
        // own-message style and the anchor style.
        if (message.getSenderUserId().equals(MyApp.userId)) {
            holder.iv_rtc_message_vip.setVisibility(View.VISIBLE);
            holder.tv_rtc_message_level.setVisibility(View.VISIBLE);
            // The level comes from the user data cached in MyApp, which must already be loaded
            // when an own message is bound.
            holder.tv_rtc_message_level.setText("Lv." + MyApp.getInstance().getUserData().getData().getUser().getLevel());
            holder.tv_rtc_message_name.setText("Me:");
            holder.tv_rtc_message_name.setTextColor(Color.parseColor("#16C7E7"));
        } else {
            holder.iv_rtc_message_vip.setVisibility(View.GONE);
            holder.tv_rtc_message_level.setVisibility(View.GONE);
            holder.tv_rtc_message_name.setText(anchor_name);
            holder.tv_rtc_message_name.setTextColor(Color.parseColor("#CCACFE"));
        }
        // Other content types leave the content view untouched.
        if (message.getContent() instanceof TextMessage) {
            TextMessage textMessage = (TextMessage) message.getContent();
            holder.tv_rtc_message_content.setText(textMessage.getContent());

        }


    }

    @Override
    public int getItemCount() {
        return messageList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_rtc_message_vip;
        TextView tv_rtc_message_name;
        TextView tv_rtc_message_content;
        TextView tv_rtc_message_level;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_rtc_message_vip = itemView.findViewById(R.id.iv_rtc_message_vip);
            tv_rtc_message_name = itemView.findViewById(R.id.tv_rtc_message_name);
            tv_rtc_message_content = itemView.findViewById(R.id.tv_rtc_message_content);
            tv_rtc_message_level = itemView.findViewById(R.id.tv_rtc_message_level);
        }
    }


}
