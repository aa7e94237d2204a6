/*
 * Holds typed references to the views of the my-VIP screen layout and offers two ways to build
 * them. inflate expands the layout and hands its root to bind. bind takes a root that is already
 * inflated and looks up each required child by id. Every field is final and set once by the
 * private constructor, so a binding exists only when all children were found; otherwise bind
 * throws and no partly filled object escapes. getRoot gives callers the root ConstraintLayout that
 * all the other fields sit under.
 */
package com.dradebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradebex.app.R;
import com.dradebex.app.ui.view.MyTextView;

import me.codeboy.android.aligntextview.AlignTextView;

import per.goweii.actionbarex.SimpleActionBar;

/**
 * 我的VIP
 */
public final class FragmentMyVipBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the very view passed to bind, narrowed to
   * ConstraintLayout by the cast there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleActionBar actionBar;

  @NonNull
  public final Button btSubscribe;

  @NonNull
  public final ConstraintLayout clBottomBar;

  /**
   * One of three parallel price panels for week, month and season. Each has matching iv*Coin,
   * iv*Vip, tv*Bonus, tv*PriceDiscount, tv*VipDiscount and tvVip*Title fields, so a change to one
   * period usually has a twin in the other two.
   */
  @NonNull
  public final ConstraintLayout clMonthVipPrice;

  @NonNull
  public final ConstraintLayout clSeasonVipPrice;

  @NonNull
  public final ConstraintLayout clVipPrivilege;

  @NonNull
  public final ConstraintLayout clVipState;

  @NonNull
  public final ConstraintLayout clWeekVipPrice;

  @NonNull
  public final ImageView ivMonthCoin;

  @NonNull
  public final ImageView ivMonthVip;

  @NonNull
  public final ImageView ivMyVip;

  @NonNull
  public final ImageView ivSeasonCoin;

  @NonNull
  public final ImageView ivSeasonVip;

  @NonNull
  public final ImageView ivWeekCoin;

  @NonNull
  public final ImageView ivWeekVip;

  @NonNull
  public final LinearLayout lyReadPolicy;

  @NonNull
  public final RecyclerView ryPrivilege;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final MyTextView tvMonthBonus;

  @NonNull
  public final MyTextView tvMonthPriceDiscount;

  @NonNull
  public final MyTextView tvMonthVipDiscount;

  @NonNull
  public final MyTextView tvMyVip;

  @NonNull
  public final MyTextView tvMyVipState;

  @NonNull
  public final MyTextView tvPayPrice;

  @NonNull
  public final MyTextView tvPayPriceDiscount;

  @NonNull
  public final MyTextView tvReadPolicy;

  @NonNull
  public final MyTextView tvSeasonBonus;

  @NonNull
  public final MyTextView tvSeasonPriceDiscount;

  @NonNull
  public final MyTextView tvSeasonVipDiscount;

  /**
   * The one text field typed AlignTextView rather than MyTextView, so the view under
   * tv_subscribing_describe must be that class or the lookup in bind fails with a cast error.
   */
  @NonNull
  public final AlignTextView tvSubscribingDescribe;

  @NonNull
  public final MyTextView tvSubscribingHint;

  @NonNull
  public final MyTextView tvVipMonthTitle;

  @NonNull
  public final MyTextView tvVipPrivilegeTitle;

  @NonNull
  public final MyTextView tvVipSeasonTitle;

  @NonNull
  public final MyTextView tvVipSignHint;

  @NonNull
  public final MyTextView tvVipWeekTitle;

  @NonNull
  public final MyTextView tvWeekBonus;

  @NonNull
  public final MyTextView tvWeekPriceDiscount;

  @NonNull
  public final MyTextView tvWeekVipDiscount;

  /**
   * Private so the only way in is bind, which has already null-checked every argument; the
   * constructor just stores the references and does no lookups of its own.
   */
  private FragmentMyVipBinding(@NonNull ConstraintLayout rootView, @NonNull SimpleActionBar actionBar,
      @NonNull Button btSubscribe, @NonNull ConstraintLayout clBottomBar,
      @NonNull ConstraintLayout clMonthVipPrice, @NonNull ConstraintLayout clSeasonVipPrice,
      @NonNull ConstraintLayout clVipPrivilege, @NonNull ConstraintLayout clVipState,
      @NonNull ConstraintLayout clWeekVipPrice, @NonNull ImageView ivMonthCoin,
      @NonNull ImageView ivMonthVip, @NonNull ImageView ivMyVip, @NonNull ImageView ivSeasonCoin,
      @NonNull ImageView ivSeasonVip, @NonNull ImageView ivWeekCoin, @NonNull ImageView ivWeekVip,
      @NonNull LinearLayout lyReadPolicy, @NonNull RecyclerView ryPrivilege,
      @NonNull ScrollView scrollview, @NonNull MyTextView tvMonthBonus,
      @NonNull MyTextView tvMonthPriceDiscount, @NonNull MyTextView tvMonthVipDiscount,
      @NonNull MyTextView tvMyVip, @NonNull MyTextView tvMyVipState, @NonNull MyTextView tvPayPrice,
      @NonNull MyTextView tvPayPriceDiscount, @NonNull MyTextView tvReadPolicy,
      @NonNull MyTextView tvSeasonBonus, @NonNull MyTextView tvSeasonPriceDiscount,
      @NonNull MyTextView tvSeasonVipDiscount, @NonNull AlignTextView tvSubscribingDescribe,
      @NonNull MyTextView tvSubscribingHint, @NonNull MyTextView tvVipMonthTitle,
      @NonNull MyTextView tvVipPrivilegeTitle, @NonNull MyTextView tvVipSeasonTitle,
      @NonNull MyTextView tvVipSignHint, @NonNull MyTextView tvVipWeekTitle,
      @NonNull MyTextView tvWeekBonus, @NonNull MyTextView tvWeekPriceDiscount,
      @NonNull MyTextView tvWeekVipDiscount) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btSubscribe = btSubscribe;
    this.clBottomBar = clBottomBar;
    this.clMonthVipPrice = clMonthVipPrice;
    this.clSeasonVipPrice = clSeasonVipPrice;
    this.clVipPrivilege = clVipPrivilege;
    this.clVipState = clVipState;
    this.clWeekVipPrice = clWeekVipPrice;
    this.ivMonthCoin = ivMonthCoin;
    this.ivMonthVip = ivMonthVip;
    this.ivMyVip = ivMyVip;
    this.ivSeasonCoin = ivSeasonCoin;
    this.ivSeasonVip = ivSeasonVip;
    this.ivWeekCoin = ivWeekCoin;
    this.ivWeekVip = ivWeekVip;
    this.lyReadPolicy = lyReadPolicy;
    this.ryPrivilege = ryPrivilege;
    this.scrollview = scrollview;
    this.tvMonthBonus = tvMonthBonus;
    this.tvMonthPriceDiscount = tvMonthPriceDiscount;
    this.tvMonthVipDiscount = tvMonthVipDiscount;
    this.tvMyVip = tvMyVip;
    this.tvMyVipState = tvMyVipState;
    this.tvPayPrice = tvPayPrice;
    this.tvPayPriceDiscount = tvPayPriceDiscount;
    this.tvReadPolicy = tvReadPolicy;
    this.tvSeasonBonus = tvSeasonBonus;
    this.tvSeasonPriceDiscount = tvSeasonPriceDiscount;
    this.tvSeasonVipDiscount = tvSeasonVipDiscount;
    this.tvSubscribingDescribe = tvSubscribingDescribe;
    this.tvSubscribingHint = tvSubscribingHint;
    this.tvVipMonthTitle = tvVipMonthTitle;
    this.tvVipPrivilegeTitle = tvVipPrivilegeTitle;
    this.tvVipSeasonTitle = tvVipSeasonTitle;
    this.tvVipSignHint = tvVipSignHint;
    this.tvVipWeekTitle = tvVipWeekTitle;
    this.tvWeekBonus = tvWeekBonus;
    this.tvWeekPriceDiscount = tvWeekPriceDiscount;
    this.tvWeekVipDiscount = tvWeekVipDiscount;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no container to build the root's LayoutParams from,
   * and nothing is attached; the caller adds getRoot() wherever it is needed.
   */
  @NonNull
  public static FragmentMyVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static FragmentMyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attach false lets the inflater create LayoutParams suited to parent's
    // type without adding the view; attaching is then done by hand only when asked.
    View root = inflater.inflate(R.layout.fragment_my_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both paths end here, so an inflated root is checked by exactly the same rules as one handed
    // straight to bind.
    return bind(root);
  }

  /**
   * rootView must be the layout's root ConstraintLayout, since it is cast to that class once all
   * children are found; children are searched only beneath it.
   */
  @NonNull
  public static FragmentMyVipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Each step writes its id before searching, so a break carries the failed id out; on success
    // the return inside the block skips the error path entirely.
    missingId: {
      // Lookups run in alphabetical order of id, starting with action_bar, so when several views
      // are absent only the earliest in this order is reported.
      id = R.id.action_bar;
      // findChildViewById is generic and returns null when no child has the id; a child that has
      // the id but is of another class throws ClassCastException at this assignment instead of
      // giving null.
      SimpleActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.bt_subscribe;
      Button btSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btSubscribe == null) {
        break missingId;
      }

      id = R.id.cl_bottom_bar;
      ConstraintLayout clBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (clBottomBar == null) {
        break missingId;
      }

      id = R.id.cl_month_vip_price;
      ConstraintLayout clMonthVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (clMonthVipPrice == null) {
        break missingId;
      }

      id = R.id.cl_season_vip_price;
      ConstraintLayout clSeasonVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (clSeasonVipPrice == null) {
        break missingId;
      }

      id = R.id.cl_vip_privilege;
      ConstraintLayout clVipPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (clVipPrivilege == null) {
        break missingId;
      }

      id = R.id.cl_vip_state;
      ConstraintLayout clVipState = ViewBindings.findChildViewById(rootView, id);
      if (clVipState == null) {
        break missingId;
      }

      id = R.id.cl_week_vip_price;
      ConstraintLayout clWeekVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (clWeekVipPrice == null) {
        break missingId;
      }

      id = R.id.iv_month_coin;
      ImageView ivMonthCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivMonthCoin == null) {
        break missingId;
      }

      id = R.id.iv_month_vip;
      ImageView ivMonthVip = ViewBindings.findChildViewById(rootView, id);
      if (ivMonthVip == null) {
        break missingId;
      }

      id = R.id.iv_my_vip;
      ImageView ivMyVip = ViewBindings.findChildViewById(rootView, id);
      if (ivMyVip == null) {
        break missingId;
      }

      id = R.id.iv_season_coin;
      ImageView ivSeasonCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivSeasonCoin == null) {
        break missingId;
      }

      id = R.id.iv_season_vip;
      ImageView ivSeasonVip = ViewBindings.findChildViewById(rootView, id);
      if (ivSeasonVip == null) {
        break missingId;
      }

      id = R.id.iv_week_coin;
      ImageView ivWeekCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivWeekCoin == null) {
        break missingId;
      }

      id = R.id.iv_week_vip;
      ImageView ivWeekVip = ViewBindings.findChildViewById(rootView, id);
      if (ivWeekVip == null) {
        break missingId;
      }

      id = R.id.ly_read_policy;
      LinearLayout lyReadPolicy = ViewBindings.findChildViewById(rootView, id);
      if (lyReadPolicy == null) {
        break missingId;
      }

      id = R.id.ry_privilege;
      RecyclerView ryPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (ryPrivilege == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tv_month_bonus;
      MyTextView tvMonthBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthBonus == null) {
        break missingId;
      }

      id = R.id.tv_month_price_discount;
      MyTextView tvMonthPriceDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthPriceDiscount == null) {
        break missingId;
      }

      id = R.id.tv_month_vip_discount;
      MyTextView tvMonthVipDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthVipDiscount == null) {
        break missingId;
      }

      id = R.id.tv_my_vip;
      MyTextView tvMyVip = ViewBindings.findChildViewById(rootView, id);
      if (tvMyVip == null) {
        break missingId;
      }

      id = R.id.tv_my_vip_state;
      MyTextView tvMyVipState = ViewBindings.findChildViewById(rootView, id);
      if (tvMyVipState == null) {
        break missingId;
      }

      id = R.id.tv_pay_price;
      MyTextView tvPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_pay_price_discount;
      MyTextView tvPayPriceDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPriceDiscount == null) {
        break missingId;
      }

      id = R.id.tv_read_policy;
      MyTextView tvReadPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvReadPolicy == null) {
        break missingId;
      }

      id = R.id.tv_season_bonus;
      MyTextView tvSeasonBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvSeasonBonus == null) {
        break missingId;
      }

      id = R.id.tv_season_price_discount;
      MyTextView tvSeasonPriceDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvSeasonPriceDiscount == null) {
        break missingId;
      }

      id = R.id.tv_season_vip_discount;
      MyTextView tvSeasonVipDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvSeasonVipDiscount == null) {
        break missingId;
      }

      id = R.id.tv_subscribing_describe;
      AlignTextView tvSubscribingDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribingDescribe == null) {
        break missingId;
      }

      id = R.id.tv_subscribing_hint;
      MyTextView tvSubscribingHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribingHint == null) {
        break missingId;
      }

      id = R.id.tv_vip_month_title;
      MyTextView tvVipMonthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMonthTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_privilege_title;
      MyTextView tvVipPrivilegeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPrivilegeTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_season_title;
      MyTextView tvVipSeasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipSeasonTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_sign_hint;
      MyTextView tvVipSignHint = ViewBindings.findChildViewById(rootView, id);
      if (tvVipSignHint == null) {
        break missingId;
      }

      id = R.id.tv_vip_week_title;
      MyTextView tvVipWeekTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipWeekTitle == null) {
        break missingId;
      }

      id = R.id.tv_week_bonus;
      MyTextView tvWeekBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekBonus == null) {
        break missingId;
      }

      id = R.id.tv_week_price_discount;
      MyTextView tvWeekPriceDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekPriceDiscount == null) {
        break missingId;
      }

      id = R.id.tv_week_vip_discount;
      MyTextView tvWeekVipDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekVipDiscount == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast of rootView still throws
      // ClassCastException if bind was given a root of another type, even with all children
      // present.
      return new FragmentMyVipBinding((ConstraintLayout) rootView, actionBar, btSubscribe,
          clBottomBar, clMonthVipPrice, clSeasonVipPrice, clVipPrivilege, clVipState, clWeekVipPrice,
          ivMonthCoin, ivMonthVip, ivMyVip, ivSeasonCoin, ivSeasonVip, ivWeekCoin, ivWeekVip,
          lyReadPolicy, ryPrivilege, scrollview, tvMonthBonus, tvMonthPriceDiscount,
          tvMonthVipDiscount, tvMyVip, tvMyVipState, tvPayPrice, tvPayPriceDiscount, tvReadPolicy,
          tvSeasonBonus, tvSeasonPriceDiscount, tvSeasonVipDiscount, tvSubscribingDescribe,
          tvSubscribingHint, tvVipMonthTitle, tvVipPrivilegeTitle, tvVipSeasonTitle,
          tvVipSignHint, tvVipWeekTitle, tvWeekBonus, tvWeekPriceDiscount, tvWeekVipDiscount);
    }
    // getResourceName turns the int id into its full package:type/entry name. If scrollview and
    // tv_pay_price are both missing, the checks pass through ry_privilege, id becomes
    // R.id.scrollview, the lookup gives null, and only scrollview is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need not declare it; the caller gets either a fully bound
    // object or this error, never a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
