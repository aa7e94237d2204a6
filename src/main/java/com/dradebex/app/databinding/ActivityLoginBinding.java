/*
 * Holds typed references to the views of the activity_login layout: a button, a check box and five
 * text views. inflate inflates the layout and passes its root to bind. bind finds each child by id
 * in a fixed order and builds the binding only if all seven exist; otherwise it throws with the
 * missing id's name.
 */
package com.dradebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradebex.app.R;
import com.dradebex.app.ui.view.MyTextView;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btGoogleLogin;

  @NonNull
  public final CheckBox rbCheckAgreement;

  @NonNull
  public final MyTextView tvAgree;

  @NonNull
  public final MyTextView tvAnd;

  @NonNull
  public final MyTextView tvGuestSignIn;

  @NonNull
  public final MyTextView tvPrivacyPolicies;

  @NonNull
  public final MyTextView tvTermsOfUse;

  /**
   * Private, so bind is the only factory; arguments are stored as given.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button btGoogleLogin,
      @NonNull CheckBox rbCheckAgreement, @NonNull MyTextView tvAgree, @NonNull MyTextView tvAnd,
      @NonNull MyTextView tvGuestSignIn, @NonNull MyTextView tvPrivacyPolicies,
      @NonNull MyTextView tvTermsOfUse) {
    this.rootView = rootView;
    this.btGoogleLogin = btGoogleLogin;
    this.rbCheckAgreement = rbCheckAgreement;
    this.tvAgree = tvAgree;
    this.tvAnd = tvAnd;
    this.tvGuestSignIn = tvGuestSignIn;
    this.tvPrivacyPolicies = tvPrivacyPolicies;
    this.tvTermsOfUse = tvTermsOfUse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so bind gets the layout root rather than parent; attachToParent true
   * requires a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the guest-login binding, there is no main field, so the root is not cast until the
   * constructor call. For example, if tv_and were missing, the first three lookups would pass, the
   * fourth would return null, and the message would name tv_and.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception below.
    int id;
    // A break skips the return, leaving id set to the view that was not found.
    missingId: {
      id = R.id.bt_google_login;
      Button btGoogleLogin = ViewBindings.findChildViewById(rootView, id);
      if (btGoogleLogin == null) {
        break missingId;
      }

      id = R.id.rb_check_agreement;
      CheckBox rbCheckAgreement = ViewBindings.findChildViewById(rootView, id);
      if (rbCheckAgreement == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      MyTextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_and;
      MyTextView tvAnd = ViewBindings.findChildViewById(rootView, id);
      if (tvAnd == null) {
        break missingId;
      }

      id = R.id.tv_guest_sign_in;
      MyTextView tvGuestSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestSignIn == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policies;
      MyTextView tvPrivacyPolicies = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicies == null) {
        break missingId;
      }

      id = R.id.tv_terms_of_use;
      MyTextView tvTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsOfUse == null) {
        break missingId;
      }

      // Only here is the root cast, so a root that is not a ConstraintLayout throws
      // ClassCastException after all seven lookups succeed.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btGoogleLogin, rbCheckAgreement,
          tvAgree, tvAnd, tvGuestSignIn, tvPrivacyPolicies, tvTermsOfUse);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
