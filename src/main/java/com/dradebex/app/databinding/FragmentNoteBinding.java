/*
 * Binds the note screen layout. inflate expands the layout and passes its root to bind. bind finds
 * a top bar, three radio buttons, a radio group and a ViewPager2 by id, then stores them in a
 * binding whose fields are each set once. If any of these six children is absent, bind throws
 * instead of returning.
 */
package com.dradebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dradebex.app.R;

public final class FragmentNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout lyTopBar;

  @NonNull
  public final RadioButton rbCalls;

  @NonNull
  public final RadioButton rbFollow;

  @NonNull
  public final RadioButton rbMessages;

  @NonNull
  public final RadioGroup rgAnchorSubarea;

  @NonNull
  public final ViewPager2 vpNote;

  private FragmentNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout lyTopBar, @NonNull RadioButton rbCalls,
      @NonNull RadioButton rbFollow, @NonNull RadioButton rbMessages,
      @NonNull RadioGroup rgAnchorSubarea, @NonNull ViewPager2 vpNote) {
    this.rootView = rootView;
    this.lyTopBar = lyTopBar;
    this.rbCalls = rbCalls;
    this.rbFollow = rbFollow;
    this.rbMessages = rbMessages;
    this.rgAnchorSubarea = rgAnchorSubarea;
    this.vpNote = vpNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to size the root's LayoutParams; the root is added to it below, and
    // only when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, because it is cast to that class when the binding is
   * built.
   */
  @NonNull
  public static FragmentNoteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Ids are checked in alphabetical order, so if, say, rb_follow and vp_note are both missing,
      // only rb_follow is reported.
      id = R.id.ly_topBar;
      ConstraintLayout lyTopBar = ViewBindings.findChildViewById(rootView, id);
      if (lyTopBar == null) {
        break missingId;
      }

      id = R.id.rb_calls;
      RadioButton rbCalls = ViewBindings.findChildViewById(rootView, id);
      if (rbCalls == null) {
        break missingId;
      }

      id = R.id.rb_follow;
      RadioButton rbFollow = ViewBindings.findChildViewById(rootView, id);
      if (rbFollow == null) {
        break missingId;
      }

      id = R.id.rb_messages;
      RadioButton rbMessages = ViewBindings.findChildViewById(rootView, id);
      if (rbMessages == null) {
        break missingId;
      }

      id = R.id.rg_anchor_subarea;
      RadioGroup rgAnchorSubarea = ViewBindings.findChildViewById(rootView, id);
      if (rgAnchorSubarea == null) {
        break missingId;
      }

      id = R.id.vp_note;
      ViewPager2 vpNote = ViewBindings.findChildViewById(rootView, id);
      if (vpNote == null) {
        break missingId;
      }

      // Runs only after all six lookups returned non-null.
      return new FragmentNoteBinding((ConstraintLayout) rootView, lyTopBar, rbCalls, rbFollow,
          rbMessages, rgAnchorSubarea, vpNote);
    }
    // Converts the failed int id to its full resource name for the message; no partly filled
    // binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
