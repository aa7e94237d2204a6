/*
 * Binds the views of the fragment_mine layout to typed final fields, so callers can reach them
 * without repeated id lookups. Either inflate overload inflates the layout, optionally attaches it
 * to a parent, and hands the root to bind. bind looks up every child view by id and passes them
 * all to the private constructor. If any view is absent, bind throws NullPointerException naming
 * that id, so a binding exists only when every field is set. getRoot then exposes the layout root,
 * for example for a fragment to return as its view.
 */
package com.dradebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradebex.app.R;
import com.dradebex.app.ui.view.LSettingItem;
import com.dradebex.app.ui.view.MyTextView;

/**
 * Instances come only from inflate or bind, because the constructor is private; every field is
 * final and is set once from bind's lookups.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to ConstraintLayout; getRoot returns this same reference,
   * so it is the view to add or return, not any of the child fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMineHeader;

  @NonNull
  public final ConstraintLayout clVipLevelBg;

  @NonNull
  public final ConstraintLayout clVisitorRecord;

  /**
   * Typed as the project's own LSettingItem, so bind's lookup for each of these casts the found
   * view to that class.
   */
  @NonNull
  public final LSettingItem itemBecomeAHost;

  @NonNull
  public final LSettingItem itemCoinHistory;

  @NonNull
  public final LSettingItem itemCustomerService;

  @NonNull
  public final LSettingItem itemRewardTasks;

  @NonNull
  public final LSettingItem itemSetting;

  @NonNull
  public final LSettingItem itemSignIn;

  @NonNull
  public final ImageView ivAnchor1;

  @NonNull
  public final ImageView ivAnchor2;

  @NonNull
  public final ImageView ivAnchor3;

  @NonNull
  public final ImageView ivCheckingBonus;

  @NonNull
  public final ImageView ivLevelHeader;

  @NonNull
  public final ImageView ivMineCopy;

  @NonNull
  public final ImageView ivMineCountry;

  @NonNull
  public final ImageView ivMineRevise;

  @NonNull
  public final ImageView ivMineSex;

  @NonNull
  public final ImageView ivMineVipIcon;

  @NonNull
  public final ImageView ivMyCoinBg;

  @NonNull
  public final ImageView ivMyVipBg;

  @NonNull
  public final ImageView ivVipArrowExpand;

  @NonNull
  public final ProgressBar pbLevelProgress;

  @NonNull
  public final ImageView sivMineHeader;

  /**
   * Found as a child below the root by bind, so this SwipeRefreshLayout sits inside the
   * ConstraintLayout root rather than being the root itself.
   */
  @NonNull
  public final SwipeRefreshLayout swRefresh;

  @NonNull
  public final MyTextView tvCheckingBonus;

  /**
   * The only text field typed as plain TextView rather than MyTextView, and its lookup uses
   * R.id.tvCount as the id stands.
   */
  @NonNull
  public final TextView tvCount;

  @NonNull
  public final MyTextView tvHeaderLevel;

  @NonNull
  public final MyTextView tvMineAge;

  @NonNull
  public final MyTextView tvMineCountry;

  @NonNull
  public final MyTextView tvMineId;

  @NonNull
  public final MyTextView tvMineName;

  @NonNull
  public final MyTextView tvMineVipLevel;

  @NonNull
  public final MyTextView tvMyCoin;

  @NonNull
  public final MyTextView tvMyVipState;

  @NonNull
  public final MyTextView tvToNextLevelExp;

  @NonNull
  public final MyTextView tvToNextLevelTitle;

  @NonNull
  public final MyTextView tvVipPrivilege;

  @NonNull
  public final MyTextView tvWhoSeeMe;

  /**
   * Stores references only and does no lookups or checks; its non-null guarantee comes from bind,
   * which calls it only after every lookup succeeded. Many parameters share a type (many
   * ImageView, many MyTextView), so swapping two positions here or at the call in bind would still
   * compile but wire the wrong views to the fields.
   */
  private FragmentMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMineHeader, @NonNull ConstraintLayout clVipLevelBg,
      @NonNull ConstraintLayout clVisitorRecord, @NonNull LSettingItem itemBecomeAHost,
      @NonNull LSettingItem itemCoinHistory, @NonNull LSettingItem itemCustomerService,
      @NonNull LSettingItem itemRewardTasks, @NonNull LSettingItem itemSetting,
      @NonNull LSettingItem itemSignIn, @NonNull ImageView ivAnchor1, @NonNull ImageView ivAnchor2,
      @NonNull ImageView ivAnchor3, @NonNull ImageView ivCheckingBonus,
      @NonNull ImageView ivLevelHeader, @NonNull ImageView ivMineCopy,
      @NonNull ImageView ivMineCountry, @NonNull ImageView ivMineRevise,
      @NonNull ImageView ivMineSex, @NonNull ImageView ivMineVipIcon,
      @NonNull ImageView ivMyCoinBg, @NonNull ImageView ivMyVipBg,
      @NonNull ImageView ivVipArrowExpand, @NonNull ProgressBar pbLevelProgress,
      @NonNull ImageView sivMineHeader, @NonNull SwipeRefreshLayout swRefresh,
      @NonNull MyTextView tvCheckingBonus, @NonNull TextView tvCount,
      @NonNull MyTextView tvHeaderLevel, @NonNull MyTextView tvMineAge,
      @NonNull MyTextView tvMineCountry, @NonNull MyTextView tvMineId,
      @NonNull MyTextView tvMineName, @NonNull MyTextView tvMineVipLevel,
      @NonNull MyTextView tvMyCoin, @NonNull MyTextView tvMyVipState,
      @NonNull MyTextView tvToNextLevelExp, @NonNull MyTextView tvToNextLevelTitle,
      @NonNull MyTextView tvVipPrivilege, @NonNull MyTextView tvWhoSeeMe) {
    this.rootView = rootView;
    this.clMineHeader = clMineHeader;
    this.clVipLevelBg = clVipLevelBg;
    this.clVisitorRecord = clVisitorRecord;
    this.itemBecomeAHost = itemBecomeAHost;
    this.itemCoinHistory = itemCoinHistory;
    this.itemCustomerService = itemCustomerService;
    this.itemRewardTasks = itemRewardTasks;
    this.itemSetting = itemSetting;
    this.itemSignIn = itemSignIn;
    this.ivAnchor1 = ivAnchor1;
    this.ivAnchor2 = ivAnchor2;
    this.ivAnchor3 = ivAnchor3;
    this.ivCheckingBonus = ivCheckingBonus;
    this.ivLevelHeader = ivLevelHeader;
    this.ivMineCopy = ivMineCopy;
    this.ivMineCountry = ivMineCountry;
    this.ivMineRevise = ivMineRevise;
    this.ivMineSex = ivMineSex;
    this.ivMineVipIcon = ivMineVipIcon;
    this.ivMyCoinBg = ivMyCoinBg;
    this.ivMyVipBg = ivMyVipBg;
    this.ivVipArrowExpand = ivVipArrowExpand;
    this.pbLevelProgress = pbLevelProgress;
    this.sivMineHeader = sivMineHeader;
    this.swRefresh = swRefresh;
    this.tvCheckingBonus = tvCheckingBonus;
    this.tvCount = tvCount;
    this.tvHeaderLevel = tvHeaderLevel;
    this.tvMineAge = tvMineAge;
    this.tvMineCountry = tvMineCountry;
    this.tvMineId = tvMineId;
    this.tvMineName = tvMineName;
    this.tvMineVipLevel = tvMineVipLevel;
    this.tvMyCoin = tvMyCoin;
    this.tvMyVipState = tvMyVipState;
    this.tvToNextLevelExp = tvToNextLevelExp;
    this.tvToNextLevelTitle = tvToNextLevelTitle;
    this.tvVipPrivilege = tvVipPrivilege;
    this.tvWhoSeeMe = tvWhoSeeMe;
  }

  /**
   * Returns the same root given to bind; after inflate this is the newly inflated layout root,
   * whether or not it was attached to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the result is detached and the caller must place getRoot
   * itself.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching is wanted, because inflate with attach true
    // returns the parent instead of the layout root, and bind needs the layout root. The parent is
    // still passed so the inflater can build layout params for the root from it.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // When attachToParent is true the caller must pass a non-null parent, since addView is called
    // on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so if a required view is missing and bind throws, the inflated layout
    // has already been added to the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose children carry the layout's ids, so it can wrap a view inflated
   * elsewhere, not only one from inflate.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each lookup records its id; the first missing view breaks out and is reported by that id.
    int id;
    // The block has two exits: the return at its end when every lookup succeeds, or a break. Code
    // after the block is therefore reached only through a break, with id holding the id of the
    // lookup that failed.
    missingId: {
      // Lookups run in this fixed order, and the first null ends them, so only one missing view is
      // reported. For example, if both cl_vip_level_bg and tv_who_see_me are absent, the message
      // names cl_vip_level_bg and the later lookups never run.
      id = R.id.cl_mine_header;
      // The lookup's result type is taken from the variable it is assigned to. A view that has
      // this id but is of another class fails with ClassCastException here, rather than taking the
      // missing-view path.
      ConstraintLayout clMineHeader = ViewBindings.findChildViewById(rootView, id);
      if (clMineHeader == null) {
        break missingId;
      }

      id = R.id.cl_vip_level_bg;
      ConstraintLayout clVipLevelBg = ViewBindings.findChildViewById(rootView, id);
      if (clVipLevelBg == null) {
        break missingId;
      }

      id = R.id.cl_visitor_record;
      ConstraintLayout clVisitorRecord = ViewBindings.findChildViewById(rootView, id);
      if (clVisitorRecord == null) {
        break missingId;
      }

      id = R.id.item_become_a_host;
      LSettingItem itemBecomeAHost = ViewBindings.findChildViewById(rootView, id);
      if (itemBecomeAHost == null) {
        break missingId;
      }

      id = R.id.item_coin_history;
      LSettingItem itemCoinHistory = ViewBindings.findChildViewById(rootView, id);
      if (itemCoinHistory == null) {
        break missingId;
      }

      id = R.id.item_customer_service;
      LSettingItem itemCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (itemCustomerService == null) {
        break missingId;
      }

      id = R.id.item_reward_tasks;
      LSettingItem itemRewardTasks = ViewBindings.findChildViewById(rootView, id);
      if (itemRewardTasks == null) {
        break missingId;
      }

      id = R.id.item_setting;
      LSettingItem itemSetting = ViewBindings.findChildViewById(rootView, id);
      if (itemSetting == null) {
        break missingId;
      }

      id = R.id.item_sign_in;
      LSettingItem itemSignIn = ViewBindings.findChildViewById(rootView, id);
      if (itemSignIn == null) {
        break missingId;
      }

      id = R.id.iv_anchor_1;
      ImageView ivAnchor1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchor1 == null) {
        break missingId;
      }

      id = R.id.iv_anchor_2;
      ImageView ivAnchor2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchor2 == null) {
        break missingId;
      }

      id = R.id.iv_anchor_3;
      ImageView ivAnchor3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchor3 == null) {
        break missingId;
      }

      id = R.id.iv_checking_bonus;
      ImageView ivCheckingBonus = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckingBonus == null) {
        break missingId;
      }

      id = R.id.iv_level_header;
      ImageView ivLevelHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelHeader == null) {
        break missingId;
      }

      id = R.id.iv_mine_copy;
      ImageView ivMineCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivMineCopy == null) {
        break missingId;
      }

      id = R.id.iv_mine_country;
      ImageView ivMineCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivMineCountry == null) {
        break missingId;
      }

      id = R.id.iv_mine_revise;
      ImageView ivMineRevise = ViewBindings.findChildViewById(rootView, id);
      if (ivMineRevise == null) {
        break missingId;
      }

      id = R.id.iv_mine_sex;
      ImageView ivMineSex = ViewBindings.findChildViewById(rootView, id);
      if (ivMineSex == null) {
        break missingId;
      }

      id = R.id.iv_mine_vip_icon;
      ImageView ivMineVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMineVipIcon == null) {
        break missingId;
      }

      id = R.id.iv_my_coin_bg;
      ImageView ivMyCoinBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMyCoinBg == null) {
        break missingId;
      }

      id = R.id.iv_my_vip_bg;
      ImageView ivMyVipBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMyVipBg == null) {
        break missingId;
      }

      id = R.id.iv_vip_arrow_expand;
      ImageView ivVipArrowExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivVipArrowExpand == null) {
        break missingId;
      }

      id = R.id.pb_level_progress;
      ProgressBar pbLevelProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbLevelProgress == null) {
        break missingId;
      }

      id = R.id.siv_mine_header;
      ImageView sivMineHeader = ViewBindings.findChildViewById(rootView, id);
      if (sivMineHeader == null) {
        break missingId;
      }

      id = R.id.sw_refresh;
      SwipeRefreshLayout swRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swRefresh == null) {
        break missingId;
      }

      id = R.id.tv_checking_bonus;
      MyTextView tvCheckingBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckingBonus == null) {
        break missingId;
      }

      // The same null check as every other lookup applies, so this plain TextView is as required
      // as the MyTextView fields.
      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_header_level;
      MyTextView tvHeaderLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderLevel == null) {
        break missingId;
      }

      id = R.id.tv_mine_age;
      MyTextView tvMineAge = ViewBindings.findChildViewById(rootView, id);
      if (tvMineAge == null) {
        break missingId;
      }

      id = R.id.tv_mine_country;
      MyTextView tvMineCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvMineCountry == null) {
        break missingId;
      }

      id = R.id.tv_mine_id;
      MyTextView tvMineId = ViewBindings.findChildViewById(rootView, id);
      if (tvMineId == null) {
        break missingId;
      }

      id = R.id.tv_mine_name;
      MyTextView tvMineName = ViewBindings.findChildViewById(rootView, id);
      if (tvMineName == null) {
        break missingId;
      }

      id = R.id.tv_mine_vip_level;
      MyTextView tvMineVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvMineVipLevel == null) {
        break missingId;
      }

      id = R.id.tv_my_coin;
      MyTextView tvMyCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCoin == null) {
        break missingId;
      }

      id = R.id.tv_my_vip_state;
      MyTextView tvMyVipState = ViewBindings.findChildViewById(rootView, id);
      if (tvMyVipState == null) {
        break missingId;
      }

      id = R.id.tv_to_next_level_exp;
      MyTextView tvToNextLevelExp = ViewBindings.findChildViewById(rootView, id);
      if (tvToNextLevelExp == null) {
        break missingId;
      }

      id = R.id.tv_to_next_level_title;
      MyTextView tvToNextLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToNextLevelTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_privilege;
      MyTextView tvVipPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPrivilege == null) {
        break missingId;
      }

      id = R.id.tv_who_see_me;
      MyTextView tvWhoSeeMe = ViewBindings.findChildViewById(rootView, id);
      if (tvWhoSeeMe == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null. The root itself is cast here, so a root
      // that is not a ConstraintLayout fails with ClassCastException only after every child was
      // found. The arguments must follow the constructor's parameter order exactly.
      return new FragmentMineBinding((ConstraintLayout) rootView, clMineHeader, clVipLevelBg,
          clVisitorRecord, itemBecomeAHost, itemCoinHistory, itemCustomerService, itemRewardTasks,
          itemSetting, itemSignIn, ivAnchor1, ivAnchor2, ivAnchor3, ivCheckingBonus, ivLevelHeader,
          ivMineCopy, ivMineCountry, ivMineRevise, ivMineSex, ivMineVipIcon, ivMyCoinBg, ivMyVipBg,
          ivVipArrowExpand, pbLevelProgress, sivMineHeader, swRefresh, tvCheckingBonus, tvCount,
          tvHeaderLevel, tvMineAge, tvMineCountry, tvMineId, tvMineName, tvMineVipLevel, tvMyCoin,
          tvMyVipState, tvToNextLevelExp, tvToNextLevelTitle, tvVipPrivilege, tvWhoSeeMe);
    }
    // Turns the numeric id of the first missing view into its full resource name for the message,
    // for example "com.dradebex.app:id/tv_who_see_me".
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view with NullPointerException rather than returning null, so callers of
    // bind or inflate never receive a partly filled binding. The message joins the fixed prefix
    // with the resource name looked up just above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
