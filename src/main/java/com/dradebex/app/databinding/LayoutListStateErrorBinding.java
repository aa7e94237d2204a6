/*
 * Binds the layout_list_state_error layout, holding its ConstraintLayout root, the Button
 * btRefresh, the ImageView ivHint and the MyTextView tvHint. Both inflate overloads end in bind,
 * which can also wrap a view inflated elsewhere. bind builds the binding only when all three views
 * are found; otherwise it throws a NullPointerException naming the first missing one.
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

public final class LayoutListStateErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btRefresh;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final MyTextView tvHint;

  private LayoutListStateErrorBinding(@NonNull ConstraintLayout rootView, @NonNull Button btRefresh,
      @NonNull ImageView ivHint, @NonNull MyTextView tvHint) {
    this.rootView = rootView;
    this.btRefresh = btRefresh;
    this.ivHint = ivHint;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListStateErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListStateErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout root, not parent. parent only lends
    // layout params unless attachToParent is true, in which case it must be non-null.
    View root = inflater.inflate(R.layout.layout_list_state_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListStateErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order is bt_refresh, iv_hint, tv_hint. If iv_hint and tv_hint are both absent, id
    // is left at R.id.iv_hint, and that is the one reported.
    missingId: {
      id = R.id.bt_refresh;
      Button btRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btRefresh == null) {
        break missingId;
      }

      id = R.id.iv_hint;
      ImageView ivHint = ViewBindings.findChildViewById(rootView, id);
      if (ivHint == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      MyTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      return new LayoutListStateErrorBinding((ConstraintLayout) rootView, btRefresh, ivHint,
          tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
