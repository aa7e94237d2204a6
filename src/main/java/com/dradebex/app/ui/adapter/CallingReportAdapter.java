/*
 * Lists report reasons, each with a check icon, and lets the user toggle any number of them. The
 * state lives in each tag's check flag. A tap flips the flag and swaps the icon directly, and
 * getSelectId later collects the ids of all checked tags in list order.
 */
package com.dradebex.app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dradebex.app.R;
import com.dradebex.app.bean.CallTagBean;

import java.util.ArrayList;
import java.util.List;

public class CallingReportAdapter extends RecyclerView.Adapter<CallingReportAdapter.MyViewHolder> {
    private List<CallTagBean.Data.Tag> reportList;

    public CallingReportAdapter(List<CallTagBean.Data.Tag> reportList) {
        this.reportList = reportList;
    }

    /**
     * Builds a new list on each call. For example, tags with ids 3, 5 and 8 where only 5 and 8 are
     * checked give [5, 8]; an empty or all-unchecked list gives an empty result.
     */
    public List<Integer> getSelectId() {
        List<Integer> result = new ArrayList<>();
        for (CallTagBean.Data.Tag tag : reportList) {
            if (tag.isCheck()) {
                result.add(tag.getId());
            }
        }
        return result;
    }

    @NonNull
    @Override
    public CallingReportAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report, parent, false);
        return new CallingReportAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CallingReportAdapter.MyViewHolder holder, int position) {
        CallTagBean.Data.Tag model = reportList.get(holder.getAbsoluteAdapterPosition());
        holder.tv_report.setText(model.getTitle());
        holder.iv_report.setImageResource(model.isCheck()? R.mipmap.iv_report_selected : R.mipmap.iv_report_unselected);
        // The icon is updated in place rather than through notifyItemChanged, so the flag and the
        // icon stay in step without a rebind.
        holder.itemView.setOnClickListener(v -> {
            boolean isCheck = !model.isCheck();
            holder.iv_report.setImageResource(isCheck? R.mipmap.iv_report_selected : R.mipmap.iv_report_unselected);
            model.setCheck(isCheck);
        });
        // The last row hides its divider so no line trails the list. Other rows show it again
        // explicitly because holders are recycled.
        if (position == reportList.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return reportList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_report;
        ImageView iv_report;
        View divider;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_report = itemView.findViewById(R.id.tv_report);
            iv_report = itemView.findViewById(R.id.iv_report);
            divider = itemView.findViewById(R.id.diving);
        }
    }
}
