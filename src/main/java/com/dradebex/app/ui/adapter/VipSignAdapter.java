/*
 * Binds a row of VIP sign-in cells, one per ListElement, and turns each cell's stat into a look
 * and a tap action. getStat remaps the raw stat of the cell whose position equals today (1 becomes
 * 4, 2 becomes 5). onBindViewHolder picks colours, alpha, background and button text from that
 * displayed value, but only when the current user is VIP; non-VIP users see every cell locked. A
 * VIP tap on today's unclaimed cell calls the claim listener, and any other tap opens
 * MyVipActivity. After a claim, the caller reports the new stat through setState, which rebinds
 * that one cell.
 */
package com.dradebex.app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dradebex.app.R;
import com.dradebex.app.bean.VipSignData;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.activity.MyVipActivity;
import com.dradebex.app.ui.view.MyTextView;
import com.dradebex.app.utils.OnMultiClickListener;
import com.dradebex.app.utils.language.LangKey;

import java.util.List;

public class VipSignAdapter extends RecyclerView.Adapter<VipSignAdapter.MyViewHolder> {

    private Context context;
    /**
     * Held by reference, not copied, so setState writes into the caller's list and getItemCount
     * follows its size.
     */
    private List<VipSignData.DataBean.ListElement> dataList;
    private UserSignAdapter.onClaimListener listener;
    /**
     * Index in dataList of the current day; getStat and the non-VIP "Today" label compare it with
     * the adapter position, not with day_num.
     */
    private int today;

    /**
     * Receives the callback fired by a VIP tap on today's unclaimed cell; with no listener set,
     * that tap does nothing.
     */
    public void setListener(UserSignAdapter.onClaimListener listener) {
        this.listener = listener;
    }

    public VipSignAdapter( Context context,List<VipSignData.DataBean.ListElement> list,int today) {
        this.context = context;
        this.dataList = list;
      this.today=today;
    }

    /**
     * Declares a single claim() callback; setListener and the listener field use UserSignAdapter's
     * interface of the same name instead.
     */
    public interface onClaimListener {
        void claim();
    }

