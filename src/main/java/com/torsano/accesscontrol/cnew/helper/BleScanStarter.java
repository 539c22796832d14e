/*
 * Starts and stops a background Bluetooth LE scan on Android O and later, whose batched results
 * the system delivers to BleCatchService through a PendingIntent. On older versions both calls do
 * nothing, and running records whether the last start succeeded.
 */
package com.torsano.accesscontrol.cnew.helper;

import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.torsano.accesscontrol.cnew.service.BleCatchService;
import com.torsano.accesscontrol.util.BluetoothHelper;

import java.util.ArrayList;

/**
 * Android O 及以上的后台蓝牙扫描：扫描结果由系统按 PendingIntent 批量交给 BleCatchService
 */
public class BleScanStarter {
    private static final String ACTION_SCAN_RESULT = "com.torsano.accesscontrol.action.BLE_CATCH";
    /**
     * Set only after startScan returns without throwing; cleared by any stop call on O and later,
     * even when no scanner is available.
     */
    private static boolean running = false;

    public static boolean isRunning() {
        return running;
    }

    public static void start(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;
        BluetoothLeScanner scanner = getScanner(context);
        if (scanner == null) return;
        // Low-power mode with a 5000 ms report delay makes the system hand over results in batches
        // rather than one at a time.
        ScanSettings settings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_POWER)
                .setReportDelay(5000)
                .build();
        try {
            // The empty filter list puts no filter on the scan.
            scanner.startScan(new ArrayList<ScanFilter>(), settings, getPendingIntent(context));
            running = true;
        } catch (Exception e) {
            Log.e("BleScanStarter", "startScan failed", e);
        }
    }

    public static void stop(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;
        running = false;
        BluetoothLeScanner scanner = getScanner(context);
        if (scanner == null) return;
        try {
            // The system matches this against the scan started earlier because getPendingIntent
            // rebuilds an equal intent: same service, action and request code 0.
            scanner.stopScan(getPendingIntent(context));
        } catch (Exception e) {
            Log.e("BleScanStarter", "stopScan failed", e);
        }
    }

    private static BluetoothLeScanner getScanner(Context context) {
        BluetoothAdapter adapter = BluetoothHelper.getInstance(context).getAdapter();
        // A missing or switched-off adapter gives null, and start and stop then return early.
        if (adapter == null || !adapter.isEnabled()) return null;
        return adapter.getBluetoothLeScanner();
    }

    private static PendingIntent getPendingIntent(Context context) {
        Intent intent = new Intent(context, BleCatchService.class);
        intent.setAction(ACTION_SCAN_RESULT);
        // FLAG_MUTABLE lets the system add the scan results to the intent it sends.
        return PendingIntent.getService(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }
}
