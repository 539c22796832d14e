/*
 * Extends ConnectConfig with a label, a map of per-code expiry times and a hardware type. It also
 * adds alias setters that pass their argument to the inherited setters for unit id, slots, BLE
 * prefix, signal, Wi-Fi prefix, password, port and threshold, and return DeviceProfile so chaining
 * keeps the subclass type.
 */
package com.torsano.accesscontrol.cnew.model;

import java.util.HashMap;
import java.util.List;

public class DeviceProfile extends ConnectConfig {
    /**
     * Starts as an empty string rather than null, so getLabel returns non-null until null is set
     * explicitly.
     */
    private String label = "";
    /**
     * Maps integer keys to long values; null until set, and the map passed in is stored as is.
     */
    private HashMap<Integer, Long> expiryMap;
    private int hwType;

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

    // Names the permission list uses for the connection settings above.

    public DeviceProfile setUid(String uid) {
        setUnitId(uid);
        return this;
    }

    public DeviceProfile setTimeSlots(List<TimeSlot> timeSlots) {
        setSlots(timeSlots);
        return this;
    }

    public DeviceProfile setBluetoothName(String bluetoothName) {
        setBlePrefix(bluetoothName);
        return this;
    }

    public DeviceProfile setBluetoothPower(int bluetoothPower) {
        // Bluetooth power is stored in the inherited signal field.
        setSignal(bluetoothPower);
        return this;
    }

    public DeviceProfile setWifiSsid(String wifiSsid) {
        setWifiPrefix(wifiSsid);
        return this;
    }

    public DeviceProfile setWifiPassword(String wifiPassword) {
        setPassword(wifiPassword);
        return this;
    }

    public DeviceProfile setWifiPort(int wifiPort) {
        setPort(wifiPort);
        return this;
    }

    public DeviceProfile setWifiPower(int wifiPower) {
        // Wi-Fi power is stored in the inherited threshold field, not in signal.
        setThreshold(wifiPower);
        return this;
    }

    /**
     * 硬件版本：r1 为 1，其他为 2
     */
    public DeviceProfile setHwType(int hwType) {
        // This class declares no getter for hwType.
        this.hwType = hwType;
        return this;
    }
}
