/*
 * Binds the views of the activity_matching layout to typed final fields. The inflate overloads
 * create the view tree and hand its root to bind. bind searches the views under the root for seven
 * required children by id and builds the binding only if each is found; the first absent one ends
 * the search with a NullPointerException naming it. The root must be a ConstraintLayout and
 * doubles as the main field.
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
import com.dradebex.app.ui.view.MyTextView;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityMatchingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShapeableImageView ivHeader;

  @NonNull
  public final ImageView ivHeaderBg;

  @NonNull
  public final LottieAnimationView lavMatchingAvatar;

  @NonNull
  public final LottieAnimationView lavMatchingBg;

  @NonNull
  public final LottieAnimationView lavMatchingStar;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MyTextView tvMatching;

  /**
   * Private, so instances come only from bind after all of its lookups have succeeded.
   */
  private ActivityMatchingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ShapeableImageView ivHeader, @NonNull ImageView ivHeaderBg,
      @NonNull LottieAnimationView lavMatchingAvatar, @NonNull LottieAnimationView lavMatchingBg,
      @NonNull LottieAnimationView lavMatchingStar, @NonNull ConstraintLayout main,
      @NonNull MyTextView tvMatching) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivHeader = ivHeader;
    this.ivHeaderBg = ivHeaderBg;
    this.lavMatchingAvatar = lavMatchingAvatar;
    this.lavMatchingBg = lavMatchingBg;
    this.lavMatchingStar = lavMatchingStar;
    this.main = main;
    this.tvMatching = tvMatching;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a binding whose root has no parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; the root is added to parent by hand below, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_matching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchingBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Order matters only for the error: with iv_close present but iv_header absent, the break
    // leaves id at R.id.iv_header and the lookups from iv_header_bg onward never run.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ShapeableImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_header_bg;
      ImageView ivHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderBg == null) {
        break missingId;
      }

      id = R.id.lav_matching_avatar;
      LottieAnimationView lavMatchingAvatar = ViewBindings.findChildViewById(rootView, id);
      if (lavMatchingAvatar == null) {
        break missingId;
      }

      id = R.id.lav_matching_bg;
      LottieAnimationView lavMatchingBg = ViewBindings.findChildViewById(rootView, id);
      if (lavMatchingBg == null) {
        break missingId;
      }

      id = R.id.lav_matching_star;
      LottieAnimationView lavMatchingStar = ViewBindings.findChildViewById(rootView, id);
      if (lavMatchingStar == null) {
        break missingId;
      }

      // main is the root itself, cast rather than looked up, so it has no missing case; a root of
      // another type throws ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tv_matching;
      MyTextView tvMatching = ViewBindings.findChildViewById(rootView, id);
      if (tvMatching == null) {
        break missingId;
      }

      return new ActivityMatchingBinding((ConstraintLayout) rootView, ivClose, ivHeader, ivHeaderBg,
          lavMatchingAvatar, lavMatchingBg, lavMatchingStar, main, tvMatching);
    }
    // getResourceName turns the numeric id back into its full resource name, such as
    // com.dradebex.app:id/tv_matching, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
