// Stand-in for the Feibee Zigbee gateway SDK (not served): the devices of a scene and their states.
package com.fbee.zllctl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * senceDevices starts empty and has no setter; the getter hands out the object's own list, so
 * callers fill it in place.
 */
public class SenceDetail implements Serializable {
    private final List<SenceDevice> senceDevices = new ArrayList<>();
    private byte[] data1;

    public List<SenceDevice> getSenceDevices() {
        return senceDevices;
    }

    public byte[] getData1() {
        return data1;
    }

    public void setData1(byte[] data1) {
        this.data1 = data1;
    }

    public static class SenceDevice implements Serializable {
        private int uId;
        private byte state;
        private String name;
        private int zoneType;
        private byte[] IEEE;

        public int getuId() {
            return uId;
        }

        public void setuId(int uId) {
            this.uId = uId;
        }

        public void setState(byte state) {
            this.state = state;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setZoneType(int zoneType) {
            this.zoneType = zoneType;
        }

        public void setIEEE(byte[] IEEE) {
            this.IEEE = IEEE;
        }
    }
}
