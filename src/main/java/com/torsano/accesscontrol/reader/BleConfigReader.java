/*
 * Adds nothing to Subscription. It reuses that class's parsing, notification and upload, passing
 * its BleScanConfig through the package-private constructor.
 */
package com.torsano.accesscontrol.reader;

import com.torsano.accesscontrol.entity.BleScanConfig;

/**
 * 蓝牙扫描配置（类型7）的读取器：与 Subscription 相同，按广播数据解析门禁记录，不校验权限位
 */
public class BleConfigReader extends Subscription {

    public BleConfigReader(BleScanConfig config) {
        super(config);
    }
}
