/*
 * Binds the dialog_guest_birth_picker layout, which pairs cancel and confirm buttons with a
 * DateTimePicker, the app's own NumberPicker and a title MyTextView, all under a ConstraintLayout
 * root. The inflate overloads delegate to bind, which resolves the five children by id in a fixed
 * order and throws on the first one missing. Callers therefore get either a complete binding or an
 * exception. Reading or wiring the pickers is left to callers through the public final fields.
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
import com.dradebex.app.ui.view.MyTextView;
import com.dradebex.app.ui.view.NumberPicker;
import com.loper7.date_time_picker.DateTimePicker;

public final class DialogGuestBirthPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btBirthDialogCancel;

  @NonNull
  public final Button btBirthDialogConfirm;

  /**
   * DateTimePicker comes from an external date-time picker library, and the view at dp_birth must
   * be of that class.
   */
  @NonNull
  public final DateTimePicker dpBirth;

  /**
   * This is com.dradebex.app.ui.view.NumberPicker, not android.widget.NumberPicker; the layout must
   * declare the same class.
   */
  @NonNull
  public final NumberPicker npCountry;

  @NonNull
  public final MyTextView tvDialogTitle;

  /**
   * Reached only from bind, so no view passed here can be null.
   */
  private DialogGuestBirthPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btBirthDialogCancel, @NonNull Button btBirthDialogConfirm,
      @NonNull DateTimePicker dpBirth, @NonNull NumberPicker npCountry,
      @NonNull MyTextView tvDialogTitle) {
    this.rootView = rootView;
    this.btBirthDialogCancel = btBirthDialogCancel;
    this.btBirthDialogConfirm = btBirthDialogConfirm;
    this.dpBirth = dpBirth;
    this.npCountry = npCountry;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuestBirthPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * For example, inflate(inflater, frame, true) inflates against frame, adds the root as frame's
   * last child, then binds it.
   */
  @NonNull
  public static DialogGuestBirthPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_guest_birth_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuestBirthPickerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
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

      id = R.id.dp_birth;
      DateTimePicker dpBirth = ViewBindings.findChildViewById(rootView, id);
      if (dpBirth == null) {
        break missingId;
      }

      // A mismatch with the declared class surfaces here as a ClassCastException, not as the
      // missing-view exception below.
      id = R.id.np_country;
      NumberPicker npCountry = ViewBindings.findChildViewById(rootView, id);
      if (npCountry == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      MyTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      return new DialogGuestBirthPickerBinding((ConstraintLayout) rootView, btBirthDialogCancel,
          btBirthDialogConfirm, dpBirth, npCountry, tvDialogTitle);
    }
    // For a missing np_country, the message is the fixed prefix followed by the package-qualified
    // name ending in :id/np_country.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
