/*
 * Gives callers typed access to the fragment_common_question layout: a back image, a
 * customer-service row with its icon and text, a RecyclerView and a top bar. inflate builds the
 * tree and passes it to bind. bind finds the six children by id in a fixed order and passes them
 * to the private constructor. If a child is missing, bind throws a NullPointerException naming
 * that child's resource, so every field of an instance is non-null.
 */
package com.dradebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradebex.app.R;
import com.dradebex.app.ui.view.MyTextView;

public final class FragmentCommonQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivConversationBack;

  @NonNull
  public final ImageView ivCustomerService;

  @NonNull
  public final LinearLayout lyCustomerService;

  @NonNull
  public final RecyclerView ryQuestion;

  @NonNull
  public final View topBar;

  @NonNull
  public final MyTextView tvCustomerService;

  private FragmentCommonQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivConversationBack, @NonNull ImageView ivCustomerService,
      @NonNull LinearLayout lyCustomerService, @NonNull RecyclerView ryQuestion,
      @NonNull View topBar, @NonNull MyTextView tvCustomerService) {
    this.rootView = rootView;
    this.ivConversationBack = ivConversationBack;
    this.ivCustomerService = ivCustomerService;
    this.lyCustomerService = lyCustomerService;
    this.ryQuestion = ryQuestion;
    this.topBar = topBar;
    this.tvCustomerService = tvCustomerService;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument stops the inflater from attaching. addView below does it instead, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_common_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonQuestionBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    // id is written before each search, so a break carries the first absent id out. If
    // ly_customer_service is missing, ry_question, top_bar and tv_customer_service are never
    // searched.
    missingId: {
      id = R.id.iv_conversation_back;
      ImageView ivConversationBack = ViewBindings.findChildViewById(rootView, id);
      if (ivConversationBack == null) {
        break missingId;
      }

      id = R.id.iv_customer_service;
      ImageView ivCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerService == null) {
        break missingId;
      }

      id = R.id.ly_customer_service;
      LinearLayout lyCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (lyCustomerService == null) {
        break missingId;
      }

      id = R.id.ry_question;
      RecyclerView ryQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ryQuestion == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // Because the variable is a plain View, this lookup fails only when the id is absent, never
      // on a type mismatch.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_customer_service;
      MyTextView tvCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerService == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new FragmentCommonQuestionBinding((ConstraintLayout) rootView, ivConversationBack,
          ivCustomerService, lyCustomerService, ryQuestion, topBar, tvCustomerService);
    }
    // getResourceName converts the failing numeric id into readable package:type/name text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
