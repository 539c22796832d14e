/*
 * Turns scan and open-door outcomes into broadcasts limited to this app's package. Scan outcomes
 * share one builder that writes a status code (1 for results, 0 otherwise), a message, a timeout
 * flag and a device list, and the direct flag picks which of two actions it goes out on. Open
 * outcomes use a third action with their own status extra, and scan results are converted one by
 * one into DeviceInfo2 objects before sending.
 */
package com.torsano.accesscontrol.util;

import android.content.Context;
import android.content.Intent;

import com.torsano.accesscontrol.entity.DeviceInfo2;
import com.torsano.accesscontrol.reader.base.AccessRecord;
import com.torsano.accesscontrol.task.ScanManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫描和开门结果的广播，由访客模块的 BleReceiver 转发；扫描结果除非 direct，都先交给访客模块的
 * DeviceInfoService 取门的名称
 */
public class ScanNotifier {
    /**
     * The direct action is used when direct is true and the service action otherwise; receivers
     * must match these strings exactly.
     */
    private static final String ACTION_SCAN_RESULT = "com.torsano.accesscontrol.action_scan_result_01_community";
    private static final String ACTION_SCAN_RESULT_SERVICE = "com.torsano.accesscontrol.action_scan_result_service_01_community";
    private static final String ACTION_OPEN_RESULT = "com.torsano.accesscontrol.action_open_result_01_community";

    public static void notifyScanTimeout(Context context, boolean direct) {
        // Timeout and failure both send status 0 with no device list; only the timeout sets the
        // timeout flag.
        sendScanResult(context, 0, "扫描超时", true, null, direct);
    }

    public static void notifyScanFailure(Context context, String msg, boolean direct) {
        sendScanResult(context, 0, msg, false, null, direct);
    }

    public static void notifyScanResults(Context context, List<ScanManager.ScanResult2> results, boolean direct) {
        ArrayList<DeviceInfo2> devices = new ArrayList<>();
        // A null result list still broadcasts status 1, with an empty device list.
        if (results != null) {
            for (ScanManager.ScanResult2 result : results) {
                DeviceInfo2 info = new DeviceInfo2();
                AccessRecord record = result.getCallback();
                // Entries without a record are still sent, carrying only signal, raw advertisement
                // and device, with no identifier or door fields.
                if (record != null) {
                    // 每个门按其读头的地址和门编号区分 (同一单元的门单元名相同)
                    info.setIdentifier(result.getAddress());
                    // The door code goes out twice, as a string device id and as the door code
                    // itself.
                    info.setDeviceId(String.valueOf(record.getCode()));
                    info.setUnitId(record.getName());
                    info.setDoorCode(record.getCode());
                }
                info.setRssi(result.rssi);
                info.setScanRecord(result.data);
                info.setBluetoothDevice(result.device);
                devices.add(info);
            }
        }
        sendScanResult(context, 1, null, false, devices, direct);
    }

    public static void notifyOperateFailure(Context context, String msg) {
        sendOpenResult(context, 0, msg);
    }

    public static void notifyOperateResults(Context context, String msg) {
        sendOpenResult(context, 1, msg);
    }

    private static void sendScanResult(Context context, int statusCode, String msg, boolean isTimeout,
                                       ArrayList<DeviceInfo2> devices, boolean direct) {
        Intent intent = new Intent(direct ? ACTION_SCAN_RESULT : ACTION_SCAN_RESULT_SERVICE);
        intent.putExtra("extra_scan_status_code", statusCode);
        intent.putExtra("extra_msg", msg);
        intent.putExtra("extra_is_scan_timeout", isTimeout);
        intent.putParcelableArrayListExtra("extra_devices", devices);
        // Setting the package limits delivery to receivers inside this app.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    private static void sendOpenResult(Context context, int statusCode, String msg) {
        Intent intent = new Intent(ACTION_OPEN_RESULT);
        intent.putExtra("extra_open_status_code", statusCode);
        intent.putExtra("extra_msg", msg);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
