/*
 * Binds the dialog_progress layout, exposing its ProgressBar as pbItemRefresh alongside the
 * ConstraintLayout root. inflate creates the tree, and bind checks for the bar and throws if the
 * layout lacks it. The instance holds no other state.
 */
package com.dradebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradebex.app.R;

public final class DialogProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbItemRefresh;

  /**
   * Private; the only caller is bind, after the ProgressBar lookup has returned non-null.
   */
  private DialogProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbItemRefresh) {
    this.rootView = rootView;
    this.pbItemRefresh = pbItemRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps the inflater from attaching. When a parent is given, it still supplies
    // layout parameters for the root, and attachment happens on the next lines only when
    // requested.
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.pb_item_refresh;
      ProgressBar pbItemRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pbItemRefresh == null) {
        break missingId;
      }

      return new DialogProgressBinding((ConstraintLayout) rootView, pbItemRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
