/*
 * Draws a row of daily sign-in bonus cells, each with a day label, a coin amount and a state
 * button. When unlock is true, each cell's look comes from getStat, which compares the cell's
 * position with continue_sign_days and today_sign. When it is false, every cell is drawn greyed
 * with a lock icon. Tapping the cell for today's unclaimed bonus calls the onClaimListener, and
 * tapping any other cell opens a recharge dialog. Binding today's cell also records its coin
 * amount, which getCoin then returns.
 */
package com.dradebex.app.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dradebex.app.R;
import com.dradebex.app.bean.LevelConfigBean;
import com.dradebex.app.system.DialogManager;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.view.MyTextView;
import com.dradebex.app.utils.language.LangKey;

import java.util.List;

public class UserSignAdapter extends RecyclerView.Adapter<UserSignAdapter.MyViewHolder> {
    /**
     * Holds one entry per day cell; getDay gives the label number and getCoin the bonus amount.
     */
    private List<LevelConfigBean.Data.LevelRange.WeeklyBonus> dataList;
    private Context context;
    private onClaimListener listener;
    /**
     * today_sign and continue_sign_days are fixed at construction, while unlock can also be
     * replaced by setDataList. getStat reads these fields on every bind and every tap.
     */
    private boolean unlock;
    private boolean today_sign;
    private int continue_sign_days;
    /**
     * Holds the coin amount of today's cell and is filled in only when a cell in state 3 or 4 is
     * bound. It stays 0 until then, and setDataList does not reset it.
     */
    private int coin = 0;

    public int getCoin() {
        return coin;
    }

    public void setListener(onClaimListener listener) {
        this.listener = listener;
    }

    public interface onClaimListener {
        void claim();
    }

    public UserSignAdapter(Context context, List<LevelConfigBean.Data.LevelRange.WeeklyBonus> dataList, boolean unlock, boolean today_sign, int continue_sign_days) {
        this.context = context;
        this.dataList = dataList;
        this.unlock = unlock;
        this.today_sign = today_sign;
        this.continue_sign_days = continue_sign_days;
    }

