/*
 * Maps the dialog_send_message layout onto six final fields: two buttons, three image views and a
 * MyTextView. Callers either inflate, which creates the tree and immediately binds it, or call
 * bind on an existing root. Fields are assigned once in the private constructor, which is
 * reachable only from bind after every lookup returned non-null.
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

public final class DialogSendMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is the child found under the matching id in bind; none of them is ever null,
   * because bind throws before construction when one is missing.
   */
  @NonNull
  public final Button btDialogBecomeVip;

  @NonNull
  public final Button btDialogHint;

  @NonNull
  public final ImageView ivDialogBg;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final ImageView ivDialogHeader;

  @NonNull
  public final MyTextView tvDialogTitle;

  private DialogSendMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btDialogBecomeVip, @NonNull Button btDialogHint,
      @NonNull ImageView ivDialogBg, @NonNull ImageView ivDialogClose,
      @NonNull ImageView ivDialogHeader, @NonNull MyTextView tvDialogTitle) {
    this.rootView = rootView;
    this.btDialogBecomeVip = btDialogBecomeVip;
    this.btDialogHint = btDialogHint;
    this.ivDialogBg = ivDialogBg;
    this.ivDialogClose = ivDialogClose;
    this.ivDialogHeader = ivDialogHeader;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no layout params come from a parent and nothing
   * is attached.
   */
  @NonNull
  public static DialogSendMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is split from inflation: the inflater gets false, so bind runs on the new root in
   * either case. parent.addView only happens when asked, which needs parent to be non-null.
   */
  @NonNull
  public static DialogSendMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_send_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first lookup that fails leaves id on that view; if only iv_dialog_close were absent, the
    // two buttons and iv_dialog_bg would be found and the message would name iv_dialog_close.
    missingId: {
      id = R.id.bt_dialog_become_vip;
      Button btDialogBecomeVip = ViewBindings.findChildViewById(rootView, id);
      if (btDialogBecomeVip == null) {
        break missingId;
      }

      id = R.id.bt_dialog_hint;
      Button btDialogHint = ViewBindings.findChildViewById(rootView, id);
      if (btDialogHint == null) {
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

      return new DialogSendMessageBinding((ConstraintLayout) rootView, btDialogBecomeVip,
          btDialogHint, ivDialogBg, ivDialogClose, ivDialogHeader, tvDialogTitle);
    }
    // getResourceName converts id into a readable resource name, so the message shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
