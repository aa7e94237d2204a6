/*
 * Binds the home_tab_menu layout's ConstraintLayout root and three children, two ImageViews and a
 * MyTextView, to final fields. The inflate overloads inflate the layout and pass the root to bind.
 * bind checks iv_menu, main and tv_menu in that order and throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.dradebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradebex.app.R;
import com.dradebex.app.ui.view.MyTextView;

public final class HomeTabMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMenu;

  /**
   * Bound from the child with id main; the field name comes from that id.
   */
  @NonNull
  public final ImageView main;

  @NonNull
  public final MyTextView tvMenu;

  private HomeTabMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMenu,
      @NonNull ImageView main, @NonNull MyTextView tvMenu) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.main = main;
    this.tvMenu = tvMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTabMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTabMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the view is attached below when asked, which then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.home_tab_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTabMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      // main sorts between iv_menu and tv_menu, so with both main and tv_menu absent the error
      // names main.
      id = R.id.main;
      ImageView main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.tv_menu;
      MyTextView tvMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new HomeTabMenuBinding((ConstraintLayout) rootView, ivMenu, main, tvMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
