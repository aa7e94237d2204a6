/*
 * Binds the item_anchor_gift layout, a ConstraintLayout holding one ImageView and two MyTextViews,
 * to final fields. The inflate overloads inflate the layout, optionally attach it to a parent, and
 * pass the root to bind. bind checks each id in order and builds the binding only when all three
 * children exist. Otherwise it throws a NullPointerException with the missing id's resource name.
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

public final class ItemAnchorGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAnchorGift;

  @NonNull
  public final MyTextView tvAnchorGift;

  @NonNull
  public final MyTextView tvAnchorGiftCount;

  /**
   * Private, so instances come from bind with every argument already found.
   */
  private ItemAnchorGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAnchorGift, @NonNull MyTextView tvAnchorGift,
      @NonNull MyTextView tvAnchorGiftCount) {
    this.rootView = rootView;
    this.ivAnchorGift = ivAnchorGift;
    this.tvAnchorGift = tvAnchorGift;
    this.tvAnchorGiftCount = tvAnchorGiftCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnchorGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnchorGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-derived layout params while
    // keeping bind's input the layout root itself.
    View root = inflater.inflate(R.layout.item_anchor_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnchorGiftBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.iv_anchor_gift;
      ImageView ivAnchorGift = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorGift == null) {
        break missingId;
      }

      // tv_anchor_gift is checked before tv_anchor_gift_count; a view of the wrong class here
      // fails the type cast, not the null check.
      id = R.id.tv_anchor_gift;
      MyTextView tvAnchorGift = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorGift == null) {
        break missingId;
      }

      id = R.id.tv_anchor_gift_count;
      MyTextView tvAnchorGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorGiftCount == null) {
        break missingId;
      }

      return new ItemAnchorGiftBinding((ConstraintLayout) rootView, ivAnchorGift, tvAnchorGift,
          tvAnchorGiftCount);
    }
    // If only tv_anchor_gift_count is absent, id holds R.id.tv_anchor_gift_count and its resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
