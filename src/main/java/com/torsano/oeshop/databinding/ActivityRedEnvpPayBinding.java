/*
 * Holds the button, three PayItem views and a TextView from the activity_red_envp_pay layout,
 * under a LinearLayout root. The inflate overloads produce the view tree, and bind resolves each
 * id in sequence, stopping at the first one that is not found. Construction happens only after all
 * five lookups succeed, and getRoot returns the root view passed to bind.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oepay.widget.PayItem;
import com.torsano.oeshop.R;

/**
 * The private constructor means every instance has passed the checks in bind.
 */
public final class ActivityRedEnvpPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final PayItem itemAccount;

  @NonNull
  public final PayItem itemBalance;

  @NonNull
  public final PayItem itemPaytypeRedEnvelope;

  @NonNull
  public final TextView payTeypeText;

  private ActivityRedEnvpPayBinding(@NonNull LinearLayout rootView, @NonNull Button btnPay,
      @NonNull PayItem itemAccount, @NonNull PayItem itemBalance,
      @NonNull PayItem itemPaytypeRedEnvelope, @NonNull TextView payTeypeText) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.itemAccount = itemAccount;
    this.itemBalance = itemBalance;
    this.itemPaytypeRedEnvelope = itemPaytypeRedEnvelope;
    this.payTeypeText = payTeypeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedEnvpPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedEnvpPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This passes false so the inflater returns the inflated root rather than the parent. The
    // attach then happens below, only when requested.
    View root = inflater.inflate(R.layout.activity_red_envp_pay, parent, false);
    // A true attachToParent needs a non-null parent, which is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedEnvpPayBinding bind(@NonNull View rootView) {
    // Leaves the labelled block with the id of the first missing view.
    int id;
    // The sequence matters for error reporting. If item_balance and pay_teype_text are both
    // missing, the message names item_balance.
    missingId: {
      id = R.id.btn_pay;
      Button btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.item_account;
      PayItem itemAccount = rootView.findViewById(id);
      if (itemAccount == null) {
        break missingId;
      }

      id = R.id.item_balance;
      PayItem itemBalance = rootView.findViewById(id);
      if (itemBalance == null) {
        break missingId;
      }

      id = R.id.item_paytype_red_envelope;
      PayItem itemPaytypeRedEnvelope = rootView.findViewById(id);
      if (itemPaytypeRedEnvelope == null) {
        break missingId;
      }

      id = R.id.pay_teype_text;
      TextView payTeypeText = rootView.findViewById(id);
      if (payTeypeText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Any other type throws ClassCastException at this
      // point.
      return new ActivityRedEnvpPayBinding((LinearLayout) rootView, btnPay, itemAccount,
          itemBalance, itemPaytypeRedEnvelope, payTeypeText);
    }
    // id still holds the failing lookup. Its resource name is added to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
