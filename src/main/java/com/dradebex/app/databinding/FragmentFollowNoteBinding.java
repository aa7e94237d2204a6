/*
 * Gives typed access to the views of the fragment_follow_note layout: inflate builds the tree and
 * passes its root to bind, which finds the error area, the RecyclerView and the SmartRefreshLayout
 * by id and stores them in final fields. bind either returns a fully filled object or throws, so
 * no field is null once an instance exists.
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

public final class FragmentFollowNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutListStateErrorBinding errorLayout;

  @NonNull
  public final RecyclerView ryFollowList;

  @NonNull
  public final SmartRefreshLayout swFollow;

  private FragmentFollowNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutListStateErrorBinding errorLayout, @NonNull RecyclerView ryFollowList,
      @NonNull SmartRefreshLayout swFollow) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.ryFollowList = ryFollowList;
    this.swFollow = swFollow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater use it for layout parameters, while false keeps it from
    // attaching, so the call returns the layout's own root, not parent; the attach, when asked
    // for, happens on the next line.
    View root = inflater.inflate(R.layout.fragment_follow_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowNoteBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id on the first view not found, and
    // the return below is the only exit that skips the throw.
    missingId: {
      id = R.id.error_layout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      LayoutListStateErrorBinding binding_errorLayout = LayoutListStateErrorBinding.bind(errorLayout);

      id = R.id.ry_follow_list;
      RecyclerView ryFollowList = ViewBindings.findChildViewById(rootView, id);
      if (ryFollowList == null) {
        break missingId;
      }

      id = R.id.sw_follow;
      SmartRefreshLayout swFollow = ViewBindings.findChildViewById(rootView, id);
      if (swFollow == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type fails here.
      return new FragmentFollowNoteBinding((ConstraintLayout) rootView, binding_errorLayout,
          ryFollowList, swFollow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
