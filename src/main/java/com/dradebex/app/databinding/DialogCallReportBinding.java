/*
 * Gives typed access to the views of the dialog_call_report layout: a button, five images, a
 * RecyclerView and four MyTextViews under a ConstraintLayout root. inflate builds the tree and
 * passes it to bind. bind searches the tree for all eleven children in declaration order, throws
 * on the first missing one, and only then constructs the object. Every public field is final and
 * assigned once in the private constructor. They point at views inside the tree returned by
 * getRoot.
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

public final class DialogCallReportBinding implements ViewBinding {
  /**
   * Private so it is read only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btDialogSubscribe;

  /**
   * ivBad and ivGood sit beside the text views tvBad and tvGood. All four are required, so a
   * layout lacking any one of them fails in bind.
   */
  @NonNull
  public final ImageView ivBad;

  @NonNull
  public final ImageView ivDialogBg;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final ImageView ivGood;

  /**
   * Declared as RecyclerView, so the layout's view with this ID must be one, or a subclass.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerView ryTag;

  @NonNull
  public final ImageView sivAvatar;

  @NonNull
  public final MyTextView tvAppraiseHint;

  @NonNull
  public final MyTextView tvAppraiseName;

  @NonNull
  public final MyTextView tvBad;

  @NonNull
  public final MyTextView tvGood;

  /**
   * Reachable only from bind, which passes views it has already checked for null. The argument
   * order must match the field order below.
   */
  private DialogCallReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btDialogSubscribe, @NonNull ImageView ivBad, @NonNull ImageView ivDialogBg,
      @NonNull ImageView ivDialogClose, @NonNull ImageView ivGood, @NonNull RecyclerView ryTag,
      @NonNull ImageView sivAvatar, @NonNull MyTextView tvAppraiseHint,
      @NonNull MyTextView tvAppraiseName, @NonNull MyTextView tvBad, @NonNull MyTextView tvGood) {
    this.rootView = rootView;
    this.btDialogSubscribe = btDialogSubscribe;
    this.ivBad = ivBad;
    this.ivDialogBg = ivDialogBg;
    this.ivDialogClose = ivDialogClose;
    this.ivGood = ivGood;
    this.ryTag = ryTag;
    this.sivAvatar = sivAvatar;
    this.tvAppraiseHint = tvAppraiseHint;
    this.tvAppraiseName = tvAppraiseName;
    this.tvBad = tvBad;
    this.tvGood = tvGood;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent, so the root comes back detached and without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters, because the inflater is
    // told not to attach. Attachment is done by addView below, which requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_call_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eleven lookups, each first storing its ID in id, so breaking out leaves id at the first
    // missing view. For example, if everything through ry_tag is found but siv_avatar is absent,
    // id is R.id.siv_avatar, and the four text-view lookups after it never run.
    missingId: {
      id = R.id.bt_dialog_subscribe;
      Button btDialogSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btDialogSubscribe == null) {
        break missingId;
      }

      id = R.id.iv_bad;
      // Each result is cast to the declared local type. A view of the wrong class throws
      // ClassCastException here instead of reaching the missing-view path.
      ImageView ivBad = ViewBindings.findChildViewById(rootView, id);
      if (ivBad == null) {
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

      id = R.id.iv_good;
      ImageView ivGood = ViewBindings.findChildViewById(rootView, id);
      if (ivGood == null) {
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

      id = R.id.tv_bad;
      MyTextView tvBad = ViewBindings.findChildViewById(rootView, id);
      if (tvBad == null) {
        break missingId;
      }

      id = R.id.tv_good;
      MyTextView tvGood = ViewBindings.findChildViewById(rootView, id);
      if (tvGood == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a ConstraintLayout, even after
      // all children were found.
      return new DialogCallReportBinding((ConstraintLayout) rootView, btDialogSubscribe, ivBad,
          ivDialogBg, ivDialogClose, ivGood, ryTag, sivAvatar, tvAppraiseHint, tvAppraiseName,
          tvBad, tvGood);
    }
    // Resolves the numeric ID to its package:id/entry name so the message identifies the missing
    // view, e.g. "...:id/siv_avatar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
