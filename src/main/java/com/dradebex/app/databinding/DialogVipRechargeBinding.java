/*
 * Inflates the dialog_vip_recharge layout and binds its ConstraintLayout root plus 28 descendant
 * views to public final fields: a button, nested ConstraintLayouts, an image, a LinearLayout, a
 * RecyclerView, a NestedScrollView, many MyTextView labels and one AlignTextView. Either inflate
 * overload builds the tree and hands the root to bind, which looks up every view by id in the same
 * alphabetical order as the fields. It then passes them to the private constructor. The first id
 * that cannot be found aborts binding with a NullPointerException naming that resource, so no
 * partly filled instance is ever created. The binding only holds references and sets no text,
 * listeners or adapters.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradebex.app.R;
import com.dradebex.app.ui.view.MyTextView;

import me.codeboy.android.aligntextview.AlignTextView;

public final class DialogVipRechargeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the view it was given, so the layout's root tag
   * must stay a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btSubscribe;

  /**
   * Views nested inside containers such as this one are still looked up from the root, so no field
   * depends on its container's field being bound first.
   */
  @NonNull
  public final ConstraintLayout clBottomBar;

  @NonNull
  public final ConstraintLayout clMonthVipPrice;

  @NonNull
  public final ConstraintLayout clSeasonVipPrice;

  @NonNull
  public final ConstraintLayout clVipPrivilege;

  /**
   * Week, month and season each have a container like this one, plus title, bonus, price-discount
   * and vip-discount text fields named after the same period. Adding another period would need all
   * five added to the fields, the constructor and bind.
   */
  @NonNull
  public final ConstraintLayout clWeekVipPrice;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final LinearLayout lyReadPolicy;

  /**
   * Only the RecyclerView reference is kept; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView ryPrivilege;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final MyTextView tvMonthBonus;

  @NonNull
  public final MyTextView tvMonthPriceDiscount;

  @NonNull
  public final MyTextView tvMonthVipDiscount;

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
   * The only field typed as AlignTextView. If its tag in the layout changes, this type, the
   * constructor parameter and the local in bind must change together.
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
  public final MyTextView tvVipWeekTitle;

  @NonNull
  public final MyTextView tvWeekBonus;

  @NonNull
  public final MyTextView tvWeekPriceDiscount;

  @NonNull
  public final MyTextView tvWeekVipDiscount;

  /**
   * Parameters come in the same alphabetical order as the fields, and bind passes its locals in
   * that order. Many of them share the MyTextView or ConstraintLayout type, so swapping two still
   * compiles; keep the three lists aligned when adding a view.
   */
  private DialogVipRechargeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btSubscribe,
      @NonNull ConstraintLayout clBottomBar, @NonNull ConstraintLayout clMonthVipPrice,
      @NonNull ConstraintLayout clSeasonVipPrice, @NonNull ConstraintLayout clVipPrivilege,
      @NonNull ConstraintLayout clWeekVipPrice, @NonNull ImageView ivDialogClose,
      @NonNull LinearLayout lyReadPolicy, @NonNull RecyclerView ryPrivilege,
      @NonNull NestedScrollView scrollview, @NonNull MyTextView tvMonthBonus,
      @NonNull MyTextView tvMonthPriceDiscount, @NonNull MyTextView tvMonthVipDiscount,
      @NonNull MyTextView tvPayPrice, @NonNull MyTextView tvPayPriceDiscount,
      @NonNull MyTextView tvReadPolicy, @NonNull MyTextView tvSeasonBonus,
      @NonNull MyTextView tvSeasonPriceDiscount, @NonNull MyTextView tvSeasonVipDiscount,
      @NonNull AlignTextView tvSubscribingDescribe, @NonNull MyTextView tvSubscribingHint,
      @NonNull MyTextView tvVipMonthTitle, @NonNull MyTextView tvVipPrivilegeTitle,
      @NonNull MyTextView tvVipSeasonTitle, @NonNull MyTextView tvVipWeekTitle,
      @NonNull MyTextView tvWeekBonus, @NonNull MyTextView tvWeekPriceDiscount,
      @NonNull MyTextView tvWeekVipDiscount) {
    this.rootView = rootView;
    this.btSubscribe = btSubscribe;
    this.clBottomBar = clBottomBar;
    this.clMonthVipPrice = clMonthVipPrice;
    this.clSeasonVipPrice = clSeasonVipPrice;
    this.clVipPrivilege = clVipPrivilege;
    this.clWeekVipPrice = clWeekVipPrice;
    this.ivDialogClose = ivDialogClose;
    this.lyReadPolicy = lyReadPolicy;
    this.ryPrivilege = ryPrivilege;
    this.scrollview = scrollview;
    this.tvMonthBonus = tvMonthBonus;
    this.tvMonthPriceDiscount = tvMonthPriceDiscount;
    this.tvMonthVipDiscount = tvMonthVipDiscount;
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
    this.tvVipWeekTitle = tvVipWeekTitle;
    this.tvWeekBonus = tvWeekBonus;
    this.tvWeekPriceDiscount = tvWeekPriceDiscount;
    this.tvWeekVipDiscount = tvWeekVipDiscount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, so the root carries no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the layout's own root, which bind needs to
    // cast, rather than the parent. The parent still lets the inflater create matching layout
    // params.
    View root = inflater.inflate(R.layout.dialog_vip_recharge, parent, false);
    // When true, parent must not be null, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipRechargeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups follow the field order, and a null at any step breaks out with id left at that
    // view's id, so only the first missing view is reported. For example, if tv_pay_price and
    // tv_read_policy were both absent, the message would name tv_pay_price, the earlier check, and
    // tv_read_policy would never be searched.
    missingId: {
      id = R.id.bt_subscribe;
      // findChildViewById is generic and its result is cast to the declared local type. A view of
      // another class under this id therefore fails with ClassCastException at this assignment
      // instead of being reported as missing.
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

      id = R.id.cl_week_vip_price;
      ConstraintLayout clWeekVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (clWeekVipPrice == null) {
        break missingId;
      }

      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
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

      // The search runs only under this binding's own root, so another layout using the same
      // scrollview id name does not interfere.
      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all 28 lookups found a view; the cast requires the inflated root to be a
      // ConstraintLayout.
      return new DialogVipRechargeBinding((ConstraintLayout) rootView, btSubscribe, clBottomBar,
          clMonthVipPrice, clSeasonVipPrice, clVipPrivilege, clWeekVipPrice, ivDialogClose,
          lyReadPolicy, ryPrivilege, scrollview, tvMonthBonus, tvMonthPriceDiscount,
          tvMonthVipDiscount, tvPayPrice, tvPayPriceDiscount, tvReadPolicy, tvSeasonBonus,
          tvSeasonPriceDiscount, tvSeasonVipDiscount, tvSubscribingDescribe, tvSubscribingHint,
          tvVipMonthTitle, tvVipPrivilegeTitle, tvVipSeasonTitle, tvVipWeekTitle, tvWeekBonus,
          tvWeekPriceDiscount, tvWeekVipDiscount);
    }
    // The numeric id is turned into its full resource name, so the message points at the layout
    // entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
