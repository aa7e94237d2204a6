/*
 * Binds the item_call_tag layout's ConstraintLayout root, an ImageView and a MyTextView to final
 * fields. inflate inflates the layout and passes the root to bind. bind checks iv_tag_state, then
 * tv_tag, and throws a NullPointerException naming the first id it cannot find.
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

public final class ItemCallTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTagState;

  @NonNull
  public final MyTextView tvTag;

  /**
   * Private; only bind constructs it, once both lookups have returned views.
   */
  private ItemCallTagBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTagState,
      @NonNull MyTextView tvTag) {
    this.rootView = rootView;
    this.ivTagState = ivTagState;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallTagBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params come from no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; the root is attached below when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_call_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallTagBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // iv_tag_state is looked up first, so if both views are absent the error names it.
      id = R.id.iv_tag_state;
      ImageView ivTagState = ViewBindings.findChildViewById(rootView, id);
      if (ivTagState == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      MyTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      return new ItemCallTagBinding((ConstraintLayout) rootView, ivTagState, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
