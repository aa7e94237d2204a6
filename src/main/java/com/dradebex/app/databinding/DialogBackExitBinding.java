/*
 * Holds typed references to the dialog_back_exit layout: its ConstraintLayout root, two buttons,
 * two images and a MyTextView. Callers get an instance from inflate, which inflates the layout and
 * calls bind. They can also call bind directly on a tree already inflated. In either case each
 * required child must be found, or bind throws before any object exists.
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

public final class DialogBackExitBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is the same view the binding was built from.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btKeep;

  @NonNull
  public final Button btLeave;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDialogBg;

  @NonNull
  public final MyTextView tvLeaveHint;

  private DialogBackExitBinding(@NonNull ConstraintLayout rootView, @NonNull Button btKeep,
      @NonNull Button btLeave, @NonNull ImageView ivClose, @NonNull ImageView ivDialogBg,
      @NonNull MyTextView tvLeaveHint) {
    // Only bind reaches this constructor, and only after all five lookups succeeded. That is why
    // each field can be declared NonNull.
    this.rootView = rootView;
    this.btKeep = btKeep;
    this.btLeave = btLeave;
    this.ivClose = ivClose;
    this.ivDialogBg = ivDialogBg;
    this.tvLeaveHint = tvLeaveHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBackExitBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBackExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does it, so a true attachToParent with a null
    // parent throws there.
    View root = inflater.inflate(R.layout.dialog_back_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBackExitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Stops at the first absent child, with id naming it. For example, if bt_keep and bt_leave
    // exist but iv_close does not, id is R.id.iv_close and iv_dialog_bg is never looked up.
    missingId: {
      id = R.id.bt_keep;
      Button btKeep = ViewBindings.findChildViewById(rootView, id);
      if (btKeep == null) {
        break missingId;
      }

      id = R.id.bt_leave;
      Button btLeave = ViewBindings.findChildViewById(rootView, id);
      if (btLeave == null) {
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

      id = R.id.tv_leave_hint;
      MyTextView tvLeaveHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveHint == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind received something other than a
      // ConstraintLayout.
      return new DialogBackExitBinding((ConstraintLayout) rootView, btKeep, btLeave, ivClose,
          ivDialogBg, tvLeaveHint);
    }
    // Looks up the resource name of the failing ID so the message shows package:id/entry instead
    // of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
