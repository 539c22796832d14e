/*
 * Shows the floors fragment in a container so the user can choose a floor and submit it with the
 * action bar's confirm button. A logged-out user is sent to LogonActivity instead. The fragment is
 * added only when the container holds none. After recreation the existing fragment is reused, so
 * the confirm handler targets the one on screen.
 */
package com.torsano.oeshop.component.family.activity;

import android.os.Bundle;
import android.view.View;

import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.oeshop.R;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.family.fragment.ElevatorControlFragment;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.receivers.ElevatorReceiver;
import com.torsano.oeshop.session.UserSession;

public class ElevatorSetDefaultActivity extends CommunityActivity {
    /**
     * Built via newInstance(true) with every activity instance, but only added when no fragment is
     * found in the container. Otherwise it is replaced by the restored one.
     */
    private ElevatorControlFragment controlFragment = ElevatorControlFragment.newInstance(true);
    AppPreferences session;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        session = UserSession.getPreferences(this);
        if(!session.isLogined()){
            startActivity(LogonActivity.class);
            finish();
            return;
        }
        Object restored = getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
        if (restored instanceof ElevatorControlFragment) {
            controlFragment = (ElevatorControlFragment) restored;
        } else {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fl_fragment_container, controlFragment)
                    .commit();
        }
        addRightText(R.string.auth_btn_sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                controlFragment.submitSelectedFloor();
            }
        });
    }

    @Override
    protected int resetFontScale(){
        return R.layout.activity_set_default;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed, so the stored elevator response is cleared when the
        // screen closes through the back key. Other ways of leaving do not clear it here.
        ElevatorReceiver.clearResponse();
    }
}
