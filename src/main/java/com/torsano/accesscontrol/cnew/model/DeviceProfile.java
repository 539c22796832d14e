package com.torsano.accesscontrol.cnew.model;

import java.util.HashMap;

/**
 * Connection settings plus a display label and a per-code expiry map; expiryMap stays null until
 * set.
 */
public class DeviceProfile extends ConnectConfig {
    private String label = "";
    private HashMap<Integer, Long> expiryMap;

    public String getLabel() {
        return label;
    }

    public DeviceProfile setLabel(String label) {
        this.label = label;
        return this;
    }

    public HashMap<Integer, Long> getExpiryMap() {
        return expiryMap;
    }

    public DeviceProfile setExpiryMap(HashMap<Integer, Long> expiryMap) {
        this.expiryMap = expiryMap;
        return this;
    }
}
