/*
 * Binds the video home screen layout to twenty-eight typed, final references: panels, images,
 * Lottie animation views, a radio group, a RecyclerView, a ViewPager2 and text labels. Both
 * inflate overloads inflate R.layout.fragment_video and pass the result to bind. bind finds each
 * child by id in a fixed order and throws on the first one that is absent, so a returned binding
 * holds no null reference. The root ConstraintLayout is kept privately and exposed through
 * getRoot.
 */
package com.dradebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dradebex.app.R;
import com.dradebex.app.ui.view.MyTextView;
import com.airbnb.lottie.LottieAnimationView;

public final class FragmentVideoBinding implements ViewBinding {
  /**
   * Read only by getRoot. It is the view bind received, cast to ConstraintLayout when the instance
   * is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCheckIn;

  @NonNull
  public final ConstraintLayout clHomeMatch;

  @NonNull
  public final ConstraintLayout clTopNotify;

  @NonNull
  public final ConstraintLayout clVipSign;

  @NonNull
  public final ImageView ivAnchor1;

  @NonNull
  public final ImageView ivAnchor2;

  @NonNull
  public final ImageView ivAnchor3;

  @NonNull
  public final ImageView ivHangUp;

  @NonNull
  public final ImageView ivHomeGoodRecharge;

  @NonNull
  public final ImageView ivMatchAnchorAvatar;

  @NonNull
  public final ImageView ivMatchCard;

  @NonNull
  public final ImageView ivTopNotifyClose;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final LottieAnimationView lavCheckIn;

  @NonNull
  public final LottieAnimationView lavFreeMatchLover;

  @NonNull
  public final LottieAnimationView lavVipSign;

  @NonNull
  public final LinearLayout lyFreeMatch;

  @NonNull
  public final ConstraintLayout lyTopBar;

  @NonNull
  public final LinearLayout lyWhoSeeMe;

  @NonNull
  public final RadioGroup rgAnchorSubarea;

  @NonNull
  public final RecyclerView ryMatchAnchor;

  @NonNull
  public final MyTextView tvCheckIn;

  /**
   * The only label typed as plain TextView rather than MyTextView. bind casts the tv_count view to
   * TextView, so that view must be a TextView or a subclass.
   */
  @NonNull
  public final TextView tvCount;

  @NonNull
  public final MyTextView tvHomeMatch;

  @NonNull
  public final MyTextView tvHomeMatchCount;

  @NonNull
  public final MyTextView tvTopNotifyContent;

  @NonNull
  public final MyTextView tvVipSign;

  @NonNull
  public final ViewPager2 vpVideo;

