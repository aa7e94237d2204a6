/*
 * Gives typed access to the eight required views of the dialog_task_complete layout: two buttons,
 * three image views and three MyTextView instances. Either inflate overload creates the tree from
 * that layout and calls bind, which resolves each child by id in a fixed order and then calls the
 * private constructor. The constructor only stores references, so the instance reflects whatever
 * state the views have. bind throws before construction if any child is missing.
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

public final class DialogTaskCompleteBinding implements ViewBinding {
  /**
   * The root is private and returned unchanged by getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btClaim;

  @NonNull
  public final Button btMore;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDialogBg;

  @NonNull
  public final ImageView ivGoldCoins;

  @NonNull
  public final MyTextView tvTaskCoins;

  @NonNull
  public final MyTextView tvTaskName;

  @NonNull
  public final MyTextView tvTaskReward;

  private DialogTaskCompleteBinding(@NonNull ConstraintLayout rootView, @NonNull Button btClaim,
      @NonNull Button btMore, @NonNull ImageView ivClose, @NonNull ImageView ivDialogBg,
      @NonNull ImageView ivGoldCoins, @NonNull MyTextView tvTaskCoins,
      @NonNull MyTextView tvTaskName, @NonNull MyTextView tvTaskReward) {
    this.rootView = rootView;
    this.btClaim = btClaim;
    this.btMore = btMore;
    this.ivClose = ivClose;
    this.ivDialogBg = ivDialogBg;
    this.ivGoldCoins = ivGoldCoins;
    this.tvTaskCoins = tvTaskCoins;
    this.tvTaskName = tvTaskName;
    this.tvTaskReward = tvTaskReward;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent or attaching, so the root's layout_ attributes are not resolved into
   * layout params.
   */
  @NonNull
  public static DialogTaskCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent serves two roles: it supplies layout params during inflation, and only when
   * attachToParent is true it receives the root through addView, which throws if parent is null.
   */
  @NonNull
  public static DialogTaskCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_task_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskCompleteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Eight guarded lookups share one exit. For example, if iv_gold_coins is the first absent
    // view, the block ends after five lookups with id set to R.id.iv_gold_coins, and later views
    // are never searched.
    missingId: {
      id = R.id.bt_claim;
      Button btClaim = ViewBindings.findChildViewById(rootView, id);
      if (btClaim == null) {
        break missingId;
      }

      id = R.id.bt_more;
      Button btMore = ViewBindings.findChildViewById(rootView, id);
      if (btMore == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_dialog_bg;
      ImageView ivDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogBg == null) {
        break missingId;
      }

      id = R.id.iv_gold_coins;
      ImageView ivGoldCoins = ViewBindings.findChildViewById(rootView, id);
      if (ivGoldCoins == null) {
        break missingId;
      }

      id = R.id.tv_task_coins;
      MyTextView tvTaskCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskCoins == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      MyTextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tv_task_reward;
      MyTextView tvTaskReward = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskReward == null) {
        break missingId;
      }

      // Only reached with eight non-null views; the root cast throws ClassCastException if the
      // root is another type.
      return new DialogTaskCompleteBinding((ConstraintLayout) rootView, btClaim, btMore, ivClose,
          ivDialogBg, ivGoldCoins, tvTaskCoins, tvTaskName, tvTaskReward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the resource returned by getResourceName, for example one ending in
    // id/iv_gold_coins for the case above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
