/*
 * Inherits all of DoorScanStrategy's first-match handling and timeout, passing its BleScanConfig
 * through the package-private constructor.
 */
package com.torsano.accesscontrol.strategy.connect;

import com.torsano.accesscontrol.entity.BleScanConfig;

/**
 * 蓝牙钥匙（类型8）的扫描：与门禁请求相同，找到第一台有权限的设备即进入下一步
 */
public class BleKeyScanStrategy extends DoorScanStrategy {

    public BleKeyScanStrategy(BleScanConfig config) {
        super(config);
    }
}
