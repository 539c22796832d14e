/*
 * Launches the app as the launcher would, lets simulated time run until it starts the next
 * activity, and opens that as the brochure screen. It then answers the privacy dialog with 取消 and
 * the dialog that follows with 不同意.
 */
package com.torsano.oeshop.start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.torsano.oeshop.component.intro.activity.BrochureActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** First start: the privacy dialog's 取消 asks once more, and 不同意 there leaves the app. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyRefusalJobTest {

    @BeforeClass
    public static void startBackend() {
        StartApp.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        StartApp.stopBackend();
    }

    @Test
    public void refusingThePrivacyPolicyTwiceLeavesTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PropertyJobsTest.open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Intent next = null;
        // Up to 30 simulated seconds, one at a time; the loop stops at the first activity started,
        // and next stays null if none starts.
        for (int i = 0; i < 30 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            next = shadowOf(app).getNextStartedActivity();
        }
        Activity brochure = PropertyJobsTest.open(next);
        assertTrue(brochure instanceof BrochureActivity);

        // Each tap reads the latest dialog anew, since 取消 puts up a second one.
        Walk.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消");
        Walk.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "不同意");
        assertTrue(brochure.isFinishing());
    }
}
