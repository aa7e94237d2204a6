/*
 * Holds typed references to the recharge history layout: an action bar, a RecyclerView, a
 * SmartRefreshLayout and a nested binding for an included error layout. inflate builds the tree
 * from R.layout.fragment_recharge_history and passes its root to bind, which checks the four ids
 * in order and throws naming the first one missing.
 */
package com.dradebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradebex.app.R;

import io.rong.imkit.widget.refresh.SmartRefreshLayout;

import per.goweii.actionbarex.SimpleActionBar;

public final class FragmentRechargeHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleActionBar actionBar;

  /**
   * A binding rather than a view: bind finds the included layout's root by id and binds it in
   * turn, so its inner views are reached through this field.
   */
  @NonNull
  public final LayoutListStateErrorBinding errorLayout;

  @NonNull
  public final RecyclerView ryRechargeHistory;

  @NonNull
  public final SmartRefreshLayout swRechargeHistory;

  private FragmentRechargeHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleActionBar actionBar, @NonNull LayoutListStateErrorBinding errorLayout,
      @NonNull RecyclerView ryRechargeHistory, @NonNull SmartRefreshLayout swRechargeHistory) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.errorLayout = errorLayout;
    this.ryRechargeHistory = ryRechargeHistory;
    this.swRechargeHistory = swRechargeHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRechargeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRechargeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other binding classes, parent only lends layout params here; a true flag with a
    // null parent fails at addView, and bind runs after the view is attached.
    View root = inflater.inflate(R.layout.fragment_recharge_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRechargeHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.action_bar;
      SimpleActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.error_layout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null; the plain View
      // found under error_layout is what LayoutListStateErrorBinding.bind receives.
      LayoutListStateErrorBinding binding_errorLayout = LayoutListStateErrorBinding.bind(errorLayout);

      id = R.id.ry_recharge_history;
      RecyclerView ryRechargeHistory = ViewBindings.findChildViewById(rootView, id);
      if (ryRechargeHistory == null) {
        break missingId;
      }

      id = R.id.sw_recharge_history;
      SmartRefreshLayout swRechargeHistory = ViewBindings.findChildViewById(rootView, id);
      if (swRechargeHistory == null) {
        break missingId;
      }

      return new FragmentRechargeHistoryBinding((ConstraintLayout) rootView, actionBar,
          binding_errorLayout, ryRechargeHistory, swRechargeHistory);
    }
    // Example: a tree lacking only sw_recharge_history passes three lookups and arrives here with
    // id holding that view's id, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
