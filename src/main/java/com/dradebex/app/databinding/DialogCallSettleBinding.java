/*
 * Wraps the dialog_call_settle layout in an object whose final fields hold its child views, so
 * calling code reads them without doing its own lookups. Both inflate overloads build the view
 * tree and pass it to bind. bind looks up each required id in a fixed order and calls the private
 * constructor only once all of them are found. A missing child stops binding with a
 * NullPointerException naming that id, so a returned instance never has a null field. The object
 * keeps no state beyond these view references.
 */
package com.dradebex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradebex.app.R;
import com.dradebex.app.ui.view.MyTextView;

public final class DialogCallSettleBinding implements ViewBinding {
  /**
   * The layout's top view, exposed through getRoot; bind casts the view it is given to
   * ConstraintLayout to fill this.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View callSettleBg;

  @NonNull
  public final ImageView ivDialogBg;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final ProgressBar pbSettling;

  @NonNull
  public final ImageView sivAvatar;

  @NonNull
  public final TextView tvAnchorName;

  @NonNull
  public final TextView tvCallDuration;

  /**
   * The MyTextView fields are typed more narrowly than the plain TextView ones, so the layout must
   * declare these ids with that class. findChildViewById returns an unchecked generic result, and
   * a view of another class fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final MyTextView tvCallDurationTitle;

  @NonNull
  public final TextView tvCallExpense;

  @NonNull
  public final MyTextView tvCallExpenseCoins;

  @NonNull
  public final MyTextView tvCallExpenseTitle;

  @NonNull
  public final TextView tvGiftExpense;

  @NonNull
  public final MyTextView tvGiftExpenseCoins;

  @NonNull
  public final MyTextView tvGiftExpenseTitle;

  @NonNull
  public final MyTextView tvMyBalance;

  @NonNull
  public final MyTextView tvMyBalanceCoins;

  @NonNull
  public final MyTextView tvMyBalanceTitle;

  @NonNull
  public final MyTextView tvSettling;

  /**
   * Private, so bind is the only way in; it passes a value it has already null-checked for every
   * argument.
   */
  private DialogCallSettleBinding(@NonNull ConstraintLayout rootView, @NonNull View callSettleBg,
      @NonNull ImageView ivDialogBg, @NonNull ImageView ivDialogClose,
      @NonNull ProgressBar pbSettling, @NonNull ImageView sivAvatar,
      @NonNull TextView tvAnchorName, @NonNull TextView tvCallDuration,
      @NonNull MyTextView tvCallDurationTitle, @NonNull TextView tvCallExpense,
      @NonNull MyTextView tvCallExpenseCoins, @NonNull MyTextView tvCallExpenseTitle,
      @NonNull TextView tvGiftExpense, @NonNull MyTextView tvGiftExpenseCoins,
      @NonNull MyTextView tvGiftExpenseTitle, @NonNull MyTextView tvMyBalance,
      @NonNull MyTextView tvMyBalanceCoins, @NonNull MyTextView tvMyBalanceTitle,
      @NonNull MyTextView tvSettling) {
    this.rootView = rootView;
    this.callSettleBg = callSettleBg;
    this.ivDialogBg = ivDialogBg;
    this.ivDialogClose = ivDialogClose;
    this.pbSettling = pbSettling;
    this.sivAvatar = sivAvatar;
    this.tvAnchorName = tvAnchorName;
    this.tvCallDuration = tvCallDuration;
    this.tvCallDurationTitle = tvCallDurationTitle;
    this.tvCallExpense = tvCallExpense;
    this.tvCallExpenseCoins = tvCallExpenseCoins;
    this.tvCallExpenseTitle = tvCallExpenseTitle;
    this.tvGiftExpense = tvGiftExpense;
    this.tvGiftExpenseCoins = tvGiftExpenseCoins;
    this.tvGiftExpenseTitle = tvGiftExpenseTitle;
    this.tvMyBalance = tvMyBalance;
    this.tvMyBalanceCoins = tvMyBalanceCoins;
    this.tvMyBalanceTitle = tvMyBalanceTitle;
    this.tvSettling = tvSettling;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the inflater has no container to build the root's layout
   * parameters from; use the three-argument form when a parent is at hand.
   */
  @NonNull
  public static DialogCallSettleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallSettleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters matching it, but attachment is
    // always false here, so the inflater never adds the view itself.
    View root = inflater.inflate(R.layout.dialog_call_settle, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a layout with a missing child may already be in the
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static DialogCallSettleBinding bind(@NonNull View rootView) {
    // Find each required child in turn; a missing one breaks out to report its id.
    int id;
    missingId: {
      // The check order decides which id is reported when several are missing: if call_settle_bg
      // and tv_settling are both absent, only call_settle_bg is named.
      id = R.id.call_settle_bg;
      View callSettleBg = ViewBindings.findChildViewById(rootView, id);
      if (callSettleBg == null) {
        break missingId;
      }

      id = R.id.iv_dialog_bg;
      ImageView ivDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogBg == null) {
        break missingId;
      }

      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.pb_settling;
      ProgressBar pbSettling = ViewBindings.findChildViewById(rootView, id);
      if (pbSettling == null) {
        break missingId;
      }

      id = R.id.siv_avatar;
      ImageView sivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_anchor_name;
      TextView tvAnchorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorName == null) {
        break missingId;
      }

      id = R.id.tv_call_duration;
      TextView tvCallDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCallDuration == null) {
        break missingId;
      }

      id = R.id.tv_call_duration_title;
      MyTextView tvCallDurationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCallDurationTitle == null) {
        break missingId;
      }

