/*
 * Identical in behaviour to Subscription. It exists so a BleScanConfig can reach the
 * package-private constructor as the reader's settings.
 */
package com.torsano.accesscontrol.reader;

import com.torsano.accesscontrol.entity.BleScanConfig;

/**
 * 蓝牙钥匙（类型8）的读取器：与 Subscription 相同，按广播数据解析门禁记录，不校验权限位
 */
public class ScanConfigReader extends Subscription {

    public ScanConfigReader(BleScanConfig config) {
        super(config);
    }
}
