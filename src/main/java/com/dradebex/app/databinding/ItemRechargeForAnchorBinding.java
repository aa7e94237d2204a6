/*
 * Exposes the Button and TextView of the item_recharge_for_anchor layout, whose root is a
 * LinearLayout. inflate creates the tree and forwards it to bind. bind looks up the button and
 * then the text by ID and returns the holder only when both exist; otherwise it throws a
 * NullPointerException built from the absent ID's resource name.
 */
package com.dradebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradebex.app.R;

public final class ItemRechargeForAnchorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btRecharge;

    @NonNull
    public final TextView tvContent;

    private ItemRechargeForAnchorBinding(@NonNull LinearLayout rootView, @NonNull Button btRecharge,
            @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.btRecharge = btRecharge;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRechargeForAnchorBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the root comes back unattached and without
        // parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRechargeForAnchorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return value as the layout's root; the optional attach happens on the
        // next lines and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_recharge_for_anchor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRechargeForAnchorBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // bt_recharge is checked before tv_content, so it is the ID reported when both are absent.
        missingId: {
            id = R.id.bt_recharge;
            Button btRecharge = ViewBindings.findChildViewById(rootView, id);
            if (btRecharge == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // Casting the root to LinearLayout throws ClassCastException if a view of another type
            // was passed to bind.
            return new ItemRechargeForAnchorBinding((LinearLayout) rootView, btRecharge, tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
