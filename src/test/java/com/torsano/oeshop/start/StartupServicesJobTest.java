/*
 * Simulates a later start of the app and checks which services that start and the main screen
 * request. The test first stores the privacy agreement as given, then reruns App.onCreate so the
 * start takes that path. It then walks to the main screen and collects every service start
 * Robolectric queued. Each start is reduced to a "class/action" string before it is checked.
 */
package com.torsano.oeshop.start;

import android.content.Intent;

import com.torsano.oeshop.App;
import com.torsano.oeshop.services.LaunchService;
import com.torsano.oeshop.services.WatchDogService;
import com.torsano.oeshop.session.UserSession;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A later start of the app (the agreement given on an earlier run) starts LaunchService; the main screen starts the door watch (WatchDogService). */
@RunWith(RobolectricTestRunner.class)
public class StartupServicesJobTest {

    @BeforeClass
    public static void startBackend() {
        StartApp.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        StartApp.stopBackend();
    }

    @Test
    public void appStartRunsLaunchServiceAndMainStartsTheWatchDog() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // Marks the agreement as given, as an earlier run would have, so the onCreate call below
        // behaves like a later start.
        UserSession.getPreferences(app).putBoolean("is_show_user_protocol", false);
        // Robolectric ran onCreate once before this flag was set, so it is called again to replay
        // the start with the agreement on record.
        app.onCreate();
        StartApp.walkToMain(false);
        List<String> started = new ArrayList<>();
        // Drains the whole queue of started services, so starts from both onCreate and the walk to
        // the main screen are seen. A null action prints as "null", which is why the LaunchService
        // entry ends in "/null".
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            started.add(i.getComponent() == null ? String.valueOf(i.getAction()) : i.getComponent().getClassName() + "/" + i.getAction());
        }
        assertTrue(started.toString(), started.contains(LaunchService.class.getName() + "/null"));
        assertTrue(started.toString(), started.contains(WatchDogService.class.getName() + "/com.oecommuity.oeshop.service_watch_on"));
    }
}
