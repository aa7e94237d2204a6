/*
 * Wraps the dialog_preview layout with references to two ImageViews and a ViewPager2. Either
 * inflate overload builds the view tree and hands the root to bind. bind fetches ib_back,
 * iv_report and vp_preview in that order, throws on the first one absent, and exposes the root
 * through getRoot.
 */
package com.dradebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dradebex.app.R;

public final class DialogPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as ImageView, so the view with id ib_back must be an ImageView or a subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final ImageView ibBack;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final ViewPager2 vpPreview;

  private DialogPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ibBack,
      @NonNull ImageView ivReport, @NonNull ViewPager2 vpPreview) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.ivReport = ivReport;
    this.vpPreview = vpPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ib_back;
      ImageView ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.iv_report;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.vp_preview;
      // The ViewPager2 is only located here. No adapter or page state is set, so callers configure
      // it after binding.
      ViewPager2 vpPreview = ViewBindings.findChildViewById(rootView, id);
      if (vpPreview == null) {
        break missingId;
      }

      return new DialogPreviewBinding((ConstraintLayout) rootView, ibBack, ivReport, vpPreview);
    }
    // If only vp_preview is missing, the two earlier lookups succeed and the message names
    // vp_preview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
