// Stand-in for the Feibee Zigbee gateway SDK (not served): the device condition of a link task.
package com.fbee.zllctl;

import java.io.Serializable;

public class TaskDeviceAction implements Serializable {
    private int uId;
    private short deviceId;
    private byte condition1;
    private byte condition2;
    private int data1;
    private int data2;

    public void setuId(int uId) {
        this.uId = uId;
    }

    public void setDeviceId(short deviceId) {
        this.deviceId = deviceId;
    }

    public void setCondition1(byte condition1) {
        this.condition1 = condition1;
    }

    public void setCondition2(byte condition2) {
        this.condition2 = condition2;
    }

    public void setData1(int data1) {
        this.data1 = data1;
    }

    public void setData2(int data2) {
        this.data2 = data2;
    }
}
