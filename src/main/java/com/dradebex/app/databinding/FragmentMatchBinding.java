/*
 * Gives typed access to the nineteen views of the fragment_match layout below its ConstraintLayout
 * root, among them an inner cl_match layout, seven MatchAvatarFrame views, two Lottie animations
 * and several text views. inflate creates the tree and hands its root to bind, which looks up
 * every id in a fixed order and builds the object only when all are present. A layout edit that
 * drops or renames any of these ids makes every inflate and bind call throw, naming the first
 * missing id.
 */
package com.dradebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradebex.app.R;
import com.dradebex.app.ui.view.GoldCoinsTextView;
import com.dradebex.app.ui.view.MatchAvatarFrame;
import com.dradebex.app.ui.view.MyTextView;
import com.airbnb.lottie.LottieAnimationView;

public final class FragmentMatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested inside the root, kept apart from rootView, which is what getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout clMatch;

  /**
   * frame1 through frame7 are separate fields, one per id, not an array; code that walks them all
   * must name each one.
   */
  @NonNull
  public final MatchAvatarFrame frame1;

  @NonNull
  public final MatchAvatarFrame frame2;

  @NonNull
  public final MatchAvatarFrame frame3;

  @NonNull
  public final MatchAvatarFrame frame4;

  @NonNull
  public final MatchAvatarFrame frame5;

  @NonNull
  public final MatchAvatarFrame frame6;

  @NonNull
  public final MatchAvatarFrame frame7;

  @NonNull
  public final ImageView ivMatchAnchorCountBg;

  @NonNull
  public final ImageView ivMatchVip;

  /**
   * Both fields are Lottie views; this class only finds them and starts no animation.
   */
  @NonNull
  public final LottieAnimationView lavStarFall;

  @NonNull
  public final LottieAnimationView lavStarTwinkle;

  @NonNull
  public final GoldCoinsTextView tvGoldCoins;

  @NonNull
  public final MyTextView tvMatch;

  @NonNull
  public final MyTextView tvMatchAnchorCount;

  @NonNull
  public final MyTextView tvMatchHint;

  /**
   * tvMatchPrice and tvMatchTime are plain TextView fields, unlike the MyTextView fields beside
   * them, so the layout may place any TextView or subclass under those two ids.
   */
  @NonNull
  public final TextView tvMatchPrice;

  @NonNull
  public final TextView tvMatchTime;

  @NonNull
  public final MyTextView tvVipDiscount;

  private FragmentMatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMatch, @NonNull MatchAvatarFrame frame1,
      @NonNull MatchAvatarFrame frame2, @NonNull MatchAvatarFrame frame3,
      @NonNull MatchAvatarFrame frame4, @NonNull MatchAvatarFrame frame5,
      @NonNull MatchAvatarFrame frame6, @NonNull MatchAvatarFrame frame7,
      @NonNull ImageView ivMatchAnchorCountBg, @NonNull ImageView ivMatchVip,
      @NonNull LottieAnimationView lavStarFall, @NonNull LottieAnimationView lavStarTwinkle,
      @NonNull GoldCoinsTextView tvGoldCoins, @NonNull MyTextView tvMatch,
      @NonNull MyTextView tvMatchAnchorCount, @NonNull MyTextView tvMatchHint,
      @NonNull TextView tvMatchPrice, @NonNull TextView tvMatchTime,
      @NonNull MyTextView tvVipDiscount) {
    this.rootView = rootView;
    this.clMatch = clMatch;
    this.frame1 = frame1;
    this.frame2 = frame2;
    this.frame3 = frame3;
    this.frame4 = frame4;
    this.frame5 = frame5;
    this.frame6 = frame6;
    this.frame7 = frame7;
    this.ivMatchAnchorCountBg = ivMatchAnchorCountBg;
    this.ivMatchVip = ivMatchVip;
    this.lavStarFall = lavStarFall;
    this.lavStarTwinkle = lavStarTwinkle;
    this.tvGoldCoins = tvGoldCoins;
    this.tvMatch = tvMatch;
    this.tvMatchAnchorCount = tvMatchAnchorCount;
    this.tvMatchHint = tvMatchHint;
    this.tvMatchPrice = tvMatchPrice;
    this.tvMatchTime = tvMatchTime;
    this.tvVipDiscount = tvVipDiscount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the layout's own root; parent is
    // still passed so the root gets layout parameters from it.
    View root = inflater.inflate(R.layout.fragment_match, parent, false);
    if (attachToParent) {
      // Attaching after inflation gives the same tree as an attaching inflate while still holding
      // the layout root for bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchBinding bind(@NonNull View rootView) {
    int id;
    // A break anywhere in this block jumps past the return to the throw below; id holds the lookup
    // that failed, since each step sets it first.
    missingId: {
      id = R.id.cl_match;
      ConstraintLayout clMatch = ViewBindings.findChildViewById(rootView, id);
      if (clMatch == null) {
        break missingId;
      }

      // For example, with frame3 and frame6 both absent, the search stops at frame3, frame4 to
      // frame7 are never looked up, and only frame3 appears in the message.
      id = R.id.frame1;
      MatchAvatarFrame frame1 = ViewBindings.findChildViewById(rootView, id);
      if (frame1 == null) {
        break missingId;
      }

      id = R.id.frame2;
      MatchAvatarFrame frame2 = ViewBindings.findChildViewById(rootView, id);
      if (frame2 == null) {
        break missingId;
      }

      id = R.id.frame3;
      MatchAvatarFrame frame3 = ViewBindings.findChildViewById(rootView, id);
      if (frame3 == null) {
        break missingId;
      }

      id = R.id.frame4;
      MatchAvatarFrame frame4 = ViewBindings.findChildViewById(rootView, id);
      if (frame4 == null) {
        break missingId;
      }

      id = R.id.frame5;
      MatchAvatarFrame frame5 = ViewBindings.findChildViewById(rootView, id);
      if (frame5 == null) {
        break missingId;
      }

      id = R.id.frame6;
      MatchAvatarFrame frame6 = ViewBindings.findChildViewById(rootView, id);
      if (frame6 == null) {
        break missingId;
      }

      id = R.id.frame7;
      MatchAvatarFrame frame7 = ViewBindings.findChildViewById(rootView, id);
      if (frame7 == null) {
        break missingId;
      }

      id = R.id.iv_match_anchor_count_bg;
      ImageView ivMatchAnchorCountBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchAnchorCountBg == null) {
        break missingId;
      }

      id = R.id.iv_match_vip;
      ImageView ivMatchVip = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchVip == null) {
        break missingId;
      }

      id = R.id.lav_star_fall;
      LottieAnimationView lavStarFall = ViewBindings.findChildViewById(rootView, id);
      if (lavStarFall == null) {
        break missingId;
      }

      id = R.id.lav_star_twinkle;
      LottieAnimationView lavStarTwinkle = ViewBindings.findChildViewById(rootView, id);
      if (lavStarTwinkle == null) {
        break missingId;
      }

      id = R.id.tv_gold_coins;
      // The type to check against comes from the variable, so a view here that is not a
      // GoldCoinsTextView fails with a ClassCastException rather than reaching the null check.
      GoldCoinsTextView tvGoldCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldCoins == null) {
        break missingId;
      }

      id = R.id.tv_match;
      MyTextView tvMatch = ViewBindings.findChildViewById(rootView, id);
      if (tvMatch == null) {
        break missingId;
      }

      id = R.id.tv_match_anchor_count;
      MyTextView tvMatchAnchorCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchAnchorCount == null) {
        break missingId;
      }

      id = R.id.tv_match_hint;
      MyTextView tvMatchHint = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchHint == null) {
        break missingId;
      }

      id = R.id.tv_match_price;
      TextView tvMatchPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchPrice == null) {
        break missingId;
      }

      id = R.id.tv_match_time;
      TextView tvMatchTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchTime == null) {
        break missingId;
      }

      id = R.id.tv_vip_discount;
      MyTextView tvVipDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDiscount == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order; many share a type, such as the
      // seven frames or the MyTextView fields, so a swap would still compile but put views in the
      // wrong fields.
      return new FragmentMatchBinding((ConstraintLayout) rootView, clMatch, frame1, frame2, frame3,
          frame4, frame5, frame6, frame7, ivMatchAnchorCountBg, ivMatchVip, lavStarFall,
          lavStarTwinkle, tvGoldCoins, tvMatch, tvMatchAnchorCount, tvMatchHint, tvMatchPrice,
          tvMatchTime, tvVipDiscount);
    }
    // For a missing frame4 the message reads "Missing required view with ID:
    // com.dradebex.app:id/frame4".
    String missingId = rootView.getResources().getResourceName(id);
    // The error is raised only after the lookup has stopped, so at most one missing id is reported
    // per call even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
