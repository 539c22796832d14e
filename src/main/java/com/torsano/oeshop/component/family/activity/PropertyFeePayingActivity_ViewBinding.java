/*
 * Wires a PropertyFeePayingActivity to its layout. The constructor finds five views inside source
 * by id, casts each to its widget type and stores it in the activity, then makes the submit button
 * call onClickSubmit. unbind undoes this and may run only once per binding.
 */
package com.torsano.oeshop.component.family.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsano.cwidget.widget.MoneyTextView;
import com.torsano.oeshop.R;

public class PropertyFeePayingActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how a second unbind is detected.
     */
    private PropertyFeePayingActivity target;

    /**
     * Kept only so unbind can take the click listener off the submit button.
     */
    private View submitView;

    public PropertyFeePayingActivity_ViewBinding(final PropertyFeePayingActivity target, View source) {
        this.target = target;

        View view;
        target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_paying, "field 'mListView'", ListView.class);
        target.mTotal = Utils.findRequiredViewAsType(source, R.id.tv_paying_total, "field 'mTotal'", MoneyTextView.class);
        target.mNeedPay = Utils.findRequiredViewAsType(source, R.id.rl_paying_needpay, "field 'mNeedPay'", RelativeLayout.class);
        target.mNoToPay = Utils.findRequiredViewAsType(source, R.id.ll_paying_nobill, "field 'mNoToPay'", LinearLayout.class);
        target.mAllCheckbox = Utils.findRequiredViewAsType(source, R.id.cb_paying_allcheck, "field 'mAllCheckbox'", CheckBox.class);
        // If the id is absent the lookup throws, and the quoted text names the field or method in
        // the message.
        view = Utils.findRequiredView(source, R.id.bt_properry_commit, "method 'onClickSubmit'");
        submitView = view;
        // The debouncing listener drops rapid repeat taps, so one burst of taps does not call
        // onClickSubmit several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickSubmit();
            }
        });
    }

    @Override
    public void unbind() {
        PropertyFeePayingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mListView = null;
        target.mTotal = null;
        target.mNeedPay = null;
        target.mNoToPay = null;
        target.mAllCheckbox = null;

        submitView.setOnClickListener(null);
        submitView = null;
    }
}
