/*
 * Connects the fragment_my_conversation layout to typed fields so code can reach each view without
 * its own lookups. Either inflate overload creates the view tree and passes its root to bind. bind
 * finds every required child by id and then calls the private constructor, which stores the
 * references. If any child is missing, bind throws and no binding is built, so every field of a
 * returned instance refers to a found view. getRoot hands back the root to be used as the
 * fragment's content view.
 */
package com.dradebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradebex.app.R;
import com.dradebex.app.ui.view.GiftView;
import com.dradebex.app.ui.view.MyTextView;
import com.airbnb.lottie.LottieAnimationView;

import io.rong.imkit.widget.refresh.SmartRefreshLayout;

/**
 * Instances come only from bind because the constructor is private. All fields are final, so a
 * binding keeps the views it found at bind time even if the tree is changed later.
 */
public final class FragmentMyConversationBinding implements ViewBinding {
  /**
   * Holds the same object that was passed to bind, after the cast to ConstraintLayout in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btBecomeVip;

  /**
   * Typed as MyTextView rather than Button, so only the methods that MyTextView provides can be
   * called through this field.
   */
  @NonNull
  public final MyTextView btSend;

  @NonNull
  public final ConstraintLayout clFreeCoins;

  @NonNull
  public final ConstraintLayout clInput;

  @NonNull
  public final ConstraintLayout clLimitGood;

  @NonNull
  public final ConstraintLayout clMessageHint;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivConversationBack;

  @NonNull
  public final ImageView ivConversationFollow;

  /**
   * The only field typed as GiftView, so code that needs GiftView's own methods must go through
   * this field rather than an ImageView one.
   */
  @NonNull
  public final GiftView ivConversationGift;

  @NonNull
  public final ImageView ivConversationMore;

  @NonNull
  public final ImageView ivConversationToTop;

  @NonNull
  public final ImageView ivExtensionAudio;

  @NonNull
  public final ImageView ivExtensionEmoji;

  @NonNull
  public final ImageView ivExtensionImage;

  @NonNull
  public final ImageView ivExtensionVideo;

  @NonNull
  public final ImageView ivFreeCoins;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LottieAnimationView lavFirstRecharge;

  @NonNull
  public final LinearLayout lyExtension;

  /**
   * A SmartRefreshLayout from the io.rong.imkit widget package, and is a different view from
   * ryMessageList.
   */
  @NonNull
  public final SmartRefreshLayout myRefresh;

  @NonNull
  public final LinearLayout rcNotificationContainer;

  @NonNull
  public final RelativeLayout rlExtInput;

  @NonNull
  public final RecyclerView ryMessageList;

  @NonNull
  public final MyTextView tvAudioRecordHint;

  @NonNull
  public final MyTextView tvConversationTitle;

  @NonNull
  public final TextView tvCountDownTime;

  @NonNull
  public final MyTextView tvFreeCoins;

  @NonNull
  public final MyTextView tvHint;

