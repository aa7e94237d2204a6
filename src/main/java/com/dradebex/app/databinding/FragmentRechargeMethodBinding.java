/*
 * Holds typed references to the recharge method layout, including a pay button, a channel list,
 * country views and price texts. inflate builds the tree from R.layout.fragment_recharge_method
 * and passes its root to bind; bind also works on a tree that already exists. bind looks up all
 * fourteen child views in a fixed order and constructs the instance only when each is found,
 * otherwise it throws naming the first missing id. The root itself is not looked up but cast to
 * ConstraintLayout.
 */
package com.dradebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class FragmentRechargeMethodBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleActionBar actionBar;

  @NonNull
  public final Button btPayNow;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final LinearLayout lyBottomBar;

  @NonNull
  public final LinearLayout lyCountry;

  @NonNull
  public final RecyclerView ryRechargeChannel;

  @NonNull
  public final MyTextView tvChooseCountry;

  @NonNull
  public final MyTextView tvChoosePaymentTitle;

  @NonNull
  public final MyTextView tvCountry;

  @NonNull
  public final MyTextView tvGoldCoinsCount;

  @NonNull
  public final MyTextView tvHintNeedPlay;

  /**
   * tvPriceBack and tvPriceFront are platform TextView fields, unlike the MyTextView ones, so
   * callers get only TextView methods on them.
   */
  @NonNull
  public final TextView tvPriceBack;

  @NonNull
  public final TextView tvPriceFront;

  private FragmentRechargeMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleActionBar actionBar, @NonNull Button btPayNow, @NonNull ImageView ivCountry,
      @NonNull ImageView ivVipIcon, @NonNull LinearLayout lyBottomBar,
      @NonNull LinearLayout lyCountry, @NonNull RecyclerView ryRechargeChannel,
      @NonNull MyTextView tvChooseCountry, @NonNull MyTextView tvChoosePaymentTitle,
      @NonNull MyTextView tvCountry, @NonNull MyTextView tvGoldCoinsCount,
      @NonNull MyTextView tvHintNeedPlay, @NonNull TextView tvPriceBack,
      @NonNull TextView tvPriceFront) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btPayNow = btPayNow;
    this.ivCountry = ivCountry;
    this.ivVipIcon = ivVipIcon;
    this.lyBottomBar = lyBottomBar;
    this.lyCountry = lyCountry;
    this.ryRechargeChannel = ryRechargeChannel;
    this.tvChooseCountry = tvChooseCountry;
    this.tvChoosePaymentTitle = tvChoosePaymentTitle;
    this.tvCountry = tvCountry;
    this.tvGoldCoinsCount = tvGoldCoinsCount;
    this.tvHintNeedPlay = tvHintNeedPlay;
    this.tvPriceBack = tvPriceBack;
    this.tvPriceFront = tvPriceFront;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRechargeMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller places the returned root, and the inflater has no
    // container to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRechargeMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is always the inflated view; when attaching is
    // requested, parent must be non-null because addView is called on it, and bind runs only after
    // the view is attached.
    View root = inflater.inflate(R.layout.fragment_recharge_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the cast at construction throws ClassCastException
   * after all lookups pass.
   */
  @NonNull
  public static FragmentRechargeMethodBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.action_bar;
      SimpleActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      // A view under bt_pay_now that is not a Button raises ClassCastException on this assignment
      // instead of the missing-view error.
      id = R.id.bt_pay_now;
      Button btPayNow = ViewBindings.findChildViewById(rootView, id);
      if (btPayNow == null) {
        break missingId;
      }

      id = R.id.iv_country;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.iv_vip_icon;
      ImageView ivVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVipIcon == null) {
        break missingId;
      }

      id = R.id.ly_bottom_bar;
      LinearLayout lyBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (lyBottomBar == null) {
        break missingId;
      }

      id = R.id.ly_country;
      LinearLayout lyCountry = ViewBindings.findChildViewById(rootView, id);
      if (lyCountry == null) {
        break missingId;
      }

      id = R.id.ry_recharge_channel;
      RecyclerView ryRechargeChannel = ViewBindings.findChildViewById(rootView, id);
      if (ryRechargeChannel == null) {
        break missingId;
      }

      id = R.id.tv_choose_country;
      MyTextView tvChooseCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseCountry == null) {
        break missingId;
      }

      id = R.id.tv_choose_payment_title;
      MyTextView tvChoosePaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChoosePaymentTitle == null) {
        break missingId;
      }

      id = R.id.tv_country;
      MyTextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_gold_coins_count;
      MyTextView tvGoldCoinsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldCoinsCount == null) {
        break missingId;
      }

      id = R.id.tv_hint_need_play;
      MyTextView tvHintNeedPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvHintNeedPlay == null) {
        break missingId;
      }

      // The two price views are checked last, back before front, so a tree missing both reports
      // tv_price_back.
      id = R.id.tv_price_back;
      TextView tvPriceBack = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceBack == null) {
        break missingId;
      }

      id = R.id.tv_price_front;
      TextView tvPriceFront = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceFront == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view; argument order must match the
      // constructor's parameter list, since several parameters share a type and a swap would still
      // compile.
      return new FragmentRechargeMethodBinding((ConstraintLayout) rootView, actionBar, btPayNow,
          ivCountry, ivVipIcon, lyBottomBar, lyCountry, ryRechargeChannel, tvChooseCountry,
          tvChoosePaymentTitle, tvCountry, tvGoldCoinsCount, tvHintNeedPlay, tvPriceBack,
          tvPriceFront);
    }
    // getResourceName gives the full name of the id left by the break, so the message names the
    // absent view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
