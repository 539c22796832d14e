/*
 * Picks the strongest logged hotspot from the shared scan data, stores its signal and callback for
 * the next step, and posts action 1. When nothing is logged it takes the timeout path instead,
 * which also asks the user to come closer when nearDoor is set.
 */
package com.torsano.accesscontrol.strategy.connect;

import com.torsano.accesscontrol.AccessControlHelper;
import com.torsano.accesscontrol.entity.AccessConfig;
import com.torsano.accesscontrol.task.ScanManager;
import com.torsano.accesscontrol.strategy.scan.WifiOrBaseScanStrategy;

import java.util.List;

/**
 * Wifi 模式：从扫描记录（WifiScanStrategy2 记下的热点）中取信号最强的一条进入下一步。
 * nearDoor 为 true 时不通知 TRIGGER，没有记录时提示靠近门禁后重试
 */
public class WifiOnlyScanStrategy extends WifiOrBaseScanStrategy<ScanManager.LogEntry> {

    private boolean nearDoor;

    public WifiOnlyScanStrategy(AccessConfig config, boolean nearDoor) {
        super(config);
        this.nearDoor = nearDoor;
    }

    @Override
    public void execute() {
        List<ScanManager.LogEntry> logs = getScanData().getLogs();
        ScanManager.LogEntry best = null;
        for (ScanManager.LogEntry entry : logs) {
            // Strict greater-than keeps the first of equal entries: with rssi -60, -50, -50 the
            // second entry wins.
            if (best == null || entry.rssi > best.rssi) {
                best = entry;
            }
        }
        // An empty log list means no hotspot was seen, so the timeout path runs with fail set to
        // true and no action is posted.
        if (best == null) {
            onOperateOverTime(true);
            return;
        }
        // setMode receives the signal strength of the chosen entry.
        getScanData().setMode(best.rssi);
        getScanData().setCallback(best.callback);
        if (!nearDoor) {
            getContext2().notifyEvent(AccessControlHelper.NotificationType.TRIGGER);
        }
        getContext2().postAction(1);
    }

    @Override
    public void onOperateOverTime(boolean fail) {
        // The retry hint is sent before the base timeout handling runs.
        if (nearDoor) {
            getContext2().notifyEvent(AccessControlHelper.NotificationType.PLEASE_RETRY_AFTER_NEAR_THE_DOOR);
        }
        super.onOperateOverTime(fail);
    }
}
