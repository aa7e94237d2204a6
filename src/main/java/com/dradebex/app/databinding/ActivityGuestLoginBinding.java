/*
 * Holds typed references to the views of the activity_guest_login layout: a button, an input
 * field, image and radio views, and text views. inflate inflates the layout and passes the root to
 * bind, or bind is called on an existing tree. bind finds each required child by id in a fixed
 * order and builds the binding only when all are present. Otherwise it throws, naming the first id
 * it could not find. The fields are final and are set once, in the private constructor.
 */
package com.dradebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradebex.app.R;
import com.dradebex.app.ui.view.EditTextWithDelIcon;
import com.dradebex.app.ui.view.MyTextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityGuestLoginBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; bind casts it to ConstraintLayout without a type check.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btGuestLogin;

  @NonNull
  public final EditTextWithDelIcon etGuestName;

  @NonNull
  public final ImageView ivAvatarSelected1;

  @NonNull
  public final ImageView ivAvatarSelected2;

  @NonNull
  public final ImageView ivAvatarSelected3;

  @NonNull
  public final ImageView ivAvatarSelected4;

  @NonNull
  public final ShapeableImageView ivDefaultAvatar1;

  @NonNull
  public final ShapeableImageView ivDefaultAvatar2;

  @NonNull
  public final ShapeableImageView ivDefaultAvatar3;

  @NonNull
  public final ShapeableImageView ivLocalAvatar;

  /**
   * Same object as rootView: bind stores the cast root here rather than finding a child.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RadioButton rbSexFemale;

  @NonNull
  public final RadioButton rbSexMale;

  @NonNull
  public final RadioGroup rgSex;

  @NonNull
  public final MyTextView tvGuestBirth;

  @NonNull
  public final MyTextView tvGuestCountry;

  @NonNull
  public final MyTextView tvGuestWarning;

  @NonNull
  public final MyTextView tvTitleAvatar;

  @NonNull
  public final MyTextView tvTitleBirth;

  @NonNull
  public final MyTextView tvTitleCountry;

  @NonNull
  public final MyTextView tvTitleName;

  /**
   * Private, so bind is the sole factory; it stores the views as given and validates nothing
   * itself.
   */
  private ActivityGuestLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btGuestLogin, @NonNull EditTextWithDelIcon etGuestName,
      @NonNull ImageView ivAvatarSelected1, @NonNull ImageView ivAvatarSelected2,
      @NonNull ImageView ivAvatarSelected3, @NonNull ImageView ivAvatarSelected4,
      @NonNull ShapeableImageView ivDefaultAvatar1, @NonNull ShapeableImageView ivDefaultAvatar2,
      @NonNull ShapeableImageView ivDefaultAvatar3, @NonNull ShapeableImageView ivLocalAvatar,
      @NonNull ConstraintLayout main, @NonNull RadioButton rbSexFemale,
      @NonNull RadioButton rbSexMale, @NonNull RadioGroup rgSex, @NonNull MyTextView tvGuestBirth,
      @NonNull MyTextView tvGuestCountry, @NonNull MyTextView tvGuestWarning,
      @NonNull MyTextView tvTitleAvatar, @NonNull MyTextView tvTitleBirth,
      @NonNull MyTextView tvTitleCountry, @NonNull MyTextView tvTitleName) {
    this.rootView = rootView;
    this.btGuestLogin = btGuestLogin;
    this.etGuestName = etGuestName;
    this.ivAvatarSelected1 = ivAvatarSelected1;
    this.ivAvatarSelected2 = ivAvatarSelected2;
    this.ivAvatarSelected3 = ivAvatarSelected3;
    this.ivAvatarSelected4 = ivAvatarSelected4;
    this.ivDefaultAvatar1 = ivDefaultAvatar1;
    this.ivDefaultAvatar2 = ivDefaultAvatar2;
    this.ivDefaultAvatar3 = ivDefaultAvatar3;
    this.ivLocalAvatar = ivLocalAvatar;
    this.main = main;
    this.rbSexFemale = rbSexFemale;
    this.rbSexMale = rbSexMale;
    this.rgSex = rgSex;
    this.tvGuestBirth = tvGuestBirth;
    this.tvGuestCountry = tvGuestCountry;
    this.tvGuestWarning = tvGuestWarning;
    this.tvTitleAvatar = tvTitleAvatar;
    this.tvTitleBirth = tvTitleBirth;
    this.tvTitleCountry = tvTitleCountry;
    this.tvTitleName = tvTitleName;
  }

  /**
   * Returns the root typed as ConstraintLayout instead of the plain View the interface declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuestLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the returned view is the layout root, not parent, which is
   * what bind needs; it then attaches the root by hand if asked. attachToParent true requires a
   * non-null parent.
   */
  @NonNull
  public static ActivityGuestLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_guest_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves twenty children in field-name order and constructs the binding only if none is
   * missing. For example, if rg_sex were absent, the twelve lookups before it would succeed along
   * with the root cast. The thirteenth lookup would then return null, the exception would name
   * rg_sex, and the later text views would never be looked up.
   */
  @NonNull
  public static ActivityGuestLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception below.
    int id;
    // Each break jumps past the return to the throw below, with id holding the id that failed.
    missingId: {
      id = R.id.bt_guest_login;
      Button btGuestLogin = ViewBindings.findChildViewById(rootView, id);
      if (btGuestLogin == null) {
        break missingId;
      }

      id = R.id.et_guest_name;
      // The generic return adapts to the declared type, so a view under et_guest_name that is not
      // that class throws ClassCastException here.
      EditTextWithDelIcon etGuestName = ViewBindings.findChildViewById(rootView, id);
      if (etGuestName == null) {
        break missingId;
      }

      id = R.id.iv_avatar_selected1;
      ImageView ivAvatarSelected1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarSelected1 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_selected2;
      ImageView ivAvatarSelected2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarSelected2 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_selected3;
      ImageView ivAvatarSelected3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarSelected3 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_selected4;
      ImageView ivAvatarSelected4 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarSelected4 == null) {
        break missingId;
      }

      id = R.id.iv_default_avatar1;
      ShapeableImageView ivDefaultAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultAvatar1 == null) {
        break missingId;
      }

      id = R.id.iv_default_avatar2;
      ShapeableImageView ivDefaultAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultAvatar2 == null) {
        break missingId;
      }

      id = R.id.iv_default_avatar3;
      ShapeableImageView ivDefaultAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultAvatar3 == null) {
        break missingId;
      }

      id = R.id.iv_local_avatar;
      ShapeableImageView ivLocalAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivLocalAvatar == null) {
        break missingId;
      }

      // The root is cast here, between the tenth and eleventh lookups, so a root of another type
      // throws ClassCastException only after the first ten lookups pass.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rb_sex_female;
      RadioButton rbSexFemale = ViewBindings.findChildViewById(rootView, id);
      if (rbSexFemale == null) {
        break missingId;
      }

      id = R.id.rb_sex_male;
      RadioButton rbSexMale = ViewBindings.findChildViewById(rootView, id);
      if (rbSexMale == null) {
        break missingId;
      }

      id = R.id.rg_sex;
      // Looked up from rootView like the two radio buttons, not from inside the group, so bind
      // does not confirm that the buttons sit in this group.
      RadioGroup rgSex = ViewBindings.findChildViewById(rootView, id);
      if (rgSex == null) {
        break missingId;
      }

      id = R.id.tv_guest_birth;
      MyTextView tvGuestBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestBirth == null) {
        break missingId;
      }

      id = R.id.tv_guest_country;
      MyTextView tvGuestCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestCountry == null) {
        break missingId;
      }

      id = R.id.tv_guest_warning;
      MyTextView tvGuestWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestWarning == null) {
        break missingId;
      }

      id = R.id.tv_title_avatar;
      MyTextView tvTitleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAvatar == null) {
        break missingId;
      }

      id = R.id.tv_title_birth;
      MyTextView tvTitleBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBirth == null) {
        break missingId;
      }

      id = R.id.tv_title_country;
      MyTextView tvTitleCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCountry == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      MyTextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      // Every argument is non-null here, matching the @NonNull fields.
      return new ActivityGuestLoginBinding((ConstraintLayout) rootView, btGuestLogin, etGuestName,
          ivAvatarSelected1, ivAvatarSelected2, ivAvatarSelected3, ivAvatarSelected4,
          ivDefaultAvatar1, ivDefaultAvatar2, ivDefaultAvatar3, ivLocalAvatar, main, rbSexFemale,
          rbSexMale, rgSex, tvGuestBirth, tvGuestCountry, tvGuestWarning, tvTitleAvatar,
          tvTitleBirth, tvTitleCountry, tvTitleName);
    }
    // Runs only after a failed lookup; getResourceName renders the id as package:type/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
