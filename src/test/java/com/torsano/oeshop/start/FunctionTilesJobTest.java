package com.torsano.oeshop.start;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.location.LocationManager;

import com.torsano.accesscontrol.service.DeviceService;
import com.torsano.oeshop.component.family.activity.ElevatorControlActivity;
import com.torsano.oeshop.component.family.activity.OpenDoorActivity;
import com.torsano.oeshop.component.family.activity.RepairActivity;
import com.torsano.oeshop.component.main.activity.FunctionActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tiles and 全部分类 a resident taps open their screens, and the screens that check the function themselves stay open; 手机开门 with the house certified asks the access-control service to open a door. */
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
        android.widget.TextView label = Walk.shown(all.getWindow().getDecorView(), "更多功能"); // a section label: its line fits
        assertTrue(label.getHeight() - label.getTotalPaddingTop() - label.getTotalPaddingBottom() >= label.getLineHeight());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE,
                Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled("gps", true);
        BluetoothAdapter.getDefaultAdapter().enable();
        Activity door = Walk.tapAndOpen(all, "手机开门");
        assertEquals(OpenDoorActivity.class, door.getClass());
        assertFalse(door.isFinishing()); // functions 1014 and 1015 are open
        boolean opened = false; // the door rights are handed over, then the open goes out (execute_type 1)
        DeviceService service = Robolectric.buildService(DeviceService.class).create().get();
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            opened |= "com.torsano.accesscontrol.action.DIRE_EXECUTE".equals(i.getAction()) && i.getIntExtra("execute_type", 0) == 1;
            ResolveInfo to = app.getPackageManager().resolveService(i, 0); // as the manifest routes it
            if (to != null && DeviceService.class.getName().equals(to.serviceInfo.name)) {
                service.onStartCommand(i, 0, 1); // the access-control service takes each request as the system hands it on
            }
        }
        assertTrue(opened);
        assertNotNull(ReflectionHelpers.getField(service, "activeRunner")); // the open started on the user's houses

        Activity lift = Walk.tapAndOpen(all, "电梯控制"); // a function not shown on the home, listed in 全部分类
        assertEquals(ElevatorControlActivity.class, lift.getClass());
        assertFalse(lift.isFinishing()); // function 1032 is open
    }
}
