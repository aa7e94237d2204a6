/*
 * Wraps an inflated activity_virtual_notify layout, whose root is a ConstraintLayout, and holds
 * typed references to its fifteen required child views. Both inflate overloads create the view and
 * pass it to bind. Callers can also call bind directly on a view that already holds this layout.
 * bind resolves every child once, so later code reads the public fields instead of searching the
 * tree again. If any child is absent, bind throws an exception naming that ID instead of returning
 * a partial binding.
 */
package com.dradebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradebex.app.R;
import com.dradebex.app.ui.view.MarqueeTextView;
import com.dradebex.app.ui.view.MyTextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityVirtualNotifyBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot; it is private, so it is reached only through
   * that accessor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyTextView btAccept;

  @NonNull
  public final ImageView ivDialogBg;

  @NonNull
  public final ImageView ivFree;

  @NonNull
  public final ImageView ivGoldCoins;

  /**
   * Typed as ShapeableImageView, so the view found under iv_virtual_avatar must be of that class,
   * or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final ShapeableImageView ivVirtualAvatar;

  @NonNull
  public final ImageView ivVirtualAvatarBg;

  @NonNull
  public final ImageView ivVirtualCountry;

  @NonNull
  public final ImageView ivVirtualFollow;

  @NonNull
  public final ImageView ivVirtualSex;

  @NonNull
  public final MyTextView tvRefuse;

  @NonNull
  public final MyTextView tvVirtualAge;

  @NonNull
  public final MyTextView tvVirtualCountry;

  @NonNull
  public final MarqueeTextView tvVirtualName;

  @NonNull
  public final MyTextView tvVirtualPrice;

  @NonNull
  public final MyTextView tvVirtualVipPrice;

  private ActivityVirtualNotifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyTextView btAccept, @NonNull ImageView ivDialogBg, @NonNull ImageView ivFree,
      @NonNull ImageView ivGoldCoins, @NonNull ShapeableImageView ivVirtualAvatar,
      @NonNull ImageView ivVirtualAvatarBg, @NonNull ImageView ivVirtualCountry,
      @NonNull ImageView ivVirtualFollow, @NonNull ImageView ivVirtualSex,
      @NonNull MyTextView tvRefuse, @NonNull MyTextView tvVirtualAge,
      @NonNull MyTextView tvVirtualCountry, @NonNull MarqueeTextView tvVirtualName,
      @NonNull MyTextView tvVirtualPrice, @NonNull MyTextView tvVirtualVipPrice) {
    this.rootView = rootView;
    this.btAccept = btAccept;
    this.ivDialogBg = ivDialogBg;
    this.ivFree = ivFree;
    this.ivGoldCoins = ivGoldCoins;
    this.ivVirtualAvatar = ivVirtualAvatar;
    this.ivVirtualAvatarBg = ivVirtualAvatarBg;
    this.ivVirtualCountry = ivVirtualCountry;
    this.ivVirtualFollow = ivVirtualFollow;
    this.ivVirtualSex = ivVirtualSex;
    this.tvRefuse = tvRefuse;
    this.tvVirtualAge = tvVirtualAge;
    this.tvVirtualCountry = tvVirtualCountry;
    this.tvVirtualName = tvVirtualName;
    this.tvVirtualPrice = tvVirtualPrice;
    this.tvVirtualVipPrice = tvVirtualVipPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no container to build
   * LayoutParams from; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ActivityVirtualNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVirtualNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while the false flag
    // keeps it detached so that attaching is decided only by the next step.
    View root = inflater.inflate(R.layout.activity_virtual_notify, parent, false);
    // Attaching needs a non-null parent: with attachToParent true and parent null, addView is
    // called on null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout with all fifteen IDs somewhere beneath it.
   */
  @NonNull
  public static ActivityVirtualNotifyBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // id is reassigned before each lookup, so at a break it holds the ID that was just missing.
      // For example, if bt_accept and iv_dialog_bg resolve but iv_free does not, id equals
      // R.id.iv_free and the message names that view. Lookups stop at the first gap, so only one
      // ID is reported even when several are absent.
      id = R.id.bt_accept;
      MyTextView btAccept = ViewBindings.findChildViewById(rootView, id);
      if (btAccept == null) {
        break missingId;
      }

      id = R.id.iv_dialog_bg;
      ImageView ivDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogBg == null) {
        break missingId;
      }

      id = R.id.iv_free;
      ImageView ivFree = ViewBindings.findChildViewById(rootView, id);
      if (ivFree == null) {
        break missingId;
      }

      id = R.id.iv_gold_coins;
      ImageView ivGoldCoins = ViewBindings.findChildViewById(rootView, id);
      if (ivGoldCoins == null) {
        break missingId;
      }

      id = R.id.iv_virtual_avatar;
      ShapeableImageView ivVirtualAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivVirtualAvatar == null) {
        break missingId;
      }

      id = R.id.iv_virtual_avatar_bg;
      ImageView ivVirtualAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVirtualAvatarBg == null) {
        break missingId;
      }

      id = R.id.iv_virtual_country;
      ImageView ivVirtualCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivVirtualCountry == null) {
        break missingId;
      }

      id = R.id.iv_virtual_follow;
      ImageView ivVirtualFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivVirtualFollow == null) {
        break missingId;
      }

      id = R.id.iv_virtual_sex;
      ImageView ivVirtualSex = ViewBindings.findChildViewById(rootView, id);
      if (ivVirtualSex == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      MyTextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = R.id.tv_virtual_age;
      MyTextView tvVirtualAge = ViewBindings.findChildViewById(rootView, id);
      if (tvVirtualAge == null) {
        break missingId;
      }

      id = R.id.tv_virtual_country;
      MyTextView tvVirtualCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvVirtualCountry == null) {
        break missingId;
      }

      id = R.id.tv_virtual_name;
      MarqueeTextView tvVirtualName = ViewBindings.findChildViewById(rootView, id);
      if (tvVirtualName == null) {
        break missingId;
      }

      id = R.id.tv_virtual_price;
      MyTextView tvVirtualPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVirtualPrice == null) {
        break missingId;
      }

      id = R.id.tv_virtual_vip_price;
      MyTextView tvVirtualVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVirtualVipPrice == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root is cast here, after the children are
      // checked, so a non-ConstraintLayout root fails with ClassCastException at this point.
      return new ActivityVirtualNotifyBinding((ConstraintLayout) rootView, btAccept, ivDialogBg,
          ivFree, ivGoldCoins, ivVirtualAvatar, ivVirtualAvatarBg, ivVirtualCountry, ivVirtualFollow,
          ivVirtualSex, tvRefuse, tvVirtualAge, tvVirtualCountry, tvVirtualName, tvVirtualPrice,
          tvVirtualVipPrice);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name, so the message
    // reads as the view's resource name rather than a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
