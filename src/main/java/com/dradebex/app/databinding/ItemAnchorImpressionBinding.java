/*
 * Binds the item_anchor_impression layout, whose root is a LinearLayout, and its two MyTextView
 * children to final fields. The inflate overloads inflate the layout and pass the root to bind.
 * bind checks tv_impression, then tv_impression_count, and throws a NullPointerException naming
 * the first one absent.
 */
package com.dradebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradebex.app.R;
import com.dradebex.app.ui.view.MyTextView;

public final class ItemAnchorImpressionBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, unlike the ConstraintLayout roots of the other bindings here, so
   * getRoot returns that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView tvImpression;

  @NonNull
  public final MyTextView tvImpressionCount;

  private ItemAnchorImpressionBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView tvImpression, @NonNull MyTextView tvImpressionCount) {
    this.rootView = rootView;
    this.tvImpression = tvImpression;
    this.tvImpressionCount = tvImpressionCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnchorImpressionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnchorImpressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, since inflation here never attaches
    // on its own.
    View root = inflater.inflate(R.layout.item_anchor_impression, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnchorImpressionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.tv_impression;
      MyTextView tvImpression = ViewBindings.findChildViewById(rootView, id);
      if (tvImpression == null) {
        break missingId;
      }

      id = R.id.tv_impression_count;
      MyTextView tvImpressionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvImpressionCount == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new ItemAnchorImpressionBinding((LinearLayout) rootView, tvImpression, tvImpressionCount);
    }
    // For a missing count view, the message ends in the resource name of tv_impression_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
