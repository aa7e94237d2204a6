/*
 * Binds the settings screen's inflated layout to typed, final references, so callers reach each
 * row, label and switch, and the action bar, without calling findViewById themselves. Every
 * instance comes from bind, which both inflate overloads call after inflating
 * R.layout.fragment_setting. bind finds eighteen children by id in a fixed order and throws on the
 * first one that is absent, so a returned binding holds no null reference. The root is kept
 * privately for getRoot, and tvDoNotDis is that same root object rather than a child.
 */
package com.dradebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradebex.app.R;
import com.dradebex.app.ui.view.MyTextView;

import per.goweii.actionbarex.SimpleActionBar;

public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Private and read only by getRoot. bind casts the view it receives to ConstraintLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleActionBar actionBar;

  @NonNull
  public final ConstraintLayout clBlockedList;

  @NonNull
  public final ConstraintLayout clDeleteAccount;

  @NonNull
  public final ConstraintLayout clDoNotDisturb;

  @NonNull
  public final ConstraintLayout clLogOut;

  @NonNull
  public final ConstraintLayout clPrivatePolicy;

  @NonNull
  public final ConstraintLayout clTermsOfUse;

  @NonNull
  public final ConstraintLayout clVersion;

  @NonNull
  public final Switch swDisturb;

  @NonNull
  public final MyTextView tvBlockedList;

  @NonNull
  public final MyTextView tvDeleteAccount;

  @NonNull
  public final MyTextView tvDisturbTime;

  /**
   * Unlike every other field, this one is not found by id. bind assigns the root view itself, so
   * tvDoNotDis and getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout tvDoNotDis;

  @NonNull
  public final MyTextView tvDoNotDisturb;

  @NonNull
  public final MyTextView tvLogOut;

  @NonNull
  public final MyTextView tvPrivatePolicy;

  @NonNull
  public final MyTextView tvTermsOfUse;

  @NonNull
  public final MyTextView tvVersion;

  @NonNull
  public final MyTextView tvVersionTitle;

  private FragmentSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleActionBar actionBar, @NonNull ConstraintLayout clBlockedList,
      @NonNull ConstraintLayout clDeleteAccount, @NonNull ConstraintLayout clDoNotDisturb,
      @NonNull ConstraintLayout clLogOut, @NonNull ConstraintLayout clPrivatePolicy,
      @NonNull ConstraintLayout clTermsOfUse, @NonNull ConstraintLayout clVersion,
      @NonNull Switch swDisturb, @NonNull MyTextView tvBlockedList,
      @NonNull MyTextView tvDeleteAccount, @NonNull MyTextView tvDisturbTime,
      @NonNull ConstraintLayout tvDoNotDis, @NonNull MyTextView tvDoNotDisturb,
      @NonNull MyTextView tvLogOut, @NonNull MyTextView tvPrivatePolicy,
      @NonNull MyTextView tvTermsOfUse, @NonNull MyTextView tvVersion,
      @NonNull MyTextView tvVersionTitle) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.clBlockedList = clBlockedList;
    this.clDeleteAccount = clDeleteAccount;
    this.clDoNotDisturb = clDoNotDisturb;
    this.clLogOut = clLogOut;
    this.clPrivatePolicy = clPrivatePolicy;
    this.clTermsOfUse = clTermsOfUse;
    this.clVersion = clVersion;
    this.swDisturb = swDisturb;
    this.tvBlockedList = tvBlockedList;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvDisturbTime = tvDisturbTime;
    this.tvDoNotDis = tvDoNotDis;
    this.tvDoNotDisturb = tvDoNotDisturb;
    this.tvLogOut = tvLogOut;
    this.tvPrivatePolicy = tvPrivatePolicy;
    this.tvTermsOfUse = tvTermsOfUse;
    this.tvVersion = tvVersion;
    this.tvVersionTitle = tvVersionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no container layout params and the
   * caller must add it to the hierarchy itself.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so the root's layout params are generated for it, and
   * always inflates unattached. Attaching here with addView keeps root as the layout's own top
   * view, whereas inflating with attach true would return the parent instead. When attachToParent
   * is true, parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere from fragment_setting. Lookups run in field order and
   * stop at the first miss. Example: if cl_blocked_list is absent, action_bar passes and id is set
   * to R.id.cl_blocked_list. The null check then breaks out, and the message ends with a name of
   * the form package:id/cl_blocked_list.
   */
  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.action_bar;
      // findChildViewById searches the root's descendants, not the root itself. The generic result
      // is cast to the declared type, so a view with this id but another class throws
      // ClassCastException instead of yielding null.
      SimpleActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.cl_blocked_list;
      ConstraintLayout clBlockedList = ViewBindings.findChildViewById(rootView, id);
      if (clBlockedList == null) {
        break missingId;
      }

      id = R.id.cl_delete_account;
      ConstraintLayout clDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (clDeleteAccount == null) {
        break missingId;
      }

      id = R.id.cl_do_not_disturb;
      ConstraintLayout clDoNotDisturb = ViewBindings.findChildViewById(rootView, id);
      if (clDoNotDisturb == null) {
        break missingId;
      }

      id = R.id.cl_log_out;
      ConstraintLayout clLogOut = ViewBindings.findChildViewById(rootView, id);
      if (clLogOut == null) {
        break missingId;
      }

      id = R.id.cl_private_policy;
      ConstraintLayout clPrivatePolicy = ViewBindings.findChildViewById(rootView, id);
      if (clPrivatePolicy == null) {
        break missingId;
      }

      id = R.id.cl_terms_of_use;
      ConstraintLayout clTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (clTermsOfUse == null) {
        break missingId;
      }

      id = R.id.cl_version;
      ConstraintLayout clVersion = ViewBindings.findChildViewById(rootView, id);
      if (clVersion == null) {
        break missingId;
      }

      id = R.id.sw_disturb;
      Switch swDisturb = ViewBindings.findChildViewById(rootView, id);
      if (swDisturb == null) {
        break missingId;
      }

      id = R.id.tv_blocked_list;
      MyTextView tvBlockedList = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockedList == null) {
        break missingId;
      }

      id = R.id.tv_delete_account;
      MyTextView tvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      id = R.id.tv_disturb_time;
      MyTextView tvDisturbTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDisturbTime == null) {
        break missingId;
      }

      // There is no lookup or null check here, because the root view itself fills this field. The
      // cast throws ClassCastException if the top element is not a ConstraintLayout; this happens
      // after the first twelve lookups and before the last six.
      ConstraintLayout tvDoNotDis = (ConstraintLayout) rootView;

      id = R.id.tv_do_not_disturb;
      MyTextView tvDoNotDisturb = ViewBindings.findChildViewById(rootView, id);
      if (tvDoNotDisturb == null) {
        break missingId;
      }

      id = R.id.tv_log_out;
      MyTextView tvLogOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLogOut == null) {
        break missingId;
      }

      id = R.id.tv_private_policy;
      MyTextView tvPrivatePolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivatePolicy == null) {
        break missingId;
      }

      id = R.id.tv_terms_of_use;
      MyTextView tvTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsOfUse == null) {
        break missingId;
      }

      id = R.id.tv_version;
      MyTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_version_title;
      MyTextView tvVersionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionTitle == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The same root object is passed twice,
      // once as rootView and once as tvDoNotDis.
      return new FragmentSettingBinding((ConstraintLayout) rootView, actionBar, clBlockedList,
          clDeleteAccount, clDoNotDisturb, clLogOut, clPrivatePolicy, clTermsOfUse, clVersion,
          swDisturb, tvBlockedList, tvDeleteAccount, tvDisturbTime, tvDoNotDis, tvDoNotDisturb,
          tvLogOut, tvPrivatePolicy, tvTermsOfUse, tvVersion, tvVersionTitle);
    }
    // The label and this local can share the name missingId because Java keeps labels in a
    // separate namespace. getResourceName turns the numeric id left by the break into its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no try block. A layout that lacks a required id fails here, at
    // binding time, rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
