/*
 * Binds the sub video layout, a FrameLayout holding an included error layout, a RecyclerView and a
 * SmartRefreshLayout, to typed, final references. Both inflate overloads end in bind. bind finds
 * the three children in order, wraps the included one in its own binding, and throws with the
 * first id it cannot find.
 */
package com.dradebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradebex.app.R;

import io.rong.imkit.widget.refresh.SmartRefreshLayout;

public final class FragmentSubVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding rather than a View, so callers reach the included layout's children through
   * it. bind builds it from the view with id error_layout.
   */
  @NonNull
  public final LayoutListStateErrorBinding errorLayout;

  @NonNull
  public final RecyclerView rvAnchorList;

  @NonNull
  public final SmartRefreshLayout swVideo;

  private FragmentSubVideoBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutListStateErrorBinding errorLayout, @NonNull RecyclerView rvAnchorList,
      @NonNull SmartRefreshLayout swVideo) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.rvAnchorList = rvAnchorList;
    this.swVideo = swVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent only supplies layout params to the inflater. If attachToParent is true, parent must be
   * non-null for addView.
   */
  @NonNull
  public static FragmentSubVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sub_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.error_layout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // Runs as soon as the include is found and before the RecyclerView lookup, so anything the
      // nested bind throws surfaces ahead of the remaining checks.
      LayoutListStateErrorBinding binding_errorLayout = LayoutListStateErrorBinding.bind(errorLayout);

      id = R.id.rv_anchor_list;
      RecyclerView rvAnchorList = ViewBindings.findChildViewById(rootView, id);
      if (rvAnchorList == null) {
        break missingId;
      }

      id = R.id.sw_video;
      SmartRefreshLayout swVideo = ViewBindings.findChildViewById(rootView, id);
      if (swVideo == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout. It fails with
      // ClassCastException only after all three lookups have passed.
      return new FragmentSubVideoBinding((FrameLayout) rootView, binding_errorLayout, rvAnchorList,
          swVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
