/*
 * Binds the item_vip_level layout: a ConstraintLayout root with two ImageViews, a ProgressBar and
 * three MyTextViews. Both inflate overloads inflate that layout and pass its root to bind, and
 * bind can also wrap a view inflated elsewhere. An instance is built only after all six views are
 * found, so its public fields are never null.
 */
package com.dradebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradebex.app.R;
import com.dradebex.app.ui.view.MyTextView;

public final class ItemVipLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLevelHeader;

  @NonNull
  public final ImageView ivVipLevelBg;

  @NonNull
  public final ProgressBar pbLevelExp;

  @NonNull
  public final MyTextView tvLevelTitle;

  @NonNull
  public final MyTextView tvVipToNextLevelExp;

  @NonNull
  public final MyTextView tvVipToNextLevelTitle;

  /**
   * Private; bind is the only caller.
   */
  private ItemVipLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLevelHeader, @NonNull ImageView ivVipLevelBg,
      @NonNull ProgressBar pbLevelExp, @NonNull MyTextView tvLevelTitle,
      @NonNull MyTextView tvVipToNextLevelExp, @NonNull MyTextView tvVipToNextLevelTitle) {
    this.rootView = rootView;
    this.ivLevelHeader = ivLevelHeader;
    this.ivVipLevelBg = ivVipLevelBg;
    this.pbLevelExp = pbLevelExp;
    this.tvLevelTitle = tvLevelTitle;
    this.tvVipToNextLevelExp = tvVipToNextLevelExp;
    this.tvVipToNextLevelTitle = tvVipToNextLevelTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ItemVipLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than parent, which is what bind
    // needs. parent still supplies layout params, and it must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_vip_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id first, so a break carries the first missing id. With the header and
   * background images present but pb_level_exp absent, id is R.id.pb_level_exp and the three text
   * views are never searched.
   */
  @NonNull
  public static ItemVipLevelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_level_header;
      ImageView ivLevelHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelHeader == null) {
        break missingId;
      }

      id = R.id.iv_vip_level_bg;
      ImageView ivVipLevelBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLevelBg == null) {
        break missingId;
      }

      id = R.id.pb_level_exp;
      ProgressBar pbLevelExp = ViewBindings.findChildViewById(rootView, id);
      if (pbLevelExp == null) {
        break missingId;
      }

      id = R.id.tv_level_title;
      MyTextView tvLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_to_next_level_exp;
      MyTextView tvVipToNextLevelExp = ViewBindings.findChildViewById(rootView, id);
      if (tvVipToNextLevelExp == null) {
        break missingId;
      }

      id = R.id.tv_vip_to_next_level_title;
      MyTextView tvVipToNextLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipToNextLevelTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ItemVipLevelBinding((ConstraintLayout) rootView, ivLevelHeader, ivVipLevelBg,
          pbLevelExp, tvLevelTitle, tvVipToNextLevelExp, tvVipToNextLevelTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
