/*
 * Compares two message lists for DiffUtil. Messages with equal message ids are treated as the same
 * item, and one is redrawn only when its sent status changed.
 */
package com.dradebex.app.idl;

import androidx.recyclerview.widget.DiffUtil;

import io.rong.imlib.model.Message;

import java.util.List;

public class MessageDiffCallBack extends DiffUtil.Callback {

    private final List<Message> mOldList;

    private final List<Message> mNewList;

    public MessageDiffCallBack(List<Message> mOldList, List<Message> mNewList) {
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
        if (mOldList.isEmpty() || mNewList.isEmpty()) {
            return false;
        }
        // Identity rests on the message id alone.
        return mOldList.get(oldItemPosition).getMessageId() == mNewList.get(newItemPosition).getMessageId();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // With either list empty, content is reported as changed.
        if (mOldList.isEmpty() || mNewList.isEmpty()) {
            return false;
        }

        // Repeats the id check so a pair with different ids never counts as unchanged content;
        // otherwise only the sent status decides.
        if (mOldList.get(oldItemPosition).getMessageId() != mNewList.get(newItemPosition).getMessageId()) {
            return false;
        }

        return mOldList.get(oldItemPosition).getSentStatus() == mNewList.get(newItemPosition).getSentStatus();
    }
}
