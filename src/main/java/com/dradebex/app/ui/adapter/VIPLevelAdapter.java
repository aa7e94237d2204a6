/*
 * Shows one card per VIP level range, styled from per-level lists held as static fields on
 * MineFragment and from the six backgrounds in vip_level_big_bg_res. The card whose range holds
 * the user's current level, MineFragment.level, shows that level, a progress bar and the points
 * needed for the next level. Every other card shows its range and whether it is still locked or
 * already passed. Taps report the card's position to the listener given to the constructor.
 */
package com.dradebex.app.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dradebex.app.R;
import com.dradebex.app.bean.LevelConfigBean;
import com.dradebex.app.ui.fragment.MineFragment;
import com.dradebex.app.ui.view.MyTextView;
import com.dradebex.app.utils.language.LangKey;

import java.util.ArrayList;
import java.util.List;

public class VIPLevelAdapter extends RecyclerView.Adapter<VIPLevelAdapter.MyViewHolder> {
    private List<LevelConfigBean.Data.LevelRange> list;
    private final onClickListener onClickListener;

    public void setList(List<LevelConfigBean.Data.LevelRange> list) {
        this.list = list;
    }

    public interface onClickListener {
        void onClick(int position);
    }

    private final Context context;
    /**
     * Backgrounds are ordered by card position. The index into this list is capped by the size of
     * MineFragment.colorVipTitleList, so that list must not have more than these six entries for
     * the reads to stay in range.
     */
    public static List<Integer> vip_level_big_bg_res = new ArrayList<>(
            List.of(R.drawable.level_a_big_bg, R.drawable.level_b_big_bg, R.drawable.level_c_big_bg
                    , R.drawable.level_d_big_bg, R.drawable.level_e_big_bg, R.drawable.level_f_big_bg));

    public VIPLevelAdapter(List<LevelConfigBean.Data.LevelRange> list, Context context, onClickListener onClickListener) {
        this.list = list;
        this.onClickListener = onClickListener;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_level, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        LevelConfigBean.Data.LevelRange levelRange = list.get(position);
        // Cards past the end of colorVipTitleList reuse its last style; with 6 colors, the card at
        // position 8 uses index 5. The same index reads the other per-level lists, so each of them
        // needs at least as many entries as colorVipTitleList.
        int index = position;
        if (position>= MineFragment.colorVipTitleList.size()){
            index=MineFragment.colorVipTitleList.size()-1;
        }
        holder.tv_level_title.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC);
        holder.tv_level_title.setTextColor(MineFragment.colorVipTitleList.get(index));
        int level = MineFragment.level;
        holder.iv_vip_level_bg.setImageResource(vip_level_big_bg_res.get(index));
        holder.iv_level_header.setImageResource(MineFragment.vip_level_header.get(index));
        // A range is inclusive at both ends. With range 5–10, a level of 5, 7 or 10 makes this the
        // current card.
        if (levelRange.getLevel_start() <= level && levelRange.getLevel_end() >= level) {
            holder.tv_level_title.setText("Lv." + level + " ");
            holder.pb_level_exp.setVisibility(View.VISIBLE);
            holder.pb_level_exp.setProgressDrawableTiled(context.getDrawable(MineFragment.progressBgList.get(index)));
            holder.tv_vip_to_next_level_exp.setTextColor(MineFragment.colorVipTitleList.get(index));
            holder.tv_vip_to_next_level_exp.setVisibility(View.VISIBLE);
            holder.tv_vip_to_next_level_exp.setText(String.valueOf(MineFragment.toNextLevel));
            holder.tv_vip_to_next_level_title.setText(LangKey.to_next_level, context.getString(R.string.to_next_level),"");
            holder.tv_vip_to_next_level_title.setText(R.string.to_next_level);
            holder.pb_level_exp.setProgress(MineFragment.progress);
        } else {
            holder.pb_level_exp.setVisibility(View.GONE);
            holder.tv_vip_to_next_level_exp.setVisibility(View.GONE);
            holder.tv_level_title.setText("Lv." + levelRange.getLevel_start() + "—" + levelRange.getLevel_end()+ " ");
            // A level equal to level_start is already caught above, so this branch runs for ranges
            // that start above the user's level, such as range 11–20 with level 7. Ranges that end
            // below it, such as 1–4, take the else branch.
            if (level <= levelRange.getLevel_start()) {
                holder.tv_vip_to_next_level_title.setText(LangKey.wealth_level_not_unlocked, context.getString(R.string.wealth_level_not_unlocked),"");
            } else {
                holder.tv_vip_to_next_level_title.setText(LangKey.above_this_level_now, context.getString(R.string.above_this_level_now),"");
            }
        }
        holder.tv_vip_to_next_level_title.setTextColor(MineFragment.colorVipNextLevelList.get(index));
        // position is captured at bind time, so the listener gets the index this row had when it
        // was last bound.
        holder.itemView.setOnClickListener(view -> {
            if (onClickListener != null) {
                onClickListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_vip_level_bg, iv_level_header;
        TextView tv_level_title, tv_vip_to_next_level_exp;
        MyTextView tv_vip_to_next_level_title;
        ProgressBar pb_level_exp;

        public MyViewHolder(@NonNull View view) {
            super(view);
            iv_vip_level_bg = view.findViewById(R.id.iv_vip_level_bg);
            iv_level_header = view.findViewById(R.id.iv_level_header);
            tv_level_title = view.findViewById(R.id.tv_level_title);
            tv_vip_to_next_level_exp = view.findViewById(R.id.tv_vip_to_next_level_exp);
            tv_vip_to_next_level_title = view.findViewById(R.id.tv_vip_to_next_level_title);
            pb_level_exp = view.findViewById(R.id.pb_level_exp);
        }
    }
}
