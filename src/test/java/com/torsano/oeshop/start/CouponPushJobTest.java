package com.torsano.oeshop.start;

import android.app.Activity;
import android.content.Intent;

import com.torsano.commerce.activities.CouponDetailActivity;
import com.torsano.oeshop.component.account.activity.LogonActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A coupon notification the user opens shows the coupon, ready to be taken (领取). */
@RunWith(RobolectricTestRunner.class)
public class CouponPushJobTest {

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
    public void couponFromNotificationIsShownReadyToTake() throws Exception {
        AccountJobTest.logIn(Robolectric.setupActivity(LogonActivity.class), "13700000001", "abc123");
        StartApp.walkToMain(false);
        // the user opens a pushed notification about coupon 9001 (满50减10)
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"typeC\":\"4525\",\"detail_id\":\"9001\"}"));
        PropertyJobsTest.settle();
        Activity coupon = Walk.next();
        assertEquals(CouponDetailActivity.class, coupon.getClass());
        // the back end answers the coupon's state for this user (sta 1: not taken yet), so the screen stays with its 领取 button
        assertTrue(!coupon.isFinishing());
        String shown = Walk.texts(coupon.getWindow().getDecorView());
        assertTrue(shown, shown.contains("|10.00|") && shown.contains("|领取|"));
    }
}
