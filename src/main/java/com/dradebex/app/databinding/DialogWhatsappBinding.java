/*
 * Gives callers typed access to the root and six child views of the dialog_whatsapp layout: a
 * button, a close image, a background image and three texts. Both inflate overloads build the tree
 * and delegate to bind. bind finds each child by id in a fixed order and builds the instance
 * through the private constructor. If a child is missing, bind throws a NullPointerException
 * naming that child's resource.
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

public final class DialogWhatsappBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btWhatsapp;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDialogBg;

  @NonNull
  public final MyTextView tvContent;

  @NonNull
  public final MyTextView tvTitle;

  @NonNull
  public final MyTextView tvWhatsappNumber;

  private DialogWhatsappBinding(@NonNull ConstraintLayout rootView, @NonNull Button btWhatsapp,
      @NonNull ImageView ivClose, @NonNull ImageView ivDialogBg, @NonNull MyTextView tvContent,
      @NonNull MyTextView tvTitle, @NonNull MyTextView tvWhatsappNumber) {
    this.rootView = rootView;
    this.btWhatsapp = btWhatsapp;
    this.ivClose = ivClose;
    this.ivDialogBg = ivDialogBg;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvWhatsappNumber = tvWhatsappNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWhatsappBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWhatsappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root. addView below does that instead,
    // so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_whatsapp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWhatsappBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    // id is set before every search, so a break carries the failing id out. A layout lacking
    // tv_title stops here, and tv_whatsapp_number is never searched.
    missingId: {
      id = R.id.bt_whatsapp;
      Button btWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (btWhatsapp == null) {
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

      id = R.id.tv_whatsapp_number;
      MyTextView tvWhatsappNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsappNumber == null) {
        break missingId;
      }

      // The constructor runs only after all six lookups succeed; a non-ConstraintLayout root
      // throws ClassCastException at this cast.
      return new DialogWhatsappBinding((ConstraintLayout) rootView, btWhatsapp, ivClose, ivDialogBg,
          tvContent, tvTitle, tvWhatsappNumber);
    }
    // getResourceName turns the numeric id into readable package:type/name text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
