/*
 * Lists the payment channels for a gold package as selectable rows, each with an icon, a name and
 * a price whose currency symbol sits before or after it. index holds the selected row, starting at
 * 0, and that row is drawn with the selected background and check icon. A tap moves the selection
 * and redraws the old and new rows. Each channel's getPrice receives the decimal flag, and setData
 * replaces both the list and the flag while keeping index in range. The click callback runs before
 * the selection moves, so getIndex still returns the old row inside it.
 */
package com.dradebex.app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradebex.app.R;
import com.dradebex.app.bean.recharge.GoldRechargeBean;
import com.dradebex.app.utils.DensityUtils;
import com.dradebex.app.utils.image.ImageLoadUtil;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class RechargeMethodAdapter extends RecyclerView.Adapter<RechargeMethodAdapter.MyHolder> {

    /**
     * Position of the selected channel. Only the tap handler and setData change it.
     */
    private int index = 0;
    private List<GoldRechargeBean.Data.GoldGood.Channel> channelList;
    private final Context context;
    private onClick click;
    /**
     * Passed to every getPrice call.
     */
    private boolean isSupport_decimal;

    /**
     * Swaps the list without notifying RecyclerView or checking index. The caller has to refresh
     * the rows and keep index valid for the new size.
     */
    public void setChannelList(List<GoldRechargeBean.Data.GoldGood.Channel> channelList) {
        this.channelList = channelList;

    }

    public void setClick(onClick click) {
        this.click = click;
    }

    public interface onClick {
        void click(View view, int position);
    }

    public RechargeMethodAdapter(List<GoldRechargeBean.Data.GoldGood.Channel> channelList, Context context, boolean isSupport_decimal) {
        this.channelList = channelList;
        this.context = context;
        this.isSupport_decimal = isSupport_decimal;
    }

    public int getIndex() {
        return index;
    }
    /**
     * Replaces the list and the decimal flag, then rebinds every row. index keeps its old value
     * unless the new list is too short for it; then the first channel is selected.
     */
    public void setData(List<GoldRechargeBean.Data.GoldGood.Channel> channelList, boolean isSupport_decimal){
        this.channelList = channelList;
        if (index >= channelList.size()) index = 0;
        this.isSupport_decimal = isSupport_decimal;
        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pay_method, parent, false);
        return new MyHolder(inflate);
    }


    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // Reads the holder's absolute position rather than the position parameter.
        GoldRechargeBean.Data.GoldGood.Channel channel = channelList.get(holder.getAbsoluteAdapterPosition());
        holder.tv_pay_method.setText(channel.getName());


        // The icon gets rounded corners with the pixel radius dip2px returns for 10. Glide's
        // DiskCacheStrategy.ALL caches both the source image and the transformed image.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(DensityUtils.dip2px(context, 10))).diskCacheStrategy(DiskCacheStrategy.ALL);
        ImageLoadUtil.loadImage(context, holder.iv_channel_icon, channel.getIcon(), options);
        // Only the order of price and symbol swaps between the two views. The price always gets
        // white at 18 sp, and the symbol always gets half-transparent white at 12 sp.
        if (channel.isSymbol_behind()) {
            holder.tv_price_front.setText(channel.getPrice(isSupport_decimal));
            holder.tv_price_back.setText(channel.getSymbol());
            holder.tv_price_front.setTextColor(Color.parseColor("#FFFFFF"));
            holder.tv_price_front.setTextSize(18f);
            holder.tv_price_back.setTextColor(Color.parseColor("#80FFFFFF"));
            holder.tv_price_back.setTextSize(12f);
        } else {
            holder.tv_price_front.setText(channel.getSymbol());
            holder.tv_price_back.setText(channel.getPrice(isSupport_decimal));
            holder.tv_price_front.setTextColor(Color.parseColor("#80FFFFFF"));
            holder.tv_price_front.setTextSize(12f);
            holder.tv_price_back.setTextColor(Color.parseColor("#FFFFFF"));
            holder.tv_price_back.setTextSize(18f);
        }
        if (holder.getAbsoluteAdapterPosition() == index) {
            holder.itemView.setBackgroundResource(R.drawable.rectangle_recharge_item_selected_bg);
            holder.iv_pay_method_state.setImageResource(R.mipmap.icon_channel_select);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.rectangle_recharge_item_bg);
            holder.iv_pay_method_state.setImageResource(R.mipmap.icon_agreement_unselected);
        }

        // The order matters. The callback sees the tapped position while index still names the
        // previous row; then the previous row is redrawn, index is updated and the tapped row is
        // redrawn. Tapping the already-selected row redraws it twice with no visible change.
        holder.itemView.setOnClickListener(v -> {
            if (click != null) {
                click.click(holder.itemView,holder.getAbsoluteAdapterPosition());
            }
            notifyItemChanged(index);
            index = holder.getAbsoluteAdapterPosition();
            notifyItemChanged(holder.getAbsoluteAdapterPosition());
        });

    }

    @Override
    public int getItemCount() {
        // channelList must be non-null, as its size is read directly.
        return channelList.size();
    }



    public static class MyHolder extends RecyclerView.ViewHolder {

        ImageView iv_channel_icon;
        TextView tv_pay_method;
        TextView tv_price_front;
        TextView tv_price_back;
        ImageView iv_pay_method_state;

        public MyHolder(View itemView) {
            super(itemView);
            iv_channel_icon = itemView.findViewById(R.id.iv_channel_icon);
            tv_pay_method = itemView.findViewById(R.id.tv_pay_method);
            tv_price_front = itemView.findViewById(R.id.tv_price_front);
            tv_price_back = itemView.findViewById(R.id.tv_price_back);
            iv_pay_method_state = itemView.findViewById(R.id.iv_pay_method_state);
        }
    }





}
