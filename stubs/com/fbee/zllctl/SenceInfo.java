// Stand-in for the Feibee Zigbee gateway SDK (not served): a scene.
package com.fbee.zllctl;

import java.io.Serializable;

public class SenceInfo implements Serializable {
    private short senceId;
    private String senceName;

    public short getSenceId() {
        return senceId;
    }

    public void setSenceId(short senceId) {
        this.senceId = senceId;
    }

    public String getSenceName() {
        return senceName;
    }

    public void setSenceName(String senceName) {
        this.senceName = senceName;
    }
}
