/*
 * Binds the report_dialog layout, holding its ConstraintLayout root, the RecyclerView ryReport and
 * the two MyTextViews tvCancel and tvReport. The inflate overloads inflate the layout and pass its
 * root to bind, which can also be given a view inflated elsewhere. bind returns a binding only
 * when all three views are found; otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.dradebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradebex.app.R;
import com.dradebex.app.ui.view.MyTextView;

public final class ReportDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView ryReport;

  @NonNull
  public final MyTextView tvCancel;

  @NonNull
  public final MyTextView tvReport;

  private ReportDialogBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView ryReport,
      @NonNull MyTextView tvCancel, @NonNull MyTextView tvReport) {
    this.rootView = rootView;
    this.ryReport = ryReport;
    this.tvCancel = tvCancel;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than parent; attaching
    // is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.report_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Views are searched in the order ry_report, tv_cancel, tv_report. If only tv_report is
    // missing, the first two are found and id is R.id.tv_report when the block is left.
    missingId: {
      id = R.id.ry_report;
      RecyclerView ryReport = ViewBindings.findChildViewById(rootView, id);
      if (ryReport == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      MyTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_report;
      MyTextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      return new ReportDialogBinding((ConstraintLayout) rootView, ryReport, tvCancel, tvReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
