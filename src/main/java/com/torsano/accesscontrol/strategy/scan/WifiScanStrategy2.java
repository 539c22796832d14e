/*
 * Wi-Fi scan strategy that turns scan results into access matches. When
 * AccessControlHelper.soundEnabled is false it posts action 1 without scanning; otherwise the
 * parent scan runs and delivers results to onWifiResults. Each usable SSID is encoded, looked up
 * in the reader and checked for permission, and the strongest result per SSID is logged to the
 * scan data. onScanFinished then posts action 2 if no result has matched yet, or 1 if one has.
 */
package com.torsano.accesscontrol.strategy.scan;

import android.net.wifi.ScanResult;
import android.text.TextUtils;

import com.torsano.accesscontrol.AccessControlHelper;
import com.torsano.accesscontrol.entity.AccessConfig;
import com.torsano.accesscontrol.reader.BaseReader;
import com.torsano.accesscontrol.reader.base.AccessRecord;
import com.torsano.accesscontrol.util.SsidCodec;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Wifi模式处理策略
 */
public class WifiScanStrategy2 extends WifiScanStrategy {

    private AccessConfig listener;
    /**
     * Becomes true after the first batch with a match and is not reset in this class, so later
     * scans finish with action 1 even if they match nothing.
     */
    private boolean configured = false;

    public WifiScanStrategy2(AccessConfig manager) {
        super(2500, 500);
        this.listener = manager;
    }

    @Override
    public void execute() {
        if (!AccessControlHelper.soundEnabled) {
            getScanContext().postAction(1);
            return;
        }
        super.execute();
    }

    @Override
    public boolean onWifiResults(List<ScanResult> wifiList) {
        getWifiHelper();
        HashMap<String, Object[]> optimalWifiInfo = new HashMap<String, Object[]>();
        for (ScanResult info : wifiList) {
            // Skips hidden or unreadable SSIDs and ad-hoc (IBSS) networks.
            if ("<unknown ssid>".equals(info.SSID) || TextUtils.isEmpty(info.SSID) || info.capabilities.contains("[IBSS]")) {
                continue;
            }
            String hexSSID = SsidCodec.encode(info.SSID);

            // 同一SSID只保留信号最强的扫描记录
            if (optimalWifiInfo.containsKey(hexSSID)) {
                // The map holds only SSIDs whose first result passed the lookup and permission
                // check. A stronger duplicate, such as -45 dBm over -70, replaces the stored
                // ScanResult, but the record keeps the payload set from the first result.
                Object[] tempInfo = optimalWifiInfo.get(hexSSID);
                ScanResult tempWifi = (ScanResult) tempInfo[0];
                if (tempWifi.level < info.level) {
                    tempInfo[0] = info;
                    optimalWifiInfo.put(hexSSID, tempInfo);
                }

                continue;
            }

            BaseReader recordManager = getScanTarget();
            AccessRecord record = recordManager.findRecord(hexSSID);
            if (record == null) {
                continue;
            }

            if (!recordManager.hasPermission(record.getName(), record.getCode())) {
                continue;
            }

            record.setPayload(info);
            optimalWifiInfo.put(hexSSID, new Object[] { info, record });
        }

        if (optimalWifiInfo.isEmpty()) {
            return false;
        }

        // Each kept SSID is logged with its strongest level and its record. A false return means
        // this batch had no match.
        for (Map.Entry<String, Object[]> entry : optimalWifiInfo.entrySet()) {
            Object[] tempInfo = entry.getValue();
            ScanResult tempWifi = (ScanResult) tempInfo[0];
            getScanData().addLog(entry.getKey(), tempWifi.level, (AccessRecord) tempInfo[1]);
        }

        configured = true;
        return true;
    }

    @Override
    public void onScanFinished() {
        if (!configured) {
            getScanContext().log("Scan failed");
            getScanContext().postAction(2);
            return;
        }

        getScanContext().postAction(1);
    }
}
