/*
 * A generic RecyclerView holder that keeps its item view and looks up child views by id with a
 * typed cast.
 */
package com.dradebex.app.ui.adapter.viewholder;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    //View 的缓存
    private final SparseArray<View> views = new SparseArray<>();

    public View getConvertView() {
        return convertView;
    }

    public View convertView;

    public BaseViewHolder(@NonNull View convert) {
        super(convert);
        convertView = convert;
    }

    /**
     * Searches on every call; Class.cast passes null through when the id is missing and throws
     * ClassCastException on a wrong type.
     */
    public <T extends View> T getView(int resId, Class<T> clazz) {
        return clazz.cast(convertView.findViewById(resId));
    }
}
