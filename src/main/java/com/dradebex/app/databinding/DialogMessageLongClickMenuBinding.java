/*
 * Wraps the inflated dialog_message_long_click_menu layout and holds typed references to its two
 * ImageView children. Callers get an instance from either inflate overload, which inflates the
 * layout and passes the root to bind. They can also call bind directly on a root that is already
 * inflated. bind checks that each required child exists before building the object, so the public
 * fields are never null afterwards.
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

public final class DialogMessageLongClickMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMessageDelete;

  @NonNull
  public final ImageView ivMessageToTop;

  private DialogMessageLongClickMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMessageDelete, @NonNull ImageView ivMessageToTop) {
    this.rootView = rootView;
    this.ivMessageDelete = ivMessageDelete;
    this.ivMessageToTop = ivMessageToTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageLongClickMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageLongClickMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is left to the next step, so when attachToParent is true the parent must not be
    // null.
    View root = inflater.inflate(R.layout.dialog_message_long_click_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageLongClickMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_message_delete;
      ImageView ivMessageDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageDelete == null) {
        break missingId;
      }

      id = R.id.iv_message_to_top;
      ImageView ivMessageToTop = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageToTop == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root is cast to ConstraintLayout, so a layout
      // whose root is another view type fails here with a ClassCastException.
      return new DialogMessageLongClickMenuBinding((ConstraintLayout) rootView, ivMessageDelete,
          ivMessageToTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
