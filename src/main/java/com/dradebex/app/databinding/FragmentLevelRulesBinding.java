/*
 * Gives typed access to the views of the fragment_level_rules layout: an action bar, a TableLayout
 * and five MyTextView fields under a ConstraintLayout root. Both inflate overloads end in bind,
 * which checks the seven ids one after another, fills the final fields only when all are found and
 * otherwise throws, naming the first id it could not find.
 */
package com.dradebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradebex.app.R;
import com.dradebex.app.ui.view.MyTextView;

import per.goweii.actionbarex.SimpleActionBar;

public final class FragmentLevelRulesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleActionBar actionBar;

  @NonNull
  public final TableLayout tabLayout;

  @NonNull
  public final MyTextView tvGetWealthValueDescribe;

  @NonNull
  public final MyTextView tvGetWealthValueTitle;

  @NonNull
  public final MyTextView tvLevelValueTitle;

  @NonNull
  public final MyTextView tvTitle1;

  @NonNull
  public final MyTextView tvTitle2;

  private FragmentLevelRulesBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleActionBar actionBar, @NonNull TableLayout tabLayout,
      @NonNull MyTextView tvGetWealthValueDescribe, @NonNull MyTextView tvGetWealthValueTitle,
      @NonNull MyTextView tvLevelValueTitle, @NonNull MyTextView tvTitle1,
      @NonNull MyTextView tvTitle2) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.tabLayout = tabLayout;
    this.tvGetWealthValueDescribe = tvGetWealthValueDescribe;
    this.tvGetWealthValueTitle = tvGetWealthValueTitle;
    this.tvLevelValueTitle = tvLevelValueTitle;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLevelRulesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to create layout parameters from, so the
    // root's layout_ attributes are not applied until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLevelRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, so the call returns the layout's root
    // rather than parent, and that root is what bind needs as its argument.
    View root = inflater.inflate(R.layout.fragment_level_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLevelRulesBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in field order, action_bar first and tv_title_2 last; if both tv_title_1 and
    // tv_title_2 were absent, the message would name tv_title_1, because the first break ends the
    // search.
    missingId: {
      id = R.id.action_bar;
      SimpleActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // The lookup is typed by the variable it is assigned to, so a view of another class under
      // this id fails with a ClassCastException, not a null.
      TableLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_get_wealth_value_describe;
      MyTextView tvGetWealthValueDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvGetWealthValueDescribe == null) {
        break missingId;
      }

      id = R.id.tv_get_wealth_value_title;
      MyTextView tvGetWealthValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGetWealthValueTitle == null) {
        break missingId;
      }

      id = R.id.tv_level_value_title;
      MyTextView tvLevelValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelValueTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_1;
      MyTextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title_2;
      MyTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      return new FragmentLevelRulesBinding((ConstraintLayout) rootView, actionBar, tabLayout,
          tvGetWealthValueDescribe, tvGetWealthValueTitle, tvLevelValueTitle, tvTitle1, tvTitle2);
    }
    // getResourceName gives the full name, e.g. "com.dradebex.app:id/tv_title_1".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so a layout that lacks a
    // required view fails during inflation rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
