/*
 * Binds the dialog_new_user layout to a single Button field, btDialogClose. The one-argument
 * inflate inflates without a parent, and the three-argument one inflates against a parent and
 * attaches only on request. Both end in bind, which resolves the button or throws.
 */
package com.dradebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradebex.app.R;

public final class DialogNewUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btDialogClose;

  /**
   * Private, so instances come only from bind, which has already confirmed that the button is
   * present.
   */
  private DialogNewUserBinding(@NonNull ConstraintLayout rootView, @NonNull Button btDialogClose) {
    this.rootView = rootView;
    this.btDialogClose = btDialogClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_new_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bt_dialog_close;
      Button btDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (btDialogClose == null) {
        break missingId;
      }

      return new DialogNewUserBinding((ConstraintLayout) rootView, btDialogClose);
    }
    // With only one lookup, id here can only be R.id.bt_dialog_close, and its full resource name
    // is placed in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
