/*
 * Binds the views of the fragment_vip_history layout to typed final fields, so a fragment reads
 * them without its own id lookups. Either inflate overload inflates the layout and hands the root
 * to bind, or a caller binds a root it already holds. bind resolves four children by id in a fixed
 * order and wraps error_layout in its own nested binding. It throws a NullPointerException naming
 * the first id it cannot find.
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

public final class FragmentVipHistoryBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; bind casts the root to ConstraintLayout before
   * storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleActionBar actionBar;

  /**
   * Holds a nested binding for the included error view rather than the raw View, so that view's
   * own children are reached through it.
   */
  @NonNull
  public final LayoutListStateErrorBinding errorLayout;

  @NonNull
  public final RecyclerView ryVipHistory;

  @NonNull
  public final SmartRefreshLayout swVipHistory;

  /**
   * Private, so every instance comes from bind after all four lookups succeeded.
   */
  private FragmentVipHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleActionBar actionBar, @NonNull LayoutListStateErrorBinding errorLayout,
      @NonNull RecyclerView ryVipHistory, @NonNull SmartRefreshLayout swVipHistory) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.errorLayout = errorLayout;
    this.ryVipHistory = ryVipHistory;
    this.swVipHistory = swVipHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for it. Attaching is done by
    // hand below, so the returned View is the layout root that bind expects. With attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_vip_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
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
      // Binding the include here lets its own class resolve its children before the remaining
      // lookups run.
      LayoutListStateErrorBinding binding_errorLayout = LayoutListStateErrorBinding.bind(errorLayout);

      id = R.id.ry_vip_history;
      RecyclerView ryVipHistory = ViewBindings.findChildViewById(rootView, id);
      if (ryVipHistory == null) {
        break missingId;
      }

      id = R.id.sw_vip_history;
      SmartRefreshLayout swVipHistory = ViewBindings.findChildViewById(rootView, id);
      if (swVipHistory == null) {
        break missingId;
      }

      return new FragmentVipHistoryBinding((ConstraintLayout) rootView, actionBar,
          binding_errorLayout, ryVipHistory, swVipHistory);
    }
    // Turns the kept id into its resource name; for example, a missing list reports a name ending
    // in id/ry_vip_history.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
