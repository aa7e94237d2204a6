/*
 * Gives callers typed access to the fragment_calls_note layout: an embedded error layout, a
 * RecyclerView and the SmartRefreshLayout around it. inflate builds the tree and passes it to
 * bind. bind finds each child by id, starting with error_layout, which it wraps in
 * LayoutListStateErrorBinding. If a child is missing, bind throws a NullPointerException naming
 * that child's resource, so a returned instance has every field set.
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

public final class FragmentCallsNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutListStateErrorBinding errorLayout;

  @NonNull
  public final RecyclerView ryCallRecordList;

  @NonNull
  public final SmartRefreshLayout swCalls;

  private FragmentCallsNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutListStateErrorBinding errorLayout, @NonNull RecyclerView ryCallRecordList,
      @NonNull SmartRefreshLayout swCalls) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.ryCallRecordList = ryCallRecordList;
    this.swCalls = swCalls;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallsNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallsNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives false, so attaching happens only through addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_calls_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallsNoteBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    // Lookups run in this order: error_layout, ry_call_record_list, sw_calls. If error_layout is
    // missing, the error names it and the list and refresh views are not searched.
    missingId: {
      id = R.id.error_layout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // This runs only after the included view is found, so the nested binding starts from a
      // non-null view.
      LayoutListStateErrorBinding binding_errorLayout = LayoutListStateErrorBinding.bind(errorLayout);

      id = R.id.ry_call_record_list;
      RecyclerView ryCallRecordList = ViewBindings.findChildViewById(rootView, id);
      if (ryCallRecordList == null) {
        break missingId;
      }

      id = R.id.sw_calls;
      SmartRefreshLayout swCalls = ViewBindings.findChildViewById(rootView, id);
      if (swCalls == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast needs the root to be a
      // ConstraintLayout.
      return new FragmentCallsNoteBinding((ConstraintLayout) rootView, binding_errorLayout,
          ryCallRecordList, swCalls);
    }
    // Maps the failing id back to its package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
