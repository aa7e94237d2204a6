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

/**
 * Typed references to the id-bearing children of dialog_fast_recharge_pay (FastRechargePayDialog):
 * the pay country row, the channel list, the price split around the currency symbol and the pay
 * button. All are non-null, because only a fully successful bind constructs this.
 */
public final class DialogFastRechargePayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btPayNow;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final LinearLayout lyCountry;

  @NonNull
  public final RecyclerView ryRechargeChannel;

  @NonNull
  public final MyTextView tvChooseCountry;

  @NonNull
  public final MyTextView tvCountry;

  @NonNull
  public final MyTextView tvHintNeedPlay;

  @NonNull
  public final TextView tvPriceBack;

  @NonNull
  public final TextView tvPriceFront;

  private DialogFastRechargePayBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btPayNow,
      @NonNull ImageView ivCountry,
      @NonNull ImageView ivDialogClose,
      @NonNull LinearLayout lyCountry,
      @NonNull RecyclerView ryRechargeChannel,
      @NonNull MyTextView tvChooseCountry,
      @NonNull MyTextView tvCountry,
      @NonNull MyTextView tvHintNeedPlay,
      @NonNull TextView tvPriceBack,
      @NonNull TextView tvPriceFront) {
    this.rootView = rootView;
    this.btPayNow = btPayNow;
    this.ivCountry = ivCountry;
    this.ivDialogClose = ivDialogClose;
    this.lyCountry = lyCountry;
    this.ryRechargeChannel = ryRechargeChannel;
    this.tvChooseCountry = tvChooseCountry;
    this.tvCountry = tvCountry;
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
  public static DialogFastRechargePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFastRechargePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fast_recharge_pay, parent, false);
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
  public static DialogFastRechargePayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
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

      id = R.id.tv_country;
      MyTextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_hint_need_play;
      MyTextView tvHintNeedPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvHintNeedPlay == null) {
        break missingId;
      }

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

      return new DialogFastRechargePayBinding((ConstraintLayout) rootView,
          btPayNow,
          ivCountry,
          ivDialogClose,
          lyCountry,
          ryRechargeChannel,
          tvChooseCountry,
          tvCountry,
          tvHintNeedPlay,
          tvPriceBack,
          tvPriceFront);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
