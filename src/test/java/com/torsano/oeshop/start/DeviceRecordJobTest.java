package com.torsano.oeshop.start;

import android.Manifest;
import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.torsano.oeshop.R;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.main.activity.MainCodeScannerActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 扫一扫 on a device's code opens the device's page; its 维修记录 lists that device's records, not another's, and a record's row opens its details. */
@RunWith(RobolectricTestRunner.class)
public class DeviceRecordJobTest {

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
    public void scannedDeviceListsItsOwnRecords() throws Exception {
        AccountJobTest.logIn(Robolectric.setupActivity(LogonActivity.class), "13700000001", "abc123");
        Activity main = StartApp.walkToMain(false);
        // before the camera is allowed, the flash button answers a tap without a crash
        ShopJobsTest.click(main.getWindow().getDecorView(), "iv_home_scan");
        Walk.next().findViewById(R.id.iv_falsh_state).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShopJobsTest.click(main.getWindow().getDecorView(), "iv_home_scan");
        MainCodeScannerActivity scanner = (MainCodeScannerActivity) Walk.next();
        scanner.handleResult(new Result("http://www.community.example/device/getInfo?code=HJ4G0001", null, null, BarcodeFormat.QR_CODE));
        AccountJobTest.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity device = Walk.next();
        Activity records = Walk.tapAndOpen(device, "维修记录");
        AccountJobTest.await(() -> Walk.texts(records.getWindow().getDecorView()).contains("巡检记录"));
        String shown = Walk.texts(records.getWindow().getDecorView());
        assertTrue(shown, shown.contains("巡检记录") && shown.contains("2026-01-01") && !shown.contains("2026-02-01")); // 1栋电梯4G模块's check, not the door reader's repair
        // the record's row opens its details: who made it, and as what
        Walk.tapRow(records.getWindow().getDecorView(), "巡检记录");
        AccountJobTest.await(() -> Walk.texts(records.getWindow().getDecorView()).contains("员工"));
        shown = Walk.texts(records.getWindow().getDecorView());
        assertTrue(shown, shown.contains("4G模块信号正常|") && shown.contains("李工|") && shown.contains("员工|"));
        // the row reads start 至 end on one line, its arrow shows; the role stands beside the creator
        TextView start = records.findViewById(R.id.start_time), end = records.findViewById(R.id.end_time);
        assertTrue(start.getTop() == end.getTop() && start.getRight() <= end.getLeft() && end.getLineCount() == 1);
        assertTrue(((ImageView) records.findViewById(R.id.expend)).getDrawable() != null && records.findViewById(R.id.expend).getWidth() > 0);
        assertEquals(records.findViewById(R.id.device_start_people).getTop(), records.findViewById(R.id.tv_flag).getTop());
    }
}
