/*
 * Tells RecyclerView's DiffUtil how two snapshots of call records differ. Records count as the
 * same item when their anchor ids match. A row is left alone only when every displayed field
 * compared below is equal. Both lists are stored as given and read on each call.
 */
package com.dradebex.app.idl;

import androidx.recyclerview.widget.DiffUtil;

import com.dradebex.app.bean.CallRecordBean;

import java.util.List;

public class CallRecordDiffCallBack extends DiffUtil.Callback {

    private final List<CallRecordBean.Data.CallRecord> mOldList;

    private final List<CallRecordBean.Data.CallRecord> mNewList;

    public CallRecordDiffCallBack(List<CallRecordBean.Data.CallRecord> mOldList, List<CallRecordBean.Data.CallRecord> mNewList) {
        this.mOldList = mOldList;
        this.mNewList = mNewList;
    }

    @Override
    public int getOldListSize() {
        return mOldList.size();
    }

    @Override
    public int getNewListSize() {
        return mNewList.size();
    }


    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // When either list is empty, no pair counts as the same item.
        if (mOldList.isEmpty() || mNewList.isEmpty()) {
            return false;
        }
        return mOldList.get(oldItemPosition).getAnchor_id() == mNewList.get(newItemPosition).getAnchor_id();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        CallRecordBean.Data.CallRecord oldRecord = mOldList.get(oldItemPosition);
        CallRecordBean.Data.CallRecord newRecord = mNewList.get(newItemPosition);

        // Fields are checked in this order: status, avatar, call stat, nickname, end time, score
        // flag. The first difference returns false, which makes DiffUtil rebind that row.
        if (!oldRecord.getStatus().equals(newRecord.getStatus())) {
            return false;
        }

        if (!oldRecord.getAnchor_avatar().equals(newRecord.getAnchor_avatar())) {
            return false;
        }

        if (oldRecord.getCall_stat() != newRecord.getCall_stat()) {
            return false;
        }

        if (!oldRecord.getAnchorNickName().equals(newRecord.getAnchorNickName())) {
            return false;
        }

        if (oldRecord.getEndTime() != newRecord.getEndTime()) {
            return false;
        }

        if (oldRecord.is_score() != newRecord.is_score()) {
            return false;
        }

        // All six fields are equal, so DiffUtil keeps the old row's content.
        return true;
    }
}
