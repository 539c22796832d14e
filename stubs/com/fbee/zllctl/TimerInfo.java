// Stand-in for the Feibee Zigbee gateway SDK (not served): a device timer.
package com.fbee.zllctl;

import java.io.Serializable;

public class TimerInfo implements Serializable {
    private short timerId;
    private byte timerType;
    private DeviceInfo device;

    public short getTimerId() {
        return timerId;
    }

    public void setTimerId(short timerId) {
        this.timerId = timerId;
    }

    public void setTimerType(byte timerType) {
        this.timerType = timerType;
    }

    public DeviceInfo getDevice() {
        return device;
    }

    public void setDevice(DeviceInfo device) {
        this.device = device;
    }
}
