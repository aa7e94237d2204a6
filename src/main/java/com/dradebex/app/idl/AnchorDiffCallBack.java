package com.dradebex.app.idl;

import androidx.recyclerview.widget.DiffUtil;

import com.dradebex.app.bean.anchor.AnchorDetailBean;

import java.util.List;

/**
 * Diffs anchor lists for RecyclerView updates: identity is the id, contents are the fields
 * compared in areContentsTheSame.
 */
public class AnchorDiffCallBack extends DiffUtil.Callback {

    private final List<AnchorDetailBean.Data> mOldList;

    private final List<AnchorDetailBean.Data> mNewList;

    public AnchorDiffCallBack(List<AnchorDetailBean.Data> mOldList, List<AnchorDetailBean.Data> mNewList) {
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

    /**
     * Callback invoked by the DiffUtil to decide whether two objects represent the same Item.
     *
     * @param oldItemPosition The position of the item in the old list
     * @param newItemPosition The position of the item in the new list
     * @return True if the two items represent the same object or false if they are different.
     */
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Either list empty means no pair can match, so false is returned before any index is
        // read.
        if (mOldList.isEmpty() || mNewList.isEmpty()) {
            return false;
        }

        // Compared with equals, so equal ids match even as distinct objects.
        return mOldList.get(oldItemPosition).getId().equals(mNewList.get(newItemPosition).getId());
    }

    /**
     * Called by the DiffUtil for items that {@link #areItemsTheSame(int, int)} reports as the same,
     * to decide whether their displayed data has changed.
     *
     * @param oldItemPosition The position of the item in the old list
     * @param newItemPosition The position of the item in the new list
     * @return 如果新旧两个Item视图一致，返回true，否则返回false
     */
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Any difference in status, avatar, age, nickname, sex or country title marks the item
        // changed; other fields are ignored.
        AnchorDetailBean.Data oldAnchor = mOldList.get(oldItemPosition);
        AnchorDetailBean.Data newAnchor = mNewList.get(newItemPosition);

        if (!oldAnchor.getStatus().equals(newAnchor.getStatus())) {
            return false;
        }

        if (!oldAnchor.getAvatar().equals(newAnchor.getAvatar())) {
            return false;
        }

        if (oldAnchor.getAge() != newAnchor.getAge()) {
            return false;
        }

        if (!oldAnchor.getNickname().equals(newAnchor.getNickname())) {
            return false;
        }

        if (oldAnchor.isSex() != newAnchor.isSex()) {
            return false;
        }

        // Country is compared only by its title.
        if (!oldAnchor.getCountry().getTitle().equals(newAnchor.getCountry().getTitle())) {
            return false;
        }

        return true;
    }
}
