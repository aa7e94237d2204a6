/*
 * Binds the item_vip_sign layout, keeping its ConstraintLayout root, a Button, two ImageViews and
 * two MyTextViews. The inflate overloads inflate the layout and hand its root to bind, which
 * resolves every view by id and builds the binding only if all five exist. The first missing view
 * aborts the call with a NullPointerException that names it.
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

public final class ItemVipSignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btState;

  @NonNull
  public final ImageView ivLocked;

  @NonNull
  public final ImageView ivVipSignItemCoins;

  @NonNull
  public final MyTextView tvVipSignItemCoins;

  @NonNull
  public final MyTextView tvVipSignItemDays;

  private ItemVipSignBinding(@NonNull ConstraintLayout rootView, @NonNull Button btState,
      @NonNull ImageView ivLocked, @NonNull ImageView ivVipSignItemCoins,
      @NonNull MyTextView tvVipSignItemCoins, @NonNull MyTextView tvVipSignItemDays) {
    this.rootView = rootView;
    this.btState = btState;
    this.ivLocked = ivLocked;
    this.ivVipSignItemCoins = ivVipSignItemCoins;
    this.tvVipSignItemCoins = tvVipSignItemCoins;
    this.tvVipSignItemDays = tvVipSignItemDays;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is the layout root. It is
    // added to parent by hand only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_vip_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order bt_state, iv_locked, iv_vip_sign_item_coins, tv_vip_sign_item_coins,
   * tv_vip_sign_item_days decides which id is reported when several are absent. For example, if
   * both iv_locked and tv_vip_sign_item_days are missing, only iv_locked is named.
   */
  @NonNull
  public static ItemVipSignBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bt_state;
      Button btState = ViewBindings.findChildViewById(rootView, id);
      if (btState == null) {
        break missingId;
      }

      id = R.id.iv_locked;
      ImageView ivLocked = ViewBindings.findChildViewById(rootView, id);
      if (ivLocked == null) {
        break missingId;
      }

      id = R.id.iv_vip_sign_item_coins;
      ImageView ivVipSignItemCoins = ViewBindings.findChildViewById(rootView, id);
      if (ivVipSignItemCoins == null) {
        break missingId;
      }

      id = R.id.tv_vip_sign_item_coins;
      MyTextView tvVipSignItemCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvVipSignItemCoins == null) {
        break missingId;
      }

      id = R.id.tv_vip_sign_item_days;
      MyTextView tvVipSignItemDays = ViewBindings.findChildViewById(rootView, id);
      if (tvVipSignItemDays == null) {
        break missingId;
      }

      return new ItemVipSignBinding((ConstraintLayout) rootView, btState, ivLocked,
          ivVipSignItemCoins, tvVipSignItemCoins, tvVipSignItemDays);
    }
    // Turns the numeric id into its package:type/entry name so the exception message names the
    // view, such as one ending in id/iv_locked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
