/*
 * Binds the dialog_error_recording layout: one button, three images and a MyTextView message.
 * inflate builds the view tree and calls bind, which looks up each required id in order before
 * calling the private constructor. A lookup that returns null ends binding with a
 * NullPointerException naming that id's resource, so a returned binding never has a null field.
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

public final class DialogErrorRecordingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btIKnow;

  @NonNull
  public final ImageView ivDialogBg;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final ImageView ivWarning;

  /**
   * Declared as MyTextView; a tv_error_recording view of another class makes bind's assignment
   * throw ClassCastException.
   */
  @NonNull
  public final MyTextView tvErrorRecording;

  /**
   * Only bind calls this, after confirming none of the five children is null.
   */
  private DialogErrorRecordingBinding(@NonNull ConstraintLayout rootView, @NonNull Button btIKnow,
      @NonNull ImageView ivDialogBg, @NonNull ImageView ivDialogClose,
      @NonNull ImageView ivWarning, @NonNull MyTextView tvErrorRecording) {
    this.rootView = rootView;
    this.btIKnow = btIKnow;
    this.ivDialogBg = ivDialogBg;
    this.ivDialogClose = ivDialogClose;
    this.ivWarning = ivWarning;
    this.tvErrorRecording = tvErrorRecording;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogErrorRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogErrorRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the parent only gives the root matching layout
    // parameters.
    View root = inflater.inflate(R.layout.dialog_error_recording, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogErrorRecordingBinding bind(@NonNull View rootView) {
    // Find each required child in turn; a missing one breaks out to report its id.
    int id;
    missingId: {
      // If bt_i_know and tv_error_recording are both missing, the message names bt_i_know, the
      // first lookup to fail.
      id = R.id.bt_i_know;
      Button btIKnow = ViewBindings.findChildViewById(rootView, id);
      if (btIKnow == null) {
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

      id = R.id.iv_warning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.tv_error_recording;
      MyTextView tvErrorRecording = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorRecording == null) {
        break missingId;
      }

      // The root is cast only after all the lookups succeed, so a root of the wrong class fails
      // with ClassCastException instead.
      return new DialogErrorRecordingBinding((ConstraintLayout) rootView, btIKnow, ivDialogBg,
          ivDialogClose, ivWarning, tvErrorRecording);
    }
    // A break is the only way here, so id holds the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
