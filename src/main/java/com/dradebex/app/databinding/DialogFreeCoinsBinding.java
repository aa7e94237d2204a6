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

/**
 * Typed references to the id-bearing children of dialog_free_coins (FreeCoinsDialog): the coin
 * amount, the hour/minute/second countdown and the claim button. All are non-null, because only a
 * fully successful bind constructs this.
 */
public final class DialogFreeCoinsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btClaim;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvSecond;

  private DialogFreeCoinsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btClaim,
      @NonNull ImageView ivDialogClose,
      @NonNull TextView tvCoins,
      @NonNull TextView tvHour,
      @NonNull TextView tvMinute,
      @NonNull TextView tvSecond) {
    this.rootView = rootView;
    this.btClaim = btClaim;
    this.ivDialogClose = ivDialogClose;
    this.tvCoins = tvCoins;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFreeCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreeCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_free_coins, parent, false);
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
  public static DialogFreeCoinsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_claim;
      Button btClaim = ViewBindings.findChildViewById(rootView, id);
      if (btClaim == null) {
        break missingId;
      }

      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.tv_coins;
      TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      return new DialogFreeCoinsBinding((ConstraintLayout) rootView,
          btClaim,
          ivDialogClose,
          tvCoins,
          tvHour,
          tvMinute,
          tvSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
