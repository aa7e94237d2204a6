/*
 * Binds the coin history screen. inflate builds R.layout.activity_coin_history and passes the root
 * to bind, which finds the action bar, an included error layout, the RecyclerView and the
 * SmartRefreshLayout, then hands them to the private constructor. The included error layout is
 * wrapped in its own LayoutListStateErrorBinding rather than stored as a bare view. A missing view
 * makes bind throw a NullPointerException naming the first absent id, and the root, which must be
 * a ConstraintLayout, doubles as main.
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

public final class ActivityCoinHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleActionBar actionBar;

  /**
   * This is the binding of the included layout, not a View. Its root is the view that bind found
   * under R.id.error_layout.
   */
  @NonNull
  public final LayoutListStateErrorBinding errorLayout;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView ryCoinHistory;

  @NonNull
  public final SmartRefreshLayout swCoin;

  private ActivityCoinHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleActionBar actionBar, @NonNull LayoutListStateErrorBinding errorLayout,
      @NonNull ConstraintLayout main, @NonNull RecyclerView ryCoinHistory,
      @NonNull SmartRefreshLayout swCoin) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.errorLayout = errorLayout;
    this.main = main;
    this.ryCoinHistory = ryCoinHistory;
    this.swCoin = swCoin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoinHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoinHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so that inflate returns this layout's root, which bind requires, while
    // parent still supplies the LayoutParams.
    View root = inflater.inflate(R.layout.activity_coin_history, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoinHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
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
      // Any exception thrown by the nested bind escapes directly, bypassing the throw below.
      LayoutListStateErrorBinding binding_errorLayout = LayoutListStateErrorBinding.bind(errorLayout);

      // Casts the root instead of searching for it, and throws ClassCastException if the root is
      // not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.ry_coin_history;
      RecyclerView ryCoinHistory = ViewBindings.findChildViewById(rootView, id);
      if (ryCoinHistory == null) {
        break missingId;
      }

      id = R.id.sw_coin;
      SmartRefreshLayout swCoin = ViewBindings.findChildViewById(rootView, id);
      if (swCoin == null) {
        break missingId;
      }

      // rootView and main are the same object here.
      return new ActivityCoinHistoryBinding((ConstraintLayout) rootView, actionBar,
          binding_errorLayout, main, ryCoinHistory, swCoin);
    }
    // Only a break reaches this point. The name comes out as package:type/entry, for example
    // "com.dradebex.app:id/sw_coin".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
