/*
 * Wi-Fi scan step: performUnlock loops scan, match, sleep until a hotspot passes evaluate or
 * checkState throws at the deadline; evaluate records in fields why matched devices were rejected,
 * and onOverTimeIntercept turns those fields into the timeout result.
 */
package com.torsano.accesscontrol.blescan.core;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.SystemClock;

import com.torsano.accesscontrol.cnew.action.params.ActionParams;
import com.torsano.accesscontrol.cnew.action.params.ScanDevice;
import com.torsano.accesscontrol.door.error.DoorException;

import java.util.List;

/**
 * Wifi 方式的扫描步骤（BleScanner 的 Wifi 版）：反复扫描热点交给开门参数匹配，
 * 找到有权限且信号满足距离限制的门禁即返回 1；超时时按 BleScanner 的规则给出 8、9 或 3
 */
public class LegacyScanTask extends BaseScanTask {

    private final boolean autoEnable;
    private boolean permissionDenied = false;
    private boolean distanceKnown = false;
    /**
     * Starts far below any real level, so the first checked device always replaces it.
     */
    private int maxRssi = -1000;
    private ScanDevice lastDevice;

    public LegacyScanTask(AccessController controller, ActionParams params, boolean autoEnable) {
        super(controller, params);
        this.autoEnable = autoEnable;
    }

    @Override
    protected int performUnlock() throws DoorException {
        getReporter().report("scanStart", 500);
        WifiManager wifiManager = getWifiState().getWifiManager();
        // Wi-Fi off gives 4 unless autoEnable is set and setWifiEnabled succeeds.
        if (!wifiManager.isWifiEnabled() && (!autoEnable || !wifiManager.setWifiEnabled(true))) {
            return 4;
        }
        // 与 BleScanner 相同：API 23 以上至少 6000 ms
        int timeoutMs = getConfig().getScanTimeout();
        // Trace: on API 24 and later, a configured 3000 ms becomes 6000 and 8000 stays 8000; the
        // limit counts from execute's start.
        setTimeout(Build.VERSION.SDK_INT > 23 && timeoutMs < 6000 ? 6000 : timeoutMs);
        while (true) {
            checkState();
            getWifiState().scan();
            List<ScanResult> results = getWifiState().getScanResults();
            if (results != null) {
                for (ScanResult result : results) {
                    if (evaluate(result)) {
                        return 1;
                    }
                }
            }
            SystemClock.sleep(300);
        }
    }

    private boolean evaluate(ScanResult result) {
        ActionParams params = getParams();
        ScanDevice device = params.matchDevice(result);
        if (device == null) {
            return false;
        }
        if (params.checkAccess(device)) {
            distanceKnown = true;
            lastDevice = device;
            if (result.level > maxRssi) {
                maxRssi = result.level;
            }
            // Trace: threshold -70 and level -80 means too far; the device still counts toward
            // maxRssi and lastDevice.
            if (result.level < params.computeCode(device)) {
                log("distance no " + result.level);
                return false;
            }
        }
        // Checked even for devices that failed checkAccess; a refusal here is what makes the
        // timeout result 8.
        if (!params.isAuthorized(device)) {
            permissionDenied = true;
            log("hasPermission no " + device.getName());
            return false;
        }
        getHistory().setRssi(result.level);
        getHistory().setDevice(device);
        return true;
    }

    @Override
    protected int onOverTimeIntercept() {
        // Trace: no refusal and maxRssi -85 gives 9, maxRssi -95 gives 3 but still records -95 and
        // the device in history.
        if (permissionDenied) return 8;
        if (distanceKnown) {
            getHistory().setRssi(maxRssi);
            getHistory().setDevice(lastDevice);
            if (maxRssi >= -90) {
                return 9;
            }
        }
        return 3;
    }
}
