/*
 * Holds typed references to the views of the activity_connecting layout, so callers can reach them
 * without repeated id lookups. An instance comes from inflate, which inflates the layout and hands
 * its root to bind, or from bind directly when the view tree already exists. bind resolves each
 * required child by id in a fixed order and constructs the binding only when every lookup
 * succeeds. The first missing view stops the search and raises an exception naming its id. All
 * fields are final, so a binding keeps the same views for its whole life.
 */
package com.dradebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradebex.app.R;
import com.dradebex.app.ui.view.MyTextView;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityConnectingBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; bind casts it to ConstraintLayout
   * without checking, so any other root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRtcHeader;

  @NonNull
  public final ImageView ivConnectingBg;

  @NonNull
  public final ImageView ivHangUp;

  @NonNull
  public final ImageView ivRtcAnchorCountry;

  @NonNull
  public final ImageView ivRtcAnchorFollow;

  @NonNull
  public final ImageView ivRtcAnchorSex;

  @NonNull
  public final ImageView ivTimeRemind;

  @NonNull
  public final LottieAnimationView lavMatchingBg;

  @NonNull
  public final LottieAnimationView lavMatchingStar;

  @NonNull
  public final LinearLayout lyConnectPrice;

  /**
   * Refers to the same object as rootView, because bind stores the cast root here instead of
   * looking up a child by id.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ShapeableImageView sivRtcAnchorHead;

  @NonNull
  public final MyTextView tvConnectPrice;

  @NonNull
  public final MyTextView tvRtcAnchorAge;

  @NonNull
  public final MyTextView tvRtcAnchorCountry;

  @NonNull
  public final MyTextView tvRtcAnchorName;

  @NonNull
  public final MyTextView tvRtcConnecting;

  @NonNull
  public final MyTextView tvTimeRemind;

  /**
   * Private, so the static bind is the only way to create an instance; it stores each argument as
   * given and checks nothing, relying on bind to have confirmed that every view is present.
   */
  private ActivityConnectingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRtcHeader, @NonNull ImageView ivConnectingBg,
      @NonNull ImageView ivHangUp, @NonNull ImageView ivRtcAnchorCountry,
      @NonNull ImageView ivRtcAnchorFollow, @NonNull ImageView ivRtcAnchorSex,
      @NonNull ImageView ivTimeRemind, @NonNull LottieAnimationView lavMatchingBg,
      @NonNull LottieAnimationView lavMatchingStar, @NonNull LinearLayout lyConnectPrice,
      @NonNull ConstraintLayout main, @NonNull PlayerView playerView,
      @NonNull ShapeableImageView sivRtcAnchorHead, @NonNull MyTextView tvConnectPrice,
      @NonNull MyTextView tvRtcAnchorAge, @NonNull MyTextView tvRtcAnchorCountry,
      @NonNull MyTextView tvRtcAnchorName, @NonNull MyTextView tvRtcConnecting,
      @NonNull MyTextView tvTimeRemind) {
    this.rootView = rootView;
    this.clRtcHeader = clRtcHeader;
    this.ivConnectingBg = ivConnectingBg;
    this.ivHangUp = ivHangUp;
    this.ivRtcAnchorCountry = ivRtcAnchorCountry;
    this.ivRtcAnchorFollow = ivRtcAnchorFollow;
    this.ivRtcAnchorSex = ivRtcAnchorSex;
    this.ivTimeRemind = ivTimeRemind;
    this.lavMatchingBg = lavMatchingBg;
    this.lavMatchingStar = lavMatchingStar;
    this.lyConnectPrice = lyConnectPrice;
    this.main = main;
    this.playerView = playerView;
    this.sivRtcAnchorHead = sivRtcAnchorHead;
    this.tvConnectPrice = tvConnectPrice;
    this.tvRtcAnchorAge = tvRtcAnchorAge;
    this.tvRtcAnchorCountry = tvRtcAnchorCountry;
    this.tvRtcAnchorName = tvRtcAnchorName;
    this.tvRtcConnecting = tvRtcConnecting;
    this.tvTimeRemind = tvTimeRemind;
  }

  /**
   * Narrows the View return type of the ViewBinding interface to ConstraintLayout, so callers can
   * use layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityConnectingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so bind receives the layout's own root rather than
   * parent, and then adds the root to parent itself when asked. Passing parent still lets the
   * inflater build matching layout parameters. attachToParent true requires a non-null parent,
   * since parent.addView is then called on it directly.
   */
  @NonNull
  public static ActivityConnectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_connecting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required children in field-name order and returns a binding only if all are
   * found. For example, if iv_hang_up and tv_time_remind are both absent, the first two lookups
   * succeed and the third fails. Only iv_hang_up is reported, and tv_time_remind is never
   * searched.
   */
  @NonNull
  public static ActivityConnectingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception below.
    int id;
    // A break leaves this block with id still set to the view that was not found; the block
    // otherwise ends in a return, so control reaches the code after it only on failure.
    missingId: {
      id = R.id.cl_rtc_header;
      // findChildViewById is generic, so the variable's declared type fixes the expected class; a
      // view with this id but another class fails the implicit cast with ClassCastException
      // instead of yielding null.
      ConstraintLayout clRtcHeader = ViewBindings.findChildViewById(rootView, id);
      if (clRtcHeader == null) {
        break missingId;
      }

      id = R.id.iv_connecting_bg;
      ImageView ivConnectingBg = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectingBg == null) {
        break missingId;
      }

      id = R.id.iv_hang_up;
      ImageView ivHangUp = ViewBindings.findChildViewById(rootView, id);
      if (ivHangUp == null) {
        break missingId;
      }

      id = R.id.iv_rtc_anchor_country;
      ImageView ivRtcAnchorCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivRtcAnchorCountry == null) {
        break missingId;
      }

      id = R.id.iv_rtc_anchor_follow;
      ImageView ivRtcAnchorFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivRtcAnchorFollow == null) {
        break missingId;
      }

      id = R.id.iv_rtc_anchor_sex;
      ImageView ivRtcAnchorSex = ViewBindings.findChildViewById(rootView, id);
      if (ivRtcAnchorSex == null) {
        break missingId;
      }

      id = R.id.iv_time_remind;
      ImageView ivTimeRemind = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeRemind == null) {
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

      id = R.id.ly_connect_price;
      LinearLayout lyConnectPrice = ViewBindings.findChildViewById(rootView, id);
      if (lyConnectPrice == null) {
        break missingId;
      }

      // No lookup and no id change here: the root itself is cast, so a root that is not a
      // ConstraintLayout throws only after the ten lookups before it have passed.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.siv_rtc_anchor_head;
      ShapeableImageView sivRtcAnchorHead = ViewBindings.findChildViewById(rootView, id);
      if (sivRtcAnchorHead == null) {
        break missingId;
      }

      id = R.id.tv_connect_price;
      MyTextView tvConnectPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectPrice == null) {
        break missingId;
      }

      id = R.id.tv_rtc_anchor_age;
      MyTextView tvRtcAnchorAge = ViewBindings.findChildViewById(rootView, id);
      if (tvRtcAnchorAge == null) {
        break missingId;
      }

      id = R.id.tv_rtc_anchor_country;
      MyTextView tvRtcAnchorCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvRtcAnchorCountry == null) {
        break missingId;
      }

      id = R.id.tv_rtc_anchor_name;
      MyTextView tvRtcAnchorName = ViewBindings.findChildViewById(rootView, id);
      if (tvRtcAnchorName == null) {
        break missingId;
      }

      id = R.id.tv_rtc_connecting;
      MyTextView tvRtcConnecting = ViewBindings.findChildViewById(rootView, id);
      if (tvRtcConnecting == null) {
        break missingId;
      }

      id = R.id.tv_time_remind;
      MyTextView tvTimeRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRemind == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, which is what lets all constructor
      // arguments and public fields be declared @NonNull.
      return new ActivityConnectingBinding((ConstraintLayout) rootView, clRtcHeader, ivConnectingBg,
          ivHangUp, ivRtcAnchorCountry, ivRtcAnchorFollow, ivRtcAnchorSex, ivTimeRemind,
          lavMatchingBg, lavMatchingStar, lyConnectPrice, main, playerView, sivRtcAnchorHead,
          tvConnectPrice, tvRtcAnchorAge, tvRtcAnchorCountry, tvRtcAnchorName, tvRtcConnecting,
          tvTimeRemind);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
