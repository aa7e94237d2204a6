/*
 * Binds the activity_revise_info layout to typed final fields: an action bar, six row containers,
 * an avatar image and eleven text views, plus the root as main. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks up the nineteen required children one by one and
 * builds the binding only if every lookup succeeds; the first missing child stops the search and
 * becomes a NullPointerException whose message names it. The root must be a ConstraintLayout,
 * getRoot and main return the same object, and no field changes after construction.
 */
package com.dradebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradebex.app.R;
import com.dradebex.app.ui.view.MyTextView;
import com.google.android.material.imageview.ShapeableImageView;

import per.goweii.actionbarex.SimpleActionBar;

public final class ActivityReviseInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleActionBar actionBar;

  /**
   * The six row containers are looked up by id like the other children, unlike main, and bind
   * fails if any one of them is absent.
   */
  @NonNull
  public final ConstraintLayout clReviseAccount;

  @NonNull
  public final ConstraintLayout clReviseAvatar;

  @NonNull
  public final ConstraintLayout clReviseBirth;

  @NonNull
  public final ConstraintLayout clReviseCountry;

  @NonNull
  public final ConstraintLayout clReviseGender;

  @NonNull
  public final ConstraintLayout clReviseName;

  /**
   * Same object as rootView; it comes from casting the root rather than from a lookup, so it is
   * present once bind gets past the cast.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ShapeableImageView sivUserAvatar;

  /**
   * Each of the eleven MyTextView fields is required, so a layout lacking any of them makes bind
   * throw.
   */
  @NonNull
  public final MyTextView tvAvatarTitle;

  @NonNull
  public final MyTextView tvBirthTitle;

  @NonNull
  public final MyTextView tvCountryTitle;

  @NonNull
  public final MyTextView tvGenderTitle;

  @NonNull
  public final MyTextView tvGoogleAccountTitle;

  @NonNull
  public final MyTextView tvNameTitle;

  @NonNull
  public final MyTextView tvUserAccount;

  @NonNull
  public final MyTextView tvUserBirth;

  @NonNull
  public final MyTextView tvUserCountry;

  @NonNull
  public final MyTextView tvUserName;

  @NonNull
  public final MyTextView tvUserSex;

  /**
   * Private and reached only from bind. The 21 arguments must stay in the same order as the call
   * at the end of bind, since many share a type and a swap would still compile.
   */
  private ActivityReviseInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleActionBar actionBar, @NonNull ConstraintLayout clReviseAccount,
      @NonNull ConstraintLayout clReviseAvatar, @NonNull ConstraintLayout clReviseBirth,
      @NonNull ConstraintLayout clReviseCountry, @NonNull ConstraintLayout clReviseGender,
      @NonNull ConstraintLayout clReviseName, @NonNull ConstraintLayout main,
      @NonNull ShapeableImageView sivUserAvatar, @NonNull MyTextView tvAvatarTitle,
      @NonNull MyTextView tvBirthTitle, @NonNull MyTextView tvCountryTitle,
      @NonNull MyTextView tvGenderTitle, @NonNull MyTextView tvGoogleAccountTitle,
      @NonNull MyTextView tvNameTitle, @NonNull MyTextView tvUserAccount,
      @NonNull MyTextView tvUserBirth, @NonNull MyTextView tvUserCountry,
      @NonNull MyTextView tvUserName, @NonNull MyTextView tvUserSex) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.clReviseAccount = clReviseAccount;
    this.clReviseAvatar = clReviseAvatar;
    this.clReviseBirth = clReviseBirth;
    this.clReviseCountry = clReviseCountry;
    this.clReviseGender = clReviseGender;
    this.clReviseName = clReviseName;
    this.main = main;
    this.sivUserAvatar = sivUserAvatar;
    this.tvAvatarTitle = tvAvatarTitle;
    this.tvBirthTitle = tvBirthTitle;
    this.tvCountryTitle = tvCountryTitle;
    this.tvGenderTitle = tvGenderTitle;
    this.tvGoogleAccountTitle = tvGoogleAccountTitle;
    this.tvNameTitle = tvNameTitle;
    this.tvUserAccount = tvUserAccount;
    this.tvUserBirth = tvUserBirth;
    this.tvUserCountry = tvUserCountry;
    this.tvUserName = tvUserName;
    this.tvUserSex = tvUserSex;
  }

  /**
   * Returns the root stored at construction, the same view that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReviseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, giving a detached root without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching always off; when attachToParent is true the root is added to parent
    // below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_revise_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind sees the same root whether or not it was attached, so the missing-view check runs in
    // both cases.
    return bind(root);
  }

  @NonNull
  public static ActivityReviseInfoBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Only the first missing view is reported. If cl_revise_birth and tv_user_name are both
    // absent, the break happens at cl_revise_birth with id holding R.id.cl_revise_birth, and the
    // later lookups never run.
    missingId: {
      id = R.id.action_bar;
      SimpleActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.cl_revise_account;
      ConstraintLayout clReviseAccount = ViewBindings.findChildViewById(rootView, id);
      if (clReviseAccount == null) {
        break missingId;
      }

      id = R.id.cl_revise_avatar;
      ConstraintLayout clReviseAvatar = ViewBindings.findChildViewById(rootView, id);
      if (clReviseAvatar == null) {
        break missingId;
      }

      id = R.id.cl_revise_birth;
      ConstraintLayout clReviseBirth = ViewBindings.findChildViewById(rootView, id);
      if (clReviseBirth == null) {
        break missingId;
      }

      id = R.id.cl_revise_country;
      ConstraintLayout clReviseCountry = ViewBindings.findChildViewById(rootView, id);
      if (clReviseCountry == null) {
        break missingId;
      }

      id = R.id.cl_revise_gender;
      ConstraintLayout clReviseGender = ViewBindings.findChildViewById(rootView, id);
      if (clReviseGender == null) {
        break missingId;
      }

      id = R.id.cl_revise_name;
      ConstraintLayout clReviseName = ViewBindings.findChildViewById(rootView, id);
      if (clReviseName == null) {
        break missingId;
      }

      // main is not searched for, so id keeps R.id.cl_revise_name here; a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view exception.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.siv_user_avatar;
      ShapeableImageView sivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sivUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_avatar_title;
      MyTextView tvAvatarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarTitle == null) {
        break missingId;
      }

      id = R.id.tv_birth_title;
      MyTextView tvBirthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthTitle == null) {
        break missingId;
      }

      id = R.id.tv_country_title;
      MyTextView tvCountryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryTitle == null) {
        break missingId;
      }

      id = R.id.tv_gender_title;
      MyTextView tvGenderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderTitle == null) {
        break missingId;
      }

      id = R.id.tv_google_account_title;
      MyTextView tvGoogleAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleAccountTitle == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      MyTextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_account;
      MyTextView tvUserAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAccount == null) {
        break missingId;
      }

      id = R.id.tv_user_birth;
      MyTextView tvUserBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvUserBirth == null) {
        break missingId;
      }

      id = R.id.tv_user_country;
      MyTextView tvUserCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCountry == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      MyTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_sex;
      MyTextView tvUserSex = ViewBindings.findChildViewById(rootView, id);
      if (tvUserSex == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned a view; rootView is cast again for the
      // root field, so the root and main are one object.
      return new ActivityReviseInfoBinding((ConstraintLayout) rootView, actionBar,
          clReviseAccount, clReviseAvatar, clReviseBirth, clReviseCountry, clReviseGender,
          clReviseName, main, sivUserAvatar, tvAvatarTitle, tvBirthTitle, tvCountryTitle,
          tvGenderTitle, tvGoogleAccountTitle, tvNameTitle, tvUserAccount, tvUserBirth, tvUserCountry,
          tvUserName, tvUserSex);
    }
    // getResourceName gives the full "package:type/entry" form, e.g.
    // "com.dradebex.app:id/tv_user_sex".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so any binding this method returns has every
    // field non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
