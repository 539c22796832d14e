// Stand-in for the Feibee infrared SDK (not served; its code library lives in the vendor's cloud): an infrared appliance saved on the server.
package com.fbee.ir.bean;

public class IrDevice {
    private int id;
    private String deviceName;

    public int getId() {
        return id;
    }

    public String getDeviceName() {
        return deviceName;
    }
}
