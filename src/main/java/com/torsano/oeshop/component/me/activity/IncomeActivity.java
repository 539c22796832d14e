/*
 * Hosts an IncomeFragment inside the fragmentContainer of the activity_income layout, with the
 * default bar style.
 */
package com.torsano.oeshop.component.me.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.oeshop.R;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.component.me.fragment.IncomeFragment;

public class IncomeActivity extends CommunityActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        // The fragment is added only on a fresh start; after recreation the fragment manager
        // restores the existing one, so adding again would stack a duplicate.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            IncomeFragment fragment = new IncomeFragment();
            transaction.add(R.id.fragmentContainer, fragment);
            transaction.commit();
        }
    }


    @Override
    protected int resetFontScale() {
        return R.layout.activity_income;
    }


}
