/*
 * Shows an anchor's gift report as rows of icon, title and total count, read straight from the
 * list passed to it. The list is replaced through setData, and the caller must then notify the
 * adapter itself.
 */
package com.dradebex.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dradebex.app.R;
import com.dradebex.app.bean.anchor.AnchorDetailBean;
import com.dradebex.app.utils.image.ImageLoadUtil;

import java.util.List;

public class AnchorGiftAdapter extends RecyclerView.Adapter<AnchorGiftAdapter.MyViewHolder> {

    private final Context context;
    /**
     * The caller's list is held by reference, so getItemCount and binding always read whatever
     * list was assigned last.
     */
    private List<AnchorDetailBean.Data.AnchorGiftReport> anchorGiftList;


    public AnchorGiftAdapter(List<AnchorDetailBean.Data.AnchorGiftReport> list , Context context) {
        this.anchorGiftList = list;
        this.context = context;
    }

    /**
     * Only swaps the reference and sends no notification, so the caller must call a notify method
     * for the rows to change.
     */
    public void setData(List<AnchorDetailBean.Data.AnchorGiftReport> list) {
        anchorGiftList = list;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_anchor_gift;//主播的礼物图片
        TextView tv_anchor_gift;//礼物的名称
        TextView tv_anchor_gift_count;//礼物的总数

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_anchor_gift = itemView.findViewById(R.id.iv_anchor_gift);
            tv_anchor_gift = itemView.findViewById(R.id.tv_anchor_gift);
            tv_anchor_gift_count = itemView.findViewById(R.id.tv_anchor_gift_count);
        }
    }

    @NonNull
    @Override
    public AnchorGiftAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_anchor_gift, parent, false);
        return new AnchorGiftAdapter.MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull AnchorGiftAdapter.MyViewHolder holder, int position) {
        // Reads by the position argument, which matches the list as long as changes are notified.
        AnchorDetailBean.Data.AnchorGiftReport anchorGift = anchorGiftList.get(position);
        ImageLoadUtil.loadImage(context, holder.iv_anchor_gift, anchorGift.getIcon(),false,true);
        holder.tv_anchor_gift.setText(anchorGift.getTitle());
        // Shows the total after a capital X; a total of 5 shows "X5".
        holder.tv_anchor_gift_count.setText("X" + anchorGift.getTotal());
    }

    @Override
    public int getItemCount() {
        // Throws if the list is null, so the constructor and setData need non-null lists.
        return anchorGiftList.size();
    }
}
