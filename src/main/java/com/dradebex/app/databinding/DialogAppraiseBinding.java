/*
 * Gives typed access to the views of the dialog_appraise layout: a button, three images, a rating
 * bar from the per.wsj library, a RecyclerView and two MyTextViews under a ConstraintLayout root.
 * inflate builds the tree and passes it to bind. bind finds all eight children by ID or throws,
 * and only then calls the private constructor. As a result, an instance never holds a null view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradebex.app.R;
import com.dradebex.app.ui.view.MyTextView;

import per.wsj.library.AndRatingBar;

public final class DialogAppraiseBinding implements ViewBinding {
  /**
   * Reached only through getRoot; it is the same view the tree was bound from.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btDialogSubscribe;

  @NonNull
  public final ImageView ivDialogBg;

  @NonNull
  public final ImageView ivDialogClose;

  /**
   * Typed to the library's AndRatingBar. The layout's view with this ID must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AndRatingBar ratingBar;

  @NonNull
  public final RecyclerView ryTag;

  @NonNull
  public final ImageView sivAvatar;

  @NonNull
  public final MyTextView tvAppraiseHint;

  @NonNull
  public final MyTextView tvAppraiseName;

  /**
   * Called only from bind, after all eight lookups have returned non-null views.
   */
  private DialogAppraiseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btDialogSubscribe, @NonNull ImageView ivDialogBg,
      @NonNull ImageView ivDialogClose, @NonNull AndRatingBar ratingBar,
      @NonNull RecyclerView ryTag, @NonNull ImageView sivAvatar,
      @NonNull MyTextView tvAppraiseHint, @NonNull MyTextView tvAppraiseName) {
    this.rootView = rootView;
    this.btDialogSubscribe = btDialogSubscribe;
    this.ivDialogBg = ivDialogBg;
    this.ivDialogClose = ivDialogClose;
    this.ratingBar = ratingBar;
    this.ryTag = ryTag;
    this.sivAvatar = sivAvatar;
    this.tvAppraiseHint = tvAppraiseHint;
    this.tvAppraiseName = tvAppraiseName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppraiseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached and without parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed in only so layout parameters are built from it; attachment is left to
    // the addView call below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_appraise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppraiseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup overwrites id before it is tried. Breaking out of this block therefore carries
    // the first missing ID to the error path. For example, a layout without ry_tag stops after the
    // rating bar, and the message names ry_tag.
    missingId: {
      id = R.id.bt_dialog_subscribe;
      Button btDialogSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btDialogSubscribe == null) {
        break missingId;
      }

      id = R.id.iv_dialog_bg;
      ImageView ivDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogBg == null) {
        break missingId;
      }

      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      // findChildViewById is generic, so the result is cast to the declared type here. A view of
      // the wrong class causes ClassCastException rather than the missing-view exception.
      AndRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ry_tag;
      RecyclerView ryTag = ViewBindings.findChildViewById(rootView, id);
      if (ryTag == null) {
        break missingId;
      }

      id = R.id.siv_avatar;
      ImageView sivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_appraise_hint;
      MyTextView tvAppraiseHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAppraiseHint == null) {
        break missingId;
      }

      id = R.id.tv_appraise_name;
      MyTextView tvAppraiseName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppraiseName == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if bind was given something other than a
      // ConstraintLayout.
      return new DialogAppraiseBinding((ConstraintLayout) rootView, btDialogSubscribe, ivDialogBg,
          ivDialogClose, ratingBar, ryTag, sivAvatar, tvAppraiseHint, tvAppraiseName);
    }
    // Resolves the ID to its resource name, so the message reads like "Missing required view with
    // ID: package:id/ry_tag".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
