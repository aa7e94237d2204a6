/*
 * Wraps the dialog_unlock_album layout in seven typed, non-null view fields. inflate creates the
 * tree and passes its root to bind, which finds each child by id. bind stops at the first missing
 * child with a NullPointerException naming it, and otherwise builds the binding through the
 * private constructor. The root must be a ConstraintLayout, since bind casts it.
 */
package com.dradebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradebex.app.R;
import com.dradebex.app.ui.view.MyTextView;

public final class DialogUnlockAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btUnlockCoins;

  @NonNull
  public final Button btUnlockVip;

  @NonNull
  public final ImageView ivDialogBg;

  @NonNull
  public final ImageView ivDialogClose;

  /**
   * Declared as ImageView, so the siv_avatar element binds as long as its class is ImageView or a
   * subclass.
   */
  @NonNull
  public final ImageView sivAvatar;

  /**
   * The only text field typed as plain TextView, so code using it can rely only on TextView
   * methods.
   */
  @NonNull
  public final TextView tvAnchorName;

  @NonNull
  public final MyTextView tvUnlockContent;

  private DialogUnlockAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btUnlockCoins, @NonNull Button btUnlockVip, @NonNull ImageView ivDialogBg,
      @NonNull ImageView ivDialogClose, @NonNull ImageView sivAvatar,
      @NonNull TextView tvAnchorName, @NonNull MyTextView tvUnlockContent) {
    this.rootView = rootView;
    this.btUnlockCoins = btUnlockCoins;
    this.btUnlockVip = btUnlockVip;
    this.ivDialogBg = ivDialogBg;
    this.ivDialogClose = ivDialogClose;
    this.sivAvatar = sivAvatar;
    this.tvAnchorName = tvAnchorName;
    this.tvUnlockContent = tvUnlockContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false: no layout params come from a parent and the root
   * stays detached.
   */
  @NonNull
  public static DialogUnlockAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; when attachToParent is true the root is added by parent.addView
   * afterwards, so parent must then be non-null.
   */
  @NonNull
  public static DialogUnlockAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_unlock_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnlockAlbumBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Which id is reported depends on this order: if tv_anchor_name and tv_unlock_content are both
    // missing, id stops at R.id.tv_anchor_name after six lookups.
    missingId: {
      id = R.id.bt_unlock_coins;
      Button btUnlockCoins = ViewBindings.findChildViewById(rootView, id);
      if (btUnlockCoins == null) {
        break missingId;
      }

      id = R.id.bt_unlock_vip;
      Button btUnlockVip = ViewBindings.findChildViewById(rootView, id);
      if (btUnlockVip == null) {
        break missingId;
      }

      id = R.id.iv_dialog_bg;
      ImageView ivDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogBg == null) {
        break missingId;
      }

      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.siv_avatar;
      ImageView sivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_anchor_name;
      TextView tvAnchorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorName == null) {
        break missingId;
      }

      id = R.id.tv_unlock_content;
      MyTextView tvUnlockContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockContent == null) {
        break missingId;
      }

      return new DialogUnlockAlbumBinding((ConstraintLayout) rootView, btUnlockCoins, btUnlockVip,
          ivDialogBg, ivDialogClose, sivAvatar, tvAnchorName, tvUnlockContent);
    }
    // getResourceName maps the int id back to its resource name, so the thrown message can be read
    // without the R class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
