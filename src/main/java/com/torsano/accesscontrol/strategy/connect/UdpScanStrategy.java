/*
 * Keeps a Bluetooth scan running with no time limit and records every found device whose
 * advertisement yields an access record into the shared scan data, leaving the choice by signal to
 * later steps. A Bluetooth-off failure is reported and moves the flow on with action 2.
 */
package com.torsano.accesscontrol.strategy.connect;

import android.bluetooth.BluetoothDevice;

import com.torsano.accesscontrol.AccessControlHelper;
import com.torsano.accesscontrol.entity.AccessConfig;
import com.torsano.accesscontrol.reader.base.AccessRecord;
import com.torsano.accesscontrol.strategy.scan.BluetoothScanStrategy;

/**
 * 持续蓝牙扫描（ScanTask2 用）：能解析出门禁记录的设备都记入扫描数据，由后续策略按 RSSI 筛选。
 * 不设超时，直到任务取消
 */
public class UdpScanStrategy extends BluetoothScanStrategy {

    public UdpScanStrategy(AccessConfig config) {
        // Passes -1 as the second argument, in line with the class comment that this scan has no
        // timeout.
        super(config.getServiceUuids(), -1);
    }

    @Override
    public void onFailure(byte reason) {
        getScanContext().log("scan failure " + reason);
        if (reason == REASON_BLUETOOTH_OFF) {
            getScanContext().notifyEvent(AccessControlHelper.NotificationType.NO_OPEN_DEVICE);
            getScanContext().postAction(2);
        }
    }

    @Override
    public void onDeviceFound(BluetoothDevice device, byte[] scanRecord, int rssi) {
        AccessRecord record = getScanTarget().findRecord(device, scanRecord);
        // Devices for which findRecord returns null are dropped silently.
        if (record != null) {
            getScanData().addScanResult(device, scanRecord, rssi, record, getScanContext().getScanMode());
        }
    }
}
