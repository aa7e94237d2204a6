/*
 * Provides typed access to the dialog_recharge_to_unlock layout: one Button, three ImageViews and
 * a MyTextView beneath a ConstraintLayout root. Callers normally go through inflate, which
 * inflates the layout, optionally adds it to a parent, and delegates to bind. bind resolves the
 * five children in a fixed order and constructs the object only when all are present. The fields
 * are final and assigned once, so a binding keeps pointing at the same view objects for its
 * lifetime.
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

public final class DialogRechargeToUnlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btDialogRecharge;

  @NonNull
  public final ImageView ivDialogBg;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final ImageView ivDialogIcon;

  @NonNull
  public final MyTextView tvDialogTitle;

  /**
   * The parameters after rootView follow the same order as the lookups in bind, which passes them
   * straight through.
   */
  private DialogRechargeToUnlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btDialogRecharge, @NonNull ImageView ivDialogBg,
      @NonNull ImageView ivDialogClose, @NonNull ImageView ivDialogIcon,
      @NonNull MyTextView tvDialogTitle) {
    this.rootView = rootView;
    this.btDialogRecharge = btDialogRecharge;
    this.ivDialogBg = ivDialogBg;
    this.ivDialogClose = ivDialogClose;
    this.ivDialogIcon = ivDialogIcon;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRechargeToUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRechargeToUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_recharge_to_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRechargeToUnlockBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bt_dialog_recharge;
      Button btDialogRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btDialogRecharge == null) {
        break missingId;
      }

      id = R.id.iv_dialog_bg;
      ImageView ivDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogBg == null) {
        break missingId;
      }

      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.iv_dialog_icon;
      ImageView ivDialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogIcon == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      MyTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast assumes the layout's root is that class. A different root type
      // throws ClassCastException here even though every child was found.
      return new DialogRechargeToUnlockBinding((ConstraintLayout) rootView, btDialogRecharge,
          ivDialogBg, ivDialogClose, ivDialogIcon, tvDialogTitle);
    }
    // Example: a layout lacking only iv_dialog_icon passes the first three lookups and reaches
    // here with id equal to R.id.iv_dialog_icon. The message ends with that resource's full name,
    // and tv_dialog_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
