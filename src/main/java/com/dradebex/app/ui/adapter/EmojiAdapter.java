/*
 * Shows a list of emoji strings, one per row in the TextView of the item_emoji layout, and passes
 * the tapped string to the listener set through setListener. The rows come from the list that
 * BaseAdapter keeps, so this adapter itself holds only the listener.
 */
package com.dradebex.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dradebex.app.R;

public class EmojiAdapter extends BaseAdapter<String, EmojiAdapter.MyViewHolder> {
    private EmojiAdapter.OnItemClickListener listener;

    public void setListener(EmojiAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(String emoji);
    }


    public EmojiAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emoji, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The tap handler reads the string again at the position given to this bind. With no
        // listener set, taps are ignored.
        holder.tv_emoji.setText(mDataList.get(position));
        //点击事件
        holder.tv_emoji.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemClick(mDataList.get(position));
            }
        });
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_emoji;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // The TextView is found once per holder here, so each later bind reuses it without
            // searching the layout again.
            tv_emoji = itemView.findViewById(R.id.tv_emoji);
        }
    }
}
