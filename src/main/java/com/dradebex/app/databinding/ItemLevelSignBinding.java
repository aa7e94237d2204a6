/*
 * Gives typed access to the item_level_sign layout: a ConstraintLayout root plus an ImageView, a
 * plain View and a MyTextView child. An instance with all fields resolved comes either from
 * inflate, which builds the tree and calls bind, or from bind alone on an existing tree.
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

public final class ItemLevelSignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final View levelBg;

  @NonNull
  public final MyTextView tvLevel;

  private ItemLevelSignBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLevel,
      @NonNull View levelBg, @NonNull MyTextView tvLevel) {
    this.rootView = rootView;
    this.ivLevel = ivLevel;
    this.levelBg = levelBg;
    this.tvLevel = tvLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLevelSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLevelSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root rather than the parent, and that root is
    // what bind needs as its argument.
    View root = inflater.inflate(R.layout.item_level_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLevelSignBinding bind(@NonNull View rootView) {
    int id;
    // Three lookups run in this order: iv_level, level_bg, tv_level. The first that returns null
    // ends the block with id still set to that child's id.
    missingId: {
      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.level_bg;
      View levelBg = ViewBindings.findChildViewById(rootView, id);
      if (levelBg == null) {
        break missingId;
      }

      id = R.id.tv_level;
      MyTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type raises ClassCastException
      // instead of the missing-view error.
      return new ItemLevelSignBinding((ConstraintLayout) rootView, ivLevel, levelBg, tvLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
