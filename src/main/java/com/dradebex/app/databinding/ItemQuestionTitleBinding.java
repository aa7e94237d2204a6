/*
 * Holds the four child views of the item_question_title layout (a divider, two ImageViews and a
 * TextView) together with its ConstraintLayout root. The inflate overloads create the tree,
 * optionally attach it, and pass it to bind. bind resolves every child by ID before the private
 * constructor runs, so a built holder has no null field. A layout missing any of the four IDs
 * fails fast with a NullPointerException naming it.
 */
package com.dradebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradebex.app.R;

public final class ItemQuestionTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Held as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivPoint;

    @NonNull
    public final TextView tvQuestionTitle;

    private ItemQuestionTitleBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull ImageView ivArrow, @NonNull ImageView ivPoint,
            @NonNull TextView tvQuestionTitle) {
        this.rootView = rootView;
        this.divider = divider;
        this.ivArrow = ivArrow;
        this.ivPoint = ivPoint;
        this.tvQuestionTitle = tvQuestionTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemQuestionTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemQuestionTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned View as the item root rather than
        // parent; parent, when given, supplies only layout params.
        View root = inflater.inflate(R.layout.item_question_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemQuestionTitleBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Four lookups run in the order divider, iv_arrow, iv_point, tv_question_title. The first
        // null one ends the block with id still set to it. So a missing iv_point yields a message
        // naming iv_point, even if tv_question_title is missing too.
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.iv_point;
            ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
            if (ivPoint == null) {
                break missingId;
            }

            id = R.id.tv_question_title;
            TextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestionTitle == null) {
                break missingId;
            }

            // The cast to ConstraintLayout happens only after all four children were found; a root
            // of another type throws ClassCastException at this point.
            return new ItemQuestionTitleBinding((ConstraintLayout) rootView, divider, ivArrow,
                    ivPoint, tvQuestionTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
