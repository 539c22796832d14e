/*
 * All behaviour comes from Subscription. This subclass only lets a DoorRequest be passed as the
 * config through Subscription's package-private constructor.
 */
package com.torsano.accesscontrol.reader;

import com.torsano.accesscontrol.entity.DoorRequest;

/**
 * 门禁请求（类型3）的读取器：与 Subscription 相同，按广播数据解析门禁记录，不校验权限位
 */
public class DoorRequestReader extends Subscription {

    public DoorRequestReader(DoorRequest config) {
        super(config);
    }
}
