/*
 * Binds the anchor info screen's layout to typed fields. inflate builds the view tree from
 * R.layout.activity_anchor_info and passes its root to bind, which looks up each required child by
 * id in a fixed order and hands all of them to the private constructor. If any lookup finds
 * nothing, bind stops at that view and throws a NullPointerException naming its resource id, so a
 * returned binding never holds a missing view. The root view must be a ConstraintLayout, and it is
 * stored both as rootView and as main.
 */
package com.dradebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradebex.app.R;
import com.dradebex.app.ui.view.MyTextView;
import com.google.android.material.imageview.ShapeableImageView;

import me.codeboy.android.aligntextview.CBAlignTextView;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot. Instances exist
 * only through inflate or bind, because the constructor is private.
 */
public final class ActivityAnchorInfoBinding implements ViewBinding {
  /**
   * The inflated root. getRoot returns it, and bind passes this same object for main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and assigned once in the constructor, so it points at the same
   * child view for the binding's lifetime. bind returns only after every lookup has succeeded,
   * which is what backs the NonNull marks.
   */
  @NonNull
  public final ConstraintLayout clAnchorInfoMessage;

  @NonNull
  public final ConstraintLayout clAnchorIntroduce;

  @NonNull
  public final ImageView ibBack;

  @NonNull
  public final ImageView ivAnchorHeader;

  @NonNull
  public final ImageView ivAnchorInfoCountry;

  @NonNull
  public final ImageView ivAnchorInfoFollow;

  @NonNull
  public final ImageView ivAnchorInfoGold;

  @NonNull
  public final ImageView ivAnchorInfoSex;

  @NonNull
  public final ImageView ivAnchorInfoState;

  @NonNull
  public final ImageView ivAnchorInfoStateLight;

  @NonNull
  public final ImageView ivAnchorMenu;

  @NonNull
  public final ImageView ivMaskView;

  @NonNull
  public final LinearLayout lyAnchorInfoMessage;

  @NonNull
  public final LinearLayout lyBottomBar;

  @NonNull
  public final LinearLayout lyWhatsApp;

  /**
   * This is not a child view: bind fills it by casting rootView, so main and getRoot() are the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView ryAnchorGift;

  @NonNull
  public final RecyclerView ryAnchorImpression;

  @NonNull
  public final RecyclerView ryAnchorPicture;

  @NonNull
  public final ShapeableImageView sivAnchorInfoHeader;

  @NonNull
  public final MyTextView tvAnchorCall;

  @NonNull
  public final MyTextView tvAnchorCallVipDiscount;

  @NonNull
  public final MyTextView tvAnchorId;

  @NonNull
  public final MyTextView tvAnchorInfoAge;

  @NonNull
  public final MyTextView tvAnchorInfoCountry;

  @NonNull
  public final MyTextView tvAnchorInfoFollower;

  @NonNull
  public final MyTextView tvAnchorInfoHintAge;

  @NonNull
  public final MyTextView tvAnchorInfoHintFollow;

  @NonNull
  public final MyTextView tvAnchorInfoName;

  @NonNull
  public final MyTextView tvAnchorInfoPrice;

  /**
   * Declared as CBAlignTextView, the only text field here not typed MyTextView, and bind looks it
   * up with that type.
   */
  @NonNull
  public final CBAlignTextView tvAnchorIntroduce;

  @NonNull
  public final MyTextView tvAnchorIntroduceExpand;

  @NonNull
  public final MyTextView tvAnchorMessage;

  @NonNull
  public final MyTextView tvTitleGifts;

  @NonNull
  public final MyTextView tvTitleImpression;

  @NonNull
  public final MyTextView tvWhatsApp;

