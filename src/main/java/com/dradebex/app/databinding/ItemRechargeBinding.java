/*
 * Builds a typed holder for the item_recharge layout: one coin ImageView and five MyTextView
 * fields under a ConstraintLayout root. Callers either inflate a new tree through inflate or wrap
 * an existing one through bind; both routes end in bind's ID checks. Each field is final and set
 * once, so the holder is a fixed set of view references with no other state. Any missing child
 * makes bind throw instead of returning a partial holder.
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

public final class ItemRechargeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivRechargeCoinsIcon;

    @NonNull
    public final MyTextView tvRechargeBonusCount;

    @NonNull
    public final MyTextView tvRechargeBonusTitle;

    @NonNull
    public final MyTextView tvRechargeObtainCoins;

    @NonNull
    public final MyTextView tvRechargePrice;

    @NonNull
    public final MyTextView tvRechargePriceOriginal;

    /**
     * Only bind calls this, and only after all six children were found, so no field of a built
     * instance is null.
     */
    private ItemRechargeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivRechargeCoinsIcon, @NonNull MyTextView tvRechargeBonusCount,
            @NonNull MyTextView tvRechargeBonusTitle, @NonNull MyTextView tvRechargeObtainCoins,
            @NonNull MyTextView tvRechargePrice, @NonNull MyTextView tvRechargePriceOriginal) {
        this.rootView = rootView;
        this.ivRechargeCoinsIcon = ivRechargeCoinsIcon;
        this.tvRechargeBonusCount = tvRechargeBonusCount;
        this.tvRechargeBonusTitle = tvRechargeBonusTitle;
        this.tvRechargeObtainCoins = tvRechargeObtainCoins;
        this.tvRechargePrice = tvRechargePrice;
        this.tvRechargePriceOriginal = tvRechargePriceOriginal;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached; the caller must add getRoot() to a parent later, and the root has no
        // parent layout params to size against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here means the returned View is the item root, not parent; parent only
        // lends layout params, so the root keeps the layout_width and layout_height from the XML.
        View root = inflater.inflate(R.layout.item_recharge, parent, false);
        // The attach is done by hand after inflation; a caller passing true must also pass a
        // non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRechargeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Six lookups in declaration order, each assigning id first, so the first null one carries
        // its ID to the throw below. Example: with tv_recharge_price absent, the first four
        // succeed, the fifth breaks, and the message names tv_recharge_price while
        // tv_recharge_price_original is never looked up.
        missingId: {
            id = R.id.iv_recharge_coins_icon;
            ImageView ivRechargeCoinsIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivRechargeCoinsIcon == null) {
                break missingId;
            }

            id = R.id.tv_recharge_bonus_count;
            MyTextView tvRechargeBonusCount = ViewBindings.findChildViewById(rootView, id);
            if (tvRechargeBonusCount == null) {
                break missingId;
            }

            id = R.id.tv_recharge_bonus_title;
            MyTextView tvRechargeBonusTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRechargeBonusTitle == null) {
                break missingId;
            }

            id = R.id.tv_recharge_obtain_coins;
            MyTextView tvRechargeObtainCoins = ViewBindings.findChildViewById(rootView, id);
            if (tvRechargeObtainCoins == null) {
                break missingId;
            }

            id = R.id.tv_recharge_price;
            MyTextView tvRechargePrice = ViewBindings.findChildViewById(rootView, id);
            if (tvRechargePrice == null) {
                break missingId;
            }

            id = R.id.tv_recharge_price_original;
            MyTextView tvRechargePriceOriginal = ViewBindings.findChildViewById(rootView, id);
            if (tvRechargePriceOriginal == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, which throws ClassCastException if bind was
            // given a view of another type.
            return new ItemRechargeBinding((ConstraintLayout) rootView, ivRechargeCoinsIcon,
                    tvRechargeBonusCount, tvRechargeBonusTitle, tvRechargeObtainCoins,
                    tvRechargePrice, tvRechargePriceOriginal);
        }
        // Reached only through a break; the resource name gives a readable error instead of a raw
        // integer ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
