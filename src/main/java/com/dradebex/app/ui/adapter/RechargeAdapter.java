/*
 * Shows each gold-coin package as a row with its coin count, a price whose currency symbol is
 * drawn small, a level bonus line and, for discounted packages, a struck-through original price.
 * The constructor takes the package list, the click callback and a sample string maxLength. The
 * measured width of maxLength sets the minimum width of every price view, so prices line up across
 * rows. Binding reads the player level from MineFragment.level and falls back to MyApp.level when
 * that is 0. A row tap hands the package bound to that row to the onClick callback.
 */
package com.dradebex.app.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradebex.app.R;
import com.dradebex.app.bean.recharge.GoldRechargeBean;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.fragment.MineFragment;
import com.dradebex.app.ui.view.MyTextView;
import com.dradebex.app.utils.DensityUtils;
import com.dradebex.app.utils.OnMultiClickListener;
import com.dradebex.app.utils.language.LangKey;

import java.util.List;

public class RechargeAdapter extends BaseAdapter<GoldRechargeBean.Data.GoldGood, RechargeAdapter.MyHolder> {


    /**
     * Receives row taps. It may be null, in which case taps do nothing.
     */
    private onClick click;
    /**
     * Sample text measured on every bind to size the price view. It is measured with the price
     * view's text size on a fresh TextPaint.
     */
    private final String maxLength;

    public void setClick(onClick click) {
        this.click = click;
    }

    /**
     * Callback given the tapped row view and the package bound to it.
     */
    public interface onClick {
        void click(View view, GoldRechargeBean.Data.GoldGood bean);
    }

    public RechargeAdapter(Context context, List<GoldRechargeBean.Data.GoldGood> mDataList, onClick click, String maxLength) {
        super(context);
        this.mDataList = mDataList;
        this.maxLength = maxLength;
        this.click = click;
    }


    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recharge, parent, false);
        return new MyHolder(inflate);
    }



    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        GoldRechargeBean.Data.GoldGood bean = mDataList.get(position);
        holder.tv_recharge_obtain_coins.setText(bean.getCoin());
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(holder.tv_recharge_price.getTextSize());
        // The minimum width is the measured width of maxLength plus the pixels DensityUtils.dip2px
        // returns for 28. For example, 60 px of text and a result of 84 gives 144 px, the same for
        // every row.
        holder.tv_recharge_price.setMinWidth((int) textPaint.measureText(maxLength) + DensityUtils.dip2px(context, 28));
        SpannableString spannableString = null;
        // The symbol goes after or before the price with one space between, and only the symbol's
        // characters get the 10 dip size and the normal style. With price "4.99" and symbol "USD"
        // behind, the text is "4.99 USD" and the spans cover indexes 5 to 8; otherwise the text is
        // "USD 4.99" and the spans cover 0 to 3.
        if (bean.isSymbol_behind()) {
            String text = bean.getPrice() + " " + bean.getSymbol();
            spannableString = new SpannableString(text);
            spannableString.setSpan(new AbsoluteSizeSpan(10, true), text.length() - bean.getSymbol().length(), text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.NORMAL), text.length() - bean.getSymbol().length(), text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            String text = bean.getSymbol() + " " + bean.getPrice();
            spannableString = new SpannableString(text);
            spannableString.setSpan(new AbsoluteSizeSpan(10, true), 0, bean.getSymbol().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.NORMAL), 0, bean.getSymbol().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        holder.tv_recharge_price.setText(spannableString);

        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // position is the value captured when this row was bound. If it no longer falls
                // inside the list, the holder's current absolute position is tried instead. When
                // both are out of range, the tap is dropped.
                if (click != null) {
                    if (position >= 0 && position < mDataList.size())
                        click.click(holder.itemView, mDataList.get(position));
                    else if (holder.getAbsoluteAdapterPosition() >= 0 && holder.getAbsoluteAdapterPosition() < mDataList.size()) {
                        click.click(holder.itemView, mDataList.get(holder.getAbsoluteAdapterPosition()));
                    }

                }
            }
        });


        // A non-zero MineFragment.level takes precedence over MyApp.level. The label gets the lang
        // key, the string resource as fallback, and the "Lv n " and ":" pieces.
        if (MineFragment.level != 0) {
            holder.tv_recharge_bonus_title.setText(LangKey.bonus_caps, context.getString(R.string.bonus_caps), "Lv " + MineFragment.level + " ", ":");
        } else {
            holder.tv_recharge_bonus_title.setText(LangKey.bonus_caps, context.getString(R.string.bonus_caps), "Lv " + MyApp.level + " ", ":");
        }
        // Shows the bonus with a leading plus sign, for example "+50" when getLevel_bonus returns
        // 50.
        holder.tv_recharge_bonus_count.setText("+" + bean.getLevel_bonus());
        // 判断是否是折扣商品
        if (bean.isDiscount()) {
            holder.tv_recharge_price_original.setVisibility(View.VISIBLE);
            // 设置中间横线，价格显示效果
            holder.tv_recharge_price_original.getPaint().setAntiAlias(true);
            holder.tv_recharge_price_original.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // 设置折扣之前的价格
            holder.tv_recharge_price_original.setText(bean.getShow_initial_price());
        } else {
            // Hidden in this branch so that a recycled row that last showed a discount does not
            // keep the old price.
            holder.tv_recharge_price_original.setVisibility(View.GONE);
        }


    }




    /**
     * Caches the five text views of one item_recharge row. The class is not static, so each holder
     * keeps a reference to the adapter.
     */
    public class MyHolder extends RecyclerView.ViewHolder {

        TextView tv_recharge_obtain_coins;
        MyTextView tv_recharge_bonus_title;
        TextView tv_recharge_bonus_count;
        TextView tv_recharge_price;
        TextView tv_recharge_price_original;

        public MyHolder(View itemView) {
            super(itemView);
            tv_recharge_obtain_coins = itemView.findViewById(R.id.tv_recharge_obtain_coins);
            tv_recharge_bonus_title = itemView.findViewById(R.id.tv_recharge_bonus_title);
            tv_recharge_bonus_count = itemView.findViewById(R.id.tv_recharge_bonus_count);
            tv_recharge_price = itemView.findViewById(R.id.tv_recharge_price);
            tv_recharge_price_original = itemView.findViewById(R.id.tv_recharge_price_original);
        }
    }



}