    /**
     * Caches the coin and day texts, coin icon, lock icon and state button of one item_vip_sign
     * cell.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        MyTextView tv_vip_sign_item_coins, tv_vip_sign_item_days;
        ImageView iv_vip_sign_item_coins, iv_locked;
        Button bt_state;

        public MyViewHolder(View itemView) {
            super(itemView);

            tv_vip_sign_item_coins = itemView.findViewById(R.id.tv_vip_sign_item_coins);
            tv_vip_sign_item_days = itemView.findViewById(R.id.tv_vip_sign_item_days);
            iv_vip_sign_item_coins = itemView.findViewById(R.id.iv_vip_sign_item_coins);
            iv_locked = itemView.findViewById(R.id.iv_locked);
            bt_state = itemView.findViewById(R.id.bt_state);
        }
    }

    @NonNull
    @Override
    public VipSignAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_sign, parent, false);
        return new VipSignAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VipSignAdapter.MyViewHolder holder, int position) {
        VipSignData.DataBean.ListElement data = dataList.get(position);
        // VIP status is read from the app's user data on every bind, so a change in status shows
        // only once cells are rebound. Every branch below resets alpha, colours, background and
        // texts because a recycled holder keeps whatever the previous cell set.
        if (MyApp.getInstance().getUserData().getData().getUser().getUser_vip().is_vip()) {
            holder.iv_locked.setVisibility(View.GONE);
            // Example with today = 2: a cell at position 2 with stat 1 maps to 4 (highlighted
            // "Get"), while a cell at position 0 with stat 2 stays 2 (greyed tick).
            switch (getStat(data.getStat(), position)) {
                // A cell other than today's with stat 1, drawn at full opacity with the normal day
                // label; it reads "Get", but since its displayed state is not 4, a tap opens the
                // VIP screen.
                case 1: // 未领取
                {
                    holder.bt_state.setText("Get");
                    holder.bt_state.setBackgroundResource(R.drawable.rectangle_task_state_claimed);
                    holder.itemView.setBackgroundResource(R.drawable.rectangle_vip_sign_item_bg_state_1);
                    holder.tv_vip_sign_item_coins.setAlpha(1);
                    holder.iv_vip_sign_item_coins.setAlpha(1f);
                    holder.tv_vip_sign_item_coins.setTextColor(Color.parseColor("#E7166C"));
                    holder.tv_vip_sign_item_days.setTextColor(Color.parseColor("#111117"));
                    holder.tv_vip_sign_item_days.setText(LangKey.day_caps,context.getString(R.string.day_caps), " " + data.getDay_num());
                    break;
                }
                case 2: //以前已领取
                    holder.bt_state.setText("✓");
                    holder.bt_state.setBackgroundResource(R.drawable.rectangle_task_state_claimed);
                    holder.itemView.setBackgroundResource(R.drawable.rectangle_vip_sign_item_bg_state_2);
                    holder.tv_vip_sign_item_coins.setAlpha(0.5f);
                    holder.iv_vip_sign_item_coins.setAlpha(0.5f);
                    holder.tv_vip_sign_item_coins.setTextColor(Color.parseColor("#9094B9"));
                    holder.tv_vip_sign_item_days.setTextColor(Color.parseColor("#9094B9"));
                    holder.tv_vip_sign_item_days.setText(LangKey.day_caps,context.getString(R.string.day_caps), " " + data.getDay_num());
                    break;
                // Looks like a claimed cell except that the button shows a cross.
                case 3: //以前没领取
                    holder.bt_state.setText("×");
                    holder.bt_state.setBackgroundResource(R.drawable.rectangle_task_state_claimed);
                    holder.itemView.setBackgroundResource(R.drawable.rectangle_vip_sign_item_bg_state_2);
                    holder.tv_vip_sign_item_coins.setAlpha(0.5f);
                    holder.iv_vip_sign_item_coins.setAlpha(0.5f);
                    holder.tv_vip_sign_item_coins.setTextColor(Color.parseColor("#9094B9"));
                    holder.tv_vip_sign_item_days.setTextColor(Color.parseColor("#9094B9"));
                    holder.tv_vip_sign_item_days.setText(LangKey.day_caps,context.getString(R.string.day_caps), " " + data.getDay_num());
                    break;
                // Only this state uses the rectangle_task_state_claim button background and white
                // text, and it is the only state whose tap calls the listener.
                case 4: //今天未领取
                    holder.bt_state.setText("Get");
                    holder.bt_state.setBackgroundResource(R.drawable.rectangle_task_state_claim);
                    holder.tv_vip_sign_item_coins.setAlpha(1);
                    holder.iv_vip_sign_item_coins.setAlpha(1f);
                    holder.itemView.setBackgroundResource(R.drawable.rectangle_vip_sign_item_bg_state_4);
                    holder.tv_vip_sign_item_coins.setTextColor(Color.parseColor("#FFFFFF"));
                    holder.tv_vip_sign_item_days.setTextColor(Color.parseColor("#FFFFFF"));
                    holder.tv_vip_sign_item_days.setText(LangKey.today_caps, MyApp.context.getString(R.string.today_caps), "");
                    break;
                // Like state 4, the label comes from the today_caps key with an empty suffix
                // instead of the day number.
                case 5: //今天已领取
                    holder.bt_state.setText("✓");
                    holder.bt_state.setBackgroundResource(R.drawable.rectangle_task_state_claimed);
                    holder.itemView.setBackgroundResource(R.drawable.rectangle_vip_sign_item_bg_state_1);
                    holder.tv_vip_sign_item_coins.setAlpha(0.5f);
                    holder.iv_vip_sign_item_coins.setAlpha(0.5f);
                    holder.itemView.setBackgroundResource(R.drawable.rectangle_vip_sign_item_bg_state_2);
                    holder.tv_vip_sign_item_coins.setTextColor(Color.parseColor("#9094B9"));
                    holder.tv_vip_sign_item_days.setTextColor(Color.parseColor("#9094B9"));
                    holder.tv_vip_sign_item_days.setText(LangKey.today_caps, MyApp.context.getString(R.string.today_caps), "");
                    break;
                // Any other stat value, such as 0, lands here: a faded cross with the normal day
                // label and the coin icon image set explicitly.
                default:
                    holder.bt_state.setText("×");
                    holder.bt_state.setBackgroundResource(R.drawable.rectangle_task_state_claimed);
                    holder.itemView.setBackgroundResource(R.drawable.rectangle_vip_sign_item_bg_state_1);
                    holder.tv_vip_sign_item_coins.setAlpha(0.5f);
                    holder.iv_vip_sign_item_coins.setAlpha(0.5f);
                    holder.iv_vip_sign_item_coins.setImageResource(R.mipmap.mine_coin_icon);
                    holder.itemView.setBackgroundResource(R.drawable.rectangle_vip_sign_item_bg_state_1);
                    holder.tv_vip_sign_item_coins.setTextColor(Color.parseColor("#E7166C"));
                    holder.tv_vip_sign_item_days.setTextColor(Color.parseColor("#111117"));
                    holder.tv_vip_sign_item_days.setText(LangKey.day_caps,context.getString(R.string.day_caps), " " + data.getDay_num());
            }
        } else {
            // Non-VIP cells all look alike apart from the day label: the lock icon is shown and
            // the button text is cleared.
            holder.iv_locked.setVisibility(View.VISIBLE);
            holder.bt_state.setText("");
            holder.bt_state.setBackgroundResource(R.drawable.rectangle_task_state_claimed);
            holder.itemView.setBackgroundResource(R.drawable.rectangle_vip_sign_item_bg_state_1);
            holder.tv_vip_sign_item_coins.setAlpha(0.5f);
            holder.iv_vip_sign_item_coins.setAlpha(0.5f);
            holder.tv_vip_sign_item_coins.setTextColor(Color.parseColor("#E7166C"));
            holder.tv_vip_sign_item_days.setTextColor(Color.parseColor("#111117"));
            // The "Today" label is tied to the today index.
            if (position == today) {
                // A plain literal here, unlike the VIP branch, which reads the today_caps key.
                holder.tv_vip_sign_item_days.setText("Today");
            } else {
                holder.tv_vip_sign_item_days.setText(LangKey.day_caps,context.getString(R.string.day_caps), " " + data.getDay_num());
            }
        }
        // The coin amount is set for every cell, locked or not, with a leading plus sign; for
        // example, coin 20 shows "+20".
        holder.tv_vip_sign_item_coins.setText("+" + data.getCoin());
        // A new listener is set on each bind and captures this bind's data and position; the VIP
        // check and getStat run again at tap time, so a stat changed through setState is seen.
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (MyApp.getInstance().getUserData().getData().getUser().getUser_vip().is_vip() &&
                        getStat(data.getStat(), position) == 4) {
                    if (listener != null) {
                        listener.claim();
                    }
                } else {
                    // Non-VIP users, and VIP taps on any cell that cannot be claimed, land here
                    // with "sign_level" put as the "path" extra.
                    Intent intent = new Intent(context, MyVipActivity.class);
                    intent.putExtra("path", "sign_level");
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Writes the new stat into the shared list and rebinds just that cell, so getStat remaps it
     * again; for example, setState(today, 2) makes today's cell show state 5.
     */
    public void setState(int position, int state) {
        dataList.get(position).setStat(state);
        notifyItemChanged(position);
    }

    /**
     * Only the cell at the today index is remapped, and only for stat 1 or 2; any other stat or
     * position is returned unchanged. For example, today 3, position 3, stat 3 stays 3.
     */
    public int getStat(int state,int position){
        //今天的状态：1 未领取 显示为 4，2 已领取 显示为 5
        if(today== position){
            if(state==1){
                return 4;
            }
            if(state==2){
                return 5;
            }
        }
        return state;
    }

}
