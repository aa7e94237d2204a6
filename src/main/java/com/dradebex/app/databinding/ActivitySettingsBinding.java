/*
 * Wraps the view tree of R.layout.activity_settings, whose root is a ConstraintLayout and which
 * has no required child views, in a binding that exposes that root through both getRoot and the
 * field main; inflate builds the tree and hands its root to bind.
 */
package com.dradebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dradebex.app.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the one failure bind reports by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // main and the root are one object; a root that is not a ConstraintLayout fails this cast.
    ConstraintLayout main = (ConstraintLayout) rootView;

    return new ActivitySettingsBinding((ConstraintLayout) rootView, main);
  }
}
