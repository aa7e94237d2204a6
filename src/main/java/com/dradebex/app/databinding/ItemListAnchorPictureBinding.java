/*
 * Gives typed access to the item_list_anchor_picture layout: a ConstraintLayout root with a
 * ShapeableImageView and two ImageViews. inflate creates the tree and passes it to bind. bind
 * resolves the three children by id and either returns a complete instance or throws an exception
 * naming the first missing child.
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

import com.dradebex.app.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemListAnchorPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ShapeableImageView rather than plain ImageView, so the Material Components shape
   * settings are reachable through this field.
   */
  @NonNull
  public final ShapeableImageView ivImageRes;

  @NonNull
  public final ImageView ivPictureLocked;

  @NonNull
  public final ImageView ivVideoPlay;

  private ItemListAnchorPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivImageRes, @NonNull ImageView ivPictureLocked,
      @NonNull ImageView ivVideoPlay) {
    this.rootView = rootView;
    this.ivImageRes = ivImageRes;
    this.ivPictureLocked = ivPictureLocked;
    this.ivVideoPlay = ivVideoPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListAnchorPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent set to false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListAnchorPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.item_list_anchor_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListAnchorPictureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run in this order: iv_image_res, iv_picture_locked, iv_video_play. id tracks the
      // child currently being checked.
      id = R.id.iv_image_res;
      ShapeableImageView ivImageRes = ViewBindings.findChildViewById(rootView, id);
      if (ivImageRes == null) {
        break missingId;
      }

      id = R.id.iv_picture_locked;
      ImageView ivPictureLocked = ViewBindings.findChildViewById(rootView, id);
      if (ivPictureLocked == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      ImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      return new ItemListAnchorPictureBinding((ConstraintLayout) rootView, ivImageRes,
          ivPictureLocked, ivVideoPlay);
    }
    // For instance, with iv_video_play missing, the first two checks pass, id stays
    // R.id.iv_video_play, and the message ends in id/iv_video_play.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
