/*
 * Binds the dialog_coin_insufficient layout: inflate builds the view tree, and bind finds the
 * follow button, the three images and the two MyTextView labels before building the holder. A
 * lookup that comes back null ends binding with a NullPointerException carrying that view's
 * resource name, so a finished binding never holds a null field.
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

public final class DialogCoinInsufficientBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btDialogFollow;

  @NonNull
  public final ImageView ivDialogBg;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final ImageView ivRemind;

  /**
   * Declared as MyTextView, so the tv_balance_left view in the layout must be of that class, or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final MyTextView tvBalanceLeft;

  @NonNull
  public final MyTextView tvDialogTitle;

  /**
   * Reachable only from bind, which hands it six children it has already checked for null.
   */
  private DialogCoinInsufficientBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btDialogFollow, @NonNull ImageView ivDialogBg, @NonNull ImageView ivDialogClose,
      @NonNull ImageView ivRemind, @NonNull MyTextView tvBalanceLeft,
      @NonNull MyTextView tvDialogTitle) {
    this.rootView = rootView;
    this.btDialogFollow = btDialogFollow;
    this.ivDialogBg = ivDialogBg;
    this.ivDialogClose = ivDialogClose;
    this.ivRemind = ivRemind;
    this.tvBalanceLeft = tvBalanceLeft;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoinInsufficientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoinInsufficientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; the parent only supplies layout parameters,
    // and the view is added below if asked.
    View root = inflater.inflate(R.layout.dialog_coin_insufficient, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoinInsufficientBinding bind(@NonNull View rootView) {
    // Find each required child in turn; a missing one breaks out to report its id.
    int id;
    missingId: {
      // Lookups run in this order, so when bt_dialog_follow and tv_dialog_title are both missing,
      // the error names bt_dialog_follow.
      id = R.id.bt_dialog_follow;
      Button btDialogFollow = ViewBindings.findChildViewById(rootView, id);
      if (btDialogFollow == null) {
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

      id = R.id.iv_remind;
      ImageView ivRemind = ViewBindings.findChildViewById(rootView, id);
      if (ivRemind == null) {
        break missingId;
      }

      id = R.id.tv_balance_left;
      MyTextView tvBalanceLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceLeft == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      MyTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // Casting the root comes last, so a root of another class with every child present throws
      // ClassCastException instead of the missing-view error.
      return new DialogCoinInsufficientBinding((ConstraintLayout) rootView, btDialogFollow,
          ivDialogBg, ivDialogClose, ivRemind, tvBalanceLeft, tvDialogTitle);
    }
    // Only a break reaches this point, leaving id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
