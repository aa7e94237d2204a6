/*
 * Shows gifts as rows with an icon, a display name and a coin price, and reports each tap to one
 * optional listener with the tapped position. It also stores a selected position and a click flag
 * that callers set together and read back. Binding here reads neither of them.
 */
package com.dradebex.app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dradebex.app.R;
import com.dradebex.app.bean.GiftBean;
import com.dradebex.app.utils.OnMultiClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class GiftAdapter extends RecyclerView.Adapter<GiftAdapter.MyViewHolder> {
    private final Context context;

    public List<GiftBean.DataBean.ListBean> getGiftList() {
        return giftList;
    }

    /**
     * Replaced by reference in setData. Both the item count and binding read whichever list is
     * current.
     */
    private List<GiftBean.DataBean.ListBean> giftList;
    private onClickGiftListener listener;
    /**
     * Set only together with the position in setCurrentPosition, and only returned to callers.
     */
    private boolean isClick = false;
    public void setListener(onClickGiftListener listener) {
        this.listener = listener;
    }

    public GiftAdapter(List<GiftBean.DataBean.ListBean> giftList, Context context) {
        this.giftList = giftList;
        this.context = context;
    }

    /**
     * Starts at -1, meaning no gift has been selected through setCurrentPosition yet.
     */
    private int currentPosition = -1;

    public int getCurrentPosition() {
        return currentPosition;
    }

    
    public void setData(List<GiftBean.DataBean.ListBean> listBeans) {
        this.giftList = listBeans;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setCurrentPosition(int currentPosition, boolean isClick) {
        this.currentPosition = currentPosition;
        this.isClick = isClick;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the item root's layout_ attributes have no parent to be
        // measured against.
        View view = View.inflate(parent.getContext(), R.layout.item_gift, null);
        MyViewHolder holder = new MyViewHolder(view);
        // The click handler is attached once per holder at creation, not on each bind. This works
        // because it reads the position at tap time.
        ItemClickEvent(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        GiftBean.DataBean.ListBean giftBean = giftList.get(position);

        Glide.with(context)
                .load(giftBean.getIcon())
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(holder.iv_gift);
        holder.tv_gift.setText(giftBean.getShowName());
        // Converted to a String because setText(int) would treat the coin count as a string
        // resource id.
        holder.tv_gift_coins.setText(String.valueOf(giftBean.getCoin()));

    }

    @Override
    public int getItemCount() {
        return giftList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        View gift_bg;
        ImageView iv_gift;
        TextView tv_gift;
        TextView tv_gift_coins;

        public MyViewHolder(@NonNull View view) {
            super(view);
            gift_bg = view.findViewById(R.id.gift_bg);
            iv_gift = view.findViewById(R.id.iv_gift);
            tv_gift = view.findViewById(R.id.tv_gift);
            tv_gift_coins = view.findViewById(R.id.tv_gift_coins);
        }
    }

    private void ItemClickEvent(GiftAdapter.MyViewHolder holder) {
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Taps are ignored until a listener has been set.
                if (listener != null) {
                    listener.onClick(holder.getAbsoluteAdapterPosition());
                }
            }
        });
    }

    public interface onClickGiftListener {
        void onClick(int position);
    }
}
