/*
 * Binds the send_gift_message layout: a ConstraintLayout root with the ImageView ivGiftMessage and
 * the MyTextView tvGiftMessage. Both inflate overloads end in bind, which resolves the two views
 * by id and builds the binding only if both exist, so neither field of an instance is null.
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

public final class SendGiftMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGiftMessage;

  @NonNull
  public final MyTextView tvGiftMessage;

  private SendGiftMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGiftMessage, @NonNull MyTextView tvGiftMessage) {
    this.rootView = rootView;
    this.ivGiftMessage = ivGiftMessage;
    this.tvGiftMessage = tvGiftMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendGiftMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendGiftMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root, not parent. parent then only supplies
    // layout params, unless attachToParent is true, which requires it to be non-null.
    View root = inflater.inflate(R.layout.send_gift_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendGiftMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If iv_gift_message is absent, the block is left at once with that id, and tv_gift_message is
    // not searched.
    missingId: {
      id = R.id.iv_gift_message;
      ImageView ivGiftMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftMessage == null) {
        break missingId;
      }

      id = R.id.tv_gift_message;
      MyTextView tvGiftMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftMessage == null) {
        break missingId;
      }

      return new SendGiftMessageBinding((ConstraintLayout) rootView, ivGiftMessage,
          tvGiftMessage);
    }
    // The message carries the package:type/entry name of the missing id, such as one ending in
    // id/tv_gift_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
