/*
 * Binds the activity_who_see_me layout, a ConstraintLayout root with an action bar, a refresh
 * layout, a RecyclerView and an included error section. bind resolves each child in order and
 * wraps the included section in its own LayoutListStateErrorBinding. It throws with the resource
 * name of the first ID it cannot find. The inflate overloads only create the view and defer to
 * bind.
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

public final class ActivityWhoSeeMeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleActionBar actionBar;

  /**
   * Nested binding for the included error section; that section's children are reached through
   * this object, not through fields of this class.
   */
  @NonNull
  public final LayoutListStateErrorBinding errorLayout;

  /**
   * Holds the same ConstraintLayout as rootView, so it and getRoot() are interchangeable.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView ryWhoSeeMe;

  @NonNull
  public final SmartRefreshLayout swWhoSeeMe;

  private ActivityWhoSeeMeBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleActionBar actionBar, @NonNull LayoutListStateErrorBinding errorLayout,
      @NonNull ConstraintLayout main, @NonNull RecyclerView ryWhoSeeMe,
      @NonNull SmartRefreshLayout swWhoSeeMe) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.errorLayout = errorLayout;
    this.main = main;
    this.ryWhoSeeMe = ryWhoSeeMe;
    this.swWhoSeeMe = swWhoSeeMe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWhoSeeMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhoSeeMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_who_see_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWhoSeeMeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.action_bar;
      SimpleActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.error_layout;
      // Found as a plain View because it is the root of an included layout; only its presence is
      // checked at this step.
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // The included section is wrapped before the remaining lookups run, so its own bind is
      // called even when a later ID in this layout is missing.
      LayoutListStateErrorBinding binding_errorLayout = LayoutListStateErrorBinding.bind(errorLayout);

      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.ry_who_see_me;
      RecyclerView ryWhoSeeMe = ViewBindings.findChildViewById(rootView, id);
      if (ryWhoSeeMe == null) {
        break missingId;
      }

      id = R.id.sw_who_see_me;
      SmartRefreshLayout swWhoSeeMe = ViewBindings.findChildViewById(rootView, id);
      if (swWhoSeeMe == null) {
        break missingId;
      }

      return new ActivityWhoSeeMeBinding((ConstraintLayout) rootView, actionBar, binding_errorLayout,
          main, ryWhoSeeMe, swWhoSeeMe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
