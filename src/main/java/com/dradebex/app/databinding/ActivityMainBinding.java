/*
 * Holds typed, final references to the views of the activity_main layout. Either inflate overload
 * builds the view tree and passes its root to bind. bind looks up each required child by id and
 * creates the binding only when all of them are found; otherwise it throws a NullPointerException
 * naming the first missing view. The layout root must be a ConstraintLayout and is exposed both by
 * getRoot and by the main field.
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
import com.dradebex.app.ui.view.MyTextView;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFreeCoins;

  @NonNull
  public final ConstraintLayout clLimitGood;

  @NonNull
  public final TabLayout homeTab;

  @NonNull
  public final ViewPager2 homeVp;

  @NonNull
  public final ImageView ivFreeCoins;

  @NonNull
  public final LottieAnimationView lavFirstRecharge;

  /**
   * Same object as rootView; bind takes it from the root by a cast, not by an id lookup, so it can
   * never be reported missing.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MyTextView tvCountDownTime;

  @NonNull
  public final MyTextView tvFreeCoins;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFreeCoins, @NonNull ConstraintLayout clLimitGood,
      @NonNull TabLayout homeTab, @NonNull ViewPager2 homeVp, @NonNull ImageView ivFreeCoins,
      @NonNull LottieAnimationView lavFirstRecharge, @NonNull ConstraintLayout main,
      @NonNull MyTextView tvCountDownTime, @NonNull MyTextView tvFreeCoins) {
    this.rootView = rootView;
    this.clFreeCoins = clFreeCoins;
    this.clLimitGood = clLimitGood;
    this.homeTab = homeTab;
    this.homeVp = homeVp;
    this.ivFreeCoins = ivFreeCoins;
    this.lavFirstRecharge = lavFirstRecharge;
    this.main = main;
    this.tvCountDownTime = tvCountDownTime;
    this.tvFreeCoins = tvFreeCoins;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params for it; attaching is done by
    // hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order and stop at the first failure, so only one missing view is ever
    // named. For example, if cl_free_coins and cl_limit_good are found but home_tab is not, id
    // still holds R.id.home_tab when the block is left.
    missingId: {
      id = R.id.cl_free_coins;
      ConstraintLayout clFreeCoins = ViewBindings.findChildViewById(rootView, id);
      if (clFreeCoins == null) {
        break missingId;
      }

      id = R.id.cl_limit_good;
      ConstraintLayout clLimitGood = ViewBindings.findChildViewById(rootView, id);
      if (clLimitGood == null) {
        break missingId;
      }

      id = R.id.home_tab;
      TabLayout homeTab = ViewBindings.findChildViewById(rootView, id);
      if (homeTab == null) {
        break missingId;
      }

      id = R.id.home_vp;
      ViewPager2 homeVp = ViewBindings.findChildViewById(rootView, id);
      if (homeVp == null) {
        break missingId;
      }

      id = R.id.iv_free_coins;
      ImageView ivFreeCoins = ViewBindings.findChildViewById(rootView, id);
      if (ivFreeCoins == null) {
        break missingId;
      }

      id = R.id.lav_first_recharge;
      LottieAnimationView lavFirstRecharge = ViewBindings.findChildViewById(rootView, id);
      if (lavFirstRecharge == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout; id is not changed
      // here because nothing is searched.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tv_count_down_time;
      MyTextView tvCountDownTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownTime == null) {
        break missingId;
      }

      id = R.id.tv_free_coins;
      MyTextView tvFreeCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeCoins == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, clFreeCoins, clLimitGood, homeTab,
          homeVp, ivFreeCoins, lavFirstRecharge, main, tvCountDownTime, tvFreeCoins);
    }
    // Turns the numeric id into its resource name for the message, e.g. "com.dradebex.app:id/home_vp".
    String missingId = rootView.getResources().getResourceName(id);
    // A binding is never returned partly filled, so every public field of a returned binding is
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
