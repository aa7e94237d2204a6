/*
 * Binds the bottom_menu_dialog layout, a ConstraintLayout root with three LinearLayout rows and
 * four MyTextView labels, all resolved once by bind. Both inflate overloads end in bind. bind
 * checks the seven IDs in a fixed order and throws on the first missing one, so a returned binding
 * never has a null field.
 */
package com.dradebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradebex.app.R;
import com.dradebex.app.ui.view.MyTextView;

public final class BottomMenuDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The row containers are looked up separately from the text views; bind does not check that a
   * label sits inside a given row, only that each ID exists somewhere under the root.
   */
  @NonNull
  public final LinearLayout lyMenuBlock;

  @NonNull
  public final LinearLayout lyMenuClear;

  @NonNull
  public final LinearLayout lyMenuReport;

  @NonNull
  public final MyTextView tvCancel;

  @NonNull
  public final MyTextView tvClearMessage;

  @NonNull
  public final MyTextView tvMenuBlock;

  @NonNull
  public final MyTextView tvReport;

  /**
   * Called only from bind, once all seven lookups have succeeded.
   */
  private BottomMenuDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout lyMenuBlock, @NonNull LinearLayout lyMenuClear,
      @NonNull LinearLayout lyMenuReport, @NonNull MyTextView tvCancel,
      @NonNull MyTextView tvClearMessage, @NonNull MyTextView tvMenuBlock,
      @NonNull MyTextView tvReport) {
    this.rootView = rootView;
    this.lyMenuBlock = lyMenuBlock;
    this.lyMenuClear = lyMenuClear;
    this.lyMenuReport = lyMenuReport;
    this.tvCancel = tvCancel;
    this.tvClearMessage = tvClearMessage;
    this.tvMenuBlock = tvMenuBlock;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomMenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomMenuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done separately and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.bottom_menu_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomMenuDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // The order of lookups decides which ID is reported: if both ly_menu_clear and tv_cancel are
      // absent, the break happens at ly_menu_clear and tv_cancel is never searched.
      id = R.id.ly_menu_block;
      LinearLayout lyMenuBlock = ViewBindings.findChildViewById(rootView, id);
      if (lyMenuBlock == null) {
        break missingId;
      }

      id = R.id.ly_menu_clear;
      LinearLayout lyMenuClear = ViewBindings.findChildViewById(rootView, id);
      if (lyMenuClear == null) {
        break missingId;
      }

      id = R.id.ly_menu_report;
      LinearLayout lyMenuReport = ViewBindings.findChildViewById(rootView, id);
      if (lyMenuReport == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      MyTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_clear_message;
      MyTextView tvClearMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvClearMessage == null) {
        break missingId;
      }

      id = R.id.tv_menu_block;
      MyTextView tvMenuBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuBlock == null) {
        break missingId;
      }

      id = R.id.tv_report;
      MyTextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root of the wrong type throws
      // ClassCastException here, not a missing-view error.
      return new BottomMenuDialogBinding((ConstraintLayout) rootView, lyMenuBlock, lyMenuClear,
          lyMenuReport, tvCancel, tvClearMessage, tvMenuBlock, tvReport);
    }
    // Reached only through a break; getResourceName converts the int ID back to its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
