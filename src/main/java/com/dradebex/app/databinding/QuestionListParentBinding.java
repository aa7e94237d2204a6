/*
 * Binds the question_list_parent layout, which exposes no child views; the binding only wraps the
 * ConstraintLayout root returned by getRoot.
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

public final class QuestionListParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private QuestionListParentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionListParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionListParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind gets the layout root itself. When
    // attachToParent is true, the root is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.question_list_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionListParentBinding bind(@NonNull View rootView) {
    // The only check is on the root itself, since there are no child ids to look up. The cast
    // below throws ClassCastException if the root is not a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new QuestionListParentBinding((ConstraintLayout) rootView);
  }
}
