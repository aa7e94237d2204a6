/*
 * Shows report reasons as a tickable list, with the selection stored in the ReportBean.Data
 * objects themselves. A tap flips the bean's selected flag and swaps the row icon at once, without
 * rebinding. getSelectTag later collects the lang keys of all ticked beans.
 */
package com.dradebex.app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradebex.app.R;
import com.dradebex.app.bean.ReportBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 举报类型 Adapter
 */
public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.MyViewHolder> {

    private List<ReportBean.Data> reportList;

    public ReportAdapter(List<ReportBean.Data> reportList) {
        this.reportList = reportList;
    }

    /**
     * 获取被选中项集合
     *
     * @return 选中的TAG集合
     */
    public List<String> getSelectTag() {
        // Walks the whole list in order, so keys come back in list order. An empty list, or a list
        // with nothing ticked, gives an empty result.
        List<String> tagList = new ArrayList<>();
        for (ReportBean.Data data : reportList) {
            if (data.isSelected()) {
                tagList.add(data.getLang_key());
            }
        }
        return tagList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_report, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, int position) {
        ReportBean.Data data = reportList.get(viewHolder.getAbsoluteAdapterPosition());

        viewHolder.tv_report.setText(data.getContent());
        viewHolder.iv_report.setImageResource(data.isSelected() ? R.mipmap.iv_report_selected : R.mipmap.iv_report_unselected);
        // Captures the bean bound here and updates the icon directly, so no notify call is needed.
        // The flag stays in the bean when the row is recycled.
        viewHolder.itemView.setOnClickListener(v -> {
            boolean selected = data.isSelected();
            viewHolder.iv_report.setImageResource(!selected ? R.mipmap.iv_report_selected : R.mipmap.iv_report_unselected);
            data.setSelected(!selected);
        });
        // Only the last row hides its divider, so the list ends without a trailing line.
        if (position == reportList.size() - 1) {
            viewHolder.divider.setVisibility(View.GONE);
        } else {
            viewHolder.divider.setVisibility(View.VISIBLE);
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

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_report = itemView.findViewById(R.id.tv_report);
            iv_report = itemView.findViewById(R.id.iv_report);
            divider = itemView.findViewById(R.id.diving);
        }
    }
}
