package com.torsano.oeshop.start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsano.oeshop.R;
import com.torsano.oeshop.component.parklock.activity.CarDeviceZcodeActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 车位锁 with no lock offers only 添加设备; a park lock bound by its code: its controls show, and raising it from the control screen runs the control animation while the command goes out. */
@RunWith(RobolectricTestRunner.class)
public class CarLockRaiseJobTest {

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
    public void raisingTheLockRunsTheControlAnimation() throws Exception {
        PropertyJobsTest.resident("01402");
        // 车位锁 with no lock yet: only 添加设备, no lock's controls
        Activity none = Walk.tapAndOpen(Walk.tapAndOpen(StartApp.walkToMain(false), "全部分类"), "车位锁");
        assertNotNull(Walk.shown(none.getWindow().getDecorView(), "添加设备"));
        assertNull(Walk.shown(none.getWindow().getDecorView(), "升锁"));
        assertNull(Walk.shown(none.getWindow().getDecorView(), "管理"));
        Activity scan = Robolectric.buildActivity(CarDeviceZcodeActivity.class).setup().get();
        ((TextView) scan.findViewById(R.id.ed_car_lock_inputcode)).setText("MZ880013"); // a 墨子码, no MAC address
        Walk.tap(scan, "确定");
        PropertyJobsTest.settle();
        PropertyJobsTest.settle();
        Intent next = shadowOf(scan).getNextStartedActivity();
        Activity control = PropertyJobsTest.open(next);
        // the lock bound: its controls, and 添加设备 gone
        assertNotNull(Walk.shown(control.getWindow().getDecorView(), "管理"));
        assertNull(Walk.shown(control.getWindow().getDecorView(), "添加设备"));

        Walk.tap(control, "升锁");
        ImageView lock = control.findViewById(R.id.iv_carlock_uncon);
        assertTrue(String.valueOf(lock.getDrawable()), lock.getDrawable() instanceof AnimationDrawable
                && ((AnimationDrawable) lock.getDrawable()).isRunning());
    }
}
