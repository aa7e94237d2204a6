/*
 * Binds the dialog_gift_anim layout, a FrameLayout root holding a single AnimView. The inflate
 * overloads delegate to bind, which looks up animView by id and throws if it is absent, so the
 * only field is always set.
 */
package com.dradebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradebex.app.R;
import com.tencent.qgame.animplayer.AnimView;

public final class DialogGiftAnimBinding implements ViewBinding {
  /**
   * Typed as FrameLayout to match the cast in bind; a layout whose root is another ViewGroup fails
   * there.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AnimView animView;

  private DialogGiftAnimBinding(@NonNull FrameLayout rootView, @NonNull AnimView animView) {
    this.rootView = rootView;
    this.animView = animView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_gift_anim, parent, false);
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftAnimBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // With a single view the labelled block can break only here, so any exception message names
      // animView.
      id = R.id.animView;
      AnimView animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      return new DialogGiftAnimBinding((FrameLayout) rootView, animView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
