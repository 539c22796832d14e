package com.torsano.oeshop.start;

import android.app.Activity;
import android.content.Intent;

import com.torsano.oeshop.R;
import com.torsano.oeshop.component.location.activity.AreaChooseActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home's community name opens the area choice; city, town and community rows answer a tap, a name searched stands in for them until emptied, and the community chosen opens the home. */
@RunWith(RobolectricTestRunner.class)
public class AreaChoiceJobTest {

    @BeforeClass
    public static void startBackend() {
        StartApp.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        StartApp.stopBackend();
    }

    @Test
    public void areaRowsLeadToACommunity() throws Exception {
        Activity main = StartApp.walkToMain(false);
        Activity area = Walk.tapAndOpen(main, "海景花园");
        assertTrue(area instanceof AreaChooseActivity);
        assertNull(Walk.shown(area.getWindow().getDecorView(), "取消")); // nothing typed yet
        Walk.tap(area, "深圳市");
        assertNotNull(Walk.shown(area.getWindow().getDecorView(), "南山区"));
        Walk.tap(area, "南山区");
        assertNotNull(Walk.shown(area.getWindow().getDecorView(), "海景花园"));
        // a name typed: its results stand in for the crumbs and columns, which come back once it is emptied
        AccountJobTest.type(area, R.id.et_areaChoose, "翠湖");
        assertTrue(AccountJobTest.await(() -> Walk.shown(area.getWindow().getDecorView(), "翠湖苑") != null));
        assertNotNull(Walk.shown(area.getWindow().getDecorView(), "取消"));
        assertNull(Walk.texts(area.getWindow().getDecorView()), Walk.shown(area.getWindow().getDecorView(), "南山区"));
        assertNull(Walk.shown(area.getWindow().getDecorView(), "海景花园"));
        AccountJobTest.type(area, R.id.et_areaChoose, "");
        PropertyJobsTest.settle();
        assertNotNull(Walk.shown(area.getWindow().getDecorView(), "南山区"));
        assertNull(Walk.shown(area.getWindow().getDecorView(), "翠湖苑"));
        Walk.tap(area, "海景花园");
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StartApp.MAIN, home.getComponent().getClassName());
    }
}
