/*
 * Gives the dialog_delete_account layout a holder of typed child references: two buttons, an
 * EditText, three images and two MyTextView labels. inflate creates the view tree and then calls
 * bind, which checks every required id in turn before calling the private constructor. The first
 * id whose lookup returns null is turned into its resource name and thrown in a
 * NullPointerException, so a binding that exists has every field set.
 */
package com.dradebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradebex.app.R;
import com.dradebex.app.ui.view.MyTextView;

public final class DialogDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btDelete;

  @NonNull
  public final Button btKeep;

  /**
   * Typed as EditText, so the et_input_id view must be an EditText or a subclass, or bind fails
   * with ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final EditText etInputId;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDialogBg;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final MyTextView tvDeleteDescribe;

  @NonNull
  public final MyTextView tvDeleteHint;

  /**
   * Private; bind is the sole caller and passes only references it has checked for null.
   */
  private DialogDeleteAccountBinding(@NonNull ConstraintLayout rootView, @NonNull Button btDelete,
      @NonNull Button btKeep, @NonNull EditText etInputId, @NonNull ImageView ivClose,
      @NonNull ImageView ivDialogBg, @NonNull ImageView ivWarning,
      @NonNull MyTextView tvDeleteDescribe, @NonNull MyTextView tvDeleteHint) {
    this.rootView = rootView;
    this.btDelete = btDelete;
    this.btKeep = btKeep;
    this.etInputId = etInputId;
    this.ivClose = ivClose;
    this.ivDialogBg = ivDialogBg;
    this.ivWarning = ivWarning;
    this.tvDeleteDescribe = tvDeleteDescribe;
    this.tvDeleteHint = tvDeleteHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout parameters have no container to be built
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call, so the parent supplies layout parameters only
    // and never receives the view from the inflater.
    View root = inflater.inflate(R.layout.dialog_delete_account, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteAccountBinding bind(@NonNull View rootView) {
    // Find each required child in turn; a missing one breaks out to report its id.
    int id;
    missingId: {
      // The order of these checks fixes which id is reported: with bt_delete and tv_delete_hint
      // both absent, the message names bt_delete.
      id = R.id.bt_delete;
      Button btDelete = ViewBindings.findChildViewById(rootView, id);
      if (btDelete == null) {
        break missingId;
      }

      id = R.id.bt_keep;
      Button btKeep = ViewBindings.findChildViewById(rootView, id);
      if (btKeep == null) {
        break missingId;
      }

      id = R.id.et_input_id;
      EditText etInputId = ViewBindings.findChildViewById(rootView, id);
      if (etInputId == null) {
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

      id = R.id.tv_delete_describe;
      MyTextView tvDeleteDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteDescribe == null) {
        break missingId;
      }

      id = R.id.tv_delete_hint;
      MyTextView tvDeleteHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteHint == null) {
        break missingId;
      }

      // The cast follows every lookup, so a root that is not a ConstraintLayout but has all its
      // children fails with ClassCastException, not the missing-view message.
      return new DialogDeleteAccountBinding((ConstraintLayout) rootView, btDelete, btKeep, etInputId,
          ivClose, ivDialogBg, ivWarning, tvDeleteDescribe, tvDeleteHint);
    }
    // Only reachable by break, so id is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
