/*
 * Inflates or wraps the deposit layout and exposes its button, three EditText inputs and a
 * MoneyTextView as typed fields. Both inflate overloads end in bind, which looks up each view by
 * ID in a fixed order. A binding is built only when all five views are found, so callers either
 * get non-null fields or an exception naming the first ID that was absent.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.cwidget.widget.MoneyTextView;
import com.torsano.oeshop.R;

public final class ActivityDepositBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts the view it is given to
   * LinearLayout, so the layout's root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDeposit;

  @NonNull
  public final EditText etActualName;

  @NonNull
  public final EditText etAliAcount;

  @NonNull
  public final MoneyTextView etLotteryAmount;

  @NonNull
  public final EditText etTransferAmount;

  private ActivityDepositBinding(@NonNull LinearLayout rootView, @NonNull Button btnDeposit,
      @NonNull EditText etActualName, @NonNull EditText etAliAcount,
      @NonNull MoneyTextView etLotteryAmount, @NonNull EditText etTransferAmount) {
    this.rootView = rootView;
    this.btnDeposit = btnDeposit;
    this.etActualName = etActualName;
    this.etAliAcount = etAliAcount;
    this.etLotteryAmount = etLotteryAmount;
    this.etTransferAmount = etTransferAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDepositBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container supplies layout params, so the root's own layout width and
    // height attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent serves only to build the root's layout
    // params; attaching is done by hand below, and passing true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDepositBinding bind(@NonNull View rootView) {
    // id always holds the last ID looked up, so after a break it names the missing view; for
    // example, if the button is found but et_actual_name is not, id is R.id.et_actual_name when
    // the message is built.
    int id;
    missingId: {
      id = R.id.btn_deposit;
      Button btnDeposit = rootView.findViewById(id);
      if (btnDeposit == null) {
        break missingId;
      }

      id = R.id.et_actual_name;
      EditText etActualName = rootView.findViewById(id);
      if (etActualName == null) {
        break missingId;
      }

      id = R.id.et_ali_acount;
      EditText etAliAcount = rootView.findViewById(id);
      if (etAliAcount == null) {
        break missingId;
      }

      id = R.id.et_lottery_amount;
      MoneyTextView etLotteryAmount = rootView.findViewById(id);
      if (etLotteryAmount == null) {
        break missingId;
      }

      id = R.id.et_transfer_amount;
      EditText etTransferAmount = rootView.findViewById(id);
      if (etTransferAmount == null) {
        break missingId;
      }

      return new ActivityDepositBinding((LinearLayout) rootView, btnDeposit, etActualName,
          etAliAcount, etLotteryAmount, etTransferAmount);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
