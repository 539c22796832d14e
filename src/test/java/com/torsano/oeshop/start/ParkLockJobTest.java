package com.torsano.oeshop.start;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.wheelview.WheelView;
import com.torsano.oeshop.component.parklock.activity.CarDeviceZcodeActivity;
import com.torsano.oeshop.component.parklock.activity.CarLockDeviceListActivity;
import com.torsano.oeshop.component.parklock.activity.CarLockUserActivity;
import com.torsano.oeshop.component.parklock.activity.NewCarLockControlActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A park lock's code typed on the scan screen binds the lock to the user; the car-lock screen it goes on to shows it, and so does its device list. */
@RunWith(RobolectricTestRunner.class)
public class ParkLockJobTest {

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
    public void lockBoundByCodeIsListed() throws Exception {
        PropertyJobsTest.resident("01401");
        Activity main = StartApp.walkToMain(false);
        Activity all = Walk.tapAndOpen(main, "全部分类");
        Activity locks = Walk.tapAndOpen(all, "车位锁");
        assertEquals(NewCarLockControlActivity.class, locks.getClass());
        Walk.tap(locks, "添加"); // the 添加 row (the 添加设备 above it is the empty panel's label)
        PropertyJobsTest.settle();
        Activity scan = Walk.next();
        assertEquals(CarDeviceZcodeActivity.class, scan.getClass());
        ((TextView) scan.findViewById(R.id.ed_car_lock_inputcode)).setText("MZ880012"); // a 墨子码, no Bluetooth link needed
        Walk.tap(scan, "确定");
        PropertyJobsTest.settle();
        PropertyJobsTest.settle();

        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(NewCarLockControlActivity.class.getName(), next.getComponent().getClassName());
        Activity control = PropertyJobsTest.open(next);
        assertEquals("MZ880012", ((TextView) control.findViewById(R.id.tv_carlock_control_name)).getText().toString());

        Walk.tap(control, "管理"); // the lock's row: the list of the user's locks
        PropertyJobsTest.settle();
        Activity devices = Walk.next();
        assertEquals(CarLockDeviceListActivity.class, devices.getClass());
        assertNotNull(Walk.shown(devices.getWindow().getDecorView(), "MZ880012")); // listed before its battery is known

        // a second lock added from the list; the user leaves and enters 车位锁 again: each lock is listed once
        Walk.tap(devices, "添加设备"); // the list's footer
        PropertyJobsTest.settle();
        Activity scan2 = Walk.next();
        ((TextView) scan2.findViewById(R.id.ed_car_lock_inputcode)).setText("MZ880013");
        Walk.tap(scan2, "确定");
        PropertyJobsTest.settle();
        PropertyJobsTest.open(shadowOf(scan2).getNextStartedActivity());
        Activity again = Walk.tapAndOpen(all, "车位锁");
        Walk.tap(again, "管理");
        PropertyJobsTest.settle();
        Intent list = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(2, ((java.util.List<?>) list.getSerializableExtra("devicelist")).size());

        // the bar's 用户授权管理 icon: 添加用户 → 输入手机号 → a neighbour's number, 确定; the lock lists its shared user
        Walk.click(((android.view.ViewGroup) again.findViewById(R.id.ll_right)).getChildAt(0));
        Activity users = Walk.next();
        assertEquals(CarLockUserActivity.class, users.getClass());
        assertEquals("用户授权管理", ((TextView) ReflectionHelpers.getField(users, "titleView")).getText().toString());
        Walk.tap(users, "添加用户");
        android.view.View wheel = ((FragmentActivity) users).getSupportFragmentManager().findFragmentByTag(CarLockUserActivity.class.getName()).getView();
        ((WheelView) wheel.findViewById(R.id.wp_year)).setCurrentItem(1);
        Walk.tap(wheel, "提交");
        Intent toAdd = shadowOf(users).getNextStartedActivityForResult().intent;
        Activity add = PropertyJobsTest.open(toAdd);
        ((TextView) add.findViewById(R.id.ce_car_lock_usernum)).setText("13700000001");
        PropertyJobsTest.settle();
        Walk.click(add.findViewById(R.id.tv_carlock_add_user_sure));
        AccountJobTest.await(add::isFinishing);
        assertTrue(add.isFinishing());
        shadowOf(users).receiveResult(toAdd, Activity.RESULT_OK, null);
        AccountJobTest.await(() -> Walk.shown(users.getWindow().getDecorView(), "13700000001") != null);
        assertNotNull(Walk.texts(users.getWindow().getDecorView()), Walk.shown(users.getWindow().getDecorView(), "13700000001"));
        // 添加用户 again and the phone turns: the screen is built again and the picker, its wheel gone with the old screen, closes
        Walk.tap(users, "添加用户");
        PropertyJobsTest.settle();
        users.recreate();
        PropertyJobsTest.settle();
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }
}
