/*
 * Gives callers typed access to the fragment_blocked_list layout: an action bar, a RecyclerView, a
 * SmartRefreshLayout and an embedded error layout. inflate builds the tree and passes it to bind.
 * bind finds each child by id in order. The error layout is found as a plain View and then wrapped
 * by LayoutListStateErrorBinding.bind, so callers reach its contents through that nested binding.
 * A missing child makes bind throw a NullPointerException naming its resource.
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

public final class FragmentBlockedListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleActionBar actionBar;

  @NonNull
  public final LayoutListStateErrorBinding errorLayout;

  @NonNull
  public final RecyclerView ryBlockList;

  @NonNull
  public final SmartRefreshLayout swBlock;

  private FragmentBlockedListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleActionBar actionBar, @NonNull LayoutListStateErrorBinding errorLayout,
      @NonNull RecyclerView ryBlockList, @NonNull SmartRefreshLayout swBlock) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.errorLayout = errorLayout;
    this.ryBlockList = ryBlockList;
    this.swBlock = swBlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlockedListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlockedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; addView below attaches the root, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_blocked_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlockedListBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    // id is assigned before each search, so a break leaves it holding the absent view's id for the
    // message below.
    missingId: {
      id = R.id.action_bar;
      SimpleActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.error_layout;
      // The included layout is looked up as a plain View because the field type comes from the
      // nested binding, not from this lookup.
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // This runs only after error_layout is found. The resulting nested binding is what the
      // constructor receives.
      LayoutListStateErrorBinding binding_errorLayout = LayoutListStateErrorBinding.bind(errorLayout);

      id = R.id.ry_block_list;
      RecyclerView ryBlockList = ViewBindings.findChildViewById(rootView, id);
      if (ryBlockList == null) {
        break missingId;
      }

      id = R.id.sw_block;
      SmartRefreshLayout swBlock = ViewBindings.findChildViewById(rootView, id);
      if (swBlock == null) {
        break missingId;
      }

      return new FragmentBlockedListBinding((ConstraintLayout) rootView, actionBar,
          binding_errorLayout, ryBlockList, swBlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
