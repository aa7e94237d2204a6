/*
 * Inflates or wraps the item_pay_method layout and binds five child views (two ImageViews, one
 * MyTextView and two plain TextViews) into public final fields. bind checks them in the order
 * iv_channel_icon, iv_pay_method_state, tv_pay_method, tv_price_back, tv_price_front. It creates
 * the holder only if all five are found; otherwise it throws with the name of the first missing
 * one.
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
import com.dradebex.app.ui.view.MyTextView;

public final class ItemPayMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChannelIcon;

  @NonNull
  public final ImageView ivPayMethodState;

  @NonNull
  public final MyTextView tvPayMethod;

  /**
   * findChildViewById is generic, so a view of an incompatible type under this id does not return
   * null; it fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final TextView tvPriceBack;

  @NonNull
  public final TextView tvPriceFront;

  private ItemPayMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChannelIcon, @NonNull ImageView ivPayMethodState,
      @NonNull MyTextView tvPayMethod, @NonNull TextView tvPriceBack,
      @NonNull TextView tvPriceFront) {
    this.rootView = rootView;
    this.ivChannelIcon = ivChannelIcon;
    this.ivPayMethodState = ivPayMethodState;
    this.tvPayMethod = tvPayMethod;
    this.tvPriceBack = tvPriceBack;
    this.tvPriceFront = tvPriceFront;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root; parent, if given, only decides the
    // root's layout params.
    View root = inflater.inflate(R.layout.item_pay_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayMethodBinding bind(@NonNull View rootView) {
    int id;
    // For example, with tv_pay_method missing, two lookups succeed, the third breaks, and id holds
    // R.id.tv_pay_method for the message below.
    missingId: {
      id = R.id.iv_channel_icon;
      ImageView ivChannelIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivChannelIcon == null) {
        break missingId;
      }

      id = R.id.iv_pay_method_state;
      ImageView ivPayMethodState = ViewBindings.findChildViewById(rootView, id);
      if (ivPayMethodState == null) {
        break missingId;
      }

      id = R.id.tv_pay_method;
      MyTextView tvPayMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMethod == null) {
        break missingId;
      }

      id = R.id.tv_price_back;
      TextView tvPriceBack = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceBack == null) {
        break missingId;
      }

      id = R.id.tv_price_front;
      TextView tvPriceFront = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceFront == null) {
        break missingId;
      }

      // Reached only when all five lookups have returned non-null views.
      return new ItemPayMethodBinding((ConstraintLayout) rootView, ivChannelIcon, ivPayMethodState,
          tvPayMethod, tvPriceBack, tvPriceFront);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
