/*
 * Binds the dialog_retain_exit layout, exposing seven views: an AnchorAvatarBanner, two
 * ImageViews, a LinearLayout, a plain TextView and two MyTextView instances. inflate builds the
 * view tree, optionally attaches it, and passes the root to bind. bind resolves the children by id
 * in declaration order and constructs the object only when all seven exist, throwing otherwise.
 * The fields are set once in the private constructor and never reassigned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradebex.app.R;
import com.dradebex.app.ui.view.AnchorAvatarBanner;
import com.dradebex.app.ui.view.MyTextView;

public final class DialogRetainExitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnchorAvatarBanner avatarList;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDialogBg;

  @NonNull
  public final LinearLayout lyFreeMatch;

  /**
   * A plain TextView, unlike the MyTextView fields beside it. The lookup in bind assigns to this
   * type, so the layout's tv_content view must be a TextView or a subclass.
   */
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final MyTextView tvFreeMatch;

  @NonNull
  public final MyTextView tvTitle;

  private DialogRetainExitBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnchorAvatarBanner avatarList, @NonNull ImageView ivClose,
      @NonNull ImageView ivDialogBg, @NonNull LinearLayout lyFreeMatch, @NonNull TextView tvContent,
      @NonNull MyTextView tvFreeMatch, @NonNull MyTextView tvTitle) {
    this.rootView = rootView;
    this.avatarList = avatarList;
    this.ivClose = ivClose;
    this.ivDialogBg = ivDialogBg;
    this.lyFreeMatch = lyFreeMatch;
    this.tvContent = tvContent;
    this.tvFreeMatch = tvFreeMatch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRetainExitBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent-derived layout parameters. Use the
    // three-argument overload when the root will go into a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRetainExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_retain_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRetainExitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.avatar_list;
      // The lookup takes its type from the variable it is assigned to. If the view with id
      // avatar_list is of another class, the assignment throws ClassCastException rather than
      // taking the missing-view path.
      AnchorAvatarBanner avatarList = ViewBindings.findChildViewById(rootView, id);
      if (avatarList == null) {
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

      id = R.id.ly_free_match;
      LinearLayout lyFreeMatch = ViewBindings.findChildViewById(rootView, id);
      if (lyFreeMatch == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_free_match;
      MyTextView tvFreeMatch = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeMatch == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogRetainExitBinding((ConstraintLayout) rootView, avatarList, ivClose,
          ivDialogBg, lyFreeMatch, tvContent, tvFreeMatch, tvTitle);
    }
    // Example: a layout with every view except ly_free_match resolves the first three and reaches
    // here with id equal to R.id.ly_free_match, then throws with that name. tv_content and the two
    // later views are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
