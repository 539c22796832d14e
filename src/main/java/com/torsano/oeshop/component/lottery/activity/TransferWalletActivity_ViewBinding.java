/*
 * Binds TransferWalletActivity's views by id. The constructor looks up the two amount views and
 * the transfer button, assigns them to the activity's fields, and routes button clicks through a
 * DebouncingOnClickListener to target.onClick. unbind reverses this by clearing the fields and the
 * listener, and it may run only once.
 */
package com.torsano.oeshop.component.lottery.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsano.cwidget.widget.MoneyTextView;
import com.torsano.oeshop.R;

public class TransferWalletActivity_ViewBinding implements Unbinder {
  private TransferWalletActivity target;

  private View btnTransferView;

  public TransferWalletActivity_ViewBinding(final TransferWalletActivity target, View source) {
    this.target = target;

    View view;
    target.mEtLotteryAmount = Utils.findRequiredViewAsType(source, R.id.et_lottery_amount, "field 'mEtLotteryAmount'", MoneyTextView.class);
    target.mEtTransferAmount = Utils.findRequiredViewAsType(source, R.id.et_transfer_amount, "field 'mEtTransferAmount'", EditText.class);
    // The button is found as a plain View first, so the same reference serves both the cast field
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.btn_transfer, "field 'mBtnTransfer' and method 'onClick'");
    target.mBtnTransfer = Utils.castView(view, R.id.btn_transfer, "field 'mBtnTransfer'", Button.class);
    // The button view is kept so that unbind can remove its listener even after the activity's
    // field is cleared.
    btnTransferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TransferWalletActivity target = this.target;
    // A second unbind finds target already null and throws, so bindings cannot be cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtLotteryAmount = null;
    target.mEtTransferAmount = null;
    target.mBtnTransfer = null;

    btnTransferView.setOnClickListener(null);
    btnTransferView = null;
  }
}