  /**
   * Only bind calls this. Arguments arrive in field order, with rootView first and main carrying
   * that same root again.
   */
  private ActivityAnchorInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAnchorInfoMessage, @NonNull ConstraintLayout clAnchorIntroduce,
      @NonNull ImageView ibBack, @NonNull ImageView ivAnchorHeader,
      @NonNull ImageView ivAnchorInfoCountry, @NonNull ImageView ivAnchorInfoFollow,
      @NonNull ImageView ivAnchorInfoGold, @NonNull ImageView ivAnchorInfoSex,
      @NonNull ImageView ivAnchorInfoState, @NonNull ImageView ivAnchorInfoStateLight,
      @NonNull ImageView ivAnchorMenu, @NonNull ImageView ivMaskView,
      @NonNull LinearLayout lyAnchorInfoMessage, @NonNull LinearLayout lyBottomBar,
      @NonNull LinearLayout lyWhatsApp, @NonNull ConstraintLayout main,
      @NonNull RecyclerView ryAnchorGift, @NonNull RecyclerView ryAnchorImpression,
      @NonNull RecyclerView ryAnchorPicture, @NonNull ShapeableImageView sivAnchorInfoHeader,
      @NonNull MyTextView tvAnchorCall, @NonNull MyTextView tvAnchorCallVipDiscount,
      @NonNull MyTextView tvAnchorId, @NonNull MyTextView tvAnchorInfoAge,
      @NonNull MyTextView tvAnchorInfoCountry, @NonNull MyTextView tvAnchorInfoFollower,
      @NonNull MyTextView tvAnchorInfoHintAge, @NonNull MyTextView tvAnchorInfoHintFollow,
      @NonNull MyTextView tvAnchorInfoName, @NonNull MyTextView tvAnchorInfoPrice,
      @NonNull CBAlignTextView tvAnchorIntroduce, @NonNull MyTextView tvAnchorIntroduceExpand,
      @NonNull MyTextView tvAnchorMessage, @NonNull MyTextView tvTitleGifts,
      @NonNull MyTextView tvTitleImpression, @NonNull MyTextView tvWhatsApp) {
    this.rootView = rootView;
    this.clAnchorInfoMessage = clAnchorInfoMessage;
    this.clAnchorIntroduce = clAnchorIntroduce;
    this.ibBack = ibBack;
    this.ivAnchorHeader = ivAnchorHeader;
    this.ivAnchorInfoCountry = ivAnchorInfoCountry;
    this.ivAnchorInfoFollow = ivAnchorInfoFollow;
    this.ivAnchorInfoGold = ivAnchorInfoGold;
    this.ivAnchorInfoSex = ivAnchorInfoSex;
    this.ivAnchorInfoState = ivAnchorInfoState;
    this.ivAnchorInfoStateLight = ivAnchorInfoStateLight;
    this.ivAnchorMenu = ivAnchorMenu;
    this.ivMaskView = ivMaskView;
    this.lyAnchorInfoMessage = lyAnchorInfoMessage;
    this.lyBottomBar = lyBottomBar;
    this.lyWhatsApp = lyWhatsApp;
    this.main = main;
    this.ryAnchorGift = ryAnchorGift;
    this.ryAnchorImpression = ryAnchorImpression;
    this.ryAnchorPicture = ryAnchorPicture;
    this.sivAnchorInfoHeader = sivAnchorInfoHeader;
    this.tvAnchorCall = tvAnchorCall;
    this.tvAnchorCallVipDiscount = tvAnchorCallVipDiscount;
    this.tvAnchorId = tvAnchorId;
    this.tvAnchorInfoAge = tvAnchorInfoAge;
    this.tvAnchorInfoCountry = tvAnchorInfoCountry;
    this.tvAnchorInfoFollower = tvAnchorInfoFollower;
    this.tvAnchorInfoHintAge = tvAnchorInfoHintAge;
    this.tvAnchorInfoHintFollow = tvAnchorInfoHintFollow;
    this.tvAnchorInfoName = tvAnchorInfoName;
    this.tvAnchorInfoPrice = tvAnchorInfoPrice;
    this.tvAnchorIntroduce = tvAnchorIntroduce;
    this.tvAnchorIntroduceExpand = tvAnchorIntroduceExpand;
    this.tvAnchorMessage = tvAnchorMessage;
    this.tvTitleGifts = tvTitleGifts;
    this.tvTitleImpression = tvTitleImpression;
    this.tvWhatsApp = tvWhatsApp;
  }

  /**
   * Covariant override: it narrows ViewBinding's View return type to ConstraintLayout, so callers
   * get layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container from which to build LayoutParams for the root,
   * so the layout_ attributes on the root element are not applied until some container adds the
   * view.
   */
  @NonNull
  public static ActivityAnchorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. Even when not attaching, parent is used
   * to create the root's LayoutParams during inflation.
   */
  @NonNull
  public static ActivityAnchorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, because inflating with it set to true returns the
    // parent rather than the new view, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_anchor_info, parent, false);
    if (attachToParent) {
      // The view is attached after inflation instead. With a null parent and attachToParent true,
      // this line throws NullPointerException.
      parent.addView(root);
    }
    // Any missing child makes bind throw, so a malformed layout fails here before the caller
    // receives a binding.
    return bind(root);
  }

  /**
   * Accepts any view tree, not only one from inflate, as long as its root is a ConstraintLayout
   * holding every required id. Lookups search below rootView.
   */
  @NonNull
  public static ActivityAnchorInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A labelled block rather than a loop: each break skips the return and lands at the throw
    // below, carrying the last id stored.
    missingId: {
      // The id is written before each lookup, so it always names the view being searched when a
      // break happens. For example, if cl_anchor_info_message exists but cl_anchor_introduce does
      // not, the second break fires with id set to R.id.cl_anchor_introduce, and that name is
      // reported even if later views are also absent.
      id = R.id.cl_anchor_info_message;
      ConstraintLayout clAnchorInfoMessage = ViewBindings.findChildViewById(rootView, id);
      if (clAnchorInfoMessage == null) {
        break missingId;
      }

      id = R.id.cl_anchor_introduce;
      ConstraintLayout clAnchorIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (clAnchorIntroduce == null) {
        break missingId;
      }

      // findChildViewById is generic, and its result is cast to the declared type on assignment. A
      // view found under this id but of an unrelated class therefore fails with ClassCastException
      // instead of being reported as missing.
      id = R.id.ib_back;
      ImageView ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.iv_anchor_header;
      ImageView ivAnchorHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorHeader == null) {
        break missingId;
      }

      id = R.id.iv_anchor_info_country;
      ImageView ivAnchorInfoCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorInfoCountry == null) {
        break missingId;
      }

      id = R.id.iv_anchor_info_follow;
      ImageView ivAnchorInfoFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorInfoFollow == null) {
        break missingId;
      }

      id = R.id.iv_anchor_info_gold;
      ImageView ivAnchorInfoGold = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorInfoGold == null) {
        break missingId;
      }

      id = R.id.iv_anchor_info_sex;
      ImageView ivAnchorInfoSex = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorInfoSex == null) {
        break missingId;
      }

      id = R.id.iv_anchor_info_state;
      ImageView ivAnchorInfoState = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorInfoState == null) {
        break missingId;
      }

      id = R.id.iv_anchor_info_state_light;
      ImageView ivAnchorInfoStateLight = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorInfoStateLight == null) {
        break missingId;
      }

      id = R.id.iv_anchor_menu;
      ImageView ivAnchorMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorMenu == null) {
        break missingId;
      }

      id = R.id.iv_mask_view;
      ImageView ivMaskView = ViewBindings.findChildViewById(rootView, id);
      if (ivMaskView == null) {
        break missingId;
      }

      // These lookups, like all those above, run before the root cast below, so when the root has
      // the wrong type, a missing child is still reported first.
      id = R.id.ly_anchor_info_message;
      LinearLayout lyAnchorInfoMessage = ViewBindings.findChildViewById(rootView, id);
      if (lyAnchorInfoMessage == null) {
        break missingId;
      }

      id = R.id.ly_bottom_bar;
      LinearLayout lyBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (lyBottomBar == null) {
        break missingId;
      }

      id = R.id.ly_whatsApp;
      LinearLayout lyWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (lyWhatsApp == null) {
        break missingId;
      }

      // This takes the root itself, not a search result. The cast throws ClassCastException when
      // the root is not a ConstraintLayout, and it runs only after all fifteen lookups above have
      // succeeded.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // This class sets neither an adapter nor a layout manager on the three RecyclerViews found
      // here.
      id = R.id.ry_anchor_gift;
      RecyclerView ryAnchorGift = ViewBindings.findChildViewById(rootView, id);
      if (ryAnchorGift == null) {
        break missingId;
      }

      id = R.id.ry_anchor_impression;
      RecyclerView ryAnchorImpression = ViewBindings.findChildViewById(rootView, id);
      if (ryAnchorImpression == null) {
        break missingId;
      }

      id = R.id.ry_anchor_picture;
      RecyclerView ryAnchorPicture = ViewBindings.findChildViewById(rootView, id);
      if (ryAnchorPicture == null) {
        break missingId;
      }

      // Typed as ShapeableImageView, so the view under this id must be of that class or a
      // subclass; a plain ImageView would fail the cast.
      id = R.id.siv_anchor_info_header;
      ShapeableImageView sivAnchorInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (sivAnchorInfoHeader == null) {
        break missingId;
      }

      // From here on, every text view is looked up as MyTextView except tv_anchor_introduce.
      id = R.id.tv_anchor_call;
      MyTextView tvAnchorCall = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorCall == null) {
        break missingId;
      }

      id = R.id.tv_anchor_call_vip_discount;
      MyTextView tvAnchorCallVipDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorCallVipDiscount == null) {
        break missingId;
      }

      id = R.id.tv_anchor_id;
      MyTextView tvAnchorId = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorId == null) {
        break missingId;
      }

      id = R.id.tv_anchor_info_age;
      MyTextView tvAnchorInfoAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorInfoAge == null) {
        break missingId;
      }

      id = R.id.tv_anchor_info_country;
      MyTextView tvAnchorInfoCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorInfoCountry == null) {
        break missingId;
      }

      id = R.id.tv_anchor_info_follower;
      MyTextView tvAnchorInfoFollower = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorInfoFollower == null) {
        break missingId;
      }

      id = R.id.tv_anchor_info_hint_age;
      MyTextView tvAnchorInfoHintAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorInfoHintAge == null) {
        break missingId;
      }

      id = R.id.tv_anchor_info_hint_follow;
      MyTextView tvAnchorInfoHintFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorInfoHintFollow == null) {
        break missingId;
      }

      id = R.id.tv_anchor_info_name;
      MyTextView tvAnchorInfoName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorInfoName == null) {
        break missingId;
      }

      id = R.id.tv_anchor_info_price;
      MyTextView tvAnchorInfoPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorInfoPrice == null) {
        break missingId;
      }

      // The one CBAlignTextView lookup. The same ClassCastException rule applies if the layout
      // uses another class for this id.
      id = R.id.tv_anchor_introduce;
      CBAlignTextView tvAnchorIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_anchor_introduce_expand;
      MyTextView tvAnchorIntroduceExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorIntroduceExpand == null) {
        break missingId;
      }

      id = R.id.tv_anchor_message;
      MyTextView tvAnchorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorMessage == null) {
        break missingId;
      }

      id = R.id.tv_title_gifts;
      MyTextView tvTitleGifts = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleGifts == null) {
        break missingId;
      }

      id = R.id.tv_title_impression;
      MyTextView tvTitleImpression = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleImpression == null) {
        break missingId;
      }

      // Passing this last check means all thirty-five id lookups found a view.
      id = R.id.tv_whatsApp;
      MyTextView tvWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsApp == null) {
        break missingId;
      }

      // rootView is cast again here, and this cannot fail, because the same cast already succeeded
      // when main was set.
      return new ActivityAnchorInfoBinding((ConstraintLayout) rootView, clAnchorInfoMessage,
          clAnchorIntroduce, ibBack, ivAnchorHeader, ivAnchorInfoCountry, ivAnchorInfoFollow,
          ivAnchorInfoGold, ivAnchorInfoSex, ivAnchorInfoState, ivAnchorInfoStateLight,
          ivAnchorMenu, ivMaskView, lyAnchorInfoMessage, lyBottomBar, lyWhatsApp, main,
          ryAnchorGift, ryAnchorImpression, ryAnchorPicture, sivAnchorInfoHeader, tvAnchorCall,
          tvAnchorCallVipDiscount, tvAnchorId, tvAnchorInfoAge, tvAnchorInfoCountry,
          tvAnchorInfoFollower, tvAnchorInfoHintAge, tvAnchorInfoHintFollow, tvAnchorInfoName,
          tvAnchorInfoPrice, tvAnchorIntroduce, tvAnchorIntroduceExpand, tvAnchorMessage,
          tvTitleGifts, tvTitleImpression, tvWhatsApp);
    }
    // Reached only through a break. getResourceName gives the package:type/entry form, so a
    // missing back button is reported as "com.dradebex.app:id/ib_back".
    String missingId = rootView.getResources().getResourceName(id);
    // Each failure names at most one view, the first gap in lookup order, so fixing it may expose
    // the next missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
