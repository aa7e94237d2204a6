/*
 * Holds typed references into the dialog_delete_account_confirm layout: cancel and confirm
 * buttons, three images and two MyTextView labels. Either inflate overload creates the views and
 * hands them to bind, which checks each id in a fixed order. A child that cannot be found stops
 * binding with a NullPointerException naming its id; otherwise the private constructor stores
 * every reference, none of them null.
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

public final class DialogDeleteAccountConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDialogBg;

  @NonNull
  public final ImageView ivWarning;

  /**
   * Both labels are MyTextView, so the layout must use that class for these ids, or bind's
   * assignment throws ClassCastException.
   */
  @NonNull
  public final MyTextView tvDeleteConfirm;

  @NonNull
  public final MyTextView tvDeleteConfirmDescribe;

  /**
   * Private; bind alone calls it, after checking all seven children for null.
   */
  private DialogDeleteAccountConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btCancel, @NonNull Button btConfirm, @NonNull ImageView ivClose,
      @NonNull ImageView ivDialogBg, @NonNull ImageView ivWarning,
      @NonNull MyTextView tvDeleteConfirm, @NonNull MyTextView tvDeleteConfirmDescribe) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btConfirm = btConfirm;
    this.ivClose = ivClose;
    this.ivDialogBg = ivDialogBg;
    this.ivWarning = ivWarning;
    this.tvDeleteConfirm = tvDeleteConfirm;
    this.tvDeleteConfirmDescribe = tvDeleteConfirmDescribe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteAccountConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no container to build the root's layout parameters
    // for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteAccountConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters; attaching is left to the branch below.
    View root = inflater.inflate(R.layout.dialog_delete_account_confirm, parent, false);
    // Requesting attachment with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteAccountConfirmBinding bind(@NonNull View rootView) {
    // Find each required child in turn; a missing one breaks out to report its id.
    int id;
    missingId: {
      // Checks stop at the first missing id: if bt_cancel and tv_delete_confirm_describe are both
      // absent, only bt_cancel is reported.
      id = R.id.bt_cancel;
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_confirm;
      Button btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_dialog_bg;
      ImageView ivDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogBg == null) {
        break missingId;
      }

      id = R.id.iv_warning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.tv_delete_confirm;
      MyTextView tvDeleteConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteConfirm == null) {
        break missingId;
      }

      id = R.id.tv_delete_confirm_describe;
      MyTextView tvDeleteConfirmDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteConfirmDescribe == null) {
        break missingId;
      }

      // The cast is the last step, so a non-ConstraintLayout root holding every child throws
      // ClassCastException rather than the missing-view error.
      return new DialogDeleteAccountConfirmBinding((ConstraintLayout) rootView, btCancel, btConfirm,
          ivClose, ivDialogBg, ivWarning, tvDeleteConfirm, tvDeleteConfirmDescribe);
    }
    // Reached only by break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
