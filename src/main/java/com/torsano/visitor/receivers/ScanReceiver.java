/*
 * Delivers scan results to ScanListener objects registered in a static tag-keyed map. It reads the
 * status code, message, timeout flag and device list from the extras that BleReceiver's scan
 * handler writes, and passes them unchanged to each live listener. Listeners that have been
 * garbage collected are dropped while iterating.
 */
package com.torsano.visitor.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torsano.visitor.callback.ScanListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 *  需要扫描的所有设备回调
 */
public class ScanReceiver extends BroadcastReceiver {

    private static Map<String,WeakReference<ScanListener>> listeners;

    public static void addListener(String tag, ScanListener listener) {
        if (null == listeners) {
            listeners = new HashMap<>();
        }
        listeners.put(tag, new WeakReference<>(listener));
    }

    public static void removeListener(String tag) {
        if (null == listeners || listeners.size() < 1) return;
        listeners.remove(tag);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || null == intent.getAction()) return;
        // Passed on without normalising; a missing extra gives 0.
        int statusCode = intent.getIntExtra("extra_status_code", 0);
        String msg = intent.getStringExtra("extra_status_msg");
        boolean isScanTimeOut = intent.getBooleanExtra("extra_is_scan_timeout", false);

        // Declared as a raw list, so listeners receive it without an element type.
        ArrayList sourceDevices = null;
        try {
            // If the call throws, the list stays null and listeners receive null.
            sourceDevices = intent.getParcelableArrayListExtra("extra_scan_device_device_list");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (null != listeners) {
            Iterator<Map.Entry<String, WeakReference<ScanListener>>> iter = listeners.entrySet().iterator();
            try {
                while (iter.hasNext()) {
                    WeakReference<ScanListener> wr = iter.next().getValue();
                    // Collected listeners are removed through the iterator so the loop can
                    // continue.
                    if (null == wr || null == wr.get()) {
                        iter.remove();
                        continue;
                    }
                    // Every listener receives the same list object, so a change made by one
                    // listener is seen by the listeners called after it.
                    wr.get().onScanResult(statusCode, msg, sourceDevices, isScanTimeOut);
                }
            } catch (Exception e) {
                // An exception from any listener ends the loop for the listeners after it.
                e.printStackTrace();
            }
        }

    }
}
