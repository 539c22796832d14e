// Stand-in for the Feibee Zigbee gateway SDK (not served): the gateway's totals and serial number.
package com.fbee.zllctl;

import java.io.Serializable;

public class GatewayInfo implements Serializable {
    public int DevSum;
    public int GroupSum;
    public int SceneSum;
    public int TimerSum;
    public int TaskSum;
    public String snid;
    public String gatewaySnid;
}
