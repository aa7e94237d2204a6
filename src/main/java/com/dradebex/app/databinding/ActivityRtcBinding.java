/*
 * Wraps the view tree of R.layout.activity_rtc in an object whose final fields point straight at
 * its buttons, text views, video containers, camera preview, player and other children. Control
 * enters through one of the two inflate methods or through bind directly. inflate builds the view
 * tree and hands its root to bind. bind looks up each required child by id, stops at the first one
 * that is absent and throws, and otherwise passes all of them to the private constructor. The
 * resulting object holds no mutable state, and every field is fixed once bind returns.
 */
package com.dradebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradebex.app.R;
import com.dradebex.app.rtc.VideoReportLayout;
import com.dradebex.app.ui.view.GiftView;
import com.dradebex.app.ui.view.GoldCoinsTextView;
import com.dradebex.app.ui.view.MyTextView;
import com.dradebex.app.ui.view.RtcConversationRecyclerView;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Implements ViewBinding, so code that only knows the interface can still reach the layout root
 * through getRoot; the constructor is private, so bind is the only way an instance comes into
 * being.
 */
public final class ActivityRtcBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind stores the same root object here and in the public
   * field main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btRecharge;

  @NonNull
  public final Button btRtcInputSend;

  @NonNull
  public final ConstraintLayout clPayForUnlockVoice;

  @NonNull
  public final ConstraintLayout clRtcBottomBar;

  @NonNull
  public final ConstraintLayout clRtcHeader;

  @NonNull
  public final ConstraintLayout clVirtualHint;

  /**
   * Unlike the other fields this holds a second binding object for the included connecting layout,
   * so its children are reached through that object rather than through fields of this class.
   */
  @NonNull
  public final ActivityConnectingBinding connectingLayout;

  @NonNull
  public final EditText etRtcChat;

  /**
   * The local and remote video areas share the same custom type, VideoReportLayout; which one is
   * which is fixed only by the ids fl_local and fl_remote that bind looks up.
   */
  @NonNull
  public final VideoReportLayout flLocal;

  @NonNull
  public final VideoReportLayout flRemote;

  @NonNull
  public final GiftView ivGiftView;

  @NonNull
  public final ImageView ivRtcAnchorCountry;

  @NonNull
  public final ImageView ivRtcAnchorFollow;

  @NonNull
  public final ImageView ivRtcAnchorHead;

  @NonNull
  public final ImageView ivRtcAnchorSex;

  @NonNull
  public final ImageView ivRtcCamera;

  @NonNull
  public final ImageView ivRtcClose;

  @NonNull
  public final ImageView ivRtcLocalVoice;

  @NonNull
  public final ImageView ivRtcReport;

  @NonNull
  public final ImageView ivRtcVoice;

  @NonNull
  public final ImageView ivShowMessageList;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final LottieAnimationView lavClock;

  @NonNull
  public final LottieAnimationView lavRtcRemind;

  @NonNull
  public final FrameLayout localScreen;

  @NonNull
  public final LinearLayout lyRtcVideoTime;

  /**
   * Refers to the very same object as rootView: bind casts the root to ConstraintLayout instead of
   * searching for a child, so main can never be the cause of a missing-id failure.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final RtcConversationRecyclerView ryRtcConversation;

  @NonNull
  public final MyTextView tvCoinIsInsufficient;

  @NonNull
  public final GoldCoinsTextView tvGoldCoins;

  @NonNull
  public final MyTextView tvInsufficientTime;

  @NonNull
  public final MyTextView tvPayForUnlockVoice;

  @NonNull
  public final MyTextView tvRtcAnchorAge;

  @NonNull
  public final MyTextView tvRtcAnchorCountry;

  @NonNull
  public final MyTextView tvRtcAnchorName;

  @NonNull
  public final MyTextView tvRtcRemind;

  @NonNull
  public final MyTextView tvRtcVideoTime;

  @NonNull
  public final PlayerView vvVirtual;

  /**
   * Takes one argument per field, in field order, and copies each without checks; bind is its only
   * caller and has already ensured every argument is non-null.
   */
  private ActivityRtcBinding(@NonNull ConstraintLayout rootView, @NonNull Button btRecharge,
      @NonNull Button btRtcInputSend, @NonNull ConstraintLayout clPayForUnlockVoice,
      @NonNull ConstraintLayout clRtcBottomBar, @NonNull ConstraintLayout clRtcHeader,
      @NonNull ConstraintLayout clVirtualHint, @NonNull ActivityConnectingBinding connectingLayout,
      @NonNull EditText etRtcChat, @NonNull VideoReportLayout flLocal,
      @NonNull VideoReportLayout flRemote, @NonNull GiftView ivGiftView,
      @NonNull ImageView ivRtcAnchorCountry, @NonNull ImageView ivRtcAnchorFollow,
      @NonNull ImageView ivRtcAnchorHead, @NonNull ImageView ivRtcAnchorSex,
      @NonNull ImageView ivRtcCamera, @NonNull ImageView ivRtcClose,
      @NonNull ImageView ivRtcLocalVoice, @NonNull ImageView ivRtcReport,
      @NonNull ImageView ivRtcVoice, @NonNull ImageView ivShowMessageList,
      @NonNull ImageView ivWarning, @NonNull LottieAnimationView lavClock,
      @NonNull LottieAnimationView lavRtcRemind, @NonNull FrameLayout localScreen,
      @NonNull LinearLayout lyRtcVideoTime, @NonNull ConstraintLayout main,
      @NonNull PreviewView previewView, @NonNull RtcConversationRecyclerView ryRtcConversation,
      @NonNull MyTextView tvCoinIsInsufficient, @NonNull GoldCoinsTextView tvGoldCoins,
      @NonNull MyTextView tvInsufficientTime, @NonNull MyTextView tvPayForUnlockVoice,
      @NonNull MyTextView tvRtcAnchorAge, @NonNull MyTextView tvRtcAnchorCountry,
      @NonNull MyTextView tvRtcAnchorName, @NonNull MyTextView tvRtcRemind,
      @NonNull MyTextView tvRtcVideoTime, @NonNull PlayerView vvVirtual) {
    this.rootView = rootView;
    this.btRecharge = btRecharge;
    this.btRtcInputSend = btRtcInputSend;
    this.clPayForUnlockVoice = clPayForUnlockVoice;
    this.clRtcBottomBar = clRtcBottomBar;
    this.clRtcHeader = clRtcHeader;
    this.clVirtualHint = clVirtualHint;
    this.connectingLayout = connectingLayout;
    this.etRtcChat = etRtcChat;
    this.flLocal = flLocal;
    this.flRemote = flRemote;
    this.ivGiftView = ivGiftView;
    this.ivRtcAnchorCountry = ivRtcAnchorCountry;
    this.ivRtcAnchorFollow = ivRtcAnchorFollow;
    this.ivRtcAnchorHead = ivRtcAnchorHead;
    this.ivRtcAnchorSex = ivRtcAnchorSex;
    this.ivRtcCamera = ivRtcCamera;
    this.ivRtcClose = ivRtcClose;
    this.ivRtcLocalVoice = ivRtcLocalVoice;
    this.ivRtcReport = ivRtcReport;
    this.ivRtcVoice = ivRtcVoice;
    this.ivShowMessageList = ivShowMessageList;
    this.ivWarning = ivWarning;
    this.lavClock = lavClock;
    this.lavRtcRemind = lavRtcRemind;
    this.localScreen = localScreen;
    this.lyRtcVideoTime = lyRtcVideoTime;
    this.main = main;
    this.previewView = previewView;
    this.ryRtcConversation = ryRtcConversation;
    this.tvCoinIsInsufficient = tvCoinIsInsufficient;
    this.tvGoldCoins = tvGoldCoins;
    this.tvInsufficientTime = tvInsufficientTime;
    this.tvPayForUnlockVoice = tvPayForUnlockVoice;
    this.tvRtcAnchorAge = tvRtcAnchorAge;
    this.tvRtcAnchorCountry = tvRtcAnchorCountry;
    this.tvRtcAnchorName = tvRtcAnchorName;
    this.tvRtcRemind = tvRtcRemind;
    this.tvRtcVideoTime = tvRtcVideoTime;
    this.vvVirtual = vvVirtual;
  }

  /**
   * Returns the root as ConstraintLayout, a narrower type than the View promised by ViewBinding,
   * so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from any container; use the
   * three-argument form when the root's layout_ attributes must apply.
   */
  @NonNull
  public static ActivityRtcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the view by hand if asked, so the value handed to
   * bind is always the layout root rather than the parent.
   */
  @NonNull
  public static ActivityRtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here even when not attaching lets the inflater build layout parameters that
    // suit that parent's type.
    View root = inflater.inflate(R.layout.activity_rtc, parent, false);
    // When attachToParent is true the caller must supply a non-null parent, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child of rootView by id in a fixed order, one after another. The first
   * null result ends the search and leads to an exception, so the returned object never holds a
   * null view. rootView must itself be a ConstraintLayout, or the casts further down throw
   * ClassCastException.
   */
  @NonNull
  public static ActivityRtcBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed and the error message can name it.
    int id;
    // A break from this block skips the return and falls through to the throw below; the block
    // otherwise ends only by returning a finished binding.
    missingId: {
      id = R.id.bt_recharge;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no view with the id is found.
      Button btRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btRecharge == null) {
        break missingId;
      }

      id = R.id.bt_rtc_input_send;
      Button btRtcInputSend = ViewBindings.findChildViewById(rootView, id);
      if (btRtcInputSend == null) {
        break missingId;
      }

      id = R.id.cl_pay_for_unlock_voice;
      ConstraintLayout clPayForUnlockVoice = ViewBindings.findChildViewById(rootView, id);
      if (clPayForUnlockVoice == null) {
        break missingId;
      }

      id = R.id.cl_rtc_bottom_bar;
      ConstraintLayout clRtcBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (clRtcBottomBar == null) {
        break missingId;
      }

      id = R.id.cl_rtc_header;
      ConstraintLayout clRtcHeader = ViewBindings.findChildViewById(rootView, id);
      if (clRtcHeader == null) {
        break missingId;
      }

      id = R.id.cl_virtual_hint;
      ConstraintLayout clVirtualHint = ViewBindings.findChildViewById(rootView, id);
      if (clVirtualHint == null) {
        break missingId;
      }

      id = R.id.connecting_layout;
      // Found as a plain View, since it is the root of an included layout that gets its own
      // binding.
      View connectingLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectingLayout == null) {
        break missingId;
      }
      // The included root is wrapped in its own binding before the search continues, so any checks
      // in that binding run at this point in the order.
      ActivityConnectingBinding bindingConnectingLayout = ActivityConnectingBinding.bind(connectingLayout);

      id = R.id.et_rtc_chat;
      EditText etRtcChat = ViewBindings.findChildViewById(rootView, id);
      if (etRtcChat == null) {
        break missingId;
      }

      id = R.id.fl_local;
      VideoReportLayout flLocal = ViewBindings.findChildViewById(rootView, id);
      if (flLocal == null) {
        break missingId;
      }

      id = R.id.fl_remote;
      VideoReportLayout flRemote = ViewBindings.findChildViewById(rootView, id);
      if (flRemote == null) {
        break missingId;
      }

      id = R.id.iv_gift_view;
      GiftView ivGiftView = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftView == null) {
        break missingId;
      }

      id = R.id.iv_rtc_anchor_country;
      ImageView ivRtcAnchorCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivRtcAnchorCountry == null) {
        break missingId;
      }

      id = R.id.iv_rtc_anchor_follow;
      ImageView ivRtcAnchorFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivRtcAnchorFollow == null) {
        break missingId;
      }

      id = R.id.iv_rtc_anchor_head;
      ImageView ivRtcAnchorHead = ViewBindings.findChildViewById(rootView, id);
      if (ivRtcAnchorHead == null) {
        break missingId;
      }

      id = R.id.iv_rtc_anchor_sex;
      ImageView ivRtcAnchorSex = ViewBindings.findChildViewById(rootView, id);
      if (ivRtcAnchorSex == null) {
        break missingId;
      }

      id = R.id.iv_rtc_camera;
      ImageView ivRtcCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivRtcCamera == null) {
        break missingId;
      }

      id = R.id.iv_rtc_close;
      ImageView ivRtcClose = ViewBindings.findChildViewById(rootView, id);
      if (ivRtcClose == null) {
        break missingId;
      }

      id = R.id.iv_rtc_local_voice;
      ImageView ivRtcLocalVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivRtcLocalVoice == null) {
        break missingId;
      }

      id = R.id.iv_rtc_report;
      ImageView ivRtcReport = ViewBindings.findChildViewById(rootView, id);
      if (ivRtcReport == null) {
        break missingId;
      }

      id = R.id.iv_rtc_voice;
      ImageView ivRtcVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivRtcVoice == null) {
        break missingId;
      }

      id = R.id.iv_show_message_list;
      ImageView ivShowMessageList = ViewBindings.findChildViewById(rootView, id);
      if (ivShowMessageList == null) {
        break missingId;
      }

      id = R.id.iv_warning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.lav_clock;
      LottieAnimationView lavClock = ViewBindings.findChildViewById(rootView, id);
      if (lavClock == null) {
        break missingId;
      }

      id = R.id.lav_rtc_remind;
      LottieAnimationView lavRtcRemind = ViewBindings.findChildViewById(rootView, id);
      if (lavRtcRemind == null) {
        break missingId;
      }

      id = R.id.local_screen;
      FrameLayout localScreen = ViewBindings.findChildViewById(rootView, id);
      if (localScreen == null) {
        break missingId;
      }

      id = R.id.ly_rtc_video_time;
      LinearLayout lyRtcVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (lyRtcVideoTime == null) {
        break missingId;
      }

      // No lookup here: main is the root itself, cast in the same way as the first constructor
      // argument.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.ry_rtc_conversation;
      RtcConversationRecyclerView ryRtcConversation = ViewBindings.findChildViewById(rootView, id);
      if (ryRtcConversation == null) {
        break missingId;
      }

      id = R.id.tv_coin_is_insufficient;
      MyTextView tvCoinIsInsufficient = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinIsInsufficient == null) {
        break missingId;
      }

      id = R.id.tv_gold_coins;
      GoldCoinsTextView tvGoldCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldCoins == null) {
        break missingId;
      }

      id = R.id.tv_insufficient_time;
      MyTextView tvInsufficientTime = ViewBindings.findChildViewById(rootView, id);
      if (tvInsufficientTime == null) {
        break missingId;
      }

      id = R.id.tv_pay_for_unlock_voice;
      MyTextView tvPayForUnlockVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvPayForUnlockVoice == null) {
        break missingId;
      }

      id = R.id.tv_rtc_anchor_age;
      MyTextView tvRtcAnchorAge = ViewBindings.findChildViewById(rootView, id);
      if (tvRtcAnchorAge == null) {
        break missingId;
      }

      id = R.id.tv_rtc_anchor_country;
      MyTextView tvRtcAnchorCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvRtcAnchorCountry == null) {
        break missingId;
      }

      id = R.id.tv_rtc_anchor_name;
      MyTextView tvRtcAnchorName = ViewBindings.findChildViewById(rootView, id);
      if (tvRtcAnchorName == null) {
        break missingId;
      }

      id = R.id.tv_rtc_remind;
      MyTextView tvRtcRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRtcRemind == null) {
        break missingId;
      }

      id = R.id.tv_rtc_video_time;
      MyTextView tvRtcVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRtcVideoTime == null) {
        break missingId;
      }

      id = R.id.vv_virtual;
      PlayerView vvVirtual = ViewBindings.findChildViewById(rootView, id);
      if (vvVirtual == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the arguments follow the
      // constructor's parameter order, with main and the cast root being one object.
      return new ActivityRtcBinding((ConstraintLayout) rootView, btRecharge, btRtcInputSend,
          clPayForUnlockVoice, clRtcBottomBar, clRtcHeader, clVirtualHint, bindingConnectingLayout,
          etRtcChat, flLocal, flRemote, ivGiftView, ivRtcAnchorCountry, ivRtcAnchorFollow,
          ivRtcAnchorHead, ivRtcAnchorSex, ivRtcCamera, ivRtcClose, ivRtcLocalVoice, ivRtcReport,
          ivRtcVoice, ivShowMessageList, ivWarning, lavClock, lavRtcRemind, localScreen,
          lyRtcVideoTime, main, previewView, ryRtcConversation, tvCoinIsInsufficient, tvGoldCoins,
          tvInsufficientTime, tvPayForUnlockVoice, tvRtcAnchorAge, tvRtcAnchorCountry,
          tvRtcAnchorName, tvRtcRemind, tvRtcVideoTime, vvVirtual);
    }
    // Example: if iv_rtc_camera is absent, id still holds R.id.iv_rtc_camera, and getResourceName
    // yields its full name in package:id/iv_rtc_camera form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so a layout that lacks any required id fails as soon as
    // bind runs rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
