/*
 * Holds the item list, context and click listener that list adapters share, and reads getItemCount
 * and isEmpty from that list. Subclasses supply the view holders and the binding. setData swaps in
 * the whole list and redraws every row, while addData appends to the list and tells RecyclerView
 * which rows are new.
 */
package com.dradebex.app.ui.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T, VH extends RecyclerView.ViewHolder>
         extends RecyclerView.Adapter<VH> {

    public Context  context;
    public OnItemClickListener listener;
    public List<T> mDataList = new ArrayList<>();
    private int mEmptyId;

    public BaseAdapter(Context context){
        super();
        this.context = context;
    }

    /**
     * 获得数据集
     */
    public List<T> getMDataList() {
        return mDataList;
    }
    /**
     * 设置自定义Item事件监听
     */
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 设置数据集，刷新界面
     */
    public void setData(List<T> list) {
        // Keeps the caller's list object itself rather than a copy, so a later addData call
        // appends into that same list.
        mDataList = list;
        notifyDataSetChanged();
    }

    /**
     * 为adapter追加数据集
     */
    public void addData(List<T> list) {
        // An empty list gets a full refresh. Otherwise only the new range is announced: for
        // example, 10 existing rows plus 5 new ones gives notifyItemRangeInserted(10, 5).
        if (mDataList.isEmpty()) {
            mDataList.addAll(new ArrayList<>(list));
            notifyDataSetChanged();
        } else {
            int startIndex = mDataList.size(); // 新添加的第一条数据索引
            int count = list.size(); // 新添加的数据集合数量
            mDataList.addAll(new ArrayList<>(list));
            notifyItemRangeInserted(startIndex, count); // 从startIndex开始，添加count个数据项
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * adapter是否为空
     */
    public boolean isEmpty() {
        return mDataList.isEmpty();
    }

    /**
     * 自定义Item事件监听
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
