// Stand-in for the Feibee Zigbee gateway SDK (not served): a device timer.
package com.fbee.zllctl;

import java.io.Serializable;

public class TimerInfo implements Serializable {
    private int device;
    private byte addressMode;
    private byte timerId;
    private byte workMode;
    private byte h;
    private byte m;
    private byte s;
    private byte taskId;
    private byte data1;
    private byte data2;
    private byte timerType;

    public TimerInfo() {
    }

    public TimerInfo(int device, byte addressMode, byte timerId, byte workMode, byte h, byte m, byte s, byte taskId,
                     byte data1, byte data2) {
        this.device = device;
        this.addressMode = addressMode;
        this.timerId = timerId;
        this.workMode = workMode;
        this.h = h;
        this.m = m;
        this.s = s;
        this.taskId = taskId;
        this.data1 = data1;
        this.data2 = data2;
    }

    /** Uid of the device the timer switches. */
    public int getDevice() {
        return device;
    }

    public byte getTimerId() {
        return timerId;
    }

    public void setTimerType(byte timerType) {
        this.timerType = timerType;
    }
}
