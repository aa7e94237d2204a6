/*
 * Binds the album_message layout, whose root is a FrameLayout, to five typed child views: a
 * background view, a shaped image and three image views. bind checks the children in a fixed order
 * and throws an exception naming the first missing ID. Both inflate overloads end in bind, so a
 * freshly inflated view goes through the same checks.
 */
package com.dradebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradebex.app.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class AlbumMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so any view class under album_bg satisfies the lookup.
   */
  @NonNull
  public final View albumBg;

  /**
   * Must be a ShapeableImageView; a plain ImageView under R.id.image would throw a
   * ClassCastException at its assignment in bind.
   */
  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final ImageView ivLocked;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivState;

  private AlbumMessageBinding(@NonNull FrameLayout rootView, @NonNull View albumBg,
      @NonNull ShapeableImageView image, @NonNull ImageView ivLocked, @NonNull ImageView ivPlay,
      @NonNull ImageView ivState) {
    this.rootView = rootView;
    this.albumBg = albumBg;
    this.image = image;
    this.ivLocked = ivLocked;
    this.ivPlay = ivPlay;
    this.ivState = ivState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches only when asked; parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.album_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumMessageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.album_bg;
      View albumBg = ViewBindings.findChildViewById(rootView, id);
      if (albumBg == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_locked;
      ImageView ivLocked = ViewBindings.findChildViewById(rootView, id);
      if (ivLocked == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a view whose root is another layout type
      // throws ClassCastException, even after every child was found.
      return new AlbumMessageBinding((FrameLayout) rootView, albumBg, image, ivLocked, ivPlay,
          ivState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
