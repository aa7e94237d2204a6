/*
 * Gives typed, non-null access to the dialog_level_sign layout. Besides a button, a close image
 * and two MyTextViews, it exposes a nested ConstraintLayout clBg and two RecyclerViews. Inflation
 * always ends in bind, which resolves the seven child ids in order and builds the binding only
 * when all of them exist. bind attaches no adapters, layout managers or listeners, so callers set
 * those on the returned views.
 */
package com.dradebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradebex.app.R;
import com.dradebex.app.ui.view.MyTextView;

public final class DialogLevelSignBinding implements ViewBinding {
  /**
   * The root of the tree; unlike clBg it is not looked up by id but is the view handed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btGetCoins;

  /**
   * A child ConstraintLayout found by the cl_bg id, separate from the root even though both share
   * the type.
   */
  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final ImageView ivVipSignClose;

  @NonNull
  public final RecyclerView ryLevelSignLevel;

  @NonNull
  public final RecyclerView ryVipSignItem;

  @NonNull
  public final MyTextView tvSubTitle;

  @NonNull
  public final MyTextView tvVipSignTitle;

  /**
   * Private; bind calls it only after all seven lookups succeed.
   */
  private DialogLevelSignBinding(@NonNull ConstraintLayout rootView, @NonNull Button btGetCoins,
      @NonNull ConstraintLayout clBg, @NonNull ImageView ivVipSignClose,
      @NonNull RecyclerView ryLevelSignLevel, @NonNull RecyclerView ryVipSignItem,
      @NonNull MyTextView tvSubTitle, @NonNull MyTextView tvVipSignTitle) {
    this.rootView = rootView;
    this.btGetCoins = btGetCoins;
    this.clBg = clBg;
    this.ivVipSignClose = ivVipSignClose;
    this.ryLevelSignLevel = ryLevelSignLevel;
    this.ryVipSignItem = ryVipSignItem;
    this.tvSubTitle = tvSubTitle;
    this.tvVipSignTitle = tvVipSignTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLevelSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLevelSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so the parent is used for
    // layout params only; attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.dialog_level_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLevelSignBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      id = R.id.bt_get_coins;
      Button btGetCoins = ViewBindings.findChildViewById(rootView, id);
      if (btGetCoins == null) {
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

      // The RecyclerViews are only located here; an empty or unconfigured list still counts as a
      // successful bind.
      id = R.id.ry_level_sign_level;
      RecyclerView ryLevelSignLevel = ViewBindings.findChildViewById(rootView, id);
      if (ryLevelSignLevel == null) {
        break missingId;
      }

      id = R.id.ry_vip_sign_item;
      RecyclerView ryVipSignItem = ViewBindings.findChildViewById(rootView, id);
      if (ryVipSignItem == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      MyTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_sign_title;
      MyTextView tvVipSignTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipSignTitle == null) {
        break missingId;
      }

      // Reached only when every view was found; a root that is not a ConstraintLayout still fails
      // at this cast.
      return new DialogLevelSignBinding((ConstraintLayout) rootView, btGetCoins, clBg,
          ivVipSignClose, ryLevelSignLevel, ryVipSignItem, tvSubTitle, tvVipSignTitle);
    }
    // Converts the int id saved before the break into a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
