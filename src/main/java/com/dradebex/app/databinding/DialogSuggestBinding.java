/*
 * Binds the dialog_suggest layout, whose five required children include a plain EditText, to
 * public final fields. inflate builds the tree and hands the root to bind. bind looks the children
 * up in order and constructs the object only when all were found, otherwise throwing with the
 * missing id's name.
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

public final class DialogSuggestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btSubmit;

  /**
   * Declared as a plain EditText, so any EditText subclass in the layout still binds.
   */
  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDialogBg;

  @NonNull
  public final MyTextView tvHint;

  private DialogSuggestBinding(@NonNull ConstraintLayout rootView, @NonNull Button btSubmit,
      @NonNull EditText etContent, @NonNull ImageView ivClose, @NonNull ImageView ivDialogBg,
      @NonNull MyTextView tvHint) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.etContent = etContent;
    this.ivClose = ivClose;
    this.ivDialogBg = ivDialogBg;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static DialogSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always receives false, so bind sees the unattached root; attachToParent true then
   * adds it with addView, which needs a non-null parent.
   */
  @NonNull
  public static DialogSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuggestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If several children are missing, only the earliest in this order is reported; for example,
    // tv_hint missing alongside et_content yields et_content's name.
    missingId: {
      id = R.id.bt_submit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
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

      // Casting to ConstraintLayout happens last, so a wrong root type surfaces as
      // ClassCastException only after all lookups pass.
      return new DialogSuggestBinding((ConstraintLayout) rootView, btSubmit, etContent, ivClose,
          ivDialogBg, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
