/*
 * Lists past recharge orders, either gold purchases or VIP purchases, depending on the type fixed
 * at construction. Each row shows the amount or description, the order id with a copy button, the
 * payment channel, the creation time, a colored status and the paid price. When the original price
 * differs from the paid price, it is shown struck through. setRechargeHistoryList replaces the
 * list later and rebinds every row. Colors are set in both status branches, and each holder
 * captures the discount amount's layout colors once so successful rows can restore them.
 */
package com.dradebex.app.ui.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradebex.app.R;
import com.dradebex.app.bean.recharge.RechargeHistoryBean;
import com.dradebex.app.ui.view.MyTextView;
import com.dradebex.app.utils.MyLog;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RechargeHistoryAdapter extends BaseAdapter<RechargeHistoryBean.Data.RechargeData, RechargeHistoryAdapter.MyViewHolder> {

    /**
     * Pass one of these two as type. Any value other than TYPE_GOLD is treated as VIP.
     */
    public static final int TYPE_GOLD = 0x101;
    public static final int TYPE_VIP = 0x102;

    /**
     * Chosen once in the constructor and read on every bind to pick the gold or VIP layout of a
     * row.
     */
    private final int type;

    public RechargeHistoryAdapter(List<RechargeHistoryBean.Data.RechargeData> mDataList, Context context, int type) {
        super(context);
        this.mDataList = mDataList;
        this.type = type;
    }

    /**
     * Stores a shallow copy, so later changes to the caller's list do not reach the adapter.
     */
    public void setRechargeHistoryList(List<RechargeHistoryBean.Data.RechargeData> mDataList) {
        this.mDataList = new ArrayList<>(mDataList);
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recharge_history, viewGroup, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        RechargeHistoryBean.Data.RechargeData beanData = mDataList.get(position);

        // Gold rows show the coin icon, the title and the numeric gold count. VIP rows hide the
        // icon and title and put the item description in the same text view instead.
        if (this.type == TYPE_GOLD) {
            holder.iv_gold_coins_icon.setVisibility(View.VISIBLE);
            holder.tv_recharge_coin_title.setVisibility(View.VISIBLE);
            holder.tv_recharge_coin_title.setText(LangKey.coins, context.getString(R.string.coins), "");
            holder.tv_recharge_coins.setText(String.valueOf(beanData.getGold()));
        } else {
            holder.iv_gold_coins_icon.setVisibility(View.GONE);
            holder.tv_recharge_coin_title.setVisibility(View.GONE);
            holder.tv_recharge_coins.setText(beanData.getDesc());

        }
        holder.tv_recharge_order_id.setText(LangKey.order_id_caps, context.getString(R.string.order_id), ": " + beanData.getOrderId());
        holder.tv_recharge_payment.setText(LangKey.payment_method_caps,context.getString(R.string.order_id),": " + beanData.getPayment_channel());
        // Copies the order id of this row's bean to the system clipboard as plain text, then
        // passes the localized copy-success text to MyLog.show.
        holder.iv_recharge_order_copy.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("text", beanData.getOrderId());
            clipboard.setPrimaryClip(clip);
            if (clipboard.hasPrimaryClip()) {
                ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);
                item.getText();
            }

            MyLog.show(LanguageManager.getText(LangKey.copy_success, R.string.copy_success));
        });
        // getCreatedAt is read as milliseconds since the epoch and formatted as yyyy-MM-dd
        // HH:mm:ss in the device's default time zone and locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String format = simpleDateFormat.format(new Date(beanData.getCreatedAt()));
        holder.tv_recharge_date.setText(format);
        // Stat 2 means success and gets the highlighted colors. Stat 1 shows unfinished and any
        // other value shows failed; both share the grey text and the red status.
        if (beanData.getStat() == 2) {
            holder.tv_recharge_state.setText(LangKey.success_caps, context.getString(R.string.success), "");
            holder.tv_recharge_state.setTextColor(Color.GREEN);
            holder.tv_recharge_coins.setTextColor(Color.parseColor("#FF0000"));
            holder.tv_recharge_coin_title.setTextColor(Color.parseColor("#FFFFFF"));
            // Restores the colors read from the layout when the holder was created, since a
            // recycled row may have been greyed by an earlier non-success bind.
            holder.tv_recharge_discount_amount.setTextColor(holder.discountAmountColors);
        } else {
            if (beanData.getStat() == 1) {
                holder.tv_recharge_state.setText(LangKey.unfinished_caps, context.getString(R.string.unfinished), "");
            } else {
                holder.tv_recharge_state.setText(LangKey.failed_caps, context.getString(R.string.failed), "");
            }

            holder.tv_recharge_coins.setTextColor(Color.parseColor("#999999"));
            holder.tv_recharge_coin_title.setTextColor(Color.parseColor("#999999"));
            holder.tv_recharge_state.setTextColor(Color.RED);
            holder.tv_recharge_discount_amount.setTextColor(Color.parseColor("#999999"));
        }
        // getReal_price must not be null here. When both prices match, only the real price is
        // shown and the original-price view is cleared. Otherwise the initial price is shown
        // struck through next to the real price.
        if (beanData.getReal_price().equals(beanData.getInitial_price())) {
            holder.tv_recharge_discount_amount.setText(beanData.getReal_price());
            holder.tv_recharge_amount.setText("");
        } else {
            holder.tv_recharge_amount.setText(beanData.getInitial_price());
            holder.tv_recharge_amount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tv_recharge_amount.getPaint().setAntiAlias(true);
            holder.tv_recharge_discount_amount.setText(beanData.getReal_price());
        }
    }



    /**
     * Static holder that looks up the row views once and keeps the discount amount's original
     * ColorStateList.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_gold_coins_icon;
        ImageView iv_recharge_order_copy;
        MyTextView tv_recharge_coin_title;
        TextView tv_recharge_coins;
        MyTextView tv_recharge_order_id;
        MyTextView tv_recharge_payment;

        TextView tv_recharge_date;
        MyTextView tv_recharge_state;
        TextView tv_recharge_amount;
        TextView tv_recharge_discount_amount;
        ColorStateList discountAmountColors;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_gold_coins_icon = itemView.findViewById(R.id.iv_gold_coins_icon);
            iv_recharge_order_copy = itemView.findViewById(R.id.iv_recharge_order_copy);
            tv_recharge_coin_title = itemView.findViewById(R.id.tv_recharge_coin_title);
            tv_recharge_coins = itemView.findViewById(R.id.tv_recharge_coins);
            tv_recharge_order_id = itemView.findViewById(R.id.tv_recharge_order_id);
            tv_recharge_payment = itemView.findViewById(R.id.tv_recharge_payment);
            tv_recharge_date = itemView.findViewById(R.id.tv_recharge_date);
            tv_recharge_state = itemView.findViewById(R.id.tv_recharge_state);
            tv_recharge_amount = itemView.findViewById(R.id.tv_recharge_amount);
            tv_recharge_discount_amount = itemView.findViewById(R.id.tv_recharge_discount_amount);
            // Read before any bind changes the color, so it holds the layout's own value.
            discountAmountColors = tv_recharge_discount_amount.getTextColors();
        }

    }


}
