/*
 * Binds the dialog_rtc_leave layout to eight typed fields: two buttons, two image views and four
 * MyTextView instances. Inflating goes through the three-argument inflate, which always lets bind
 * resolve the children from the new root; bind may also wrap a root inflated elsewhere. Lookups
 * run in a fixed order and stop at the first absent child, so a successful bind means all eight
 * fields hold views found under the root.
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

public final class DialogRtcLeaveBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, already typed as ConstraintLayout.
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
  public final MyTextView tvLeftToTalk;

  @NonNull
  public final MyTextView tvS;

  @NonNull
  public final MyTextView tvSecond;

  @NonNull
  public final MyTextView tvTitle;

  private DialogRtcLeaveBinding(@NonNull ConstraintLayout rootView, @NonNull Button btKeep,
      @NonNull Button btLeave, @NonNull ImageView ivClose, @NonNull ImageView ivDialogBg,
      @NonNull MyTextView tvLeftToTalk, @NonNull MyTextView tvS, @NonNull MyTextView tvSecond,
      @NonNull MyTextView tvTitle) {
    this.rootView = rootView;
    this.btKeep = btKeep;
    this.btLeave = btLeave;
    this.ivClose = ivClose;
    this.ivDialogBg = ivDialogBg;
    this.tvLeftToTalk = tvLeftToTalk;
    this.tvS = tvS;
    this.tvSecond = tvSecond;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching; the root's layout_ attributes then get no
   * parent to be resolved against.
   */
  @NonNull
  public static DialogRtcLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation itself never attaches, which keeps the layout params from parent while leaving
   * addView to the flag; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static DialogRtcLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_rtc_leave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRtcLeaveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With eight lookups, a layout lacking both tv_s and tv_title reports only tv_s, because tv_s
    // comes earlier and the break skips the rest.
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

      id = R.id.tv_left_to_talk;
      MyTextView tvLeftToTalk = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftToTalk == null) {
        break missingId;
      }

      id = R.id.tv_s;
      MyTextView tvS = ViewBindings.findChildViewById(rootView, id);
      if (tvS == null) {
        break missingId;
      }

      id = R.id.tv_second;
      MyTextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast is checked only here, after every child was found, and throws
      // ClassCastException for another root type.
      return new DialogRtcLeaveBinding((ConstraintLayout) rootView, btKeep, btLeave, ivClose,
          ivDialogBg, tvLeftToTalk, tvS, tvSecond, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is raised rather than returning null, matching the @NonNull contract
    // of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
