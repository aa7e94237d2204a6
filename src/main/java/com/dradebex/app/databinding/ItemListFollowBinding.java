/*
 * Builds a holder for the item_list_follow layout by either inflating it or wrapping an already
 * inflated root. It resolves nine child views by id (a Button, five ImageViews and three
 * MyTextViews) into public final fields. Both inflate overloads funnel into bind, so the same
 * checks apply whichever entry point a caller uses. A successful bind yields a holder whose fields
 * are all non-null; a missing view stops construction with an exception instead.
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

public final class ItemListFollowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btBlockRemove;

  @NonNull
  public final ImageView ivFollowAnchorCountry;

  @NonNull
  public final ImageView ivFollowAnchorHeader;

  @NonNull
  public final ImageView ivFollowAnchorSex;

  @NonNull
  public final ImageView ivFollowAnchorState;

  @NonNull
  public final ImageView ivFollowAnchorStateLight;

  @NonNull
  public final MyTextView tvFollowAnchorAge;

  @NonNull
  public final MyTextView tvFollowAnchorCountry;

  @NonNull
  public final MyTextView tvFollowAnchorName;

  private ItemListFollowBinding(@NonNull ConstraintLayout rootView, @NonNull Button btBlockRemove,
      @NonNull ImageView ivFollowAnchorCountry, @NonNull ImageView ivFollowAnchorHeader,
      @NonNull ImageView ivFollowAnchorSex, @NonNull ImageView ivFollowAnchorState,
      @NonNull ImageView ivFollowAnchorStateLight, @NonNull MyTextView tvFollowAnchorAge,
      @NonNull MyTextView tvFollowAnchorCountry, @NonNull MyTextView tvFollowAnchorName) {
    this.rootView = rootView;
    this.btBlockRemove = btBlockRemove;
    this.ivFollowAnchorCountry = ivFollowAnchorCountry;
    this.ivFollowAnchorHeader = ivFollowAnchorHeader;
    this.ivFollowAnchorSex = ivFollowAnchorSex;
    this.ivFollowAnchorState = ivFollowAnchorState;
    this.ivFollowAnchorStateLight = ivFollowAnchorStateLight;
    this.tvFollowAnchorAge = tvFollowAnchorAge;
    this.tvFollowAnchorCountry = tvFollowAnchorCountry;
    this.tvFollowAnchorName = tvFollowAnchorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). The result is detached and its root gets no layout
    // params from a container, so the caller must add it somewhere before it can be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps LayoutInflater from adding the view itself, so the return value is the
    // inflated root; attaching is then done by hand only when asked.
    View root = inflater.inflate(R.layout.item_list_follow, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListFollowBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups run in field order and the first null breaks out. With all views present,
    // control reaches the constructor and the code after the block is skipped. If only
    // tv_follow_anchor_name is absent, all eight earlier lookups succeed and id is left at
    // R.id.tv_follow_anchor_name.
    missingId: {
      id = R.id.bt_block_remove;
      Button btBlockRemove = ViewBindings.findChildViewById(rootView, id);
      if (btBlockRemove == null) {
        break missingId;
      }

      id = R.id.iv_follow_anchor_country;
      ImageView ivFollowAnchorCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowAnchorCountry == null) {
        break missingId;
      }

      id = R.id.iv_follow_anchor_header;
      ImageView ivFollowAnchorHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowAnchorHeader == null) {
        break missingId;
      }

      id = R.id.iv_follow_anchor_sex;
      ImageView ivFollowAnchorSex = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowAnchorSex == null) {
        break missingId;
      }

      id = R.id.iv_follow_anchor_state;
      ImageView ivFollowAnchorState = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowAnchorState == null) {
        break missingId;
      }

      id = R.id.iv_follow_anchor_state_light;
      ImageView ivFollowAnchorStateLight = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowAnchorStateLight == null) {
        break missingId;
      }

      id = R.id.tv_follow_anchor_age;
      MyTextView tvFollowAnchorAge = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowAnchorAge == null) {
        break missingId;
      }

      id = R.id.tv_follow_anchor_country;
      MyTextView tvFollowAnchorCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowAnchorCountry == null) {
        break missingId;
      }

      id = R.id.tv_follow_anchor_name;
      MyTextView tvFollowAnchorName = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowAnchorName == null) {
        break missingId;
      }

      // The root is cast only here, once every child is known to exist. A root of another type
      // therefore surfaces as ClassCastException rather than as the missing-view error.
      return new ItemListFollowBinding((ConstraintLayout) rootView, btBlockRemove,
          ivFollowAnchorCountry, ivFollowAnchorHeader, ivFollowAnchorSex, ivFollowAnchorState,
          ivFollowAnchorStateLight, tvFollowAnchorAge, tvFollowAnchorCountry, tvFollowAnchorName);
    }
    // The error thrown is a NullPointerException that carries the resource name of that id; it is
    // not a null dereference of the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
