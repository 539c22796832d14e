/*
 * Bridges broadcasts from the access-control BLE side into this app. The service action is pointed
 * at this package and started as a service. Scan and open-door results are copied into new intents
 * with this app's action and extra names and re-sent through LocalBroadcastManager. The scan
 * result's output extras match the names that ScanReceiver reads.
 */
package com.torsano.visitor.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.torsano.lib.util.Logger;

import java.util.ArrayList;

public class BleReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null || intent == null) return;
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) return;
        // Every non-empty action is logged, including ones with no case below.
        Logger.log("bleReceiver action = " + action);
        switch (action) {
            case "com.torsano.accesscontrol.action_scan_result_service_01_community":
                // Limits resolution of the same intent to this app's package before it is used to
                // start a service.
                intent.setPackage(context.getPackageName());
                // On API 26 and later, the foreground service starts only if overlay permission is
                // granted, and nothing starts otherwise; below 26 the service always starts.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (Settings.canDrawOverlays(context))
                        context.startForegroundService(intent);
                } else {
                    context.startService(intent);
                }

                break;
            case "com.torsano.accesscontrol.action_scan_result_01_community":
                handleScanResult(context, intent);
                break;
            case "com.torsano.accesscontrol.action_open_result_01_community":
                handleOpenResult(context, intent);
                break;
        }
    }

    private void handleScanResult(Context context, Intent intent) {
        // A missing extra defaults to 0 and is reported as a failed scan.
        int statusCode = intent.getIntExtra("extra_scan_status_code", 0);
        String scanMsg = intent.getStringExtra("extra_msg");
        boolean isScanTimeOut = intent.getBooleanExtra("extra_is_scan_timeout", false);
        ArrayList<Parcelable> sourceDevices = null;
        try {
            // If this call throws, the list stays null and is forwarded as null.
            sourceDevices = intent.getParcelableArrayListExtra("extra_devices");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only a code of exactly 1 becomes 1; for example, 2 or -1 is forwarded as 0.
        boolean isOpen = (statusCode == 1) ? true : false;

        // A local broadcast reaches only receivers registered with LocalBroadcastManager in this
        // process.
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
        Intent intent1 = new Intent("com.torsano.visitor.scan.devices.result_01_community");
        intent1.putExtra("extra_status_code", isOpen ? 1 : 0);
        intent1.putExtra("extra_status_msg", scanMsg);
        intent1.putExtra("extra_is_scan_timeout", isScanTimeOut);
        // The list is forwarded even when null, so receivers must handle a missing device list.
        intent1.putParcelableArrayListExtra("extra_scan_device_device_list", sourceDevices);
        localBroadcastManager.sendBroadcast(intent1);
    }

    private void handleOpenResult(Context context, Intent intent) {
        if (intent == null || null == intent.getAction()) return;
        int statusCode = intent.getIntExtra("extra_open_status_code", 0);
        String openMsg = intent.getStringExtra("extra_msg");
        boolean isOpen = (statusCode == 1) ? true : false;

        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
        Intent intent1 = new Intent("com.torsano.visitor.open.door.result_01_community");
        // Normalised the same way as the scan status: 1 only when the source code was 1, 0
        // otherwise.
        intent1.putExtra("extra_status_code", isOpen ? 1 : 0);
        intent1.putExtra("extra_status_msg", openMsg);
        localBroadcastManager.sendBroadcast(intent1);
    }
}
