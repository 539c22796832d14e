/*
 * Binds DepositActivity's view fields to their layout ids and sends clicks on the deposit button
 * to target.onClick through a debouncing listener; unbind clears those fields and the listener and
 * can run only once.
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

public class DepositActivity_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and nulled by unbind, which uses it to detect a second call.
     */
    private DepositActivity target;

    /**
     * Kept so unbind can remove the click listener from the deposit button.
     */
    private View sourceView;

    public DepositActivity_ViewBinding(DepositActivity target, View view) {
        this.target = target;

        target.mEtLotteryAmount = Utils.findRequiredViewAsType(view, R.id.et_lottery_amount, "field 'mEtLotteryAmount'", MoneyTextView.class);
        target.mEtTransferAmount = Utils.findRequiredViewAsType(view, R.id.et_transfer_amount, "field 'mEtTransferAmount'", EditText.class);
        target.mEtAliAcount = Utils.findRequiredViewAsType(view, R.id.et_ali_acount, "field 'mEtAliAcount'", EditText.class);
        target.mEtActualName = Utils.findRequiredViewAsType(view, R.id.et_actual_name, "field 'mEtActualName'", EditText.class);
        // The button is looked up once as a plain View for the listener, then cast to Button for
        // the field.
        sourceView = Utils.findRequiredView(view, R.id.btn_deposit, "field 'mBtnDeposit' and method 'onClick'");
        target.mBtnDeposit = Utils.castView(sourceView, R.id.btn_deposit, "field 'mBtnDeposit'", Button.class);
        // DebouncingOnClickListener drops rapid repeat clicks before calling doClick.
        sourceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        DepositActivity target = this.target;
        // A second unbind throws, since the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mEtLotteryAmount = null;
        target.mEtTransferAmount = null;
        target.mEtAliAcount = null;
        target.mEtActualName = null;
        target.mBtnDeposit = null;

        // Removing the listener drops its reference to target.
        sourceView.setOnClickListener(null);
        sourceView = null;
    }
}
