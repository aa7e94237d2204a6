/*
 * Binds the dialog_free_times_run_out layout: a recharge button, two images and seven MyTextViews,
 * three of which are named for hour, minute and second. Like the other bindings it offers two
 * inflate overloads that delegate to bind, and bind is the one place views are resolved. It
 * fetches all ten children by id one after another and constructs the binding only if none is
 * null. The fields are public and final, so callers can read and change the views but cannot swap
 * them for other views.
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

public final class DialogFreeTimesRunOutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btDialogRecharge;

  @NonNull
  public final ImageView ivDialogBg;

  @NonNull
  public final ImageView ivDialogClose;

  /**
   * textView and textView2 match the layout ids textView and textView2 that bind looks up.
   */
  @NonNull
  public final MyTextView textView;

  @NonNull
  public final MyTextView textView2;

  @NonNull
  public final MyTextView tvDialogTitle;

  @NonNull
  public final MyTextView tvFreeMatchHint;

  @NonNull
  public final MyTextView tvTimeHour;

  @NonNull
  public final MyTextView tvTimeMinute;

  @NonNull
  public final MyTextView tvTimeSecond;

  /**
   * Takes every view already resolved by bind and does no lookups or checks of its own.
   */
  private DialogFreeTimesRunOutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btDialogRecharge, @NonNull ImageView ivDialogBg,
      @NonNull ImageView ivDialogClose, @NonNull MyTextView textView, @NonNull MyTextView textView2,
      @NonNull MyTextView tvDialogTitle, @NonNull MyTextView tvFreeMatchHint,
      @NonNull MyTextView tvTimeHour, @NonNull MyTextView tvTimeMinute,
      @NonNull MyTextView tvTimeSecond) {
    this.rootView = rootView;
    this.btDialogRecharge = btDialogRecharge;
    this.ivDialogBg = ivDialogBg;
    this.ivDialogClose = ivDialogClose;
    this.textView = textView;
    this.textView2 = textView2;
    this.tvDialogTitle = tvDialogTitle;
    this.tvFreeMatchHint = tvFreeMatchHint;
    this.tvTimeHour = tvTimeHour;
    this.tvTimeMinute = tvTimeMinute;
    this.tvTimeSecond = tvTimeSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFreeTimesRunOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreeTimesRunOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach false, whatever the argument. For
    // inflate(inflater, container, true) the root gets container's layout params and is then added
    // with addView, while inflate(inflater) leaves it unattached.
    View root = inflater.inflate(R.layout.dialog_free_times_run_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreeTimesRunOutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Ten lookups guard one constructor call. A missing tv_time_second, for example, is found only
    // after the nine views before it were resolved, and that work is then discarded.
    missingId: {
      id = R.id.bt_dialog_recharge;
      Button btDialogRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btDialogRecharge == null) {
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

      id = R.id.textView;
      MyTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      MyTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      MyTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_free_match_hint;
      MyTextView tvFreeMatchHint = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeMatchHint == null) {
        break missingId;
      }

      id = R.id.tv_time_hour;
      MyTextView tvTimeHour = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeHour == null) {
        break missingId;
      }

      id = R.id.tv_time_minute;
      MyTextView tvTimeMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeMinute == null) {
        break missingId;
      }

      id = R.id.tv_time_second;
      MyTextView tvTimeSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSecond == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order, because several
      // parameters share the type MyTextView and a swap would still compile.
      return new DialogFreeTimesRunOutBinding((ConstraintLayout) rootView, btDialogRecharge,
          ivDialogBg, ivDialogClose, textView, textView2, tvDialogTitle, tvFreeMatchHint, tvTimeHour,
          tvTimeMinute, tvTimeSecond);
    }
    // If the id has no name in the root's Resources, getResourceName throws
    // Resources.NotFoundException instead of the message below being built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
