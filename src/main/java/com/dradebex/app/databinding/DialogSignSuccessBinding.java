/*
 * Holds the views of the dialog_sign_success layout, including a Lottie animation view, as typed
 * non-null fields. The inflate overloads create the tree from that layout and defer to bind. bind
 * resolves six children in a set order and passes them, with the root cast to ConstraintLayout, to
 * the private constructor. A missing child ends bind with a NullPointerException naming its id, so
 * no partly filled instance can exist.
 */
package com.dradebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradebex.app.R;
import com.dradebex.app.ui.view.MyTextView;
import com.airbnb.lottie.LottieAnimationView;

public final class DialogSignSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btDialogRemind;

  @NonNull
  public final ImageView ivDialogClose;

  /**
   * Typed as LottieAnimationView, so bind needs the layout's lav_check_success element to be that
   * class or a subclass; otherwise the assignment from findChildViewById fails with
   * ClassCastException.
   */
  @NonNull
  public final LottieAnimationView lavCheckSuccess;

  @NonNull
  public final MyTextView tvCoin;

  @NonNull
  public final MyTextView tvCoinHint;

  @NonNull
  public final MyTextView tvDialogTitle;

  private DialogSignSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btDialogRemind, @NonNull ImageView ivDialogClose,
      @NonNull LottieAnimationView lavCheckSuccess, @NonNull MyTextView tvCoin,
      @NonNull MyTextView tvCoinHint, @NonNull MyTextView tvDialogTitle) {
    this.rootView = rootView;
    this.btDialogRemind = btDialogRemind;
    this.ivDialogClose = ivDialogClose;
    this.lavCheckSuccess = lavCheckSuccess;
    this.tvCoin = tvCoin;
    this.tvCoinHint = tvCoinHint;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so layout_ attributes on the root element are not turned into layout params.
   */
  @NonNull
  public static DialogSignSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When asked, attaching happens through parent.addView after inflation rather than inside the
   * inflater; a null parent with attachToParent true throws there.
   */
  @NonNull
  public static DialogSignSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sign_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The label lets each failed lookup jump to the throw with id unchanged. For example, if
    // tv_coin is absent, bt_dialog_remind, iv_dialog_close and lav_check_success have been found
    // and id is R.id.tv_coin.
    missingId: {
      id = R.id.bt_dialog_remind;
      Button btDialogRemind = ViewBindings.findChildViewById(rootView, id);
      if (btDialogRemind == null) {
        break missingId;
      }

      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.lav_check_success;
      LottieAnimationView lavCheckSuccess = ViewBindings.findChildViewById(rootView, id);
      if (lavCheckSuccess == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      MyTextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_coin_hint;
      MyTextView tvCoinHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinHint == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      MyTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root cast fails if the root is not a
      // ConstraintLayout.
      return new DialogSignSuccessBinding((ConstraintLayout) rootView, btDialogRemind,
          ivDialogClose, lavCheckSuccess, tvCoin, tvCoinHint, tvDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
