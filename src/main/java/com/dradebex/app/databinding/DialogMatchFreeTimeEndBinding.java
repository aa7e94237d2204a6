/*
 * Gives typed, non-null access to the dialog_match_free_time_end layout: two buttons, three images
 * and four MyTextViews under a root ConstraintLayout. The inflate overloads only create the tree
 * and hand it to bind. bind resolves nine ids in declaration order and builds the binding once all
 * of them are present, and it can also wrap a tree inflated elsewhere. The binding only stores
 * references, so text, images and click handling are left to whoever holds it.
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

public final class DialogMatchFreeTimeEndBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the view passed to bind, not one found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btDialogChangeAnother;

  @NonNull
  public final Button btDialogKeepTalking;

  /**
   * Bound to the id named imageView, which bind looks up like any other required view.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivDialogBg;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final MyTextView tvDialogCharge;

  @NonNull
  public final MyTextView tvDialogCountDown;

  @NonNull
  public final MyTextView tvDialogPrice;

  @NonNull
  public final MyTextView tvDialogTitle;

  /**
   * Private, so every instance comes from bind with all nine views already found and non-null.
   */
  private DialogMatchFreeTimeEndBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btDialogChangeAnother, @NonNull Button btDialogKeepTalking,
      @NonNull ImageView imageView, @NonNull ImageView ivDialogBg, @NonNull ImageView ivDialogClose,
      @NonNull MyTextView tvDialogCharge, @NonNull MyTextView tvDialogCountDown,
      @NonNull MyTextView tvDialogPrice, @NonNull MyTextView tvDialogTitle) {
    this.rootView = rootView;
    this.btDialogChangeAnother = btDialogChangeAnother;
    this.btDialogKeepTalking = btDialogKeepTalking;
    this.imageView = imageView;
    this.ivDialogBg = ivDialogBg;
    this.ivDialogClose = ivDialogClose;
    this.tvDialogCharge = tvDialogCharge;
    this.tvDialogCountDown = tvDialogCountDown;
    this.tvDialogPrice = tvDialogPrice;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMatchFreeTimeEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMatchFreeTimeEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching, with the parent used only for layout params; the
    // addView below then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_match_free_time_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMatchFreeTimeEndBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      // The two buttons are checked first, so a layout lacking bt_dialog_change_another reports
      // that id no matter which later views are also missing.
      id = R.id.bt_dialog_change_another;
      Button btDialogChangeAnother = ViewBindings.findChildViewById(rootView, id);
      if (btDialogChangeAnother == null) {
        break missingId;
      }

      id = R.id.bt_dialog_keep_talking;
      Button btDialogKeepTalking = ViewBindings.findChildViewById(rootView, id);
      if (btDialogKeepTalking == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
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

      id = R.id.tv_dialog_charge;
      MyTextView tvDialogCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCharge == null) {
        break missingId;
      }

      id = R.id.tv_dialog_count_down;
      MyTextView tvDialogCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCountDown == null) {
        break missingId;
      }

      id = R.id.tv_dialog_price;
      MyTextView tvDialogPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogPrice == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      MyTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a root that is not a ConstraintLayout, even
      // after every child lookup succeeded.
      return new DialogMatchFreeTimeEndBinding((ConstraintLayout) rootView, btDialogChangeAnother,
          btDialogKeepTalking, imageView, ivDialogBg, ivDialogClose, tvDialogCharge,
          tvDialogCountDown, tvDialogPrice, tvDialogTitle);
    }
    // Maps the saved int id to its resource name for the message; a type mismatch on any lookup
    // throws ClassCastException earlier and never reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
