/*
 * Holds typed references to the ten child views of the dialog_permission_request layout: two
 * Buttons, four ImageViews and four MyTextView instances. Construction goes through bind, reached
 * directly or from either inflate overload. bind resolves the children one after another, in the
 * order the fields are declared, before calling the private constructor. Any missing child stops
 * the process with a NullPointerException, so any binding that exists has all ten references set.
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

public final class DialogPermissionRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btAllow;

  @NonNull
  public final Button btLater;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivDialogBg;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final MyTextView tvAudio;

  @NonNull
  public final MyTextView tvDialogTitle;

  @NonNull
  public final MyTextView tvSecondTitle;

  @NonNull
  public final MyTextView tvVideo;

  /**
   * The argument order must match the constructor call in bind. Several parameters share a type,
   * so swapping two ImageView or MyTextView arguments would still compile but wire the wrong views
   * to fields.
   */
  private DialogPermissionRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btAllow, @NonNull Button btLater, @NonNull ImageView ivAudio,
      @NonNull ImageView ivDialogBg, @NonNull ImageView ivDialogClose, @NonNull ImageView ivVideo,
      @NonNull MyTextView tvAudio, @NonNull MyTextView tvDialogTitle,
      @NonNull MyTextView tvSecondTitle, @NonNull MyTextView tvVideo) {
    this.rootView = rootView;
    this.btAllow = btAllow;
    this.btLater = btLater;
    this.ivAudio = ivAudio;
    this.ivDialogBg = ivDialogBg;
    this.ivDialogClose = ivDialogClose;
    this.ivVideo = ivVideo;
    this.tvAudio = tvAudio;
    this.tvDialogTitle = tvDialogTitle;
    this.tvSecondTitle = tvSecondTitle;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no parent-derived layout parameters and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_permission_request, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with a NullPointerException.
      // Only the inflate call above accepts a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionRequestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in alphabetical id order. Each one reassigns id before it is tried, which is
      // what lets the code after the block report the right name.
      id = R.id.bt_allow;
      Button btAllow = ViewBindings.findChildViewById(rootView, id);
      if (btAllow == null) {
        break missingId;
      }

      id = R.id.bt_later;
      Button btLater = ViewBindings.findChildViewById(rootView, id);
      if (btLater == null) {
        break missingId;
      }

      id = R.id.iv_audio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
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

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.tv_audio;
      MyTextView tvAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvAudio == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      MyTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_second_title;
      MyTextView tvSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTitle == null) {
        break missingId;
      }

      id = R.id.tv_video;
      MyTextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      return new DialogPermissionRequestBinding((ConstraintLayout) rootView, btAllow, btLater,
          ivAudio, ivDialogBg, ivDialogClose, ivVideo, tvAudio, tvDialogTitle, tvSecondTitle,
          tvVideo);
    }
    // Example: with tv_dialog_title absent, the first seven lookups succeed and id ends as
    // R.id.tv_dialog_title. getResourceName turns it into the package-qualified name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
