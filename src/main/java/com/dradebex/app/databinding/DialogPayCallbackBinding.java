/*
 * Gives typed access to six views of the dialog_pay_callback layout: two Buttons, two ImageViews
 * and two MyTextView instances. inflate turns the layout into a view tree and passes its root to
 * bind. bind looks up each child by id in a fixed order and builds the binding only if every one
 * is found; otherwise it throws, naming the first id it could not find. Once constructed, every
 * field refers to a view inside the tree returned by getRoot.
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

public final class DialogPayCallbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btPaid;

  @NonNull
  public final Button btRepay;

  /**
   * Typed as MyTextView rather than Button. The lookup result for bt_report is assigned to this
   * type, so the view in the layout must be a MyTextView or a subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final MyTextView btReport;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDialogBg;

  @NonNull
  public final MyTextView tvTitle;

  private DialogPayCallbackBinding(@NonNull ConstraintLayout rootView, @NonNull Button btPaid,
      @NonNull Button btRepay, @NonNull MyTextView btReport, @NonNull ImageView ivClose,
      @NonNull ImageView ivDialogBg, @NonNull MyTextView tvTitle) {
    this.rootView = rootView;
    this.btPaid = btPaid;
    this.btRepay = btRepay;
    this.btReport = btReport;
    this.ivClose = ivClose;
    this.ivDialogBg = ivDialogBg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayCallbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayCallbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the root is added by hand below. The root therefore
    // carries the layout parameters the inflater derived from parent when it is added.
    View root = inflater.inflate(R.layout.dialog_pay_callback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayCallbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bt_paid;
      Button btPaid = ViewBindings.findChildViewById(rootView, id);
      if (btPaid == null) {
        break missingId;
      }

      id = R.id.bt_repay;
      Button btRepay = ViewBindings.findChildViewById(rootView, id);
      if (btRepay == null) {
        break missingId;
      }

      id = R.id.bt_report;
      MyTextView btReport = ViewBindings.findChildViewById(rootView, id);
      if (btReport == null) {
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

      id = R.id.tv_title;
      MyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogPayCallbackBinding((ConstraintLayout) rootView, btPaid, btRepay, btReport,
          ivClose, ivDialogBg, tvTitle);
    }
    // Example: if bt_paid and bt_repay resolve but bt_report is absent, id holds R.id.bt_report
    // here, so the message carries that name. The three later lookups are never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
