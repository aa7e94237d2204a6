/*
 * Binds the ask_gift_message layout, a ConstraintLayout root with a Button, an ImageView and a
 * MyTextView, to typed fields. inflate creates the view and passes it to bind. bind resolves the
 * three children in order and throws with the resource name of the first one missing.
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

public final class AskGiftMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A standard Button, so the view under bt_gift_message must be a Button or a subclass, or the
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final Button btGiftMessage;

  @NonNull
  public final ImageView ivGiftMessage;

  @NonNull
  public final MyTextView tvGiftMessage;

  private AskGiftMessageBinding(@NonNull ConstraintLayout rootView,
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
  public static AskGiftMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AskGiftMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; when attachToParent is true it must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.ask_gift_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AskGiftMessageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // If bt_gift_message resolves but iv_gift_message does not, id still holds
      // R.id.iv_gift_message at the break, and the exception message names that view.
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

      // Reached only after all three lookups returned non-null; a root that is not a
      // ConstraintLayout fails this cast.
      return new AskGiftMessageBinding((ConstraintLayout) rootView, btGiftMessage, ivGiftMessage,
          tvGiftMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