      id = R.id.tv_call_expense;
      TextView tvCallExpense = ViewBindings.findChildViewById(rootView, id);
      if (tvCallExpense == null) {
        break missingId;
      }

      id = R.id.tv_call_expense_coins;
      MyTextView tvCallExpenseCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCallExpenseCoins == null) {
        break missingId;
      }

      id = R.id.tv_call_expense_title;
      MyTextView tvCallExpenseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCallExpenseTitle == null) {
        break missingId;
      }

      id = R.id.tv_gift_expense;
      TextView tvGiftExpense = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftExpense == null) {
        break missingId;
      }

      id = R.id.tv_gift_expense_coins;
      MyTextView tvGiftExpenseCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftExpenseCoins == null) {
        break missingId;
      }

      id = R.id.tv_gift_expense_title;
      MyTextView tvGiftExpenseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftExpenseTitle == null) {
        break missingId;
      }

      id = R.id.tv_my_balance;
      MyTextView tvMyBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvMyBalance == null) {
        break missingId;
      }

      id = R.id.tv_my_balance_coins;
      MyTextView tvMyBalanceCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvMyBalanceCoins == null) {
        break missingId;
      }

      id = R.id.tv_my_balance_title;
      MyTextView tvMyBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMyBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_settling;
      MyTextView tvSettling = ViewBindings.findChildViewById(rootView, id);
      if (tvSettling == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root that is not a
      // ConstraintLayout fails here with ClassCastException rather than with the missing-view
      // message.
      return new DialogCallSettleBinding((ConstraintLayout) rootView, callSettleBg, ivDialogBg,
          ivDialogClose, pbSettling, sivAvatar, tvAnchorName, tvCallDuration, tvCallDurationTitle,
          tvCallExpense, tvCallExpenseCoins, tvCallExpenseTitle, tvGiftExpense, tvGiftExpenseCoins,
          tvGiftExpenseTitle, tvMyBalance, tvMyBalanceCoins, tvMyBalanceTitle, tvSettling);
    }
    // Reached only through a break, so id still holds the lookup that returned null;
    // getResourceName turns it into the package:type/entry form, such as
    // com.dradebex.app:id/tv_settling.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
