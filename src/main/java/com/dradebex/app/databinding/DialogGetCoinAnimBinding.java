/*
 * Binds the dialog_get_coin_anim layout, whose ConstraintLayout root holds a Lottie animation
 * view, four images and a plain TextView. Inflation goes through the inflate overloads into bind,
 * which resolves the six children by id. It returns a binding with all of them set, or throws
 * naming the first one absent. tvCoins is typed as TextView rather than MyTextView, so any
 * TextView subclass declared at tv_coins is accepted.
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
import com.airbnb.lottie.LottieAnimationView;

public final class DialogGetCoinAnimBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view at get_coin_firework_anim must be a LottieAnimationView, or the generic lookup result
   * fails its cast on assignment in bind.
   */
  @NonNull
  public final LottieAnimationView getCoinFireworkAnim;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCongratulation;

  @NonNull
  public final ImageView ivGetCoinShining;

  @NonNull
  public final ImageView ivGetCoins;

  @NonNull
  public final TextView tvCoins;

  /**
   * Stores the six views as given; because the constructor is private, callers never see a partly
   * built binding.
   */
  private DialogGetCoinAnimBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView getCoinFireworkAnim, @NonNull ImageView ivClose,
      @NonNull ImageView ivCongratulation, @NonNull ImageView ivGetCoinShining,
      @NonNull ImageView ivGetCoins, @NonNull TextView tvCoins) {
    this.rootView = rootView;
    this.getCoinFireworkAnim = getCoinFireworkAnim;
    this.ivClose = ivClose;
    this.ivCongratulation = ivCongratulation;
    this.ivGetCoinShining = ivGetCoinShining;
    this.ivGetCoins = ivGetCoins;
    this.tvCoins = tvCoins;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, so the root is neither attached nor given
   * parent-specific layout params.
   */
  @NonNull
  public static DialogGetCoinAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGetCoinAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_get_coin_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGetCoinAnimBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // findChildViewById searches below rootView, not rootView itself, so an id placed on the
      // root would count as missing.
      id = R.id.get_coin_firework_anim;
      LottieAnimationView getCoinFireworkAnim = ViewBindings.findChildViewById(rootView, id);
      if (getCoinFireworkAnim == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_congratulation;
      ImageView ivCongratulation = ViewBindings.findChildViewById(rootView, id);
      if (ivCongratulation == null) {
        break missingId;
      }

      id = R.id.iv_get_coin_shining;
      ImageView ivGetCoinShining = ViewBindings.findChildViewById(rootView, id);
      if (ivGetCoinShining == null) {
        break missingId;
      }

      id = R.id.iv_get_coins;
      ImageView ivGetCoins = ViewBindings.findChildViewById(rootView, id);
      if (ivGetCoins == null) {
        break missingId;
      }

      id = R.id.tv_coins;
      TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      return new DialogGetCoinAnimBinding((ConstraintLayout) rootView, getCoinFireworkAnim, ivClose,
          ivCongratulation, ivGetCoinShining, ivGetCoins, tvCoins);
    }
    // Throwing here, rather than returning null, keeps the NonNull contract of bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
