/*
 * Gives callers typed access to the root and fifteen child views of the dialog_virtual_notify
 * layout through final fields. The views include an accept control, a refuse text, avatar and flag
 * images, and several price texts. Both inflate overloads end in bind. bind finds each child by
 * id, in the order the fields are declared, and passes all of them to the private constructor in
 * one call. If any child is missing, no instance is made: bind throws a NullPointerException
 * naming the first missing id. Every field is therefore non-null once an instance exists. The
 * class keeps no other state and does no work beyond these lookups.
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

public final class DialogVirtualNotifyBinding implements ViewBinding {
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

  private DialogVirtualNotifyBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static DialogVirtualNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVirtualNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only for layout params. Attaching is done by
    // addView below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_virtual_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVirtualNotifyBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    // Each lookup writes id first, so a break leaves id holding the first absent view. If
    // tv_refuse is missing, the later age, country, name and price views are not searched, and the
    // error names tv_refuse.
    missingId: {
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
      // findChildViewById returns whatever type the variable asks for. A view with this id but a
      // different class therefore throws ClassCastException here, not a NullPointerException.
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

      // Arguments follow the constructor's parameter order; swapping two views of the same type
      // would still compile but bind the wrong views.
      return new DialogVirtualNotifyBinding((ConstraintLayout) rootView, btAccept, ivDialogBg,
          ivFree, ivGoldCoins, ivVirtualAvatar, ivVirtualAvatarBg, ivVirtualCountry, ivVirtualFollow,
          ivVirtualSex, tvRefuse, tvVirtualAge, tvVirtualCountry, tvVirtualName, tvVirtualPrice,
          tvVirtualVipPrice);
    }
    // getResourceName maps the failing numeric id back to its package:type/name text for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
