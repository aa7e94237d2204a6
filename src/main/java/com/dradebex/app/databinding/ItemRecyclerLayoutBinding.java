/*
 * Wraps the item_recycler_layout layout, a ConstraintLayout root holding a single ProgressBar, in
 * a typed holder. inflate builds the view tree and bind checks that the ProgressBar is present.
 * The holder is returned only when the lookup succeeds; otherwise a NullPointerException names the
 * missing ID.
 */
package com.dradebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradebex.app.R;

public final class ItemRecyclerLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar pbItemRefresh;

    private ItemRecyclerLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar pbItemRefresh) {
        this.rootView = rootView;
        this.pbItemRefresh = pbItemRefresh;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // The row is inflated with no parent, so it starts detached and without parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return value as the inflated root; parent only contributes layout
        // params, and attaching is handled below.
        View root = inflater.inflate(R.layout.item_recycler_layout, parent, false);
        // A true attachToParent calls addView on parent, so that combination requires a non-null
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecyclerLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // With a single lookup, the only possible failure reports pb_item_refresh; the labeled
        // block still carries id to the throw.
        missingId: {
            id = R.id.pb_item_refresh;
            ProgressBar pbItemRefresh = ViewBindings.findChildViewById(rootView, id);
            if (pbItemRefresh == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, which fails with ClassCastException for a root
            // of another type.
            return new ItemRecyclerLayoutBinding((ConstraintLayout) rootView, pbItemRefresh);
        }
        // Runs only when pb_item_refresh was not found among rootView's children; the resource
        // name makes the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
