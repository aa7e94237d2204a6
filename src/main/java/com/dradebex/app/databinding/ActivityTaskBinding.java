/*
 * Wraps the view tree of R.layout.activity_task in a binding with one final field per child. The
 * tree holds an action bar plus two sections, each pairing a ConstraintLayout, a RecyclerView and
 * a text view. inflate builds the tree and passes its root to bind. bind looks up seven children
 * by id in a fixed order and throws, naming the first one it cannot find; on success the private
 * constructor stores them all.
 */
package com.dradebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradebex.app.R;
import com.dradebex.app.ui.view.MyTextView;

import per.goweii.actionbarex.SimpleActionBar;

public final class ActivityTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleActionBar actionBar;

  @NonNull
  public final ConstraintLayout clCareerTask;

  @NonNull
  public final ConstraintLayout clDailyTask;

  /**
   * The same object as rootView; bind takes it from the cast root rather than from an id lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView ryCareerTask;

  @NonNull
  public final RecyclerView ryDailyTask;

  @NonNull
  public final MyTextView tvCareerTask;

  @NonNull
  public final MyTextView tvDailyTask;

  private ActivityTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleActionBar actionBar, @NonNull ConstraintLayout clCareerTask,
      @NonNull ConstraintLayout clDailyTask, @NonNull ConstraintLayout main,
      @NonNull RecyclerView ryCareerTask, @NonNull RecyclerView ryDailyTask,
      @NonNull MyTextView tvCareerTask, @NonNull MyTextView tvDailyTask) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.clCareerTask = clCareerTask;
    this.clDailyTask = clDailyTask;
    this.main = main;
    this.ryCareerTask = ryCareerTask;
    this.ryDailyTask = ryDailyTask;
    this.tvCareerTask = tvCareerTask;
    this.tvDailyTask = tvDailyTask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_task, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout or the cast below throws ClassCastException; every lookup
   * searches the children of rootView.
   */
  @NonNull
  public static ActivityTaskBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so a break leaves the failed id here for the message below.
    int id;
    missingId: {
      id = R.id.action_bar;
      SimpleActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.cl_career_task;
      ConstraintLayout clCareerTask = ViewBindings.findChildViewById(rootView, id);
      if (clCareerTask == null) {
        break missingId;
      }

      id = R.id.cl_daily_task;
      ConstraintLayout clDailyTask = ViewBindings.findChildViewById(rootView, id);
      if (clDailyTask == null) {
        break missingId;
      }

      // Sits between lookups but cannot fail, so a missing ry_career_task is still reported by its
      // own id.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.ry_career_task;
      RecyclerView ryCareerTask = ViewBindings.findChildViewById(rootView, id);
      if (ryCareerTask == null) {
        break missingId;
      }

      id = R.id.ry_daily_task;
      RecyclerView ryDailyTask = ViewBindings.findChildViewById(rootView, id);
      if (ryDailyTask == null) {
        break missingId;
      }

      id = R.id.tv_career_task;
      MyTextView tvCareerTask = ViewBindings.findChildViewById(rootView, id);
      if (tvCareerTask == null) {
        break missingId;
      }

      id = R.id.tv_daily_task;
      MyTextView tvDailyTask = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyTask == null) {
        break missingId;
      }

      // Runs only when all seven lookups succeeded.
      return new ActivityTaskBinding((ConstraintLayout) rootView, actionBar, clCareerTask,
          clDailyTask, main, ryCareerTask, ryDailyTask, tvCareerTask, tvDailyTask);
    }
    // Example: without tv_daily_task in the layout, all earlier lookups pass, id ends as
    // R.id.tv_daily_task, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