  /**
   * Each argument has already been checked as non-null by bind, so the constructor stores them
   * without checks.
   */
  private FragmentMyConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btBecomeVip, @NonNull MyTextView btSend,
      @NonNull ConstraintLayout clFreeCoins, @NonNull ConstraintLayout clInput,
      @NonNull ConstraintLayout clLimitGood, @NonNull ConstraintLayout clMessageHint,
      @NonNull ConstraintLayout clTopBar, @NonNull EditText etInput, @NonNull ImageView ivClose,
      @NonNull ImageView ivConversationBack, @NonNull ImageView ivConversationFollow,
      @NonNull GiftView ivConversationGift, @NonNull ImageView ivConversationMore,
      @NonNull ImageView ivConversationToTop, @NonNull ImageView ivExtensionAudio,
      @NonNull ImageView ivExtensionEmoji, @NonNull ImageView ivExtensionImage,
      @NonNull ImageView ivExtensionVideo, @NonNull ImageView ivFreeCoins, @NonNull ImageView ivGift,
      @NonNull ImageView ivVip, @NonNull LottieAnimationView lavFirstRecharge,
      @NonNull LinearLayout lyExtension, @NonNull SmartRefreshLayout myRefresh,
      @NonNull LinearLayout rcNotificationContainer, @NonNull RelativeLayout rlExtInput,
      @NonNull RecyclerView ryMessageList, @NonNull MyTextView tvAudioRecordHint,
      @NonNull MyTextView tvConversationTitle, @NonNull TextView tvCountDownTime,
      @NonNull MyTextView tvFreeCoins, @NonNull MyTextView tvHint) {
    this.rootView = rootView;
    this.btBecomeVip = btBecomeVip;
    this.btSend = btSend;
    this.clFreeCoins = clFreeCoins;
    this.clInput = clInput;
    this.clLimitGood = clLimitGood;
    this.clMessageHint = clMessageHint;
    this.clTopBar = clTopBar;
    this.etInput = etInput;
    this.ivClose = ivClose;
    this.ivConversationBack = ivConversationBack;
    this.ivConversationFollow = ivConversationFollow;
    this.ivConversationGift = ivConversationGift;
    this.ivConversationMore = ivConversationMore;
    this.ivConversationToTop = ivConversationToTop;
    this.ivExtensionAudio = ivExtensionAudio;
    this.ivExtensionEmoji = ivExtensionEmoji;
    this.ivExtensionImage = ivExtensionImage;
    this.ivExtensionVideo = ivExtensionVideo;
    this.ivFreeCoins = ivFreeCoins;
    this.ivGift = ivGift;
    this.ivVip = ivVip;
    this.lavFirstRecharge = lavFirstRecharge;
    this.lyExtension = lyExtension;
    this.myRefresh = myRefresh;
    this.rcNotificationContainer = rcNotificationContainer;
    this.rlExtInput = rlExtInput;
    this.ryMessageList = ryMessageList;
    this.tvAudioRecordHint = tvAudioRecordHint;
    this.tvConversationTitle = tvConversationTitle;
    this.tvCountDownTime = tvCountDownTime;
    this.tvFreeCoins = tvFreeCoins;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object for the life of this binding, so repeated calls never inflate
    // again.
    return rootView;
  }

  @NonNull
  public static FragmentMyConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is built with no parent and nothing is attached;
    // the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true. The parent is still
    // passed, so the root's layout params come from it. Attaching happens in the next step
    // instead.
    View root = inflater.inflate(R.layout.fragment_my_conversation, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    // Resolves and checks all children before returning, so a layout lacking any required id fails
    // here rather than on later use.
    return bind(root);
  }

  @NonNull
  public static FragmentMyConversationBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id of the view that was not found.
    int id;
    // Labeled block: each step stores its id before the lookup, so a break leaves id set to the
    // first child not found. The success path returns inside the block, so code after it runs only
    // after a break.
    missingId: {
      id = R.id.bt_become_vip;
      // findChildViewById searches the descendants of rootView for the id, and a null result means
      // no such view was found.
      Button btBecomeVip = ViewBindings.findChildViewById(rootView, id);
      if (btBecomeVip == null) {
        // Stops at the first missing child, so later views are never looked up. If bt_send is
        // missing, for example, id stays R.id.bt_send and the later lookups for cl_free_coins
        // onward never run.
        break missingId;
      }

      id = R.id.bt_send;
      MyTextView btSend = ViewBindings.findChildViewById(rootView, id);
      if (btSend == null) {
        break missingId;
      }

      id = R.id.cl_free_coins;
      ConstraintLayout clFreeCoins = ViewBindings.findChildViewById(rootView, id);
      if (clFreeCoins == null) {
        break missingId;
      }

      id = R.id.cl_input;
      ConstraintLayout clInput = ViewBindings.findChildViewById(rootView, id);
      if (clInput == null) {
        break missingId;
      }

      id = R.id.cl_limit_good;
      ConstraintLayout clLimitGood = ViewBindings.findChildViewById(rootView, id);
      if (clLimitGood == null) {
        break missingId;
      }

      id = R.id.cl_message_hint;
      ConstraintLayout clMessageHint = ViewBindings.findChildViewById(rootView, id);
      if (clMessageHint == null) {
        break missingId;
      }

      id = R.id.cl_top_bar;
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_conversation_back;
      ImageView ivConversationBack = ViewBindings.findChildViewById(rootView, id);
      if (ivConversationBack == null) {
        break missingId;
      }

      id = R.id.iv_conversation_follow;
      ImageView ivConversationFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivConversationFollow == null) {
        break missingId;
      }

      id = R.id.iv_conversation_gift;
      GiftView ivConversationGift = ViewBindings.findChildViewById(rootView, id);
      if (ivConversationGift == null) {
        break missingId;
      }

      id = R.id.iv_conversation_more;
      ImageView ivConversationMore = ViewBindings.findChildViewById(rootView, id);
      if (ivConversationMore == null) {
        break missingId;
      }

      id = R.id.iv_conversation_to_top;
      ImageView ivConversationToTop = ViewBindings.findChildViewById(rootView, id);
      if (ivConversationToTop == null) {
        break missingId;
      }

      id = R.id.iv_extension_audio;
      ImageView ivExtensionAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivExtensionAudio == null) {
        break missingId;
      }

      id = R.id.iv_extension_emoji;
      ImageView ivExtensionEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivExtensionEmoji == null) {
        break missingId;
      }

      id = R.id.iv_extension_image;
      ImageView ivExtensionImage = ViewBindings.findChildViewById(rootView, id);
      if (ivExtensionImage == null) {
        break missingId;
      }

      id = R.id.iv_extension_video;
      ImageView ivExtensionVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivExtensionVideo == null) {
        break missingId;
      }

      id = R.id.iv_free_coins;
      ImageView ivFreeCoins = ViewBindings.findChildViewById(rootView, id);
      if (ivFreeCoins == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.lav_first_recharge;
      LottieAnimationView lavFirstRecharge = ViewBindings.findChildViewById(rootView, id);
      if (lavFirstRecharge == null) {
        break missingId;
      }

      id = R.id.ly_extension;
      LinearLayout lyExtension = ViewBindings.findChildViewById(rootView, id);
      if (lyExtension == null) {
        break missingId;
      }

      // Only the type declared here is checked. A view with this id but of a different class gives
      // a ClassCastException rather than the missing-view path.
      id = R.id.my_refresh;
      SmartRefreshLayout myRefresh = ViewBindings.findChildViewById(rootView, id);
      if (myRefresh == null) {
        break missingId;
      }

      id = R.id.rc_notification_container;
      LinearLayout rcNotificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (rcNotificationContainer == null) {
        break missingId;
      }

      id = R.id.rl_ext_input;
      RelativeLayout rlExtInput = ViewBindings.findChildViewById(rootView, id);
      if (rlExtInput == null) {
        break missingId;
      }

      id = R.id.ry_message_list;
      RecyclerView ryMessageList = ViewBindings.findChildViewById(rootView, id);
      if (ryMessageList == null) {
        break missingId;
      }

      id = R.id.tv_audio_record_hint;
      MyTextView tvAudioRecordHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioRecordHint == null) {
        break missingId;
      }

      id = R.id.tv_conversation_title;
      MyTextView tvConversationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConversationTitle == null) {
        break missingId;
      }

      id = R.id.tv_count_down_time;
      TextView tvCountDownTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownTime == null) {
        break missingId;
      }

      id = R.id.tv_free_coins;
      MyTextView tvFreeCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeCoins == null) {
        break missingId;
      }

      // The last required view in alphabetical order. Reaching the return below means all
      // thirty-two lookups succeeded.
      id = R.id.tv_hint;
      MyTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // Casts rootView to ConstraintLayout. If the layout's root has another type, this throws
      // ClassCastException even though every child was found.
      return new FragmentMyConversationBinding((ConstraintLayout) rootView, btBecomeVip, btSend,
          clFreeCoins, clInput, clLimitGood, clMessageHint, clTopBar, etInput, ivClose,
          ivConversationBack, ivConversationFollow, ivConversationGift, ivConversationMore,
          ivConversationToTop, ivExtensionAudio, ivExtensionEmoji, ivExtensionImage, ivExtensionVideo,
          ivFreeCoins, ivGift, ivVip, lavFirstRecharge, lyExtension, myRefresh, rcNotificationContainer,
          rlExtInput, ryMessageList, tvAudioRecordHint, tvConversationTitle, tvCountDownTime,
          tvFreeCoins, tvHint);
    }
    // Turns the numeric id into its full resource name, in the form package:type/entry. A missing
    // tv_hint, for example, gives com.dradebex.app:id/tv_hint, which names the view in the message
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a partial binding. It is a
    // NullPointerException, not a checked exception, so callers are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
