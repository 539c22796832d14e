/*
 * Shows the parking renewal screen. onCreate sets the default action bar, adds a right-side bill
 * label that opens CarBillActivity, and places a RentRenewalFragment in rl_container_renewal. The
 * layout id comes from resetFontScale, and LABEL_EXTEND_FEE is the page flag reported for
 * statistics.
 */
package com.torsano.oeshop.component.car.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.tools.statistic.Flag;
import com.torsano.oeshop.component.car.fragment.RentRenewalFragment;
import com.torsano.statistics.reporting.StatisticReporter;

public class ParkRenewalActivity extends CommunityActivity {

    RentRenewalFragment renewalFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        addRightSpecialText(R.string.name_bill, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(CarBillActivity.class);
            }
        });
        initRenewalFragment();
    }

    private void initRenewalFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager already holds the restored fragment in the
        // container. Reusing it keeps a second copy from being added on top.
        if (fragmentManager.findFragmentById(R.id.rl_container_renewal) instanceof RentRenewalFragment) {
            renewalFragment = (RentRenewalFragment) fragmentManager.findFragmentById(R.id.rl_container_renewal);
            return;
        }
        renewalFragment = new RentRenewalFragment();
        FragmentTransaction mTransaction2 = fragmentManager.beginTransaction();
        mTransaction2.add(R.id.rl_container_renewal, renewalFragment);
        // commitAllowingStateLoss lets the add go through even after state has been saved, but
        // then the change may not survive a restore.
        mTransaction2.commitAllowingStateLoss();
    }
    @Override
    public StatisticReporter.FlagRankable getPageFlag() {
        return Flag.LABEL_EXTEND_FEE;
    }

    @Override
    protected int resetFontScale() {
        return R.layout.activity_park_renewal;
    }
}
