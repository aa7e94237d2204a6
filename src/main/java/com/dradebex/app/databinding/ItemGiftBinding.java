/*
 * Holds typed references to the item_gift layout's ConstraintLayout root and its five children: a
 * plain View, two ImageViews and two MyTextViews. inflate creates the tree from the layout
 * resource and forwards it to bind. bind checks each child id in turn and either returns a fully
 * populated instance or throws, so every public field is non-null once construction succeeds.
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

public final class ItemGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up as a plain View, so callers get no type-specific methods for it.
   */
  @NonNull
  public final View giftBg;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivGiftCoins;

  @NonNull
  public final MyTextView tvGift;

  @NonNull
  public final MyTextView tvGiftCoins;

  private ItemGiftBinding(@NonNull ConstraintLayout rootView, @NonNull View giftBg,
      @NonNull ImageView ivGift, @NonNull ImageView ivGiftCoins, @NonNull MyTextView tvGift,
      @NonNull MyTextView tvGiftCoins) {
    this.rootView = rootView;
    this.giftBg = giftBg;
    this.ivGift = ivGift;
    this.ivGiftCoins = ivGiftCoins;
    this.tvGift = tvGift;
    this.tvGiftCoins = tvGiftCoins;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gift, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this line fails with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow the constructor's argument order. id is reassigned before each lookup so
      // the failure path can name the child that was missing.
      id = R.id.gift_bg;
      View giftBg = ViewBindings.findChildViewById(rootView, id);
      if (giftBg == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_gift_coins;
      ImageView ivGiftCoins = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftCoins == null) {
        break missingId;
      }

      id = R.id.tv_gift;
      MyTextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tv_gift_coins;
      MyTextView tvGiftCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCoins == null) {
        break missingId;
      }

      return new ItemGiftBinding((ConstraintLayout) rootView, giftBg, ivGift, ivGiftCoins, tvGift,
          tvGiftCoins);
    }
    // Reached only through a break; for example, a missing iv_gift_coins makes the message end in
    // id/iv_gift_coins.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
