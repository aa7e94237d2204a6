/*
 * Holds typed references to the item_list_anchor layout: a ConstraintLayout root, image views
 * including a ShapeableImageView, a LottieAnimationView, several MyTextViews and a
 * MarqueeTextView. inflate builds the tree from the layout resource and hands it to bind, which
 * resolves eleven children by id and returns an instance only when all of them are present. The
 * clAnchorPicture field is not a separate child: bind assigns it the root view itself, so it and
 * getRoot return the same object.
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
import com.dradebex.app.ui.view.MarqueeTextView;
import com.dradebex.app.ui.view.MyTextView;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemListAnchorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; in bind it is the cast root, not a looked-up child.
   */
  @NonNull
  public final ConstraintLayout clAnchorPicture;

  @NonNull
  public final ShapeableImageView ivAnchorAvatarBg;

  @NonNull
  public final ImageView ivAnchorCountry;

  @NonNull
  public final ImageView ivAnchorSex;

  @NonNull
  public final ImageView ivAnchorStateIcon;

  @NonNull
  public final ImageView ivAnchorStateLight;

  @NonNull
  public final ImageView ivLocked;

  /**
   * Exposed as LottieAnimationView, so callers can control the animation directly through this
   * field.
   */
  @NonNull
  public final LottieAnimationView lavVideo;

  @NonNull
  public final MyTextView tvAnchorAge;

  @NonNull
  public final MyTextView tvAnchorCountry;

  /**
   * Typed as MarqueeTextView, unlike the other text fields, which are MyTextView.
   */
  @NonNull
  public final MarqueeTextView tvAnchorName;

  @NonNull
  public final MyTextView tvAnchorState;

  private ItemListAnchorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAnchorPicture, @NonNull ShapeableImageView ivAnchorAvatarBg,
      @NonNull ImageView ivAnchorCountry, @NonNull ImageView ivAnchorSex,
      @NonNull ImageView ivAnchorStateIcon, @NonNull ImageView ivAnchorStateLight,
      @NonNull ImageView ivLocked, @NonNull LottieAnimationView lavVideo,
      @NonNull MyTextView tvAnchorAge, @NonNull MyTextView tvAnchorCountry,
      @NonNull MarqueeTextView tvAnchorName, @NonNull MyTextView tvAnchorState) {
    this.rootView = rootView;
    this.clAnchorPicture = clAnchorPicture;
    this.ivAnchorAvatarBg = ivAnchorAvatarBg;
    this.ivAnchorCountry = ivAnchorCountry;
    this.ivAnchorSex = ivAnchorSex;
    this.ivAnchorStateIcon = ivAnchorStateIcon;
    this.ivAnchorStateLight = ivAnchorStateLight;
    this.ivLocked = ivLocked;
    this.lavVideo = lavVideo;
    this.tvAnchorAge = tvAnchorAge;
    this.tvAnchorCountry = tvAnchorCountry;
    this.tvAnchorName = tvAnchorName;
    this.tvAnchorState = tvAnchorState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no parent-supplied layout parameters and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the layout root comes back. The manual addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_list_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListAnchorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup and outside the null checks, so a root that is not a
      // ConstraintLayout fails with ClassCastException before any child is searched. This field
      // can never trigger the missing-view path.
      ConstraintLayout clAnchorPicture = (ConstraintLayout) rootView;

      // The remaining lookups run in the constructor's argument order, and each sets id first so a
      // failure reports the right name.
      id = R.id.iv_anchor_avatar_bg;
      ShapeableImageView ivAnchorAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorAvatarBg == null) {
        break missingId;
      }

      id = R.id.iv_anchor_country;
      ImageView ivAnchorCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorCountry == null) {
        break missingId;
      }

      id = R.id.iv_anchor_sex;
      ImageView ivAnchorSex = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorSex == null) {
        break missingId;
      }

      id = R.id.iv_anchor_state_icon;
      ImageView ivAnchorStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorStateIcon == null) {
        break missingId;
      }

      id = R.id.iv_anchor_state_light;
      ImageView ivAnchorStateLight = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorStateLight == null) {
        break missingId;
      }

      id = R.id.iv_locked;
      ImageView ivLocked = ViewBindings.findChildViewById(rootView, id);
      if (ivLocked == null) {
        break missingId;
      }

      id = R.id.lav_video;
      LottieAnimationView lavVideo = ViewBindings.findChildViewById(rootView, id);
      if (lavVideo == null) {
        break missingId;
      }

      id = R.id.tv_anchor_age;
      MyTextView tvAnchorAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorAge == null) {
        break missingId;
      }

      id = R.id.tv_anchor_country;
      MyTextView tvAnchorCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorCountry == null) {
        break missingId;
      }

      // The generic lookup's result is cast to the declared type on assignment, so a view of
      // another class under this id fails with ClassCastException here.
      id = R.id.tv_anchor_name;
      MarqueeTextView tvAnchorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorName == null) {
        break missingId;
      }

      id = R.id.tv_anchor_state;
      MyTextView tvAnchorState = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorState == null) {
        break missingId;
      }

      // rootView is passed twice: once as the binding root and once as clAnchorPicture.
      return new ItemListAnchorBinding((ConstraintLayout) rootView, clAnchorPicture,
          ivAnchorAvatarBg, ivAnchorCountry, ivAnchorSex, ivAnchorStateIcon, ivAnchorStateLight,
          ivLocked, lavVideo, tvAnchorAge, tvAnchorCountry, tvAnchorName, tvAnchorState);
    }
    // Example: a layout lacking lav_video passes the six earlier checks and breaks at the seventh,
    // so the message names id/lav_video.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