    public void setDataList(List<LevelConfigBean.Data.LevelRange.WeeklyBonus> dataList,boolean unlock) {
        this.dataList = dataList;
        this.unlock = unlock;
        // notifyDataSetChanged rebinds every cell, so the new lock state and coin amounts appear.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_sign, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        LevelConfigBean.Data.LevelRange.WeeklyBonus dayBonus = dataList.get(position);
        // Unlocked cells hide the lock icon and take their style from the state, while locked
        // cells never call getStat during binding.
        if (unlock) {
            holder.iv_locked.setVisibility(View.GONE);
            int stat = getStat(position);
            switch (stat) {
                case 1:
                    holder.bt_state.setText("Get");
                    holder.bt_state.setBackgroundResource(R.drawable.rectangle_task_state_claimed);
                    holder.itemView.setBackgroundResource(R.drawable.rectangle_vip_sign_item_bg_state_1);
                    holder.tv_vip_sign_item_coins.setAlpha(1);
                    holder.iv_vip_sign_item_coins.setAlpha(1f);
                    holder.tv_vip_sign_item_coins.setTextColor(Color.parseColor("#E7166C"));
                    holder.tv_vip_sign_item_days.setTextColor(Color.parseColor("#111117"));
                    holder.tv_vip_sign_item_days.setText(LangKey.day_caps, context.getString(R.string.day_caps), " " + dayBonus.getDay());
                    break;
                case 2:
                    holder.bt_state.setText("✓");
                    holder.bt_state.setBackgroundResource(R.drawable.rectangle_task_state_claimed);
                    holder.itemView.setBackgroundResource(R.drawable.rectangle_vip_sign_item_bg_state_2);
                    holder.tv_vip_sign_item_coins.setAlpha(0.5f);
                    holder.iv_vip_sign_item_coins.setAlpha(0.5f);
                    holder.tv_vip_sign_item_coins.setTextColor(Color.parseColor("#9094B9"));
                    holder.tv_vip_sign_item_days.setTextColor(Color.parseColor("#9094B9"));
                    holder.tv_vip_sign_item_days.setText(LangKey.day_caps, context.getString(R.string.day_caps), " " + dayBonus.getDay());
                    break;
                case 3:
                    holder.bt_state.setText("Get");
                    holder.bt_state.setBackgroundResource(R.drawable.rectangle_task_state_claim);
                    holder.tv_vip_sign_item_coins.setAlpha(1);
                    holder.iv_vip_sign_item_coins.setAlpha(1f);
                    holder.itemView.setBackgroundResource(R.drawable.rectangle_vip_sign_item_bg_state_4);
                    holder.tv_vip_sign_item_coins.setTextColor(Color.parseColor("#FFFFFF"));
                    holder.tv_vip_sign_item_days.setTextColor(Color.parseColor("#FFFFFF"));
                    holder.tv_vip_sign_item_days.setText(LangKey.today_caps, MyApp.context.getString(R.string.today_caps), "");
                    // Today's coin amount is stored here so that getCoin can report it to whoever
                    // handles the claim.
                    coin = dayBonus.getCoin();
                    break;
                case 4:
                    holder.bt_state.setText("✓");
                    holder.bt_state.setBackgroundResource(R.drawable.rectangle_task_state_claimed);
                    holder.itemView.setBackgroundResource(R.drawable.rectangle_vip_sign_item_bg_state_1);
                    holder.tv_vip_sign_item_coins.setAlpha(0.5f);
                    holder.iv_vip_sign_item_coins.setAlpha(0.5f);
                    holder.tv_vip_sign_item_coins.setTextColor(Color.parseColor("#9094B9"));
                    holder.tv_vip_sign_item_days.setTextColor(Color.parseColor("#9094B9"));
                    holder.tv_vip_sign_item_days.setText(LangKey.today_caps, MyApp.context.getString(R.string.today_caps), "");
                    coin = dayBonus.getCoin();
                    break;
                default:
                    holder.bt_state.setText("×");
                    holder.bt_state.setBackgroundResource(R.drawable.rectangle_task_state_claimed);
                    holder.itemView.setBackgroundResource(R.drawable.rectangle_vip_sign_item_bg_state_1);
                    holder.tv_vip_sign_item_coins.setAlpha(0.5f);
                    holder.iv_vip_sign_item_coins.setAlpha(0.5f);
                    holder.itemView.setBackgroundResource(R.drawable.rectangle_vip_sign_item_bg_state_2);
                    holder.tv_vip_sign_item_coins.setTextColor(Color.parseColor("#9094B9"));
                    holder.tv_vip_sign_item_days.setTextColor(Color.parseColor("#9094B9"));
                    holder.tv_vip_sign_item_days.setText(LangKey.day_caps, context.getString(R.string.day_caps), " " + dayBonus.getDay());
                    break;
            }
        } else {
            holder.iv_locked.setVisibility(View.VISIBLE);
            holder.bt_state.setText("");
            holder.bt_state.setBackgroundResource(R.drawable.rectangle_task_state_claimed);
            holder.itemView.setBackgroundResource(R.drawable.rectangle_vip_sign_item_bg_state_1);
            holder.tv_vip_sign_item_coins.setAlpha(0.5f);
            holder.iv_vip_sign_item_coins.setAlpha(0.5f);
            holder.itemView.setBackgroundResource(R.drawable.rectangle_vip_sign_item_bg_state_1);
            // Sets the coin icon and puts back the layout's original coin text colors, because an
            // earlier unlocked bind may have recolored this recycled holder.
            holder.iv_vip_sign_item_coins.setImageResource(R.mipmap.mine_coin_icon);
            holder.tv_vip_sign_item_coins.setTextColor(holder.coinTextColors);
            holder.tv_vip_sign_item_days.setTextColor(Color.parseColor("#111117"));
            // In the locked state the first cell is labeled as today, whatever continue_sign_days
            // holds.
            if (position == 0) {
                holder.tv_vip_sign_item_days.setText(LangKey.today_caps, MyApp.context.getString(R.string.today_caps), "");
            } else {
                holder.tv_vip_sign_item_days.setText(LangKey.day_caps, context.getString(R.string.day_caps), " " + dayBonus.getDay());
            }
        }
        // The listener calls getStat again at tap time, using the position captured here, so it
        // sees the field values current at the tap.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (unlock && getStat(position)==3){
                    // 当天没有领取
                    if (listener != null) {
                        listener.claim();
                    }
                }else {
                    // Every other tap, including taps on locked cells and on days already signed,
                    // opens the recharge dialog with the source tag "sign_level".
                    DialogManager.getInstance().showGoodRechargeDialog(context, "sign_level");
                }
            }
        });
        // The coin text is set after the branches for every cell, so a coin of 20 shows "+20".
        holder.tv_vip_sign_item_coins.setText("+" + String.valueOf(dayBonus.getCoin()));
    }

    /**
     * @param position 当前position
     * @return 1未签到 2已签到  3当天没有签到 4当天签到
     */
    private int getStat(int position) {
        // With today_sign true, position continue_sign_days-1 is today's signed cell. For 3 days,
        // positions 0 and 1 give 2, position 2 gives 4, and position 3 or later gives 1. With 0
        // days every position exceeds -1, so all cells give 1.
        if (today_sign) {
            if (continue_sign_days - 1 > position) {
                return 2;
            } else if (position>continue_sign_days-1){
                return 1;
            }
            return 4;

        } else {
            // With today_sign false, the streak excludes today, so today sits at position
            // continue_sign_days. For 3 days, positions 0 to 2 give 2, position 3 gives 3 (the
            // only clickable claim), and later positions give 1.
            if (continue_sign_days>position) {
                return 2;
            }else if (position>continue_sign_days){
                return 1;
            }
            return 3;
        }

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        MyTextView tv_vip_sign_item_coins, tv_vip_sign_item_days;
        ImageView iv_vip_sign_item_coins;
        ImageView iv_locked;
        Button bt_state;
        ColorStateList coinTextColors;

        public MyViewHolder(View view) {
            super(view);
            tv_vip_sign_item_coins = view.findViewById(R.id.tv_vip_sign_item_coins);
            tv_vip_sign_item_days = view.findViewById(R.id.tv_vip_sign_item_days);
            iv_vip_sign_item_coins = view.findViewById(R.id.iv_vip_sign_item_coins);
            bt_state = view.findViewById(R.id.bt_state);
            iv_locked = view.findViewById(R.id.iv_locked);
            // Saves the coin text's colors from the layout so that the locked branch can restore
            // them after unlocked binds have changed them.
            coinTextColors = tv_vip_sign_item_coins.getTextColors();
        }
    }
}
