/*
 * Inflates or wraps the item_list_rtc_message layout and binds its views to final fields. Unlike
 * the other fields, clAnchorPicture is not looked up: bind reuses the root view for it, so that
 * field and getRoot return the same object. The four remaining views are resolved by id in order,
 * and the first missing one aborts binding with an exception naming it.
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
import com.dradebex.app.ui.view.MyTextView;

public final class ItemListRtcMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView; setting properties through either changes the single top-level
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clAnchorPicture;

  @NonNull
  public final ImageView ivRtcMessageVip;

  @NonNull
  public final MyTextView tvRtcMessageContent;

  @NonNull
  public final MyTextView tvRtcMessageLevel;

  @NonNull
  public final MyTextView tvRtcMessageName;

  private ItemListRtcMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAnchorPicture, @NonNull ImageView ivRtcMessageVip,
      @NonNull MyTextView tvRtcMessageContent, @NonNull MyTextView tvRtcMessageLevel,
      @NonNull MyTextView tvRtcMessageName) {
    this.rootView = rootView;
    this.clAnchorPicture = clAnchorPicture;
    this.ivRtcMessageVip = ivRtcMessageVip;
    this.tvRtcMessageContent = tvRtcMessageContent;
    this.tvRtcMessageLevel = tvRtcMessageLevel;
    this.tvRtcMessageName = tvRtcMessageName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListRtcMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListRtcMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_rtc_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListRtcMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as clAnchorPicture, so no id is assigned or checked for it. A root
      // that is not a ConstraintLayout throws ClassCastException here, before any child lookup.
      ConstraintLayout clAnchorPicture = (ConstraintLayout) rootView;

      // From here id tracks the current lookup. For example, if tv_rtc_message_level is missing,
      // the vip and content views resolve first and the exception names tv_rtc_message_level.
      id = R.id.iv_rtc_message_vip;
      ImageView ivRtcMessageVip = ViewBindings.findChildViewById(rootView, id);
      if (ivRtcMessageVip == null) {
        break missingId;
      }

      id = R.id.tv_rtc_message_content;
      MyTextView tvRtcMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRtcMessageContent == null) {
        break missingId;
      }

      id = R.id.tv_rtc_message_level;
      MyTextView tvRtcMessageLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvRtcMessageLevel == null) {
        break missingId;
      }

      id = R.id.tv_rtc_message_name;
      MyTextView tvRtcMessageName = ViewBindings.findChildViewById(rootView, id);
      if (tvRtcMessageName == null) {
        break missingId;
      }

      // The second argument repeats the root cast, so both constructor slots receive one object.
      return new ItemListRtcMessageBinding((ConstraintLayout) rootView, clAnchorPicture,
          ivRtcMessageVip, tvRtcMessageContent, tvRtcMessageLevel, tvRtcMessageName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
