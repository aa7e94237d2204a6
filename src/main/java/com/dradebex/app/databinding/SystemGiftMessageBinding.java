/*
 * Holds typed references to the button, image and text view of the system_gift_message layout,
 * whose root is a ConstraintLayout. Both inflate overloads inflate the layout and hand the result
 * to bind, which looks up each child by id and builds the instance. The private constructor is
 * reached only through bind. The fields are final, so a binding always points at the views found
 * when it was made.
 */
package com.dradebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradebex.app.R;
import com.dradebex.app.ui.view.MyTextView;

public final class SystemGiftMessageBinding implements ViewBinding {
  @NonNull
  public final Button btGiftMessage;

  @NonNull
  public final ImageView ivGiftMessage;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyTextView tvGiftMessage;

  private SystemGiftMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btGiftMessage, @NonNull ImageView ivGiftMessage,
      @NonNull MyTextView tvGiftMessage) {
    this.rootView = rootView;
    this.btGiftMessage = btGiftMessage;
    this.ivGiftMessage = ivGiftMessage;
    this.tvGiftMessage = tvGiftMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemGiftMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemGiftMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view itself, so parent only supplies
    // layout parameters and attaching is done just below when asked. parent must be non-null when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.system_gift_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemGiftMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that cannot be found.
    int id;
    // Each lookup stores its id before searching, so at the first null the break leaves id naming
    // that view; the order is button, image, text.
    missingId: {
      id = R.id.bt_gift_message;
      Button btGiftMessage = ViewBindings.findChildViewById(rootView, id);
      if (btGiftMessage == null) {
        break missingId;
      }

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

      // The cast requires the root given to bind to be a ConstraintLayout; any other view type
      // throws ClassCastException here.
      return new SystemGiftMessageBinding((ConstraintLayout) rootView, btGiftMessage, ivGiftMessage,
          tvGiftMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
