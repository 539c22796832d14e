/*
 * Shows the park rent screen. If no park id is stored, a confirm dialog is shown instead of
 * content. Otherwise a RentParkInfoFragment is added to ll_container_parkrent on first creation
 * only. The layout comes from resetFontScale, and LABEL_RENT_CAR is the statistics flag.
 */
package com.torsano.oeshop.component.car.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.cwidget.dialog.ConfirmDialog;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.session.UserSession;
import com.torsano.oeshop.common.tools.statistic.Flag;
import com.torsano.oeshop.component.car.fragment.RentParkInfoFragment;
import com.torsano.statistics.reporting.StatisticReporter;

import org.linphone.mediastream.Log;

public class ParkRentActivity extends CommunityActivity {

    RentParkInfoFragment parkInfoFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        String park = UserSession.getPreferences(this)
                .getStringPref("pref_park");
        Log.e("park    " + park);
        // Only an empty value counts as no park here; the string "0" passes on to the fragment.
        if (TextUtils.isEmpty(park)) {
            showNoParkDialog();
            return;
        }
        // On a restored instance the fragment manager brings the fragment back itself, so nothing
        // is added. parkInfoFragment then stays null.
        if (savedInstanceState == null) {
            addParkInfoFragment();
        }
    }

    private void addParkInfoFragment() {
        parkInfoFragment = new RentParkInfoFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction mTransaction2 = fragmentManager.beginTransaction();
        mTransaction2.add(R.id.ll_container_parkrent, parkInfoFragment);
        mTransaction2.commitAllowingStateLoss();
    }

    public void showNoParkDialog() {
        final ConfirmDialog carDialog = new ConfirmDialog(
                this,
                getString(R.string.car_msg_no_park),
                getString(R.string.car_msg_no_parkdata),
                getString(R.string.cancel),
                getString(R.string.name_continue), new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onDialogButtonClick(boolean res) {
                // Only a true result finishes the activity. With false nothing is done here, and
                // the screen is left without a fragment.
                if (res) {
                    finish();
                }
            }
        });
        carDialog.setTitleColor(getResources().getColor(R.color.color_333333));
        carDialog.setContentColor(getResources().getColor(R.color.color_333333));
        carDialog.setPositiveColor(getResources().getColor(R.color.color_20BF7A));
        carDialog.setNegativeColor(getResources().getColor(R.color.color_20BF7A));
        // The dialog is posted to a Handler created on the main thread, so show runs only after
        // the current onCreate call has returned.
        new Handler().post(new Runnable() {

            @Override
            public void run() {
                carDialog.show();
            }
        });
    }

    @Override
    public StatisticReporter.FlagRankable getPageFlag() {
        return Flag.LABEL_RENT_CAR;
    }

    @Override
    protected int resetFontScale() {
        return R.layout.activity_park_rent;
    }
}