  private FragmentVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCheckIn, @NonNull ConstraintLayout clHomeMatch,
      @NonNull ConstraintLayout clTopNotify, @NonNull ConstraintLayout clVipSign,
      @NonNull ImageView ivAnchor1, @NonNull ImageView ivAnchor2, @NonNull ImageView ivAnchor3,
      @NonNull ImageView ivHangUp, @NonNull ImageView ivHomeGoodRecharge,
      @NonNull ImageView ivMatchAnchorAvatar, @NonNull ImageView ivMatchCard,
      @NonNull ImageView ivTopNotifyClose, @NonNull ImageView ivUserAvatar,
      @NonNull LottieAnimationView lavCheckIn, @NonNull LottieAnimationView lavFreeMatchLover,
      @NonNull LottieAnimationView lavVipSign, @NonNull LinearLayout lyFreeMatch,
      @NonNull ConstraintLayout lyTopBar, @NonNull LinearLayout lyWhoSeeMe,
      @NonNull RadioGroup rgAnchorSubarea, @NonNull RecyclerView ryMatchAnchor,
      @NonNull MyTextView tvCheckIn, @NonNull TextView tvCount, @NonNull MyTextView tvHomeMatch,
      @NonNull MyTextView tvHomeMatchCount, @NonNull MyTextView tvTopNotifyContent,
      @NonNull MyTextView tvVipSign, @NonNull ViewPager2 vpVideo) {
    this.rootView = rootView;
    this.clCheckIn = clCheckIn;
    this.clHomeMatch = clHomeMatch;
    this.clTopNotify = clTopNotify;
    this.clVipSign = clVipSign;
    this.ivAnchor1 = ivAnchor1;
    this.ivAnchor2 = ivAnchor2;
    this.ivAnchor3 = ivAnchor3;
    this.ivHangUp = ivHangUp;
    this.ivHomeGoodRecharge = ivHomeGoodRecharge;
    this.ivMatchAnchorAvatar = ivMatchAnchorAvatar;
    this.ivMatchCard = ivMatchCard;
    this.ivTopNotifyClose = ivTopNotifyClose;
    this.ivUserAvatar = ivUserAvatar;
    this.lavCheckIn = lavCheckIn;
    this.lavFreeMatchLover = lavFreeMatchLover;
    this.lavVipSign = lavVipSign;
    this.lyFreeMatch = lyFreeMatch;
    this.lyTopBar = lyTopBar;
    this.lyWhoSeeMe = lyWhoSeeMe;
    this.rgAnchorSubarea = rgAnchorSubarea;
    this.ryMatchAnchor = ryMatchAnchor;
    this.tvCheckIn = tvCheckIn;
    this.tvCount = tvCount;
    this.tvHomeMatch = tvHomeMatch;
    this.tvHomeMatchCount = tvHomeMatchCount;
    this.tvTopNotifyContent = tvTopNotifyContent;
    this.tvVipSign = tvVipSign;
    this.vpVideo = vpVideo;
  }

  /**
   * Returns the inflated top view typed as ConstraintLayout rather than as a plain View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no container layout params and is left unattached for the caller
   * to add.
   */
  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent only lends layout params to the inflater. Attachment happens through addView so that
   * root stays the layout's own top view, which is what bind needs. If attachToParent is true,
   * parent must be non-null.
   */
  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first miss, and id then holds that view's id. Example: if cl_check_in and
   * cl_home_match exist but cl_top_notify does not, the third null check breaks out with id equal
   * to R.id.cl_top_notify. The message then ends with a name of the form package:id/cl_top_notify.
   */
  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.cl_check_in;
      // findChildViewById searches the root's descendants, and the result is cast to the declared
      // type. A view found under this id with the wrong class therefore throws ClassCastException
      // rather than returning null.
      ConstraintLayout clCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (clCheckIn == null) {
        break missingId;
      }

      id = R.id.cl_home_match;
      ConstraintLayout clHomeMatch = ViewBindings.findChildViewById(rootView, id);
      if (clHomeMatch == null) {
        break missingId;
      }

      id = R.id.cl_top_notify;
      ConstraintLayout clTopNotify = ViewBindings.findChildViewById(rootView, id);
      if (clTopNotify == null) {
        break missingId;
      }

      id = R.id.cl_vip_sign;
      ConstraintLayout clVipSign = ViewBindings.findChildViewById(rootView, id);
      if (clVipSign == null) {
        break missingId;
      }

      // The layout ids put an underscore before the digit (iv_anchor_1) while the fields do not.
      // The R.id names here must match the layout's spelling exactly.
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

      id = R.id.iv_hang_up;
      ImageView ivHangUp = ViewBindings.findChildViewById(rootView, id);
      if (ivHangUp == null) {
        break missingId;
      }

      id = R.id.iv_home_good_recharge;
      ImageView ivHomeGoodRecharge = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeGoodRecharge == null) {
        break missingId;
      }

      id = R.id.iv_match_anchor_avatar;
      ImageView ivMatchAnchorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchAnchorAvatar == null) {
        break missingId;
      }

      id = R.id.iv_match_card;
      ImageView ivMatchCard = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchCard == null) {
        break missingId;
      }

      id = R.id.iv_top_notify_close;
      ImageView ivTopNotifyClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTopNotifyClose == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.lav_check_in;
      LottieAnimationView lavCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (lavCheckIn == null) {
        break missingId;
      }

      id = R.id.lav_free_match_lover;
      LottieAnimationView lavFreeMatchLover = ViewBindings.findChildViewById(rootView, id);
      if (lavFreeMatchLover == null) {
        break missingId;
      }

      id = R.id.lav_vip_sign;
      LottieAnimationView lavVipSign = ViewBindings.findChildViewById(rootView, id);
      if (lavVipSign == null) {
        break missingId;
      }

      id = R.id.ly_free_match;
      LinearLayout lyFreeMatch = ViewBindings.findChildViewById(rootView, id);
      if (lyFreeMatch == null) {
        break missingId;
      }

      // Unlike the others, this id mixes case: ly_topBar. R.id keeps a resource's name as written,
      // so renaming it in the layout means changing this reference too.
      id = R.id.ly_topBar;
      ConstraintLayout lyTopBar = ViewBindings.findChildViewById(rootView, id);
      if (lyTopBar == null) {
        break missingId;
      }

      id = R.id.ly_who_see_me;
      LinearLayout lyWhoSeeMe = ViewBindings.findChildViewById(rootView, id);
      if (lyWhoSeeMe == null) {
        break missingId;
      }

      id = R.id.rg_anchor_subarea;
      RadioGroup rgAnchorSubarea = ViewBindings.findChildViewById(rootView, id);
      if (rgAnchorSubarea == null) {
        break missingId;
      }

      id = R.id.ry_match_anchor;
      RecyclerView ryMatchAnchor = ViewBindings.findChildViewById(rootView, id);
      if (ryMatchAnchor == null) {
        break missingId;
      }

      id = R.id.tv_check_in;
      MyTextView tvCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckIn == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_home_match;
      MyTextView tvHomeMatch = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeMatch == null) {
        break missingId;
      }

      id = R.id.tv_home_match_count;
      MyTextView tvHomeMatchCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeMatchCount == null) {
        break missingId;
      }

      id = R.id.tv_top_notify_content;
      MyTextView tvTopNotifyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTopNotifyContent == null) {
        break missingId;
      }

      id = R.id.tv_vip_sign;
      MyTextView tvVipSign = ViewBindings.findChildViewById(rootView, id);
      if (tvVipSign == null) {
        break missingId;
      }

      id = R.id.vp_video;
      ViewPager2 vpVideo = ViewBindings.findChildViewById(rootView, id);
      if (vpVideo == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root cast happens here, so a top element
      // that is not a ConstraintLayout fails only after all twenty-eight children were found.
      return new FragmentVideoBinding((ConstraintLayout) rootView, clCheckIn, clHomeMatch, clTopNotify, clVipSign,
          ivAnchor1, ivAnchor2, ivAnchor3, ivHangUp, ivHomeGoodRecharge, ivMatchAnchorAvatar,
          ivMatchCard, ivTopNotifyClose, ivUserAvatar, lavCheckIn, lavFreeMatchLover, lavVipSign,
          lyFreeMatch, lyTopBar, lyWhoSeeMe, rgAnchorSubarea, ryMatchAnchor, tvCheckIn, tvCount,
          tvHomeMatch, tvHomeMatchCount, tvTopNotifyContent, tvVipSign, vpVideo);
    }
    // The label and this local share the name missingId without a clash, since Java keeps labels
    // in their own namespace. getResourceName yields the package:type/entry form used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no try block. A layout that lacks a required id fails at binding
    // time instead of on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
