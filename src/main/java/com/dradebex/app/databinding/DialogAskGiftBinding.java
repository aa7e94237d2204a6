/*
 * Binds the dialog_ask_gift layout to typed fields: one button, two images and one MyTextView
 * under a ConstraintLayout root. inflate inflates the layout and delegates to bind. bind fetches
 * each required child by ID, throws on the first one absent, and otherwise builds the instance
 * through the private constructor.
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

public final class DialogAskGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btDialogAskGiftSend;

  @NonNull
  public final ImageView ivDialogAskGiftClose;

  @NonNull
  public final ImageView ivGiftIcon;

  @NonNull
  public final MyTextView tvAskGiftHint;

  private DialogAskGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btDialogAskGiftSend, @NonNull ImageView ivDialogAskGiftClose,
      @NonNull ImageView ivGiftIcon, @NonNull MyTextView tvAskGiftHint) {
    this.rootView = rootView;
    this.btDialogAskGiftSend = btDialogAskGiftSend;
    this.ivDialogAskGiftClose = ivDialogAskGiftClose;
    this.ivGiftIcon = ivGiftIcon;
    this.tvAskGiftHint = tvAskGiftHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAskGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root has no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAskGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_ask_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAskGiftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Four lookups run in order: send button, close image, gift icon, hint text. The first null
    // jumps past the return with id still holding that lookup's value. For example, a missing
    // iv_gift_icon skips the tv_ask_gift_hint check entirely.
    missingId: {
      id = R.id.bt_dialog_ask_gift_send;
      Button btDialogAskGiftSend = ViewBindings.findChildViewById(rootView, id);
      if (btDialogAskGiftSend == null) {
        break missingId;
      }

      id = R.id.iv_dialog_ask_gift_close;
      ImageView ivDialogAskGiftClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogAskGiftClose == null) {
        break missingId;
      }

      id = R.id.iv_gift_icon;
      ImageView ivGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftIcon == null) {
        break missingId;
      }

      id = R.id.tv_ask_gift_hint;
      MyTextView tvAskGiftHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAskGiftHint == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new DialogAskGiftBinding((ConstraintLayout) rootView, btDialogAskGiftSend,
          ivDialogAskGiftClose, ivGiftIcon, tvAskGiftHint);
    }
    // Converts the ID to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
