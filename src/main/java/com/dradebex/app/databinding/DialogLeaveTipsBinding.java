/*
 * Gives typed, non-null access to the dialog_leave_tips layout: its root ConstraintLayout, one
 * button, five numbered anchor images, a close image and two MyTextViews. The inflate overloads
 * create the tree and always finish in bind. bind resolves the nine ids in declaration order and
 * constructs the binding only once all of them are present. bind can also be called on a tree
 * inflated elsewhere, and the binding only holds these references without changing the views.
 */
package com.dradebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradebex.app.R;
import com.dradebex.app.ui.view.MyTextView;

public final class DialogLeaveTipsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; holds the same object that bind received, after its cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btDialogLeaveTipsKeepMatch;

  @NonNull
  public final ImageView ivAnchor1;

  @NonNull
  public final ImageView ivAnchor2;

  @NonNull
  public final ImageView ivAnchor3;

  @NonNull
  public final ImageView ivAnchor4;

  @NonNull
  public final ImageView ivAnchor5;

  @NonNull
  public final ImageView ivDialogLeaveTipsClose;

  @NonNull
  public final MyTextView tvDialogLeaveTipsQuit;

  @NonNull
  public final MyTextView tvTips;

  /**
   * Only bind calls this, after every lookup has returned a view, so no field can hold null.
   */
  private DialogLeaveTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btDialogLeaveTipsKeepMatch, @NonNull ImageView ivAnchor1,
      @NonNull ImageView ivAnchor2, @NonNull ImageView ivAnchor3, @NonNull ImageView ivAnchor4,
      @NonNull ImageView ivAnchor5, @NonNull ImageView ivDialogLeaveTipsClose,
      @NonNull MyTextView tvDialogLeaveTipsQuit, @NonNull MyTextView tvTips) {
    this.rootView = rootView;
    this.btDialogLeaveTipsKeepMatch = btDialogLeaveTipsKeepMatch;
    this.ivAnchor1 = ivAnchor1;
    this.ivAnchor2 = ivAnchor2;
    this.ivAnchor3 = ivAnchor3;
    this.ivAnchor4 = ivAnchor4;
    this.ivAnchor5 = ivAnchor5;
    this.ivDialogLeaveTipsClose = ivDialogLeaveTipsClose;
    this.tvDialogLeaveTipsQuit = tvDialogLeaveTipsQuit;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLeaveTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params derived from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLeaveTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true the view is added explicitly
    // below, and a null parent would then throw on addView.
    View root = inflater.inflate(R.layout.dialog_leave_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLeaveTipsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      id = R.id.bt_dialog_leave_tips_keep_match;
      Button btDialogLeaveTipsKeepMatch = ViewBindings.findChildViewById(rootView, id);
      if (btDialogLeaveTipsKeepMatch == null) {
        break missingId;
      }

      // The anchors are checked 1 through 5, so if iv_anchor_3 and iv_anchor_5 are both absent,
      // the error names iv_anchor_3 and the later ids are never looked up.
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

      id = R.id.iv_anchor_4;
      ImageView ivAnchor4 = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchor4 == null) {
        break missingId;
      }

      id = R.id.iv_anchor_5;
      ImageView ivAnchor5 = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchor5 == null) {
        break missingId;
      }

      id = R.id.iv_dialog_leave_tips_close;
      ImageView ivDialogLeaveTipsClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogLeaveTipsClose == null) {
        break missingId;
      }

      id = R.id.tv_dialog_leave_tips_quit;
      MyTextView tvDialogLeaveTipsQuit = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogLeaveTipsQuit == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      MyTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Argument order must match the private constructor; the root cast fails with
      // ClassCastException for any other root view type.
      return new DialogLeaveTipsBinding((ConstraintLayout) rootView, btDialogLeaveTipsKeepMatch,
          ivAnchor1, ivAnchor2, ivAnchor3, ivAnchor4, ivAnchor5, ivDialogLeaveTipsClose,
          tvDialogLeaveTipsQuit, tvTips);
    }
    // Turns the failing int id into its resource name so the message says which view the layout
    // lacks; an id these resources do not know would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
