/*
 * Inflates or wraps the item_message_conversation_list layout and holds nine view references.
 * Eight are found by id below the root; the ninth, rcConversationItem, is the root itself. bind
 * resolves them in field order and sets rcConversationItem from the root, without any check,
 * between the date and portrait lookups. It constructs the holder only after the last lookup
 * succeeds. Callers reach bind through either inflate overload, or call it directly on a view
 * inflated from this layout.
 */
package com.dradebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradebex.app.R;
import com.dradebex.app.ui.view.MyTextView;

public final class ItemMessageConversationListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTopTag;

  @NonNull
  public final MyTextView rcConversationContent;

  @NonNull
  public final MyTextView rcConversationDate;

  /**
   * Points to the same ConstraintLayout as rootView and getRoot, not to a separate child.
   */
  @NonNull
  public final ConstraintLayout rcConversationItem;

  @NonNull
  public final ImageView rcConversationPortrait;

  @NonNull
  public final RelativeLayout rcConversationPortraitRl;

  @NonNull
  public final MyTextView rcConversationTitle;

  @NonNull
  public final RelativeLayout rcConversationUnread;

  @NonNull
  public final MyTextView rcConversationUnreadCount;

  private ItemMessageConversationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTopTag, @NonNull MyTextView rcConversationContent,
      @NonNull MyTextView rcConversationDate, @NonNull ConstraintLayout rcConversationItem,
      @NonNull ImageView rcConversationPortrait, @NonNull RelativeLayout rcConversationPortraitRl,
      @NonNull MyTextView rcConversationTitle, @NonNull RelativeLayout rcConversationUnread,
      @NonNull MyTextView rcConversationUnreadCount) {
    this.rootView = rootView;
    this.ivTopTag = ivTopTag;
    this.rcConversationContent = rcConversationContent;
    this.rcConversationDate = rcConversationDate;
    this.rcConversationItem = rcConversationItem;
    this.rcConversationPortrait = rcConversationPortrait;
    this.rcConversationPortraitRl = rcConversationPortraitRl;
    this.rcConversationTitle = rcConversationTitle;
    this.rcConversationUnread = rcConversationUnread;
    this.rcConversationUnreadCount = rcConversationUnreadCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageConversationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the caller is responsible for placing the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageConversationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent's type shape the root's layout
    // params, while LayoutInflater still returns the inflated view rather than parent.
    View root = inflater.inflate(R.layout.item_message_conversation_list, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageConversationListBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out with id set to that lookup's identifier. For example, if
    // rc_conversation_unread and rc_conversation_unread_count are both absent, six lookups pass,
    // the seventh breaks, and rc_conversation_unread is reported.
    missingId: {
      id = R.id.iv_top_tag;
      ImageView ivTopTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTopTag == null) {
        break missingId;
      }

      id = R.id.rc_conversation_content;
      MyTextView rcConversationContent = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationContent == null) {
        break missingId;
      }

      id = R.id.rc_conversation_date;
      MyTextView rcConversationDate = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationDate == null) {
        break missingId;
      }

      // No id is assigned here, so id still holds R.id.rc_conversation_date. The cast throws
      // ClassCastException if the root is not a ConstraintLayout, before the remaining lookups
      // run.
      ConstraintLayout rcConversationItem = (ConstraintLayout) rootView;

      id = R.id.rc_conversation_portrait;
      ImageView rcConversationPortrait = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationPortrait == null) {
        break missingId;
      }

      id = R.id.rc_conversation_portrait_rl;
      RelativeLayout rcConversationPortraitRl = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationPortraitRl == null) {
        break missingId;
      }

      id = R.id.rc_conversation_title;
      MyTextView rcConversationTitle = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationTitle == null) {
        break missingId;
      }

      id = R.id.rc_conversation_unread;
      RelativeLayout rcConversationUnread = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationUnread == null) {
        break missingId;
      }

      id = R.id.rc_conversation_unread_count;
      MyTextView rcConversationUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationUnreadCount == null) {
        break missingId;
      }

      // The root is cast again for the rootView slot, so the first and fifth constructor arguments
      // are the same object.
      return new ItemMessageConversationListBinding((ConstraintLayout) rootView, ivTopTag,
          rcConversationContent, rcConversationDate, rcConversationItem, rcConversationPortrait,
          rcConversationPortraitRl, rcConversationTitle, rcConversationUnread,
          rcConversationUnreadCount);
    }
    // getResourceName turns the int id into a readable name, e.g.
    // com.dradebex.app:id/rc_conversation_title, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
