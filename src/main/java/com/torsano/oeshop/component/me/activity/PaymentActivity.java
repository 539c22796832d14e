/*
 * Income and expense details screen that only supplies its layout id and leaves all creation to
 * the base activity, with no data loading of its own.
 */
package com.torsano.oeshop.component.me.activity;

import android.os.Bundle;

import com.torsano.oeshop.R;
import com.torsano.oeshop.base.CommunityActivity;

/**
 * 收支明细.
 */
public class PaymentActivity extends CommunityActivity {

    @Override
    protected int resetFontScale() {
        return R.layout.activity_payment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
