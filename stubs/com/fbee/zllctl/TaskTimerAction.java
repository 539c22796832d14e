// Stand-in for the Feibee Zigbee gateway SDK (not served): the time condition of a timer task.
package com.fbee.zllctl;

import java.io.Serializable;

public class TaskTimerAction implements Serializable {
    private byte workMode;
    private byte H;
    private byte M;
    private byte S;

    public void setWorkMode(byte workMode) {
        this.workMode = workMode;
    }

    public void setH(byte h) {
        H = h;
    }

    public void setM(byte m) {
        M = m;
    }

    public void setS(byte s) {
        S = s;
    }
}
