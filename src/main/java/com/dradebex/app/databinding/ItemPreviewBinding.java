/*
 * Inflates or wraps the item_preview layout and binds five views under the ConstraintLayout root:
 * two ImageViews, a PhotoView, a ProgressBar and a media3 PlayerView. bind resolves them by id in
 * that field order. It either returns a holder with every field set or throws, naming the first id
 * that was not found.
 */
package com.dradebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradebex.app.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class ItemPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView ivLocked;

  @NonNull
  public final PhotoView photoview;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Holds only the view; this class assigns no Player to it.
   */
  @NonNull
  public final PlayerView videoView;

  private ItemPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgPlay,
      @NonNull ImageView ivLocked, @NonNull PhotoView photoview, @NonNull ProgressBar progressBar,
      @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.imgPlay = imgPlay;
    this.ivLocked = ivLocked;
    this.photoview = photoview;
    this.progressBar = progressBar;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent's type when a parent is given; the inflater does not
    // attach, so root is the inflated view.
    View root = inflater.inflate(R.layout.item_preview, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_play;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.iv_locked;
      ImageView ivLocked = ViewBindings.findChildViewById(rootView, id);
      if (ivLocked == null) {
        break missingId;
      }

      id = R.id.photoview;
      PhotoView photoview = ViewBindings.findChildViewById(rootView, id);
      if (photoview == null) {
        break missingId;
      }

      // The lookups do not depend on one another, so reordering them changes only which id is
      // reported when several are missing.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.video_view;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout; by this point all
      // five child lookups have succeeded.
      return new ItemPreviewBinding((ConstraintLayout) rootView, imgPlay, ivLocked, photoview,
          progressBar, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
