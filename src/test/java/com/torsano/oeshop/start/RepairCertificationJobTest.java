/*
 * Checks that a newly registered account with no house is redirected when it reaches the repair
 * form. The test registers, logs in, walks to the repair form through
 * RepairFormJobTest.openRepairForm and reads the next started intent. It then checks which
 * activity that intent targets and which tab the pager shows.
 */
package com.torsano.oeshop.start;

import android.app.Activity;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.torsano.oeshop.R;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.auth.activity.AuthSelectAddrActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** 报修 from home: 我要报修 sends a user without a house to certification. */
@RunWith(RobolectricTestRunner.class)
public class RepairCertificationJobTest {

    @BeforeClass
    public static void startBackend() {
        StartApp.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        StartApp.stopBackend();
    }

    @Before
    public void freshProcess() {
        AccountJobTest.clearSession();
    }

    @Test
    public void userWithoutAHouseIsSentToCertification() throws Exception {
        // Registering a fresh account gives a user with no house linked, which is the case this
        // test needs.
        AccountJobTest.register("13911110001", "abc12345");
        AccountJobTest.logIn(Robolectric.setupActivity(LogonActivity.class), "13911110001", "abc12345");
        Activity repair = RepairFormJobTest.openRepairForm();
        // The next started intent is the one left after openRepairForm drained the walk-to-main
        // intents, so it comes from tapping 我要报修.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AuthSelectAddrActivity.class.getName(), next.getComponent().getClassName());
        // The pager stays on tab 0 instead of moving to the form tab at index 1, which a resident
        // with a house reaches in RepairFormJobTest.
        assertEquals(0, ((ViewPager) repair.findViewById(R.id.vp_tab_content)).getCurrentItem());
    }
}
