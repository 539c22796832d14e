/*
 * Binds the activity_my_wallet layout, a LinearLayout with six container layouts and three text
 * views. Callers reach it through either inflate overload, which builds the tree and always hands
 * it to bind, or by calling bind on a tree they already have. bind checks all six containers first
 * and then the three texts, in a fixed order. It builds the holder only when all nine are found
 * and otherwise throws for the first one missing. Because every field is final and non-null, code
 * using an instance can touch any view without null checks.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ActivityMyWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of six container layouts; the shown code only stores them, and any click handling or
   * content is set by the caller.
   */
  @NonNull
  public final LinearLayout llCouponContainer;

  @NonNull
  public final LinearLayout llCreditContainer;

  @NonNull
  public final LinearLayout llHelpContainer;

  @NonNull
  public final LinearLayout llIncomeContainer;

  @NonNull
  public final LinearLayout llMoneyContainer;

  @NonNull
  public final LinearLayout llPaymentsContainer;

  /**
   * The three text views are found after all six containers, so a missing text view is reported
   * only when every container was found.
   */
  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvCredict;

  @NonNull
  public final TextView tvMoney;

  private ActivityMyWalletBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCouponContainer, @NonNull LinearLayout llCreditContainer,
      @NonNull LinearLayout llHelpContainer, @NonNull LinearLayout llIncomeContainer,
      @NonNull LinearLayout llMoneyContainer, @NonNull LinearLayout llPaymentsContainer,
      @NonNull TextView tvCoupon, @NonNull TextView tvCredict, @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.llCouponContainer = llCouponContainer;
    this.llCreditContainer = llCreditContainer;
    this.llHelpContainer = llHelpContainer;
    this.llIncomeContainer = llIncomeContainer;
    this.llMoneyContainer = llMoneyContainer;
    this.llPaymentsContainer = llPaymentsContainer;
    this.tvCoupon = tvCoupon;
    this.tvCredict = tvCredict;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind always receives the layout root. Attaching afterwards
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWalletBinding bind(@NonNull View rootView) {
    // Leaves missingId with id set to the first required view that is absent.
    int id;
    // Nine lookups run in declaration order, and the first null ends the block. For example, if
    // both llHelpContainer and tvMoney are absent, the thrown message names llHelpContainer, and
    // tvMoney is never searched for.
    missingId: {
      id = R.id.llCouponContainer;
      // findViewById searches the whole subtree, so a view nested deep inside another container
      // still satisfies this check.
      LinearLayout llCouponContainer = rootView.findViewById(id);
      if (llCouponContainer == null) {
        break missingId;
      }

      id = R.id.llCreditContainer;
      LinearLayout llCreditContainer = rootView.findViewById(id);
      if (llCreditContainer == null) {
        break missingId;
      }

      id = R.id.llHelpContainer;
      LinearLayout llHelpContainer = rootView.findViewById(id);
      if (llHelpContainer == null) {
        break missingId;
      }

      id = R.id.llIncomeContainer;
      LinearLayout llIncomeContainer = rootView.findViewById(id);
      if (llIncomeContainer == null) {
        break missingId;
      }

      id = R.id.llMoneyContainer;
      LinearLayout llMoneyContainer = rootView.findViewById(id);
      if (llMoneyContainer == null) {
        break missingId;
      }

      id = R.id.llPaymentsContainer;
      LinearLayout llPaymentsContainer = rootView.findViewById(id);
      if (llPaymentsContainer == null) {
        break missingId;
      }

      id = R.id.tvCoupon;
      TextView tvCoupon = rootView.findViewById(id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tvCredict;
      TextView tvCredict = rootView.findViewById(id);
      if (tvCredict == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other type throws
      // ClassCastException.
      return new ActivityMyWalletBinding((LinearLayout) rootView, llCouponContainer,
          llCreditContainer, llHelpContainer, llIncomeContainer, llMoneyContainer,
          llPaymentsContainer, tvCoupon, tvCredict, tvMoney);
    }
    // The id holds the last lookup attempted, which is the one that failed. Its resource name
    // makes the message identify the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
