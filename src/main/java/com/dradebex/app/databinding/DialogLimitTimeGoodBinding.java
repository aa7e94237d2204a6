/*
 * Gives typed, non-null access to the fourteen child views of the dialog_limit_time_good layout
 * and to its root ConstraintLayout. The views mix plain TextViews, MyTextViews, images and one
 * button. bind checks each view's presence and, through the typed lookup, its class as well. Both
 * inflate overloads create the tree and pass it to bind, which resolves the ids in declaration
 * order and calls the private constructor only when every view was found. bind sets no text,
 * images or listeners; all of that is left to callers.
 */
package com.dradebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradebex.app.R;
import com.dradebex.app.ui.view.MyTextView;

public final class DialogLimitTimeGoodBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object that bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btPay;

  @NonNull
  public final ImageView ivDialogBg;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final ImageView ivGoodCoins;

  @NonNull
  public final ImageView ivLimitedDiscountBg;

  @NonNull
  public final MyTextView tvCoins;

  /**
   * Declared as plain TextView, unlike tvCoins and tvLimitedTitle, so any TextView class with this
   * id satisfies the lookup.
   */
  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final MyTextView tvLimitedTitle;

  @NonNull
  public final TextView tvMh1;

  @NonNull
  public final TextView tvMh2;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final MyTextView tvOriginalPrice;

  @NonNull
  public final TextView tvSecond;

  /**
   * Private and reached only from bind, with all fourteen views already resolved, so the
   * constructor itself never checks for null.
   */
  private DialogLimitTimeGoodBinding(@NonNull ConstraintLayout rootView, @NonNull Button btPay,
      @NonNull ImageView ivDialogBg, @NonNull ImageView ivDialogClose,
      @NonNull ImageView ivGoodCoins, @NonNull ImageView ivLimitedDiscountBg,
      @NonNull MyTextView tvCoins, @NonNull TextView tvDiscount, @NonNull TextView tvHour,
      @NonNull MyTextView tvLimitedTitle, @NonNull TextView tvMh1, @NonNull TextView tvMh2,
      @NonNull TextView tvMinute, @NonNull MyTextView tvOriginalPrice, @NonNull TextView tvSecond) {
    this.rootView = rootView;
    this.btPay = btPay;
    this.ivDialogBg = ivDialogBg;
    this.ivDialogClose = ivDialogClose;
    this.ivGoodCoins = ivGoodCoins;
    this.ivLimitedDiscountBg = ivLimitedDiscountBg;
    this.tvCoins = tvCoins;
    this.tvDiscount = tvDiscount;
    this.tvHour = tvHour;
    this.tvLimitedTitle = tvLimitedTitle;
    this.tvMh1 = tvMh1;
    this.tvMh2 = tvMh2;
    this.tvMinute = tvMinute;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLimitTimeGoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: no container layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLimitTimeGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does that when requested, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_limit_time_good, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLimitTimeGoodBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      id = R.id.bt_pay;
      Button btPay = ViewBindings.findChildViewById(rootView, id);
      if (btPay == null) {
        break missingId;
      }

      id = R.id.iv_dialog_bg;
      ImageView ivDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogBg == null) {
        break missingId;
      }

      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.iv_good_coins;
      ImageView ivGoodCoins = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodCoins == null) {
        break missingId;
      }

      id = R.id.iv_limited_discount_bg;
      ImageView ivLimitedDiscountBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLimitedDiscountBg == null) {
        break missingId;
      }

      id = R.id.tv_coins;
      // The generic lookup casts to the declared type, so a view with this id that is not a
      // MyTextView throws ClassCastException here rather than the missing-view error.
      MyTextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_limited_title;
      MyTextView tvLimitedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitedTitle == null) {
        break missingId;
      }

      // tv_mh1 and tv_mh2 are resolved in that order, so if both are absent the message names
      // tv_mh1.
      id = R.id.tv_mh1;
      TextView tvMh1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMh1 == null) {
        break missingId;
      }

      id = R.id.tv_mh2;
      TextView tvMh2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMh2 == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      MyTextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      // Fifteen arguments in constructor order; a root of any type other than ConstraintLayout
      // fails this cast.
      return new DialogLimitTimeGoodBinding((ConstraintLayout) rootView, btPay, ivDialogBg,
          ivDialogClose, ivGoodCoins, ivLimitedDiscountBg, tvCoins, tvDiscount, tvHour,
          tvLimitedTitle, tvMh1, tvMh2, tvMinute, tvOriginalPrice, tvSecond);
    }
    // Builds the error text from the id stored just before the break, for example tv_second when
    // only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
