/*
 * Inflates or wraps the item_mine_settings layout and binds its two child views, an ImageView and
 * a MyTextView, into final fields beside the ConstraintLayout root. Both inflate overloads end in
 * bind, which looks up the image first and the text second, and throws if either is absent.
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

public final class ItemMineSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMineItemTab;

  @NonNull
  public final MyTextView tvMineItemTab;

  private ItemMineSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMineItemTab, @NonNull MyTextView tvMineItemTab) {
    this.rootView = rootView;
    this.ivMineItemTab = ivMineItemTab;
    this.tvMineItemTab = tvMineItemTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the caller must supply a non-null parent. The inflater itself
    // does not attach, so the returned root is the inflated view.
    View root = inflater.inflate(R.layout.item_mine_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineSettingsBinding bind(@NonNull View rootView) {
    int id;
    // If both children are absent, the break comes at the first lookup, so only iv_mine_item_tab
    // is reported.
    missingId: {
      id = R.id.iv_mine_item_tab;
      ImageView ivMineItemTab = ViewBindings.findChildViewById(rootView, id);
      if (ivMineItemTab == null) {
        break missingId;
      }

      id = R.id.tv_mine_item_tab;
      MyTextView tvMineItemTab = ViewBindings.findChildViewById(rootView, id);
      if (tvMineItemTab == null) {
        break missingId;
      }

      // Casting the root here throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new ItemMineSettingsBinding((ConstraintLayout) rootView, ivMineItemTab, tvMineItemTab);
    }
    // The exception names the absent view, e.g. com.dradebex.app:id/tv_mine_item_tab when only the
    // label is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
