/*
 * Keeps scan results and a short log of scan events, both capped at 40 entries with the oldest
 * dropped first. It also holds the connected address, the connected device and a state byte. The
 * result list, log, last scan time, connection fields and state are static, so every ScanManager
 * instance shares them; mode, flag and the AccessRecord callback belong to each instance. In
 * enabled mode, addScanResult updates an existing entry with the same address in place instead of
 * adding a duplicate. ScanEngine filters the results and snapshots the log when they are read.
 */
package com.torsano.accesscontrol.task;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import com.torsano.accesscontrol.entity.ConfigUtil;
import com.torsano.accesscontrol.reader.base.AccessRecord;
import com.torsano.accesscontrol.util.ScanEngine;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ScanManager {

    /**
     * Cap for both lists; when an add brings the size to 41, index 0 is removed.
     */
    private final int maxItems = 40;

    private int mode;

    private boolean flag;
    private static LinkedList<LogEntry> logs = new LinkedList<>();

    /**
     * Ordered oldest first, which is why trimming removes index 0.
     */
    public static LinkedList<ScanResult2> scanResults = new LinkedList<>();
    /**
     * Time of the last markScanTime call; 0 until then, so isScanTimeout reports true before any
     * mark.
     */
    private static long lastScanTime = 0L;

    private static String connectedAddress;
    private static BluetoothDevice connectedDevice;
    private static byte state = -1;

    private AccessRecord callback;

    public AccessRecord getCallback() {
        return callback;
    }

    public ScanManager setCallback(AccessRecord callback) {
        this.callback = callback;
        return this;
    }

    public boolean isFlag() {
        return flag;
    }

    public ScanManager setFlag(boolean flag) {
        this.flag = flag;
        return this;
    }

    public int getMode() {
        return mode;
    }

    public ScanManager setMode(int mode) {
        this.mode = mode;
        return this;
    }


    /**
     * Appends, then trims back to the cap.
     */
    public void addLog(String log, int rssi, AccessRecord callback) {
        logs.add(new LogEntry(log, rssi, callback));

        if (logs.size() > maxItems) {
            logs.remove(0);
        }
    }

    public List<LogEntry> getLogs() {
        return ScanEngine.snapshot(logs);
    }


    /**
     * Returns the live shared list, not a copy.
     */
    public synchronized List<ScanResult2> getScanResults() {
        return scanResults;
    }

    //清除扫描到的设备
    public synchronized void clearScanResults() {
        try {
            if (scanResults.size() > 0) {
                scanResults.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //添加扫描到的设备
    public synchronized void addScanResult(BluetoothDevice device, byte[] data, int rssi, AccessRecord callback, int mode) {
        ScanResult2 scanResult2;
        // Enabled mode deduplicates by device address and requires device, data and callback to be
        // non-null; other modes append any input, a null device included, so every report becomes
        // a new entry.
        if (ConfigUtil.isModeEnabled(mode)) {
            if (device == null || data == null || callback == null) {
                return;
            }
            Iterator<ScanResult2> result = scanResults.iterator();

            scanResult2 = new ScanResult2(device, data, rssi, callback);

            while (result.hasNext()) {
                // A device with an empty address is dropped only once the list has an entry; on an
                // empty list the loop body never runs and the device is appended.
                if (TextUtils.isEmpty(device.getAddress())) {
                    return;
                }

                ScanResult2 resultTemp = result.next();

                // A matching address overwrites the stored entry's device, data, callback and rssi
                // but keeps its original time and position, so trimming still follows the order of
                // first sighting.
                if (device.getAddress().equals(resultTemp.device.getAddress())) {

                    resultTemp.device = device;
                    resultTemp.data = data;
                    resultTemp.callback = callback;
                    resultTemp.rssi = rssi;
                    return;

                }
            }
        } else {
            scanResult2 = new ScanResult2(device, data, rssi, callback);
        }

        scanResults.add(scanResult2);

        // Example: the 41st result raises the size to 41 and the oldest entry at index 0 is
        // removed.
        if (scanResults.size() > maxItems) {
            scanResults.remove(0);
        }

    }

    public synchronized List<ScanResult2> getScanResultsFor(TaskHost host, int mode) {
        // Filters the live shared list through ScanEngine.filterByThreshold for the given mode.
        return ScanEngine.filterByThreshold(getScanResults(), mode);
    }

    public void markScanTime() {
        lastScanTime = System.currentTimeMillis();
    }

    public boolean isScanTimeout() {
        // True when more than 60000 ms have passed since the last markScanTime, including when it
        // was never called.
        return System.currentTimeMillis() - lastScanTime > 60000L;
    }

    public void setConnectedAddress(String connectedAddress) {
        this.connectedAddress = connectedAddress;
    }

    public void setConnectedDevice(BluetoothDevice connectedDevice) {
        this.connectedDevice = connectedDevice;
    }

    public byte getState() {
        return state;
    }

    public void setState(byte state) {
        this.state = state;
    }

    /**
     * Result entry exposed to ScanEngine through its listener interface; time is when the entry
     * was created.
     */
    public static class ScanResult2 implements ScanEngine.ScanEngineListener {
        public BluetoothDevice device;
        public int rssi;
        public long time;
        public byte[] data;
        public AccessRecord callback;

        public ScanResult2(BluetoothDevice device, byte[] data, int rssi, AccessRecord callback) {
            this.data = data;
            this.device = device;
            this.rssi = rssi;
            this.time = System.currentTimeMillis();
            this.callback = callback;
        }

        @Override
        public String toString() {
            return device.getAddress() + "  time:" + time + "  rssi:" + rssi + "\n";
        }

        @Override
        public String getAddress() {
            return device.getAddress();
        }

        @Override
        public int getRssi() {
            return rssi;
        }

        @Override
        public long getTime() {
            return time;
        }

        @Override
        public String getName() {
            return device.getName();
        }

        public AccessRecord getCallback() {
            return callback;
        }
    }

    /**
     * Log line adapted to ScanEngine's listener interface; the text is returned as both address
     * and name.
     */
    public static class LogEntry implements ScanEngine.ScanEngineListener {
        public String text;
        public int rssi;
        public long time;
        public AccessRecord callback;

        public LogEntry(String text, int rssi, AccessRecord callback) {
            this.text = text;
            this.rssi = rssi;
            this.time = System.currentTimeMillis();
            this.callback = callback;
        }

        @Override
        public String getAddress() {
            return text;
        }

        @Override
        public int getRssi() {
            return rssi;
        }

        @Override
        public long getTime() {
            return time;
        }

        @Override
        public String getName() {
            return text;
        }

        public AccessRecord getCallback() {
            return callback;
        }
    }

}
