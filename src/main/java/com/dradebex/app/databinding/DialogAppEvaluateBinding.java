/*
 * Holds typed references to the views of the dialog_app_evaluate layout: its ConstraintLayout
 * root, two buttons, two images and one MyTextView. Both inflate overloads build the view tree and
 * pass it to bind. bind looks up each required child by ID before the private constructor runs, so
 * every object it returns has all fields filled.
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

public final class DialogAppEvaluateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btNo;

  @NonNull
  public final Button btYes;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDialogBg;

  @NonNull
  public final MyTextView tvHint;

  private DialogAppEvaluateBinding(@NonNull ConstraintLayout rootView, @NonNull Button btNo,
      @NonNull Button btYes, @NonNull ImageView ivClose, @NonNull ImageView ivDialogBg,
      @NonNull MyTextView tvHint) {
    this.rootView = rootView;
    this.btNo = btNo;
    this.btYes = btYes;
    this.ivClose = ivClose;
    this.ivDialogBg = ivDialogBg;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays unattached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the parent only supplies layout parameters; attaching happens below
    // through addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_app_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppEvaluateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first miss, leaving id set to that miss. For
    // example, if bt_no is found but bt_yes is absent, id is R.id.bt_yes and the last three
    // lookups never run.
    missingId: {
      id = R.id.bt_no;
      Button btNo = ViewBindings.findChildViewById(rootView, id);
      if (btNo == null) {
        break missingId;
      }

      id = R.id.bt_yes;
      Button btYes = ViewBindings.findChildViewById(rootView, id);
      if (btYes == null) {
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

      id = R.id.tv_hint;
      MyTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new DialogAppEvaluateBinding((ConstraintLayout) rootView, btNo, btYes, ivClose,
          ivDialogBg, tvHint);
    }
    // Turns the numeric ID into a name of the form package:id/entry so the exception message can
    // name the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
