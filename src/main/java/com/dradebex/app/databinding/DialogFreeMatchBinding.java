/*
 * Binds the views of the dialog_free_match layout, a ConstraintLayout root holding a button, a
 * close image and a MyTextView. Both inflate methods end in bind, and bind can also take a root
 * that was inflated elsewhere. bind looks up each required child by id and builds the instance
 * only when all three are found, so a returned binding never has a null field.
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

public final class DialogFreeMatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btTryNow;

  @NonNull
  public final ImageView ivFreeMatchDialogClose;

  @NonNull
  public final MyTextView tvFreeMatchCount;

  private DialogFreeMatchBinding(@NonNull ConstraintLayout rootView, @NonNull Button btTryNow,
      @NonNull ImageView ivFreeMatchDialogClose, @NonNull MyTextView tvFreeMatchCount) {
    this.rootView = rootView;
    this.btTryNow = btTryNow;
    this.ivFreeMatchDialogClose = ivFreeMatchDialogClose;
    this.tvFreeMatchCount = tvFreeMatchCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFreeMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreeMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while inflating with false lets the inflater give the root layout params that
    // fit that parent. Attaching is then done by hand, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_free_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreeMatchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.bt_try_now;
      Button btTryNow = ViewBindings.findChildViewById(rootView, id);
      if (btTryNow == null) {
        break missingId;
      }

      id = R.id.iv_free_match_dialog_close;
      ImageView ivFreeMatchDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivFreeMatchDialogClose == null) {
        break missingId;
      }

      id = R.id.tv_free_match_count;
      MyTextView tvFreeMatchCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeMatchCount == null) {
        break missingId;
      }

      return new DialogFreeMatchBinding((ConstraintLayout) rootView, btTryNow,
          ivFreeMatchDialogClose, tvFreeMatchCount);
    }
    // id still holds the last id assigned, which is the one not found; getResourceName turns it
    // into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
