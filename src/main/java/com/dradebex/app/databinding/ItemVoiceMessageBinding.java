/*
 * Binds the item_voice_message layout: a LinearLayout root, two ImageViews, a TextView, and
 * rcLayout, which is the root itself under a second name. The inflate overloads inflate the layout
 * and pass its root to bind. bind finds the two images and tvDuration by id and, if any is absent,
 * throws an exception naming the first missing id.
 */
package com.dradebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradebex.app.R;

public final class ItemVoiceMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVoiceReceive;

  @NonNull
  public final ImageView ivVoiceSend;

  /**
   * Refers to the same object as rootView, since bind takes it from the root rather than from a
   * lookup.
   */
  @NonNull
  public final LinearLayout rcLayout;

  @NonNull
  public final TextView tvDuration;

  private ItemVoiceMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivVoiceReceive,
      @NonNull ImageView ivVoiceSend, @NonNull LinearLayout rcLayout,
      @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.ivVoiceReceive = ivVoiceReceive;
    this.ivVoiceSend = ivVoiceSend;
    this.rcLayout = rcLayout;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false; attaching is done by
    // hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_voice_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_voice_receive;
      ImageView ivVoiceReceive = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceReceive == null) {
        break missingId;
      }

      id = R.id.iv_voice_send;
      ImageView ivVoiceSend = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceSend == null) {
        break missingId;
      }

      // No lookup and no change to id here: rcLayout is the root cast to LinearLayout, and the
      // cast throws ClassCastException if the root is of another type.
      LinearLayout rcLayout = (LinearLayout) rootView;

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      return new ItemVoiceMessageBinding((LinearLayout) rootView, ivVoiceReceive, ivVoiceSend,
          rcLayout, tvDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
