/*
 * Declares one callback through which a bound device's DeviceInfo2 is delivered.
 */
package com.torsano.visitor.callback;

import com.torsano.accesscontrol.entity.DeviceInfo2;

public interface DeviceListener {

    /**
     * 设备绑定回调
     * @param deviceInfo2
     */
    void setCurrentDevice(DeviceInfo2 deviceInfo2);
}
