/*
 * Wraps the dialog_revise_name layout, giving typed non-null fields for its five required child
 * views so callers skip id lookups. Both inflate overloads build the view tree and pass its root
 * to bind. bind can also be called on a tree inflated elsewhere; it finds each child, then calls
 * the private constructor. If a child is missing or the root is not a ConstraintLayout, bind
 * throws, so an instance always has every field set.
 */
package com.dradebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradebex.app.R;
import com.dradebex.app.ui.view.EditTextWithDelIcon;
import com.dradebex.app.ui.view.MyTextView;

public final class DialogReviseNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btBirthDialogCancel;

  @NonNull
  public final Button btBirthDialogConfirm;

  @NonNull
  public final EditTextWithDelIcon etReviseName;

  @NonNull
  public final LinearLayout lyBottomBar;

  @NonNull
  public final MyTextView tvDialogTitle;

  private DialogReviseNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btBirthDialogCancel, @NonNull Button btBirthDialogConfirm,
      @NonNull EditTextWithDelIcon etReviseName, @NonNull LinearLayout lyBottomBar,
      @NonNull MyTextView tvDialogTitle) {
    this.rootView = rootView;
    this.btBirthDialogCancel = btBirthDialogCancel;
    this.btBirthDialogConfirm = btBirthDialogConfirm;
    this.etReviseName = etReviseName;
    this.lyBottomBar = lyBottomBar;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root element's layout_ attributes have no parent to turn them
   * into layout params.
   */
  @NonNull
  public static DialogReviseNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches by itself; attaching is done by addView afterwards. With
   * attachToParent false the parent only supplies layout params, and true with a null parent fails
   * at addView.
   */
  @NonNull
  public static DialogReviseNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_revise_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReviseNameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id still naming that view, so only that view is
    // reported; if both buttons are found but the edit text is not, id ends as
    // R.id.et_revise_name.
    missingId: {
      id = R.id.bt_birth_dialog_cancel;
      Button btBirthDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (btBirthDialogCancel == null) {
        break missingId;
      }

      id = R.id.bt_birth_dialog_confirm;
      Button btBirthDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btBirthDialogConfirm == null) {
        break missingId;
      }

      id = R.id.et_revise_name;
      EditTextWithDelIcon etReviseName = ViewBindings.findChildViewById(rootView, id);
      if (etReviseName == null) {
        break missingId;
      }

      id = R.id.ly_bottom_bar;
      LinearLayout lyBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (lyBottomBar == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      MyTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, and it throws ClassCastException if the
      // root passed in is another view type.
      return new DialogReviseNameBinding((ConstraintLayout) rootView, btBirthDialogCancel,
          btBirthDialogConfirm, etReviseName, lyBottomBar, tvDialogTitle);
    }
    // getResourceName turns the int id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
