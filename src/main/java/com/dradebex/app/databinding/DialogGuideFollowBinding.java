/*
 * Gives typed, non-null access to the views of the dialog_guide_follow layout: the root
 * ConstraintLayout plus one button, three images and two MyTextViews. Both inflate overloads build
 * the view tree and pass it to bind. bind looks up each required id in a fixed order and calls the
 * private constructor only after all are found. Callers that already hold an inflated tree can
 * call bind directly, and a layout missing any of the six ids fails inside bind rather than at a
 * later first use.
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

public final class DialogGuideFollowBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; its type matches the cast that bind applies to
   * the root view.
   */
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

  @NonNull
  public final MyTextView tvDialogGuideFollow;

  @NonNull
  public final MyTextView tvDialogTitle;

  /**
   * Private, so bind is the only path to an instance, and every field is set to a view that was
   * actually found.
   */
  private DialogGuideFollowBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btDialogFollow, @NonNull ImageView ivDialogBg,
      @NonNull ImageView ivDialogClose, @NonNull ImageView ivRemind,
      @NonNull MyTextView tvDialogGuideFollow, @NonNull MyTextView tvDialogTitle) {
    this.rootView = rootView;
    this.btDialogFollow = btDialogFollow;
    this.ivDialogBg = ivDialogBg;
    this.ivDialogClose = ivDialogClose;
    this.ivRemind = ivRemind;
    this.tvDialogGuideFollow = tvDialogGuideFollow;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the parent only supplies layout params and addView
    // does the attaching; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_guide_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideFollowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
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

      id = R.id.tv_dialog_guide_follow;
      MyTextView tvDialogGuideFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogGuideFollow == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      MyTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child id was found.
      return new DialogGuideFollowBinding((ConstraintLayout) rootView, btDialogFollow, ivDialogBg,
          ivDialogClose, ivRemind, tvDialogGuideFollow, tvDialogTitle);
    }
    // getResourceName turns the int id into its full resource name for the message, and would
    // itself throw if these resources did not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
