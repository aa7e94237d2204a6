/*
 * Holds typed references to the item_list_call_record layout: a ConstraintLayout root with four
 * ImageViews and three MyTextViews. inflate builds the view tree from the layout resource and
 * forwards it to bind, which finds each child by id in a fixed order. Construction succeeds only
 * when all seven children exist, so every public field is non-null and refers to a view inside
 * getRoot's tree.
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

public final class ItemListCallRecordBinding implements ViewBinding {
  /**
   * Private; callers reach the root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCallRecordAnchorHeader;

  @NonNull
  public final ImageView ivCallRecordAnchorStateLight;

  @NonNull
  public final ImageView ivCallRecordStateLight;

  @NonNull
  public final ImageView ivCallReport;

  @NonNull
  public final MyTextView tvCallRecordAnchorName;

  @NonNull
  public final MyTextView tvCallRecordState;

  @NonNull
  public final MyTextView tvCallRecordTime;

  /**
   * Private, so instances come only from bind, which has already found every argument.
   */
  private ItemListCallRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCallRecordAnchorHeader,
      @NonNull ImageView ivCallRecordAnchorStateLight, @NonNull ImageView ivCallRecordStateLight,
      @NonNull ImageView ivCallReport, @NonNull MyTextView tvCallRecordAnchorName,
      @NonNull MyTextView tvCallRecordState, @NonNull MyTextView tvCallRecordTime) {
    this.rootView = rootView;
    this.ivCallRecordAnchorHeader = ivCallRecordAnchorHeader;
    this.ivCallRecordAnchorStateLight = ivCallRecordAnchorStateLight;
    this.ivCallRecordStateLight = ivCallRecordStateLight;
    this.ivCallReport = ivCallReport;
    this.tvCallRecordAnchorName = tvCallRecordAnchorName;
    this.tvCallRecordState = tvCallRecordState;
    this.tvCallRecordTime = tvCallRecordTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListCallRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no layout parameters from a parent and no
    // attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListCallRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the new root; passing a parent still lets its
    // LayoutParams apply to the root.
    View root = inflater.inflate(R.layout.item_list_call_record, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and throws NullPointerException if parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListCallRecordBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block takes the place of nested ifs: any failed lookup breaks to the shared error
    // path below, with id holding the failing resource.
    missingId: {
      id = R.id.iv_call_record_anchor_header;
      ImageView ivCallRecordAnchorHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivCallRecordAnchorHeader == null) {
        break missingId;
      }

      id = R.id.iv_call_record_anchor_state_light;
      ImageView ivCallRecordAnchorStateLight = ViewBindings.findChildViewById(rootView, id);
      if (ivCallRecordAnchorStateLight == null) {
        break missingId;
      }

      // Separate from iv_call_record_anchor_state_light above; both ids must be present.
      id = R.id.iv_call_record_state_light;
      ImageView ivCallRecordStateLight = ViewBindings.findChildViewById(rootView, id);
      if (ivCallRecordStateLight == null) {
        break missingId;
      }

      id = R.id.iv_call_report;
      ImageView ivCallReport = ViewBindings.findChildViewById(rootView, id);
      if (ivCallReport == null) {
        break missingId;
      }

      id = R.id.tv_call_record_anchor_name;
      MyTextView tvCallRecordAnchorName = ViewBindings.findChildViewById(rootView, id);
      if (tvCallRecordAnchorName == null) {
        break missingId;
      }

      id = R.id.tv_call_record_state;
      MyTextView tvCallRecordState = ViewBindings.findChildViewById(rootView, id);
      if (tvCallRecordState == null) {
        break missingId;
      }

      id = R.id.tv_call_record_time;
      MyTextView tvCallRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCallRecordTime == null) {
        break missingId;
      }

      // ClassCastException results if rootView is not a ConstraintLayout.
      return new ItemListCallRecordBinding((ConstraintLayout) rootView, ivCallRecordAnchorHeader,
          ivCallRecordAnchorStateLight, ivCallRecordStateLight, ivCallReport, tvCallRecordAnchorName,
          tvCallRecordState, tvCallRecordTime);
    }
    // Example: if only tv_call_record_time is absent, six checks pass, id ends as
    // R.id.tv_call_record_time, and the message reads Missing required view with ID: followed by a
    // name ending in id/tv_call_record_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
