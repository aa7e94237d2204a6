/*
 * Gives typed access to the views of the fragment_message_note layout: two inner
 * ConstraintLayouts, a nested error-area binding, four ImageViews, a RecyclerView, a
 * SmartRefreshLayout and five text views. inflate makes the tree from the layout and passes its
 * root to bind; bind looks each id up in turn and either returns an object with every field set or
 * throws for the first id it cannot find.
 */
package com.dradebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradebex.app.R;
import com.dradebex.app.ui.view.MyTextView;

import io.rong.imkit.widget.refresh.SmartRefreshLayout;

public final class FragmentMessageNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCustomerService;

  @NonNull
  public final ConstraintLayout clVisitorRecord;

  /**
   * Held as a LayoutListStateErrorBinding built over its own child view, so the error area is
   * reached through that binding rather than as a plain View.
   */
  @NonNull
  public final LayoutListStateErrorBinding errorLayout;

  @NonNull
  public final ImageView ivAnchor1;

  @NonNull
  public final ImageView ivAnchor2;

  @NonNull
  public final ImageView ivAnchor3;

  @NonNull
  public final ImageView ivCustomerService;

  @NonNull
  public final RecyclerView rcConversationList;

  @NonNull
  public final SmartRefreshLayout rcRefresh;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final MyTextView tvCustomerService;

  @NonNull
  public final MyTextView tvMessageLatestTime;

  @NonNull
  public final MyTextView tvUnreadCount;

  @NonNull
  public final MyTextView tvWhoSeeMe;

  private FragmentMessageNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCustomerService, @NonNull ConstraintLayout clVisitorRecord,
      @NonNull LayoutListStateErrorBinding errorLayout, @NonNull ImageView ivAnchor1,
      @NonNull ImageView ivAnchor2, @NonNull ImageView ivAnchor3,
      @NonNull ImageView ivCustomerService, @NonNull RecyclerView rcConversationList,
      @NonNull SmartRefreshLayout rcRefresh, @NonNull TextView tvCount,
      @NonNull MyTextView tvCustomerService, @NonNull MyTextView tvMessageLatestTime,
      @NonNull MyTextView tvUnreadCount, @NonNull MyTextView tvWhoSeeMe) {
    this.rootView = rootView;
    this.clCustomerService = clCustomerService;
    this.clVisitorRecord = clVisitorRecord;
    this.errorLayout = errorLayout;
    this.ivAnchor1 = ivAnchor1;
    this.ivAnchor2 = ivAnchor2;
    this.ivAnchor3 = ivAnchor3;
    this.ivCustomerService = ivCustomerService;
    this.rcConversationList = rcConversationList;
    this.rcRefresh = rcRefresh;
    this.tvCount = tvCount;
    this.tvCustomerService = tvCustomerService;
    this.tvMessageLatestTime = tvMessageLatestTime;
    this.tvUnreadCount = tvUnreadCount;
    this.tvWhoSeeMe = tvWhoSeeMe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's root instead of parent;
    // parent is passed only for layout parameters.
    View root = inflater.inflate(R.layout.fragment_message_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageNoteBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the field order, so if cl_visitor_record is missing, the search stops there
    // and error_layout and every later id are never checked.
    missingId: {
      id = R.id.cl_customer_service;
      ConstraintLayout clCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (clCustomerService == null) {
        break missingId;
      }

      id = R.id.cl_visitor_record;
      ConstraintLayout clVisitorRecord = ViewBindings.findChildViewById(rootView, id);
      if (clVisitorRecord == null) {
        break missingId;
      }

      id = R.id.error_layout;
      // Found as a plain View because it is wrapped two lines below rather than stored directly.
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so LayoutListStateErrorBinding.bind is never
      // handed a null view.
      LayoutListStateErrorBinding binding_errorLayout = LayoutListStateErrorBinding.bind(errorLayout);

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

      id = R.id.iv_customer_service;
      ImageView ivCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerService == null) {
        break missingId;
      }

      id = R.id.rc_conversation_list;
      RecyclerView rcConversationList = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationList == null) {
        break missingId;
      }

      id = R.id.rc_refresh;
      SmartRefreshLayout rcRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rcRefresh == null) {
        break missingId;
      }

      // Unlike the snake-case ids around it, this id is spelled tvCount, so renaming it in the
      // layout means changing this line.
      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_customer_service;
      // The check against MyTextView comes from the variable's type, so a different view class
      // under this id throws a ClassCastException before the null check.
      MyTextView tvCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerService == null) {
        break missingId;
      }

      id = R.id.tv_message_latest_time;
      MyTextView tvMessageLatestTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageLatestTime == null) {
        break missingId;
      }

      id = R.id.tv_unread_count;
      MyTextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      id = R.id.tv_who_see_me;
      MyTextView tvWhoSeeMe = ViewBindings.findChildViewById(rootView, id);
      if (tvWhoSeeMe == null) {
        break missingId;
      }

      // Many arguments share a type (four ImageViews, four MyTextViews, two ConstraintLayouts), so
      // order matters: swapping two of the same type compiles but binds them to the wrong fields.
      return new FragmentMessageNoteBinding((ConstraintLayout) rootView, clCustomerService,
          clVisitorRecord, binding_errorLayout, ivAnchor1, ivAnchor2, ivAnchor3, ivCustomerService,
          rcConversationList, rcRefresh, tvCount, tvCustomerService, tvMessageLatestTime,
          tvUnreadCount, tvWhoSeeMe);
    }
    // Yields the full resource name, e.g. "com.dradebex.app:id/rc_refresh", for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means the views are never half-bound: either every field above is set or no
    // instance exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
