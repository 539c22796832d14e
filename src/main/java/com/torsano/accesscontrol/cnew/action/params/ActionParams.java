/*
 * Defines the steps of one door-opening action: match a scan result to a device, check permission
 * and distance, give a signal threshold, and handle the result.
 */
package com.torsano.accesscontrol.cnew.action.params;

import com.torsano.accesscontrol.blescan.core.ScanHost;

/**
 * 开门动作的参数：匹配扫描结果、判断权限和距离、处理开门结果。当前设备和信号值存在会话的扫描记录里
 */
public interface ActionParams {

    /**
     * @param params 扫描结果（WiFi ScanResult，或 BluetoothDevice 加广播数据）
     * @return 匹配到的设备，不匹配返回null
     */
    ScanDevice matchDevice(Object... params);

    /**
     * 是否有开门权限
     */
    boolean isAuthorized(ScanDevice device);

    /**
     * 是否有距离限制
     */
    boolean checkAccess(ScanDevice device);

    /**
     * 信号阈值
     */
    int computeCode(ScanDevice device);

    void handleResult(int result);

    void setSession(ScanHost session);

    ScanHost getSession();

    /**
     * These defaults go through getSession() to its scan history, so a session must be set before
     * any of them is called.
     */
    default ScanDevice getScanDevice() {
        return getSession().getScanHistory().getDevice();
    }

    default int getRssi() {
        return getSession().getScanHistory().getRssi();
    }

    default void setRssi(int rssi) {
        getSession().getScanHistory().setRssi(rssi);
    }
}
