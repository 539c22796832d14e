/*
 * Public-field settings for Bluetooth scans, read directly by readers such as ScanFilterable,
 * which returns lockNumber as its park lock id.
 */
package com.torsano.accesscontrol.entity;

/**
 * 蓝牙车位锁等设备的扫描配置
 */
public class BleScanConfig extends AccessConfig {
    public int mode;
    public int scanType;
    public String macAddress;
    public String sessionKey;
    public String deviceId;
    public String lockNumber;
    public String telephone;
}
