/*
 * Scan strategy that stops at the first scanned device the reader both parses and permits. It
 * stores that device's rssi and record in the scan data, raises a TRIGGER notification and posts
 * action 1. The found flag makes success happen only once and also silences any later failure
 * callback; a failure posts action 2 along with a notification.
 */
package com.torsano.accesscontrol.strategy.connect;

import android.bluetooth.BluetoothDevice;
import android.os.Build;

import com.torsano.accesscontrol.AccessControlHelper;
import com.torsano.accesscontrol.entity.AccessConfig;
import com.torsano.accesscontrol.entity.DoorRequest;
import com.torsano.accesscontrol.reader.base.AccessRecord;
import com.torsano.accesscontrol.strategy.scan.BluetoothScanStrategy;

/**
 * 门禁请求（类型3）的蓝牙扫描：找到第一台有权限的设备即记下并进入下一步
 */
public class DoorScanStrategy extends BluetoothScanStrategy {

    /**
     * Only ever set to true in this class, so one instance serves a single scan run.
     */
    private boolean found = false;

    public DoorScanStrategy(DoorRequest config) {
        this((AccessConfig) config);
    }

    /**
     * 超时与 BluetoothRssiScanStrategy 相同：API 23 以上固定 6000 ms，否则取默认超时
     */
    DoorScanStrategy(AccessConfig config) {
        // SDK_INT > 23 gives API 24 and up 6000 ms, while API 23 and below use the default
        // timeout, cast from long to int.
        super(config.getServiceUuids(), Build.VERSION.SDK_INT > 23 ? 6000 : (int) config.getDefaultTimeout());
    }

    @Override
    public void onFailure(byte reason) {
        if (found) {
            return;
        }
        // Any other failure reason is ignored and produces neither an action nor a notification.
        if (reason == REASON_BLUETOOTH_OFF) {
            getScanContext().notifyEvent(AccessControlHelper.NotificationType.NO_OPEN_DEVICE);
            getScanContext().postAction(2);
        } else if (reason == REASON_TIMEOUT) {
            getScanContext().postAction(2);
            getScanContext().notifyEvent(AccessControlHelper.NotificationType.OPERATE_OVERTIME);
        }
    }

    @Override
    public synchronized void onDeviceFound(BluetoothDevice device, byte[] scanRecord, int rssi) {
        if (found) {
            return;
        }
        AccessRecord record = getScanTarget().findRecord(device, scanRecord);
        if (record == null || !getScanTarget().hasPermission(record.getName(), record.getCode())) {
            return;
        }
        // Set before stopScanning, so any result delivered while scanning stops returns at the
        // guard above.
        found = true;
        stopScanning();
        // The rssi is stored through setMode, so readers of the scan data find it under mode.
        getScanData().setMode(rssi);
        getScanData().setCallback(record);
        getScanContext().notifyEvent(AccessControlHelper.NotificationType.TRIGGER);
        getScanContext().postAction(1);
    }
}
