/*
 * Holds typed references to the root ConstraintLayout and the five MyTextView children of the
 * item_coin_history layout. Callers get an instance in one of two ways: inflate builds the view
 * tree from the layout resource and hands it to bind, or bind is called directly on an existing
 * tree. bind resolves every child by id once, so later code reads the fields instead of searching
 * the tree again.
 */
package com.dradebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradebex.app.R;
import com.dradebex.app.ui.view.MyTextView;

public final class ItemCoinHistoryBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which meets the ViewBinding contract by
   * returning this outermost view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyTextView tvCoinHistoryDate;

  @NonNull
  public final MyTextView tvCoinHistoryPrice;

  @NonNull
  public final MyTextView tvCoinHistoryTitle;

  @NonNull
  public final MyTextView tvCoinHistoryUnit;

  @NonNull
  public final MyTextView tvVipDiscount;

  private ItemCoinHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyTextView tvCoinHistoryDate, @NonNull MyTextView tvCoinHistoryPrice,
      @NonNull MyTextView tvCoinHistoryTitle, @NonNull MyTextView tvCoinHistoryUnit,
      @NonNull MyTextView tvVipDiscount) {
    this.rootView = rootView;
    this.tvCoinHistoryDate = tvCoinHistoryDate;
    this.tvCoinHistoryPrice = tvCoinHistoryPrice;
    this.tvCoinHistoryTitle = tvCoinHistoryTitle;
    this.tvCoinHistoryUnit = tvCoinHistoryUnit;
    this.tvVipDiscount = tvVipDiscount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoinHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a parent and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoinHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so the call returns the layout root rather than the
    // parent, and attaching is done by hand below. Supplying a parent still lets its LayoutParams
    // type apply to the root's layout attributes.
    View root = inflater.inflate(R.layout.item_coin_history, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoinHistoryBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup returned null.
    int id;
    // Lookups run in order and the first absent child breaks out of the block; children already
    // found are discarded.
    missingId: {
      id = R.id.tv_coin_history_date;
      MyTextView tvCoinHistoryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinHistoryDate == null) {
        break missingId;
      }

      id = R.id.tv_coin_history_price;
      MyTextView tvCoinHistoryPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinHistoryPrice == null) {
        break missingId;
      }

      id = R.id.tv_coin_history_title;
      MyTextView tvCoinHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinHistoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_coin_history_unit;
      MyTextView tvCoinHistoryUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinHistoryUnit == null) {
        break missingId;
      }

      id = R.id.tv_vip_discount;
      MyTextView tvVipDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDiscount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ItemCoinHistoryBinding((ConstraintLayout) rootView, tvCoinHistoryDate,
          tvCoinHistoryPrice, tvCoinHistoryTitle, tvCoinHistoryUnit, tvVipDiscount);
    }
    // Example: if tv_coin_history_price is absent, id still equals R.id.tv_coin_history_price, and
    // getResourceName yields a name in package:id/tv_coin_history_price form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
