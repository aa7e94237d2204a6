/*
 * Holds typed references to the views of the recharge screen layout, so screen code reads fields
 * instead of searching by id. Either inflate overload builds the tree from
 * R.layout.fragment_recharge and passes its root to bind, while bind alone accepts a tree that
 * already exists. bind looks up each required id in a fixed order and builds an instance only when
 * all are found; otherwise it throws, naming the first missing id. Every field is final and set
 * once in the private constructor, so an instance keeps pointing at the same views for its whole
 * life.
 */
package com.dradebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradebex.app.R;
import com.dradebex.app.ui.view.MyTextView;

import per.goweii.actionbarex.SimpleActionBar;

/**
 * Instances come only from bind, called directly or through inflate, since the constructor is
 * private; each one belongs to the single view tree it was bound to.
 */
public final class FragmentRechargeBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value of getRoot; it is the same object as the public main
   * field, because bind stores the view it was given in both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleActionBar actionBar;

  @NonNull
  public final ConstraintLayout clLimitedDiscount;

  @NonNull
  public final ConstraintLayout clVipRecharge;

  @NonNull
  public final ConstraintLayout clVipSign;

  @NonNull
  public final ImageView ivRechargeBg;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivVipBonus;

  @NonNull
  public final ImageView ivVipSignCoin;

  @NonNull
  public final LinearLayout lyAvailableCoinsTitle;

  /**
   * Filled without any id lookup: bind casts the root view itself into this field, so it can never
   * be reported missing and always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * Stored exactly as found; nothing here sets an adapter on it, so screen code must supply one
   * before it shows rows.
   */
  @NonNull
  public final RecyclerView ryGoldGoods;

  @NonNull
  public final MyTextView tvAvailableCoins;

  @NonNull
  public final MyTextView tvAvailableCoinsTitle;

  @NonNull
  public final MyTextView tvCountdownHour;

  @NonNull
  public final MyTextView tvCountdownMinute;

  @NonNull
  public final MyTextView tvCountdownSecond;

  @NonNull
  public final MyTextView tvEndIn;

  @NonNull
  public final MyTextView tvFirstRechargeGold;

  /**
   * Declared as the platform TextView, not MyTextView, so callers get only TextView methods on it;
   * the same holds for tvVipRechargeDiscount.
   */
  @NonNull
  public final TextView tvLimitedTimeDiscount;

  @NonNull
  public final MyTextView tvMh1;

  @NonNull
  public final MyTextView tvMh2;

  @NonNull
  public final MyTextView tvRechargeLimitedTimePrice;

  @NonNull
  public final MyTextView tvRechargeOriginallyPrice;

  @NonNull
  public final MyTextView tvVipBonusGold;

  @NonNull
  public final TextView tvVipRechargeDiscount;

  @NonNull
  public final MyTextView tvVipRechargeGold;

  @NonNull
  public final MyTextView tvVipRechargeOriginallyPrice;

  @NonNull
  public final MyTextView tvVipRechargePrice;

  @NonNull
  public final MyTextView tvVipSign;

  @NonNull
  public final MyTextView tvVipSignClaim;

  private FragmentRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleActionBar actionBar, @NonNull ConstraintLayout clLimitedDiscount,
      @NonNull ConstraintLayout clVipRecharge, @NonNull ConstraintLayout clVipSign,
      @NonNull ImageView ivRechargeBg, @NonNull ImageView ivVip, @NonNull ImageView ivVipBonus,
      @NonNull ImageView ivVipSignCoin, @NonNull LinearLayout lyAvailableCoinsTitle,
      @NonNull ConstraintLayout main, @NonNull RecyclerView ryGoldGoods,
      @NonNull MyTextView tvAvailableCoins, @NonNull MyTextView tvAvailableCoinsTitle,
      @NonNull MyTextView tvCountdownHour, @NonNull MyTextView tvCountdownMinute,
      @NonNull MyTextView tvCountdownSecond, @NonNull MyTextView tvEndIn,
      @NonNull MyTextView tvFirstRechargeGold, @NonNull TextView tvLimitedTimeDiscount,
      @NonNull MyTextView tvMh1, @NonNull MyTextView tvMh2,
      @NonNull MyTextView tvRechargeLimitedTimePrice, @NonNull MyTextView tvRechargeOriginallyPrice,
      @NonNull MyTextView tvVipBonusGold, @NonNull TextView tvVipRechargeDiscount,
      @NonNull MyTextView tvVipRechargeGold, @NonNull MyTextView tvVipRechargeOriginallyPrice,
      @NonNull MyTextView tvVipRechargePrice, @NonNull MyTextView tvVipSign,
      @NonNull MyTextView tvVipSignClaim) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.clLimitedDiscount = clLimitedDiscount;
    this.clVipRecharge = clVipRecharge;
    this.clVipSign = clVipSign;
    this.ivRechargeBg = ivRechargeBg;
    this.ivVip = ivVip;
    this.ivVipBonus = ivVipBonus;
    this.ivVipSignCoin = ivVipSignCoin;
    this.lyAvailableCoinsTitle = lyAvailableCoinsTitle;
    this.main = main;
    this.ryGoldGoods = ryGoldGoods;
    this.tvAvailableCoins = tvAvailableCoins;
    this.tvAvailableCoinsTitle = tvAvailableCoinsTitle;
    this.tvCountdownHour = tvCountdownHour;
    this.tvCountdownMinute = tvCountdownMinute;
    this.tvCountdownSecond = tvCountdownSecond;
    this.tvEndIn = tvEndIn;
    this.tvFirstRechargeGold = tvFirstRechargeGold;
    this.tvLimitedTimeDiscount = tvLimitedTimeDiscount;
    this.tvMh1 = tvMh1;
    this.tvMh2 = tvMh2;
    this.tvRechargeLimitedTimePrice = tvRechargeLimitedTimePrice;
    this.tvRechargeOriginallyPrice = tvRechargeOriginallyPrice;
    this.tvVipBonusGold = tvVipBonusGold;
    this.tvVipRechargeDiscount = tvVipRechargeDiscount;
    this.tvVipRechargeGold = tvVipRechargeGold;
    this.tvVipRechargeOriginallyPrice = tvVipRechargeOriginallyPrice;
    this.tvVipRechargePrice = tvVipRechargePrice;
    this.tvVipSign = tvVipSign;
    this.tvVipSignClaim = tvVipSignClaim;
  }

  /**
   * Satisfies ViewBinding with the bound root; the narrower ConstraintLayout return type lets
   * callers use layout methods on it without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the caller decides where the root goes;
   * without a parent, LayoutInflater has no container to create the root's layout params from.
   */
  @NonNull
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false even when attaching is asked for: parent only supplies layout
    // params here, the view is added by addView below, and so the root handed to bind is the
    // inflated view rather than the parent.
    View root = inflater.inflate(R.layout.fragment_recharge, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing the exception is thrown while
    // the root is already a child of parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds these ids, not only one from inflate, but the root must be a
   * ConstraintLayout for the casts into main and in the return below.
   */
  @NonNull
  public static FragmentRechargeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes its id into id before searching, so a null result breaks out with id still
    // naming that view. Example: with tv_countdown_minute and tv_mh2 both absent, the search stops
    // at tv_countdown_minute, which comes first, and later ids are never looked up.
    missingId: {
      id = R.id.action_bar;
      // findChildViewById searches the views under rootView and returns null when none has the id;
      // the result is assigned to the declared type, so a view of another class under this id
      // raises ClassCastException instead of the missing-view error.
      SimpleActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.cl_limited_discount;
      ConstraintLayout clLimitedDiscount = ViewBindings.findChildViewById(rootView, id);
      if (clLimitedDiscount == null) {
        break missingId;
      }

      id = R.id.cl_vip_recharge;
      ConstraintLayout clVipRecharge = ViewBindings.findChildViewById(rootView, id);
      if (clVipRecharge == null) {
        break missingId;
      }

      id = R.id.cl_vip_sign;
      ConstraintLayout clVipSign = ViewBindings.findChildViewById(rootView, id);
      if (clVipSign == null) {
        break missingId;
      }

      id = R.id.iv_recharge_bg;
      ImageView ivRechargeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRechargeBg == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.iv_vip_bonus;
      ImageView ivVipBonus = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBonus == null) {
        break missingId;
      }

      id = R.id.iv_vip_sign_coin;
      ImageView ivVipSignCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivVipSignCoin == null) {
        break missingId;
      }

      id = R.id.ly_available_coins_title;
      LinearLayout lyAvailableCoinsTitle = ViewBindings.findChildViewById(rootView, id);
      if (lyAvailableCoinsTitle == null) {
        break missingId;
      }

      // Sits between the lookups; if the root is not a ConstraintLayout this cast throws
      // ClassCastException before any later id is checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.ry_gold_goods;
      RecyclerView ryGoldGoods = ViewBindings.findChildViewById(rootView, id);
      if (ryGoldGoods == null) {
        break missingId;
      }

      id = R.id.tv_available_coins;
      MyTextView tvAvailableCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableCoins == null) {
        break missingId;
      }

      id = R.id.tv_available_coins_title;
      MyTextView tvAvailableCoinsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableCoinsTitle == null) {
        break missingId;
      }

      id = R.id.tv_countdown_hour;
      MyTextView tvCountdownHour = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownHour == null) {
        break missingId;
      }

      id = R.id.tv_countdown_minute;
      MyTextView tvCountdownMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownMinute == null) {
        break missingId;
      }

      id = R.id.tv_countdown_second;
      MyTextView tvCountdownSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownSecond == null) {
        break missingId;
      }

      id = R.id.tv_end_in;
      MyTextView tvEndIn = ViewBindings.findChildViewById(rootView, id);
      if (tvEndIn == null) {
        break missingId;
      }

      id = R.id.tv_first_recharge_gold;
      MyTextView tvFirstRechargeGold = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstRechargeGold == null) {
        break missingId;
      }

      id = R.id.tv_limited_time_discount;
      TextView tvLimitedTimeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitedTimeDiscount == null) {
        break missingId;
      }

      id = R.id.tv_mh1;
      MyTextView tvMh1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMh1 == null) {
        break missingId;
      }

      id = R.id.tv_mh2;
      MyTextView tvMh2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMh2 == null) {
        break missingId;
      }

      id = R.id.tv_recharge_limited_time_price;
      MyTextView tvRechargeLimitedTimePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeLimitedTimePrice == null) {
        break missingId;
      }

      id = R.id.tv_recharge_originally_price;
      MyTextView tvRechargeOriginallyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeOriginallyPrice == null) {
        break missingId;
      }

      id = R.id.tv_vip_bonus_gold;
      MyTextView tvVipBonusGold = ViewBindings.findChildViewById(rootView, id);
      if (tvVipBonusGold == null) {
        break missingId;
      }

      id = R.id.tv_vip_recharge_discount;
      TextView tvVipRechargeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvVipRechargeDiscount == null) {
        break missingId;
      }

      id = R.id.tv_vip_recharge_gold;
      MyTextView tvVipRechargeGold = ViewBindings.findChildViewById(rootView, id);
      if (tvVipRechargeGold == null) {
        break missingId;
      }

      id = R.id.tv_vip_recharge_originally_price;
      MyTextView tvVipRechargeOriginallyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVipRechargeOriginallyPrice == null) {
        break missingId;
      }

      id = R.id.tv_vip_recharge_price;
      MyTextView tvVipRechargePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVipRechargePrice == null) {
        break missingId;
      }

      id = R.id.tv_vip_sign;
      MyTextView tvVipSign = ViewBindings.findChildViewById(rootView, id);
      if (tvVipSign == null) {
        break missingId;
      }

      id = R.id.tv_vip_sign_claim;
      MyTextView tvVipSignClaim = ViewBindings.findChildViewById(rootView, id);
      if (tvVipSignClaim == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the private root
      // field, giving the same object already stored in main.
      return new FragmentRechargeBinding((ConstraintLayout) rootView, actionBar, clLimitedDiscount,
          clVipRecharge, clVipSign, ivRechargeBg, ivVip, ivVipBonus, ivVipSignCoin,
          lyAvailableCoinsTitle, main, ryGoldGoods, tvAvailableCoins, tvAvailableCoinsTitle,
          tvCountdownHour, tvCountdownMinute, tvCountdownSecond, tvEndIn, tvFirstRechargeGold,
          tvLimitedTimeDiscount, tvMh1, tvMh2, tvRechargeLimitedTimePrice, tvRechargeOriginallyPrice,
          tvVipBonusGold, tvVipRechargeDiscount, tvVipRechargeGold, tvVipRechargeOriginallyPrice,
          tvVipRechargePrice, tvVipSign, tvVipSignClaim);
    }
    // Runs only after a break: getResourceName turns the numeric id into its full resource name,
    // of the form package:type/entry, so the message names the absent view instead of a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps a null out of every @NonNull field; the caller gets no partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
