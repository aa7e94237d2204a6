/*
 * Binds the 23 required child views of the fragment_vip_level layout to public final fields, typed
 * as buttons, constraint sections, images, a linear layout, text views and a ViewPager2. The
 * inflate overloads inflate the layout and pass its root to bind. bind looks each id up in
 * alphabetical id order and constructs the binding only once all of them are found. The first
 * absent id aborts the block and is reported by name in a NullPointerException; no nested bindings
 * are involved here.
 */
package com.dradebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dradebex.app.R;
import com.dradebex.app.ui.view.MyTextView;

import per.goweii.actionbarex.SimpleActionBar;

public final class FragmentVipLevelBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts it to ConstraintLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are declared in the same alphabetical id order that bind checks. Each is assigned once
   * in the constructor and is non-null after a successful bind.
   */
  @NonNull
  public final SimpleActionBar actionBar;

  /**
   * The three buttons share the bt_ prefix; each must be a Button or a subclass, since the lookup
   * result is cast to the field type.
   */
  @NonNull
  public final Button btCheckinBonusState;

  @NonNull
  public final Button btVipPrivilegeRechargeBonusGo;

  @NonNull
  public final Button btVipPrivilegeWeeklyBonusState;

  /**
   * Four ConstraintLayout sections; a view with the same id but another class fails the cast in
   * bind rather than the null check.
   */
  @NonNull
  public final ConstraintLayout clCheckinBonus;

  @NonNull
  public final ConstraintLayout clLevelIdentification;

  @NonNull
  public final ConstraintLayout clRechargeBonus;

  @NonNull
  public final ConstraintLayout clWeeklyBonus;

  @NonNull
  public final ImageView ivLevelIdentificationTitle;

  @NonNull
  public final ImageView ivPrivilegeLevelState;

  @NonNull
  public final LinearLayout lyPrivilegeState;

  /**
   * The eleven text fields must be MyTextView, or a subtype of it, in the layout, for the same
   * cast reason.
   */
  @NonNull
  public final MyTextView tvCheckinBonusSubTitle;

  @NonNull
  public final MyTextView tvCheckinBonusTitle;

  @NonNull
  public final MyTextView tvLevelIdentificationSubTitle;

  @NonNull
  public final MyTextView tvLevelIdentificationTitle;

  @NonNull
  public final MyTextView tvPrivilegeLevelTitle;

  @NonNull
  public final MyTextView tvRechargeBonus;

  @NonNull
  public final MyTextView tvRechargeBonusSubTitle;

  @NonNull
  public final MyTextView tvRechargeBonusTitle;

  @NonNull
  public final MyTextView tvWeeklyBonus;

  @NonNull
  public final MyTextView tvWeeklyBonusSubTitle;

  @NonNull
  public final MyTextView tvWeeklyBonusTitle;

  /**
   * Last in id order, so it is the last view checked in bind.
   */
  @NonNull
  public final ViewPager2 vpImage;

  /**
   * Private; the argument order matches the field order, and only bind calls it, after every
   * lookup returned non-null.
   */
  private FragmentVipLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleActionBar actionBar, @NonNull Button btCheckinBonusState,
      @NonNull Button btVipPrivilegeRechargeBonusGo, @NonNull Button btVipPrivilegeWeeklyBonusState,
      @NonNull ConstraintLayout clCheckinBonus, @NonNull ConstraintLayout clLevelIdentification,
      @NonNull ConstraintLayout clRechargeBonus, @NonNull ConstraintLayout clWeeklyBonus,
      @NonNull ImageView ivLevelIdentificationTitle, @NonNull ImageView ivPrivilegeLevelState,
      @NonNull LinearLayout lyPrivilegeState, @NonNull MyTextView tvCheckinBonusSubTitle,
      @NonNull MyTextView tvCheckinBonusTitle, @NonNull MyTextView tvLevelIdentificationSubTitle,
      @NonNull MyTextView tvLevelIdentificationTitle, @NonNull MyTextView tvPrivilegeLevelTitle,
      @NonNull MyTextView tvRechargeBonus, @NonNull MyTextView tvRechargeBonusSubTitle,
      @NonNull MyTextView tvRechargeBonusTitle, @NonNull MyTextView tvWeeklyBonus,
      @NonNull MyTextView tvWeeklyBonusSubTitle, @NonNull MyTextView tvWeeklyBonusTitle,
      @NonNull ViewPager2 vpImage) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btCheckinBonusState = btCheckinBonusState;
    this.btVipPrivilegeRechargeBonusGo = btVipPrivilegeRechargeBonusGo;
    this.btVipPrivilegeWeeklyBonusState = btVipPrivilegeWeeklyBonusState;
    this.clCheckinBonus = clCheckinBonus;
    this.clLevelIdentification = clLevelIdentification;
    this.clRechargeBonus = clRechargeBonus;
    this.clWeeklyBonus = clWeeklyBonus;
    this.ivLevelIdentificationTitle = ivLevelIdentificationTitle;
    this.ivPrivilegeLevelState = ivPrivilegeLevelState;
    this.lyPrivilegeState = lyPrivilegeState;
    this.tvCheckinBonusSubTitle = tvCheckinBonusSubTitle;
    this.tvCheckinBonusTitle = tvCheckinBonusTitle;
    this.tvLevelIdentificationSubTitle = tvLevelIdentificationSubTitle;
    this.tvLevelIdentificationTitle = tvLevelIdentificationTitle;
    this.tvPrivilegeLevelTitle = tvPrivilegeLevelTitle;
    this.tvRechargeBonus = tvRechargeBonus;
    this.tvRechargeBonusSubTitle = tvRechargeBonusSubTitle;
    this.tvRechargeBonusTitle = tvRechargeBonusTitle;
    this.tvWeeklyBonus = tvWeeklyBonus;
    this.tvWeeklyBonusSubTitle = tvWeeklyBonusSubTitle;
    this.tvWeeklyBonusTitle = tvWeeklyBonusTitle;
    this.vpImage = vpImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root keeps no layout params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params and attachToRoot stays false, so the returned View is
    // the layout root that bind expects. Attaching happens on the next lines instead, and it needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_vip_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipLevelBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Each step stores the id before looking it up, so after a break the id still names the view
      // that failed.
      id = R.id.action_bar;
      // findChildViewById returns a type inferred from the assignment. A view of the wrong class
      // here throws ClassCastException instead of reaching the null check.
      SimpleActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.bt_checkin_bonus_state;
      Button btCheckinBonusState = ViewBindings.findChildViewById(rootView, id);
      if (btCheckinBonusState == null) {
        break missingId;
      }

      id = R.id.bt_vip_privilege_recharge_bonus_go;
      Button btVipPrivilegeRechargeBonusGo = ViewBindings.findChildViewById(rootView, id);
      if (btVipPrivilegeRechargeBonusGo == null) {
        break missingId;
      }

      id = R.id.bt_vip_privilege_weekly_bonus_state;
      Button btVipPrivilegeWeeklyBonusState = ViewBindings.findChildViewById(rootView, id);
      if (btVipPrivilegeWeeklyBonusState == null) {
        break missingId;
      }

      id = R.id.cl_checkin_bonus;
      ConstraintLayout clCheckinBonus = ViewBindings.findChildViewById(rootView, id);
      if (clCheckinBonus == null) {
        break missingId;
      }

      id = R.id.cl_level_identification;
      ConstraintLayout clLevelIdentification = ViewBindings.findChildViewById(rootView, id);
      if (clLevelIdentification == null) {
        break missingId;
      }

      id = R.id.cl_recharge_bonus;
      ConstraintLayout clRechargeBonus = ViewBindings.findChildViewById(rootView, id);
      if (clRechargeBonus == null) {
        break missingId;
      }

      id = R.id.cl_weekly_bonus;
      ConstraintLayout clWeeklyBonus = ViewBindings.findChildViewById(rootView, id);
      if (clWeeklyBonus == null) {
        break missingId;
      }

      id = R.id.iv_level_identification_title;
      ImageView ivLevelIdentificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelIdentificationTitle == null) {
        break missingId;
      }

      id = R.id.iv_privilege_level_state;
      ImageView ivPrivilegeLevelState = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivilegeLevelState == null) {
        break missingId;
      }

      id = R.id.ly_privilege_state;
      LinearLayout lyPrivilegeState = ViewBindings.findChildViewById(rootView, id);
      if (lyPrivilegeState == null) {
        break missingId;
      }

      // Sub-title ids sort before title ids, so tv_checkin_bonus_sub_title is checked before
      // tv_checkin_bonus_title.
      id = R.id.tv_checkin_bonus_sub_title;
      MyTextView tvCheckinBonusSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckinBonusSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_checkin_bonus_title;
      MyTextView tvCheckinBonusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckinBonusTitle == null) {
        break missingId;
      }

      id = R.id.tv_level_identification_sub_title;
      MyTextView tvLevelIdentificationSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelIdentificationSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_level_identification_title;
      MyTextView tvLevelIdentificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelIdentificationTitle == null) {
        break missingId;
      }

      id = R.id.tv_privilege_level_title;
      MyTextView tvPrivilegeLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivilegeLevelTitle == null) {
        break missingId;
      }

      // tv_recharge_bonus sorts before its sub_title and title siblings; if all three were absent,
      // the error would name tv_recharge_bonus.
      id = R.id.tv_recharge_bonus;
      MyTextView tvRechargeBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeBonus == null) {
        break missingId;
      }

      id = R.id.tv_recharge_bonus_sub_title;
      MyTextView tvRechargeBonusSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeBonusSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_recharge_bonus_title;
      MyTextView tvRechargeBonusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeBonusTitle == null) {
        break missingId;
      }

      id = R.id.tv_weekly_bonus;
      MyTextView tvWeeklyBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyBonus == null) {
        break missingId;
      }

      id = R.id.tv_weekly_bonus_sub_title;
      MyTextView tvWeeklyBonusSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyBonusSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_weekly_bonus_title;
      MyTextView tvWeeklyBonusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyBonusTitle == null) {
        break missingId;
      }

      // Worked case: if only vp_image is absent, the 22 earlier lookups succeed, id is left as
      // R.id.vp_image, and the break skips the constructor.
      id = R.id.vp_image;
      ViewPager2 vpImage = ViewBindings.findChildViewById(rootView, id);
      if (vpImage == null) {
        break missingId;
      }

      // Reached only when no break fired; all 23 found views plus the cast root go to the
      // constructor.
      return new FragmentVipLevelBinding((ConstraintLayout) rootView, actionBar,
          btCheckinBonusState, btVipPrivilegeRechargeBonusGo, btVipPrivilegeWeeklyBonusState,
          clCheckinBonus, clLevelIdentification, clRechargeBonus, clWeeklyBonus,
          ivLevelIdentificationTitle, ivPrivilegeLevelState, lyPrivilegeState,
          tvCheckinBonusSubTitle, tvCheckinBonusTitle, tvLevelIdentificationSubTitle,
          tvLevelIdentificationTitle, tvPrivilegeLevelTitle, tvRechargeBonus,
          tvRechargeBonusSubTitle, tvRechargeBonusTitle, tvWeeklyBonus, tvWeeklyBonusSubTitle,
          tvWeeklyBonusTitle, vpImage);
    }
    // getResourceName maps the int id to its package:type/entry name, so the message names the
    // view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, so a caller that wants to handle a missing
    // view catches that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
