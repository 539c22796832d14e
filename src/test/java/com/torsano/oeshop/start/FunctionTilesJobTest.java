package com.torsano.oeshop.start;

import android.app.Activity;

import com.torsano.oeshop.component.family.activity.ElevatorControlActivity;
import com.torsano.oeshop.component.family.activity.OpenDoorActivity;
import com.torsano.oeshop.component.family.activity.RepairActivity;
import com.torsano.oeshop.component.main.activity.FunctionActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The home tiles and 全部分类 a resident taps open their screens, and the screens that check the function themselves stay open. */
@RunWith(RobolectricTestRunner.class)
public class FunctionTilesJobTest {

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
    public void homeTilesAndAllFunctionsOpenTheirScreens() throws Exception {
        PropertyJobsTest.resident("01101");
        Activity main = StartApp.walkToMain(false);
        Activity repair = Walk.tapAndOpen(main, "报修");
        assertEquals(RepairActivity.class, repair.getClass());
        assertFalse(repair.isFinishing());

        Activity all = Walk.tapAndOpen(main, "全部分类");
        assertEquals(FunctionActivity.class, all.getClass());
        Activity door = Walk.tapAndOpen(all, "手机开门");
        assertEquals(OpenDoorActivity.class, door.getClass());
        assertFalse(door.isFinishing()); // functions 1014 and 1015 are open
        Activity lift = Walk.tapAndOpen(all, "电梯控制"); // a function not shown on the home, listed in 全部分类
        assertEquals(ElevatorControlActivity.class, lift.getClass());
        assertFalse(lift.isFinishing()); // function 1032 is open
    }
}
