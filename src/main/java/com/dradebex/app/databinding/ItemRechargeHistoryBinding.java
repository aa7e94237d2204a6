/*
 * Collects the twelve views of one item_recharge_history row (two ImageViews and eight MyTextView
 * fields) with its ConstraintLayout root, the root being returned by getRoot. inflate builds the
 * tree from the layout, optionally adds it to parent, and passes it to bind. bind resolves all ten
 * children by ID in declaration order and builds the holder only if every lookup succeeds. The
 * first missing ID stops the lookups and becomes the message of a NullPointerException, so callers
 * never see a holder with a null field.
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

public final class ItemRechargeHistoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivGoldCoinsIcon;

    @NonNull
    public final ImageView ivRechargeOrderCopy;

    @NonNull
    public final MyTextView tvRechargeAmount;

    @NonNull
    public final MyTextView tvRechargeCoinTitle;

    @NonNull
    public final MyTextView tvRechargeCoins;

    @NonNull
    public final MyTextView tvRechargeDate;

    @NonNull
    public final MyTextView tvRechargeDiscountAmount;

    @NonNull
    public final MyTextView tvRechargeOrderId;

    @NonNull
    public final MyTextView tvRechargePayment;

    @NonNull
    public final MyTextView tvRechargeState;

    /**
     * Private, with bind as the only caller; by then each of the ten child references has passed a
     * null check.
     */
    private ItemRechargeHistoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivGoldCoinsIcon, @NonNull ImageView ivRechargeOrderCopy,
            @NonNull MyTextView tvRechargeAmount, @NonNull MyTextView tvRechargeCoinTitle,
            @NonNull MyTextView tvRechargeCoins, @NonNull MyTextView tvRechargeDate,
            @NonNull MyTextView tvRechargeDiscountAmount, @NonNull MyTextView tvRechargeOrderId,
            @NonNull MyTextView tvRechargePayment, @NonNull MyTextView tvRechargeState) {
        this.rootView = rootView;
        this.ivGoldCoinsIcon = ivGoldCoinsIcon;
        this.ivRechargeOrderCopy = ivRechargeOrderCopy;
        this.tvRechargeAmount = tvRechargeAmount;
        this.tvRechargeCoinTitle = tvRechargeCoinTitle;
        this.tvRechargeCoins = tvRechargeCoins;
        this.tvRechargeDate = tvRechargeDate;
        this.tvRechargeDiscountAmount = tvRechargeDiscountAmount;
        this.tvRechargeOrderId = tvRechargeOrderId;
        this.tvRechargePayment = tvRechargePayment;
        this.tvRechargeState = tvRechargeState;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same view that was passed to bind, not a copy, so adding it to a parent
        // attaches the real row.
        return rootView;
    }

    @NonNull
    public static ItemRechargeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with false, so the row is built without parent layout params and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRechargeHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes LayoutInflater return the row root instead of parent; parent, if
        // present, only provides layout params.
        View root = inflater.inflate(R.layout.item_recharge_history, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRechargeHistoryBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Ten lookups run from iv_gold_coins_icon to tv_recharge_state, each setting id before
        // searching rootView's children. On the first null result the labeled break skips the
        // rest, so id names exactly that view. For example, if tv_recharge_date and
        // tv_recharge_state are both missing, the first five lookups succeed, the sixth breaks,
        // and only tv_recharge_date appears in the message.
        missingId: {
            id = R.id.iv_gold_coins_icon;
            ImageView ivGoldCoinsIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivGoldCoinsIcon == null) {
                break missingId;
            }

            id = R.id.iv_recharge_order_copy;
            ImageView ivRechargeOrderCopy = ViewBindings.findChildViewById(rootView, id);
            if (ivRechargeOrderCopy == null) {
                break missingId;
            }

            id = R.id.tv_recharge_amount;
            MyTextView tvRechargeAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvRechargeAmount == null) {
                break missingId;
            }

            id = R.id.tv_recharge_coin_title;
            MyTextView tvRechargeCoinTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRechargeCoinTitle == null) {
                break missingId;
            }

            id = R.id.tv_recharge_coins;
            MyTextView tvRechargeCoins = ViewBindings.findChildViewById(rootView, id);
            if (tvRechargeCoins == null) {
                break missingId;
            }

            id = R.id.tv_recharge_date;
            MyTextView tvRechargeDate = ViewBindings.findChildViewById(rootView, id);
            if (tvRechargeDate == null) {
                break missingId;
            }

            id = R.id.tv_recharge_discount_amount;
            MyTextView tvRechargeDiscountAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvRechargeDiscountAmount == null) {
                break missingId;
            }

            id = R.id.tv_recharge_order_id;
            MyTextView tvRechargeOrderId = ViewBindings.findChildViewById(rootView, id);
            if (tvRechargeOrderId == null) {
                break missingId;
            }

            id = R.id.tv_recharge_payment;
            MyTextView tvRechargePayment = ViewBindings.findChildViewById(rootView, id);
            if (tvRechargePayment == null) {
                break missingId;
            }

            id = R.id.tv_recharge_state;
            MyTextView tvRechargeState = ViewBindings.findChildViewById(rootView, id);
            if (tvRechargeState == null) {
                break missingId;
            }

            // Built only after all ten lookups succeeded; the cast to ConstraintLayout throws
            // ClassCastException if the root is some other type.
            return new ItemRechargeHistoryBinding((ConstraintLayout) rootView, ivGoldCoinsIcon,
                    ivRechargeOrderCopy, tvRechargeAmount, tvRechargeCoinTitle, tvRechargeCoins,
                    tvRechargeDate, tvRechargeDiscountAmount, tvRechargeOrderId, tvRechargePayment,
                    tvRechargeState);
        }
        // Reached only by a break, with id set to the failed lookup; getResourceName turns it into
        // the package:type/name text used in the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
