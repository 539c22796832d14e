/*
 * Four static checks that each return true only when the scan mode equals MODE_SCAN_LIST (2), and
 * false for 1, 0 or any other value.
 */
package com.torsano.accesscontrol.entity;

/**
 * 扫描模式判断。模式 1 为用户开门，模式 2 为扫描门禁列表或指定设备开门（访客）：
 * 模式 2 下扫描结果按设备地址去重、不做延时与信号缓存（低功耗）、不校验开门权限位、通知不带点击动作
 */
public class ConfigUtil {
    private static final int MODE_SCAN_LIST = 2;

    public static boolean isModeEnabled(int scanMode) {
        return scanMode == MODE_SCAN_LIST;
    }

    public static boolean isLowPowerMode(int scanMode) {
        return scanMode == MODE_SCAN_LIST;
    }

    public static boolean shouldSkipCheck(int scanMode) {
        return scanMode == MODE_SCAN_LIST;
    }

    public static boolean isEnabled(int scanMode) {
        return scanMode == MODE_SCAN_LIST;
    }
}
