/*
 * Lets DiffUtil compare two lists of messaging-library conversations. A conversation keeps its
 * identity by target id. Its row needs no rebind only when its message, unread count and top flag
 * all match.
 */
package com.dradebex.app.idl;

import androidx.recyclerview.widget.DiffUtil;

import io.rong.imlib.model.Conversation;

import java.util.List;

public class ConversationDiffCallBack extends DiffUtil.Callback {

    private final List<Conversation> mOldList;

    private final List<Conversation> mNewList;

    public ConversationDiffCallBack(List<Conversation> mOldList, List<Conversation> mNewList) {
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
        // With either list empty, no pair counts as the same item.
        if (mOldList.isEmpty() || mNewList.isEmpty()) return false;
        return mOldList.get(oldItemPosition).getTargetId().equals(mNewList.get(newItemPosition).getTargetId());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        if (mOldList.isEmpty() || mNewList.isEmpty()) return false;

        Conversation oldConversation = mOldList.get(oldItemPosition);
        Conversation newConversation = mNewList.get(newItemPosition);

        // Message objects are compared with equals, so the result depends on how Message defines
        // equality. A differing message counts as a content change.
        if (!oldConversation.getMessage().equals(newConversation.getMessage())) {
            return false;
        }

        if (oldConversation.getUnreadMessageCount() != newConversation.getUnreadMessageCount()) {
            return false;
        }

        return oldConversation.isTop() == newConversation.isTop();
    }
}
