/*
 * Binds the item_task layout: it keeps typed references to the ConstraintLayout root and to its
 * two ImageViews and four MyTextViews. Both inflate overloads end in bind, and bind can also be
 * called on a view inflated elsewhere. bind looks up each view by id and builds the binding only
 * if all of them are found; otherwise it throws, so no field of a built instance is null.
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

public final class ItemTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCoinIcon;

  @NonNull
  public final ImageView ivTaskIcon;

  @NonNull
  public final MyTextView tvTaskDescription;

  @NonNull
  public final MyTextView tvTaskReward;

  @NonNull
  public final MyTextView tvTaskState;

  @NonNull
  public final MyTextView tvTaskTitle;

  /**
   * Private, so bind is the only way to build an instance, and only after every lookup has
   * succeeded.
   */
  private ItemTaskBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCoinIcon,
      @NonNull ImageView ivTaskIcon, @NonNull MyTextView tvTaskDescription,
      @NonNull MyTextView tvTaskReward, @NonNull MyTextView tvTaskState,
      @NonNull MyTextView tvTaskTitle) {
    this.rootView = rootView;
    this.ivCoinIcon = ivCoinIcon;
    this.ivTaskIcon = ivTaskIcon;
    this.tvTaskDescription = tvTaskDescription;
    this.tvTaskReward = tvTaskReward;
    this.tvTaskState = tvTaskState;
    this.tvTaskTitle = tvTaskTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout's own root
    // instead of parent; here parent only supplies the root's layout params.
    View root = inflater.inflate(R.layout.item_task, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, and id is set before each one. If iv_coin_icon is found but
   * iv_task_icon is not, the block is left with id equal to R.id.iv_task_icon, and the last four
   * views are never searched.
   */
  @NonNull
  public static ItemTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_coin_icon;
      ImageView ivCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinIcon == null) {
        break missingId;
      }

      id = R.id.iv_task_icon;
      ImageView ivTaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskIcon == null) {
        break missingId;
      }

      id = R.id.tv_task_description;
      MyTextView tvTaskDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDescription == null) {
        break missingId;
      }

      id = R.id.tv_task_reward;
      MyTextView tvTaskReward = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskReward == null) {
        break missingId;
      }

      id = R.id.tv_task_state;
      MyTextView tvTaskState = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskState == null) {
        break missingId;
      }

      id = R.id.tv_task_title;
      MyTextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemTaskBinding((ConstraintLayout) rootView, ivCoinIcon, ivTaskIcon,
          tvTaskDescription, tvTaskReward, tvTaskState, tvTaskTitle);
    }
    // getResourceName maps the numeric id to its package:type/entry name, so the message ends in,
    // for example, id/iv_task_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
