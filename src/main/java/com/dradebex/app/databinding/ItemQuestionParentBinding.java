/*
 * Wraps the item_question_parent layout, a ConstraintLayout root holding an arrow ImageView and a
 * TextView, in a holder with direct field access. Inflation goes through inflate into bind. bind
 * checks the arrow first and then the text, and returns the holder only if both exist. Otherwise
 * it throws a NullPointerException naming the first absent ID.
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

public final class ItemQuestionParentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final TextView tvQuestionParent;

    private ItemQuestionParentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivArrow, @NonNull TextView tvQuestionParent) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.tvQuestionParent = tvQuestionParent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemQuestionParentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no parent layout params and stays detached until
        // the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemQuestionParentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_question_parent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemQuestionParentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Checks run in field order; if both views are missing, only iv_arrow is reported, because
        // the first failed lookup leaves the block at once.
        missingId: {
            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.tv_question_parent;
            TextView tvQuestionParent = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestionParent == null) {
                break missingId;
            }

            return new ItemQuestionParentBinding((ConstraintLayout) rootView, ivArrow,
                    tvQuestionParent);
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message;
        // this line runs only after a lookup came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
