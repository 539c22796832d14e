/*
 * Logs in as the seeded resident, walks to the main screen, then sends the notification-opened
 * broadcast twice with different JPush JSON extras and checks which activity each one starts and
 * with which extras. Each broadcast is followed by a settle so the receiver and the activity start
 * run before Walk.next reads the result. Finally it calls the AIoTManager bridge method directly,
 * as the React page would. The back end is started once per class and the session is cleared
 * before each test.
 */
package com.torsano.oeshop.start;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.WritableNativeMap;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.reactnative.reactactivity.HomeSecurityActivity;
import com.torsano.oeshop.reactnative.reactactivity.ZenlavexSmartHomeActivity;
import com.torsano.oeshop.reactnative.reactandroidmodule.AIoTManager;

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
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * A smart-home message (JPush 4504) tapped while the app is open opens the smart home's messages; an
 * alarm (4503) opens the alarm page with the push's extra data.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartHomePushJobTest {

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
        // Clears the stored session before each test, so one left by another test in the same run
        // does not carry over.
        AccountJobTest.clearSession();
    }

    @Test
    public void smartHomeMessageTappedWithTheAppOpenOpensItsMessages() throws Exception {
        AccountJobTest.logIn(Robolectric.setupActivity(LogonActivity.class), "13700000001", "abc123");
        StartApp.walkToMain(false);
        // The typeC value in the JSON extra picks the page to open; 4504 leads to the smart home
        // with gotoMsg set and the push's roomCode passed on.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"typeC\":\"4504\",\"unitId\":\"1001\",\"roomCode\":\"0101\"}"));
        // The broadcast and the activity start it causes run on the main looper, so they must be
        // let run before the started activity is read.
        PropertyJobsTest.settle();
        Activity home = Walk.next();
        assertEquals(ZenlavexSmartHomeActivity.class, home.getClass());
        assertEquals(1, home.getIntent().getIntExtra("gotoMsg", 0));
        assertEquals("0101", home.getIntent().getStringExtra("roomCode"));

        // Kept in a variable so the assertion below can compare the whole JSON as it reaches the
        // alarm page in msgExtra.
        String alarm = "{\"typeC\":\"4503\",\"unitId\":\"1001\",\"roomCode\":\"0101\"}";
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_EXTRA, alarm));
        PropertyJobsTest.settle();
        Activity security = Walk.next();
        assertEquals(HomeSecurityActivity.class, security.getClass());
        assertEquals(alarm, security.getIntent().getStringExtra("msgExtra"));

        // the page's log-in jump (jumpType 1) opens nothing for a user already logged in
        WritableNativeMap jump = new WritableNativeMap();
        jump.putString("jumpType", "1");
        ((ReactApplication) RuntimeEnvironment.getApplication()).getReactNativeHost().getReactInstanceManager()
                .getCurrentReactContext().getNativeModule(AIoTManager.class).jumpToNativeModule(jump);
        // Null here means the jump started no activity beyond the pages already read above.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
