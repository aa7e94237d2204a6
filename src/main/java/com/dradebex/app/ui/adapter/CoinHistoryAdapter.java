/*
 * Shows coin transaction rows with a title, date, signed amount and an optional VIP discount line.
 * The list is set as a copy through setCoinHistoryList. Each bind colors the amount by its sign
 * and builds the discount label from language texts.
 */
package com.dradebex.app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dradebex.app.R;
import com.dradebex.app.bean.recharge.CoinDetailBean;
import com.dradebex.app.ui.view.MyTextView;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;

import java.util.ArrayList;
import java.util.List;

public class CoinHistoryAdapter extends BaseAdapter<CoinDetailBean.Data.CoinHistory, CoinHistoryAdapter.MyViewHolder> {

    public CoinHistoryAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public void setCoinHistoryList(List<CoinDetailBean.Data.CoinHistory> data) {
        // Stores a copy without notifying RecyclerView, so the caller has to trigger a refresh
        // after this call for the new rows to appear.
        mDataList = new ArrayList<>(data);
    }

    @NonNull
    @Override
    public CoinHistoryAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coin_history, parent, false);
        return new MyViewHolder(view);
    }

    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    @Override
    public void onBindViewHolder(@NonNull CoinHistoryAdapter.MyViewHolder holder, int position) {
        CoinDetailBean.Data.CoinHistory model = mDataList.get(position);
        holder.tv_coin_history_title.setText(model.getText());
        holder.tv_coin_history_date.setText(model.getDate());
        int color;
        // The coin string must parse as a plain integer, or parseInt throws NumberFormatException.
        // A value such as 50 is colored red, while 0 or -20 is colored grey.
        if (Integer.parseInt(model.getCoin()) > 0) {
            color = Color.parseColor("#E83045");
        } else {
            color = Color.parseColor("#999999");
        }
        holder.tv_coin_history_price.setTextColor(color);
        // The displayed amount comes from getCoinString, not from the parsed number used for the
        // color.
        holder.tv_coin_history_price.setText(model.getCoinString());
        // A zero or negative discount hides the label. The label is shown again explicitly because
        // a recycled holder may have hidden it.
        if (model.getDiscount() <= 0) {
            holder.tv_vip_discount.setVisibility(View.GONE);
        } else {
            holder.tv_vip_discount.setVisibility(View.VISIBLE);
            // Joins the VIP label, a colon, the discount text and the off label. Each label is
            // looked up by key in LanguageManager along with a string resource.
            String text = LanguageManager.getText(LangKey.vip_caps, R.string.vip_caps) +
                    ": " + model.getDiscountText() + " " +
                    LanguageManager.getText(LangKey.off_caps, R.string.off_caps);
            holder.tv_vip_discount.setText(text);
        }
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_coin_history_title, tv_coin_history_date, tv_coin_history_price;
        MyTextView tv_vip_discount;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_coin_history_title = itemView.findViewById(R.id.tv_coin_history_title);
            tv_coin_history_date = itemView.findViewById(R.id.tv_coin_history_date);
            tv_coin_history_price = itemView.findViewById(R.id.tv_coin_history_price);
            tv_vip_discount = itemView.findViewById(R.id.tv_vip_discount);
        }
    }
}
