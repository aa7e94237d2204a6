/*
 * Binds the six required views of the dialog_free_match_exit layout to typed public fields: a
 * keep-match button, three images and two MyTextViews under a ConstraintLayout root. The inflate
 * overloads inflate R.layout.dialog_free_match_exit and pass the root to bind. bind resolves each
 * child by id, in the same order as the fields, and either returns a fully populated binding or
 * throws on the first missing one.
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

public final class DialogFreeMatchExitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btDialogKeepMatch;

  @NonNull
  public final ImageView ivDialogBg;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final ImageView ivRemind;

  @NonNull
  public final MyTextView tvDialogTitle;

  @NonNull
  public final MyTextView tvHangUp;

  /**
   * Private, so instances come only from bind, after every view has been checked non-null.
   */
  private DialogFreeMatchExitBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btDialogKeepMatch, @NonNull ImageView ivDialogBg,
      @NonNull ImageView ivDialogClose, @NonNull ImageView ivRemind,
      @NonNull MyTextView tvDialogTitle, @NonNull MyTextView tvHangUp) {
    this.rootView = rootView;
    this.btDialogKeepMatch = btDialogKeepMatch;
    this.ivDialogBg = ivDialogBg;
    this.ivDialogClose = ivDialogClose;
    this.ivRemind = ivRemind;
    this.tvDialogTitle = tvDialogTitle;
    this.tvHangUp = tvHangUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without a parent, so the caller places getRoot wherever it is shown.
   */
  @NonNull
  public static DialogFreeMatchExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreeMatchExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_free_match_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreeMatchExitBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Checks run in a fixed order, so when several views are missing only the first is named in
    // the exception; bt_dialog_keep_match is checked before iv_dialog_bg, and so on.
    missingId: {
      id = R.id.bt_dialog_keep_match;
      Button btDialogKeepMatch = ViewBindings.findChildViewById(rootView, id);
      if (btDialogKeepMatch == null) {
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

      id = R.id.tv_dialog_title;
      MyTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_hang_up;
      MyTextView tvHangUp = ViewBindings.findChildViewById(rootView, id);
      if (tvHangUp == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new DialogFreeMatchExitBinding((ConstraintLayout) rootView, btDialogKeepMatch,
          ivDialogBg, ivDialogClose, ivRemind, tvDialogTitle, tvHangUp);
    }
    // The failure is reported as a NullPointerException, not as a lookup-specific exception type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
