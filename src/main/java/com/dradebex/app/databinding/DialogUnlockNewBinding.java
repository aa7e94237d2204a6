/*
 * Inflates the dialog_unlock_new layout and exposes its root plus five child views as typed final
 * fields. Both inflate overloads end in bind, which finds each child by id and calls the private
 * constructor only once every lookup has succeeded. A missing child stops binding with a
 * NullPointerException naming its resource, so a caller gets either a fully filled object or none.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradebex.app.R;
import com.dradebex.app.ui.view.MyTextView;

public final class DialogUnlockNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btGo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDialogBg;

  @NonNull
  public final MyTextView tvContent;

  @NonNull
  public final MyTextView tvTitle;

  private DialogUnlockNewBinding(@NonNull ConstraintLayout rootView, @NonNull Button btGo,
      @NonNull ImageView ivClose, @NonNull ImageView ivDialogBg, @NonNull MyTextView tvContent,
      @NonNull MyTextView tvTitle) {
    this.rootView = rootView;
    this.btGo = btGo;
    this.ivClose = ivClose;
    this.ivDialogBg = ivDialogBg;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnlockNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnlockNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // stays false here because with true the inflater would return the parent rather than the
    // layout's root, so addView below does the attaching instead.
    View root = inflater.inflate(R.layout.dialog_unlock_new, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnlockNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null, so after the break id holds exactly that view's id.
    missingId: {
      id = R.id.bt_go;
      Button btGo = ViewBindings.findChildViewById(rootView, id);
      if (btGo == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_dialog_bg;
      ImageView ivDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogBg == null) {
        break missingId;
      }

      id = R.id.tv_content;
      MyTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Needs the inflated root to be a ConstraintLayout, or the cast throws.
      return new DialogUnlockNewBinding((ConstraintLayout) rootView, btGo, ivClose, ivDialogBg,
          tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
