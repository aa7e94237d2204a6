/*
 * Gives typed access to the views of the item_privilege layout: an ImageView icon and a MyTextView
 * description under a ConstraintLayout root. Both inflate overloads end in bind. bind looks up
 * each child by ID and builds the holder only when every child is present; otherwise it throws
 * with the missing ID's resource name. The holder keeps only final view references set once in the
 * private constructor, so every instance comes from bind.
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

public final class ItemPrivilegeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivPrivilegeIcon;

    @NonNull
    public final MyTextView tvPrivilegeDescription;

    /**
     * Private so that bind, with its presence checks, is the only way to get an instance; each
     * argument has already been checked for null by the time it arrives here.
     */
    private ItemPrivilegeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivPrivilegeIcon, @NonNull MyTextView tvPrivilegeDescription) {
        this.rootView = rootView;
        this.ivPrivilegeIcon = ivPrivilegeIcon;
        this.tvPrivilegeDescription = tvPrivilegeDescription;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes LayoutInflater return the layout's own root rather than parent,
        // while parent still supplies layout params; attaching, if wanted, is done by hand on the
        // next lines.
        View root = inflater.inflate(R.layout.item_privilege, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPrivilegeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is reassigned before each lookup, so a break leaves it holding the ID that was not
        // found; for example, a root lacking tv_privilege_description reaches the throw with id
        // equal to R.id.tv_privilege_description.
        missingId: {
            id = R.id.iv_privilege_icon;
            ImageView ivPrivilegeIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivPrivilegeIcon == null) {
                break missingId;
            }

            id = R.id.tv_privilege_description;
            MyTextView tvPrivilegeDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivilegeDescription == null) {
                break missingId;
            }

            return new ItemPrivilegeBinding((ConstraintLayout) rootView, ivPrivilegeIcon,
                    tvPrivilegeDescription);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
