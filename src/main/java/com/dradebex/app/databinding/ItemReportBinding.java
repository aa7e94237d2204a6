/*
 * Holds the three children of the item_report layout (a plain View, an ImageView and a MyTextView)
 * under a ConstraintLayout root. inflate creates and optionally attaches the tree, then bind
 * resolves each child by ID. bind returns a complete holder or throws naming the first child it
 * could not find. All fields are final references set once by the private constructor.
 */
package com.dradebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradebex.app.R;
import com.dradebex.app.ui.view.MyTextView;

public final class ItemReportBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View diving;

    @NonNull
    public final ImageView ivReport;

    @NonNull
    public final MyTextView tvReport;

    private ItemReportBinding(@NonNull ConstraintLayout rootView, @NonNull View diving,
            @NonNull ImageView ivReport, @NonNull MyTextView tvReport) {
        this.rootView = rootView;
        this.diving = diving;
        this.ivReport = ivReport;
        this.tvReport = tvReport;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReportBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent; the caller attaches getRoot() later, and the root has no
        // parent layout params until then.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return the item root; parent only supplies layout params, and a
        // true attachToParent adds the root by hand below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReportBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups go diving, iv_report, tv_report; if iv_report is missing, the break leaves id at
        // R.id.iv_report and tv_report is never searched.
        missingId: {
            id = R.id.diving;
            View diving = ViewBindings.findChildViewById(rootView, id);
            if (diving == null) {
                break missingId;
            }

            id = R.id.iv_report;
            ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
            if (ivReport == null) {
                break missingId;
            }

            id = R.id.tv_report;
            MyTextView tvReport = ViewBindings.findChildViewById(rootView, id);
            if (tvReport == null) {
                break missingId;
            }

            // Reached only when all three children exist; casting the root throws
            // ClassCastException if it is not a ConstraintLayout.
            return new ItemReportBinding((ConstraintLayout) rootView, diving, ivReport, tvReport);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
