/*
 * Binds the dialog_gift layout: an add-coins image, a RecyclerView, a GoldCoinsTextView and a
 * MyTextView title under a ConstraintLayout root. Callers obtain an instance from either inflate
 * overload or from bind on an existing root. bind resolves the four children in field order and
 * builds the binding only when every one is found.
 */
package com.dradebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradebex.app.R;
import com.dradebex.app.ui.view.GoldCoinsTextView;
import com.dradebex.app.ui.view.MyTextView;

public final class DialogGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAddCoins;

  /**
   * Only the RecyclerView itself is bound; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView ryGiftList;

  /**
   * Declared with the app's GoldCoinsTextView type, so the view at tv_coin must be that class or a
   * subclass of it.
   */
  @NonNull
  public final GoldCoinsTextView tvCoin;

  @NonNull
  public final MyTextView tvGiftTitle;

  private DialogGiftBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAddCoins,
      @NonNull RecyclerView ryGiftList, @NonNull GoldCoinsTextView tvCoin,
      @NonNull MyTextView tvGiftTitle) {
    this.rootView = rootView;
    this.ivAddCoins = ivAddCoins;
    this.ryGiftList = ryGiftList;
    this.tvCoin = tvCoin;
    this.tvGiftTitle = tvGiftTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses R.layout.dialog_gift. The ids looked up in bind must all exist in that layout, though
    // bind itself accepts any root that carries them.
    View root = inflater.inflate(R.layout.dialog_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.iv_add_coins;
      ImageView ivAddCoins = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCoins == null) {
        break missingId;
      }

      id = R.id.ry_gift_list;
      RecyclerView ryGiftList = ViewBindings.findChildViewById(rootView, id);
      if (ryGiftList == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      GoldCoinsTextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_gift_title;
      MyTextView tvGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftTitle == null) {
        break missingId;
      }

      return new DialogGiftBinding((ConstraintLayout) rootView, ivAddCoins, ryGiftList, tvCoin,
          tvGiftTitle);
    }
    // The failing id is resolved to its resource name only on this error path, so a successful
    // bind does no string work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
