/*
 * Renders selectable call tags for either a good or a bad rating and tracks which tag ids the user
 * has chosen. Tapping a row flips the tag's check flag and adds or removes its id in the list for
 * the current mode. It then tells the optional CallBack whether that list now holds any ids, and
 * redraws the row. getCheckTagList returns the list for the current mode, and setData can switch
 * mode and tags without clearing either list.
 */
package com.dradebex.app.ui.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dradebex.app.R;
import com.dradebex.app.bean.CallTagBean;
import com.dradebex.app.idl.CallBack;

import java.util.ArrayList;
import java.util.List;

public class CallTagAdapter extends RecyclerView.Adapter<CallTagAdapter.MyViewHolder> {
    private List<CallTagBean.Data.Tag> tagList;
    /**
     * Chooses which of the two id lists a tap updates and which one getCheckTagList returns.
     */
    private boolean isGood;
    private CallBack<Boolean> callBack;
    /**
     * Ids are kept per mode, so selections made in one mode stay intact when setData switches to
     * the other.
     */
    private List<Integer> goodCheckTagList = new ArrayList<>(), badCheckTagList = new ArrayList<>();

    public CallTagAdapter(List<CallTagBean.Data.Tag> tagList, boolean isGood) {
        this.tagList = tagList;
        this.isGood = isGood;
    }

    public void setCallBack(CallBack<Boolean> callBack) {
        this.callBack = callBack;
    }

    public List<Integer> getCheckTagList() {
        return isGood? goodCheckTagList : badCheckTagList;
    }

    public void setData(List<CallTagBean.Data.Tag> tagList, boolean isGood) {
        this.tagList = tagList;
        this.isGood = isGood;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CallTagAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_call_tag, parent, false);
        return new CallTagAdapter.MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull CallTagAdapter.MyViewHolder holder, int position) {
        CallTagBean.Data.Tag model = tagList.get(holder.getAbsoluteAdapterPosition());
        holder.tv_tag.setText(model.getTitle());
        
        // Captured once per bind. The click handler relies on the rebind after notifyItemChanged
        // to pick up the flipped value for the next tap.
        boolean isCheck = model.isCheck();
        if (isCheck) {
            holder.tv_tag.setTextColor(Color.parseColor("#33D33C"));
            holder.iv_tag_state.setImageResource(R.mipmap.icon_tag_selected);
            holder.itemView.setBackgroundResource(R.drawable.rectangle_tag_selected);
        } else {
            holder.tv_tag.setTextColor(Color.parseColor("#000000"));
            holder.iv_tag_state.setImageResource(R.mipmap.icon_tag_unselected);
            holder.itemView.setBackgroundResource(R.drawable.rectangle_tag_unselected);
        }
        
        holder.itemView.setOnClickListener(view -> {
            model.setCheck(!isCheck);
            if (isGood) {
                // The tag was unchecked, so its id is added; a second tap after the rebind removes
                // it again.
                if (!isCheck) {
                    goodCheckTagList.add(model.getId());
                } else {
                    if (goodCheckTagList.contains(model.getId())) {
                        // The cast to Integer makes List.remove(Object) delete the id value
                        // instead of treating it as an index.
                        goodCheckTagList.remove((Integer) model.getId());
                    } else {
                        // If the id was never recorded in this mode, the handler stops before the
                        // callback and before the row refresh.
                        return;
                    }
                }
                if (callBack != null) {
                    callBack.onSuccess(!goodCheckTagList.isEmpty());
                }
            } else {
                if (!isCheck) {
                    badCheckTagList.add(model.getId());
                } else {
                    if (badCheckTagList.contains(model.getId())) {
                        badCheckTagList.remove((Integer) model.getId());
                    } else {
                        return;
                    }
                }
                if (callBack != null) {
                    callBack.onSuccess(!badCheckTagList.isEmpty());
                }
            }
            // Redraws this row so the text color, icon and background follow the new check flag.
            notifyItemChanged(holder.getAbsoluteAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return tagList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_tag;
        ImageView iv_tag_state;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_tag = itemView.findViewById(R.id.tv_tag);
            iv_tag_state = itemView.findViewById(R.id.iv_tag_state);
        }
    }
}
