/*
 * Walks as resident 01101 from the main screen through 全部分类 to 监控, and checks that the monitor
 * list shows the back end's three groups. It then checks that the B1 车道 camera, reached by
 * unfolding 地下停车场, opens the live-view screen in its connecting state. The back end starts once
 * for the class, and the session is cleared before each test so that no earlier login carries
 * over.
 */
package com.torsano.oeshop.start;

import android.app.Activity;

import com.torsano.oeshop.component.family.activity.MonitorActivity;
import com.torsano.oeshop.component.family.activity.MonitorCameraActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 全部分类 → 监控 lists the community's monitors by group; a folded group opens on a tap, and its camera opens its live view. */
@RunWith(RobolectricTestRunner.class)
public class MonitorJobTest {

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
    public void monitorsListedAndACameraOpensItsLiveView() throws Exception {
        PropertyJobsTest.resident("01101");
        Activity main = StartApp.walkToMain(false);
        Activity all = Walk.tapAndOpen(main, "全部分类");
        Walk.tap(all, "监控");
        Activity monitors = Walk.nextAnswered();
        assertEquals(MonitorActivity.class, monitors.getClass());
        String shown = Walk.texts(monitors.getWindow().getDecorView());
        assertTrue(shown, shown.contains("海景花园大门") && shown.contains("南门入口") && shown.contains("地下停车场"));
        // The camera row is reached only through this tap, so the group must be unfolded before
        // tapAndOpen looks for B1 车道.
        Walk.tap(monitors, "地下停车场"); // the folded group opens
        Activity live = Walk.tapAndOpen(monitors, "B1 车道");
        assertEquals(MonitorCameraActivity.class, live.getClass());
        assertTrue(Walk.texts(live.getWindow().getDecorView()).contains("B1 车道 连接中..."));
    }
}
