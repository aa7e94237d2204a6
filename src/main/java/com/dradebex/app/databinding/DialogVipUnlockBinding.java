/*
 * Gives callers typed access to the root and seven child views of the dialog_vip_unlock layout
 * through final fields, so they do not look up ids again. Either inflate overload builds the view
 * tree and passes it to bind. bind finds each required child by id in a fixed order and calls the
 * private constructor. bind can also be called directly on a tree inflated elsewhere, as long as
 * its root is a ConstraintLayout. A missing child stops construction with a NullPointerException,
 * so an instance never has an unset field.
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

public final class DialogVipUnlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btDialogSubscribe;

  @NonNull
  public final ImageView ivDialogBg;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final ImageView ivDialogHeader;

  @NonNull
  public final MyTextView tvDialogTitle;

  @NonNull
  public final MyTextView tvDialogType;

  @NonNull
  public final MyTextView tvSecondTitle;

  private DialogVipUnlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btDialogSubscribe, @NonNull ImageView ivDialogBg,
      @NonNull ImageView ivDialogClose, @NonNull ImageView ivDialogHeader,
      @NonNull MyTextView tvDialogTitle, @NonNull MyTextView tvDialogType,
      @NonNull MyTextView tvSecondTitle) {
    this.rootView = rootView;
    this.btDialogSubscribe = btDialogSubscribe;
    this.ivDialogBg = ivDialogBg;
    this.ivDialogClose = ivDialogClose;
    this.ivDialogHeader = ivDialogHeader;
    this.tvDialogTitle = tvDialogTitle;
    this.tvDialogType = tvDialogType;
    this.tvSecondTitle = tvSecondTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater uses parent only to build layout params. Attaching happens
    // in addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_vip_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipUnlockBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    // Each step assigns id before searching, so after a break the variable still holds the id that
    // failed. For example, if iv_dialog_close is absent, the header and text views are never
    // searched and the message names iv_dialog_close.
    missingId: {
      id = R.id.bt_dialog_subscribe;
      Button btDialogSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btDialogSubscribe == null) {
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

      id = R.id.iv_dialog_header;
      ImageView ivDialogHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogHeader == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      MyTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_dialog_type;
      MyTextView tvDialogType = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogType == null) {
        break missingId;
      }

      id = R.id.tv_second_title;
      MyTextView tvSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTitle == null) {
        break missingId;
      }

      // This line runs only when all seven lookups succeed. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new DialogVipUnlockBinding((ConstraintLayout) rootView, btDialogSubscribe, ivDialogBg,
          ivDialogClose, ivDialogHeader, tvDialogTitle, tvDialogType, tvSecondTitle);
    }
    // getResourceName turns the numeric id into its package:type/name text, which makes the
    // exception readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
