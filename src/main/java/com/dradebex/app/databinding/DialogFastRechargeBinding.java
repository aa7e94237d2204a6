package com.dradebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradebex.app.R;
import com.dradebex.app.ui.view.MyTextView;

/**
 * Typed references to the id-bearing children of dialog_fast_recharge (GoodRechargeDialog): the
 * balance, the first-recharge offer with its countdown, the VIP sign and VIP recharge rows, the
 * recharge-for-anchor note and the goods list. All are non-null, because only a fully successful
 * bind constructs this.
 */
public final class DialogFastRechargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLimitedDiscount;

  @NonNull
  public final ConstraintLayout clRechargeForAnchor;

  @NonNull
  public final ConstraintLayout clVipRecharge;

  @NonNull
  public final ConstraintLayout clVipSign;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final RecyclerView ryFastRecharge;

  @NonNull
  public final MyTextView tvAvailableCoinsTitle;

  @NonNull
  public final MyTextView tvCountdownHour;

  @NonNull
  public final MyTextView tvCountdownMinute;

  @NonNull
  public final MyTextView tvCountdownSecond;

  @NonNull
  public final MyTextView tvEndsIn;

  @NonNull
  public final TextView tvFastRechargeDialogBalance;

  @NonNull
  public final MyTextView tvFirstRechargeGold;

  @NonNull
  public final TextView tvRechargeForAnchorContent;

  @NonNull
  public final MyTextView tvRechargeForAnchorTitle;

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

  private DialogFastRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLimitedDiscount,
      @NonNull ConstraintLayout clRechargeForAnchor,
      @NonNull ConstraintLayout clVipRecharge,
      @NonNull ConstraintLayout clVipSign,
      @NonNull ImageView ivDialogClose,
      @NonNull RecyclerView ryFastRecharge,
      @NonNull MyTextView tvAvailableCoinsTitle,
      @NonNull MyTextView tvCountdownHour,
      @NonNull MyTextView tvCountdownMinute,
      @NonNull MyTextView tvCountdownSecond,
      @NonNull MyTextView tvEndsIn,
      @NonNull TextView tvFastRechargeDialogBalance,
      @NonNull MyTextView tvFirstRechargeGold,
      @NonNull TextView tvRechargeForAnchorContent,
      @NonNull MyTextView tvRechargeForAnchorTitle,
      @NonNull MyTextView tvRechargeLimitedTimePrice,
      @NonNull MyTextView tvRechargeOriginallyPrice,
      @NonNull MyTextView tvVipBonusGold,
      @NonNull TextView tvVipRechargeDiscount,
      @NonNull MyTextView tvVipRechargeGold,
      @NonNull MyTextView tvVipRechargeOriginallyPrice,
      @NonNull MyTextView tvVipRechargePrice,
      @NonNull MyTextView tvVipSign,
      @NonNull MyTextView tvVipSignClaim) {
    this.rootView = rootView;
    this.clLimitedDiscount = clLimitedDiscount;
    this.clRechargeForAnchor = clRechargeForAnchor;
    this.clVipRecharge = clVipRecharge;
    this.clVipSign = clVipSign;
    this.ivDialogClose = ivDialogClose;
    this.ryFastRecharge = ryFastRecharge;
    this.tvAvailableCoinsTitle = tvAvailableCoinsTitle;
    this.tvCountdownHour = tvCountdownHour;
    this.tvCountdownMinute = tvCountdownMinute;
    this.tvCountdownSecond = tvCountdownSecond;
    this.tvEndsIn = tvEndsIn;
    this.tvFastRechargeDialogBalance = tvFastRechargeDialogBalance;
    this.tvFirstRechargeGold = tvFirstRechargeGold;
    this.tvRechargeForAnchorContent = tvRechargeForAnchorContent;
    this.tvRechargeForAnchorTitle = tvRechargeForAnchorTitle;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFastRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFastRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fast_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if the root is not a ConstraintLayout. Throws NullPointerException
   * naming the first id, in lookup order, that is absent.
   */
  @NonNull
  public static DialogFastRechargeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_limited_discount;
      ConstraintLayout clLimitedDiscount = ViewBindings.findChildViewById(rootView, id);
      if (clLimitedDiscount == null) {
        break missingId;
      }

      id = R.id.cl_recharge_for_anchor;
      ConstraintLayout clRechargeForAnchor = ViewBindings.findChildViewById(rootView, id);
      if (clRechargeForAnchor == null) {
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

      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.ry_fast_recharge;
      RecyclerView ryFastRecharge = ViewBindings.findChildViewById(rootView, id);
      if (ryFastRecharge == null) {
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

      id = R.id.tv_ends_in;
      MyTextView tvEndsIn = ViewBindings.findChildViewById(rootView, id);
      if (tvEndsIn == null) {
        break missingId;
      }

      id = R.id.tv_fast_recharge_dialog_balance;
      TextView tvFastRechargeDialogBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvFastRechargeDialogBalance == null) {
        break missingId;
      }

      id = R.id.tv_first_recharge_gold;
      MyTextView tvFirstRechargeGold = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstRechargeGold == null) {
        break missingId;
      }

      id = R.id.tv_recharge_for_anchor_content;
      TextView tvRechargeForAnchorContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeForAnchorContent == null) {
        break missingId;
      }

      id = R.id.tv_recharge_for_anchor_title;
      MyTextView tvRechargeForAnchorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeForAnchorTitle == null) {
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

      return new DialogFastRechargeBinding((ConstraintLayout) rootView,
          clLimitedDiscount,
          clRechargeForAnchor,
          clVipRecharge,
          clVipSign,
          ivDialogClose,
          ryFastRecharge,
          tvAvailableCoinsTitle,
          tvCountdownHour,
          tvCountdownMinute,
          tvCountdownSecond,
          tvEndsIn,
          tvFastRechargeDialogBalance,
          tvFirstRechargeGold,
          tvRechargeForAnchorContent,
          tvRechargeForAnchorTitle,
          tvRechargeLimitedTimePrice,
          tvRechargeOriginallyPrice,
          tvVipBonusGold,
          tvVipRechargeDiscount,
          tvVipRechargeGold,
          tvVipRechargeOriginallyPrice,
          tvVipRechargePrice,
          tvVipSign,
          tvVipSignClaim);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
