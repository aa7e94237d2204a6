/*
 * Lists level ranges as selectable tabs labelled "Lv.start-end". The first six rows get a badge
 * image, and only the selected row gets a highlighted background. The selection starts at the
 * constructor's index. A tap first reports the view and position to the optional callback, then
 * moves the selection and redraws both the old and the new row.
 */
package com.dradebex.app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dradebex.app.R;
import com.dradebex.app.bean.LevelConfigBean;
import com.dradebex.app.ui.view.MyTextView;
import com.dradebex.app.utils.OnMultiClickListener;

import java.util.ArrayList;
import java.util.List;

public class LevelSignAdapter extends RecyclerView.Adapter<LevelSignAdapter.MyViewHolder> {

    private List<LevelConfigBean.Data.LevelRange> dataList;
    /**
     * The position of the highlighted row. It is not range-checked, so a value outside the list
     * simply highlights nothing.
     */
    private int index;
    private List<Integer> iconList;

    public void setClick(onClick click) {
        this.click = click;
    }

    private onClick click;

    public int getIndex() {
        return index;
    }

    public LevelSignAdapter(List<LevelConfigBean.Data.LevelRange> dataList, int index) {
        this.dataList = dataList;
        this.index = index;
        initIconList();
    }

    /**
     * The badges map by position: row 0 gets icon a, up to row 5, which gets icon f.
     */
    private void initIconList() {
        iconList = new ArrayList<>();
        iconList.add(R.mipmap.icon_level_identification_a);
        iconList.add(R.mipmap.icon_level_identification_b);
        iconList.add(R.mipmap.icon_level_identification_c);
        iconList.add(R.mipmap.icon_level_identification_d);
        iconList.add(R.mipmap.icon_level_identification_e);
        iconList.add(R.mipmap.icon_level_identification_f);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_level_sign, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        LevelConfigBean.Data.LevelRange data = dataList.get(position);
        // With six icons, position 5 shows the last badge and position 6 or higher hides the
        // badge.
        if(iconList.size() > position) {
            holder.iv_level.setVisibility(View.VISIBLE);
            holder.iv_level.setImageResource(iconList.get(position));
        } else {
            holder.iv_level.setVisibility(View.GONE);
        }

        if (index == position) {
            holder.level_bg.setBackgroundResource(R.drawable.rectangle_level_sign_clicked);
        } else {
            holder.level_bg.setBackgroundResource(R.drawable.rectangle_level_sign_unclicked);
        }
        holder.tv_level.setText("Lv." + data.getLevel_start() + "-" + data.getLevel_end());
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The callback runs before the selection moves, so getIndex called inside it still
                // returns the previous row.
                if (click != null) {
                    click.click(holder.itemView, holder.getAbsoluteAdapterPosition());
                }
                // The old row is notified before index is overwritten, so that row rebinds with
                // the plain background. For example, with index 2 and a tap on row 4, row 2
                // redraws unselected, index becomes 4, and row 4 redraws highlighted.
                notifyItemChanged(index);
                index = holder.getAbsoluteAdapterPosition();
                notifyItemChanged(holder.getAbsoluteAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * The label text is built on each bind from the range's start and end levels.
         */
        MyTextView tv_level;
        ImageView iv_level;
        View level_bg;

        public MyViewHolder(@NonNull View view) {
            super(view);
            tv_level = view.findViewById(R.id.tv_level);
            iv_level = view.findViewById(R.id.iv_level);
            level_bg = view.findViewById(R.id.level_bg);

        }
    }

    public interface onClick {
        void click(View view, int position);
    }
}
