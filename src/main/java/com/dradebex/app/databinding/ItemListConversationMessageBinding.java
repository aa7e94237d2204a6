/*
 * Inflates or wraps the item_list_conversation_message layout and exposes its six required child
 * views as public final fields next to the ConstraintLayout root. Both inflate overloads end in
 * bind. bind looks up each view by id under the given root in a fixed order. It builds the holder
 * only when every view is found; otherwise it throws, naming the first id that was absent.
 */
package com.dradebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradebex.app.R;

public final class ItemListConversationMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView ivAnchorAvatar;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final ImageView ivWaring;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvTime;

  private ItemListConversationMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout content, @NonNull ImageView ivAnchorAvatar,
      @NonNull ImageView ivUserAvatar, @NonNull ImageView ivWaring,
      @NonNull LinearLayout llContent, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.content = content;
    this.ivAnchorAvatar = ivAnchorAvatar;
    this.ivUserAvatar = ivUserAvatar;
    this.ivWaring = ivWaring;
    this.llContent = llContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListConversationMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListConversationMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater build layout params of the parent's type. attachToRoot
    // stays false so the call returns the inflated root rather than parent, which is what bind
    // needs. When attachToParent is true, parent must be non-null, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.item_list_conversation_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListConversationMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break out of this labeled block
    // leaves id holding the first view not found. For example, if iv_anchor_avatar and tv_time are
    // both absent, content is found, the second check breaks, and only iv_anchor_avatar is
    // reported.
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_anchor_avatar;
      ImageView ivAnchorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorAvatar == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_waring;
      ImageView ivWaring = ViewBindings.findChildViewById(rootView, id);
      if (ivWaring == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other type throws
      // ClassCastException here, after all lookups have passed.
      return new ItemListConversationMessageBinding((ConstraintLayout) rootView, content,
          ivAnchorAvatar, ivUserAvatar, ivWaring, llContent, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
