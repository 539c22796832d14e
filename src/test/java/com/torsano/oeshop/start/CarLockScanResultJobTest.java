package com.torsano.oeshop.start;

import android.app.Activity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.torsano.oeshop.component.parklock.activity.CarDeviceZcodeActivity;
import com.torsano.oeshop.component.parklock.activity.CarLockDeviceScanerResultActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** A scanned code that is no park lock's is refused by the back end, and the scan-result page says so. */
@RunWith(RobolectricTestRunner.class)
public class CarLockScanResultJobTest {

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
    public void unknownScannedCodeShowsTheResultPage() throws Exception {
        PropertyJobsTest.resident("01402");
        Activity main = StartApp.walkToMain(false);
        Activity locks = Walk.tapAndOpen(Walk.tapAndOpen(main, "全部分类"), "车位锁");
        Walk.tap(locks, "添加"); // the 添加 row (the 添加设备 above it is the empty panel's label)
        PropertyJobsTest.settle();
        CarDeviceZcodeActivity scan = (CarDeviceZcodeActivity) Walk.next();
        // what the camera's scanner view hands over: a 墨子码 that no lock was made with
        scan.handleResult(new Result("MZ999999", null, null, BarcodeFormat.QR_CODE));
        PropertyJobsTest.settle();
        PropertyJobsTest.settle();

        Activity result = Walk.next();
        assertTrue(result instanceof CarLockDeviceScanerResultActivity);
        String shown = Walk.texts(result.getWindow().getDecorView());
        assertTrue(shown, shown.contains("设备码输入有误"));
    }
}
