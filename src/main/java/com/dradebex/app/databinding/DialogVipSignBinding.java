/*
 * Inflates the dialog_vip_sign layout and binds its ConstraintLayout root and nine descendant
 * views to public final fields, including two buttons, a nested ConstraintLayout, a LinearLayout
 * and a RecyclerView. inflate hands the inflated root to bind, which resolves each view by id in
 * field order. It builds the object through the private constructor only when all nine are found,
 * and otherwise throws a NullPointerException naming the first missing id.
 */
package com.dradebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradebex.app.R;
import com.dradebex.app.ui.view.MyTextView;

public final class DialogVipSignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btGetCoins;

  /**
   * Both buttons share the Button type, so the constructor and bind must keep btGetCoins before
   * btGo; swapping them would still compile and would mix up the two fields.
   */
  @NonNull
  public final Button btGo;

  /**
   * A ConstraintLayout nested under the root, which is itself a ConstraintLayout. The two are
   * distinct views: this one is found by id, while the root is the view passed to bind.
   */
  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final ImageView ivVipSignClose;

  @NonNull
  public final LinearLayout lyVipSign;

  /**
   * Only the reference is bound; no adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView ryVipSignItem;

  @NonNull
  public final MyTextView tvVipSign;

  @NonNull
  public final MyTextView tvVipSignSecondTitle;

  @NonNull
  public final MyTextView tvVipSignTitle;

  private DialogVipSignBinding(@NonNull ConstraintLayout rootView, @NonNull Button btGetCoins,
      @NonNull Button btGo, @NonNull ConstraintLayout clBg, @NonNull ImageView ivVipSignClose,
      @NonNull LinearLayout lyVipSign, @NonNull RecyclerView ryVipSignItem,
      @NonNull MyTextView tvVipSign, @NonNull MyTextView tvVipSignSecondTitle,
      @NonNull MyTextView tvVipSignTitle) {
    this.rootView = rootView;
    this.btGetCoins = btGetCoins;
    this.btGo = btGo;
    this.clBg = clBg;
    this.ivVipSignClose = ivVipSignClose;
    this.lyVipSign = lyVipSign;
    this.ryVipSignItem = ryVipSignItem;
    this.tvVipSign = tvVipSign;
    this.tvVipSignSecondTitle = tvVipSignSecondTitle;
    this.tvVipSignTitle = tvVipSignTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout's root, not the parent. The parent, if
    // any, only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_vip_sign, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipSignBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bt_get_coins;
      Button btGetCoins = ViewBindings.findChildViewById(rootView, id);
      if (btGetCoins == null) {
        break missingId;
      }

      // The bt_go id name also appears in DialogUnlockNewBinding. Each bind searches only under
      // its own root, so the shared name causes no mix-up.
      id = R.id.bt_go;
      Button btGo = ViewBindings.findChildViewById(rootView, id);
      if (btGo == null) {
        break missingId;
      }

      id = R.id.cl_bg;
      ConstraintLayout clBg = ViewBindings.findChildViewById(rootView, id);
      if (clBg == null) {
        break missingId;
      }

      id = R.id.iv_vip_sign_close;
      ImageView ivVipSignClose = ViewBindings.findChildViewById(rootView, id);
      if (ivVipSignClose == null) {
        break missingId;
      }

      id = R.id.ly_vip_sign;
      LinearLayout lyVipSign = ViewBindings.findChildViewById(rootView, id);
      if (lyVipSign == null) {
        break missingId;
      }

      id = R.id.ry_vip_sign_item;
      RecyclerView ryVipSignItem = ViewBindings.findChildViewById(rootView, id);
      if (ryVipSignItem == null) {
        break missingId;
      }

      id = R.id.tv_vip_sign;
      MyTextView tvVipSign = ViewBindings.findChildViewById(rootView, id);
      if (tvVipSign == null) {
        break missingId;
      }

      id = R.id.tv_vip_sign_second_title;
      MyTextView tvVipSignSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipSignSecondTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_sign_title;
      MyTextView tvVipSignTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipSignTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned a view; the root must be a ConstraintLayout
      // for the cast.
      return new DialogVipSignBinding((ConstraintLayout) rootView, btGetCoins, btGo, clBg,
          ivVipSignClose, lyVipSign, ryVipSignItem, tvVipSign, tvVipSignSecondTitle,
          tvVipSignTitle);
    }
    // Converts the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
