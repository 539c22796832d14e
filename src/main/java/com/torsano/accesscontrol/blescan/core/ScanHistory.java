/*
 * Holds one scan outcome per instance: the accepted device, a paired flag and an RSSI. It also
 * keeps recent advertisement records in static lists that every instance shares. Scanners append
 * DeviceRecords through addDeviceRecord and read them through getDevices, and both take the
 * ScanHistory class lock. Both lists keep at most 40 entries, and isExpired reports when neither
 * list was added to for over a minute.
 */
package com.torsano.accesscontrol.blescan.core;

import android.bluetooth.BluetoothDevice;

import com.torsano.accesscontrol.cnew.helper.ListUtils;
import com.torsano.accesscontrol.cnew.action.params.ScanDevice;

import java.util.LinkedList;
import java.util.List;

public class ScanHistory {

    private ScanDevice device;

    private boolean paired;

    private int rssi;

    public ScanDevice getDevice() {
        return device;
    }

    public ScanHistory setDevice(ScanDevice device) {
        this.device = device;
        return this;
    }

    public ScanHistory setPaired(boolean paired) {
        this.paired = paired;
        return this;
    }

    public int getRssi() {
        return rssi;
    }

    public ScanHistory setRssi(int rssi) {
        this.rssi = rssi;
        return this;
    }


    /**
     * Static, so every ScanHistory instance sees the same records.
     */
    private static LinkedList<SampleRecord> scanRecords =new LinkedList<>();
    private static LinkedList<DeviceRecord> deviceRecords =new LinkedList<>();
    /**
     * Time of the latest add to either list; isExpired turns true 60 s after it, e.g. an add at t
     * and a check at t+61 s.
     */
    private static long lastUpdate=0;
    public void addSample(String rawData, int rssi,ScanDevice device){
        scanRecords.add(new SampleRecord(rawData,rssi,device));
        lastUpdate=System.currentTimeMillis();
        // Adding the 41st entry removes the first one, so at most 40 remain.
        if( scanRecords.size()>40){
            scanRecords.remove(0);
        }
    }

    public List<SampleRecord> getRecords(){

        return ListUtils.toList(scanRecords);
    }

    /**
     * Static synchronized locks ScanHistory.class, the same lock getDevices takes, so a read never
     * sees an add between appending and trimming.
     */
    public static synchronized void addDeviceRecord(BluetoothDevice device, byte[] scanRecord,int rssi,ScanDevice scanDevice){
        deviceRecords.add(new DeviceRecord(device,scanRecord,rssi,scanDevice));
        lastUpdate=System.currentTimeMillis();
        if(deviceRecords.size()>40){
            deviceRecords.remove(0);
        }
    }

    public synchronized List<DeviceRecord> getDevices(ScanHost host){

        synchronized (ScanHistory.class) {
            return ListUtils.toList(deviceRecords);
        }
    }

    public boolean isExpired(){
        return System.currentTimeMillis()-lastUpdate>60_000;
    }

    /**
     * Raw sample entry whose address and name both return the stored text.
     */
    public static class SampleRecord implements ListUtils.ScanRecordLike{
        public String text;
        public int rssi;
        public long time;
        public ScanDevice info;

        public SampleRecord(String text, int rssi,ScanDevice info) {
            this.text = text;
            this.rssi = rssi;
            this.time = System.currentTimeMillis();

            this.info=info;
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

        public ScanDevice getInfo() {
            return info;
        }
    }

    /**
     * Recorded advertisement with its RSSI and matched device. The timestamp is taken at
     * construction, and address and name come from the BluetoothDevice.
     */
    public static class DeviceRecord implements ListUtils.ScanRecordLike{
        public byte[] scanRecord;
        public BluetoothDevice device;
        public int rssi;
        public long timestamp;

        public ScanDevice info;

        public DeviceRecord(BluetoothDevice device, byte[] scanRecord, int rssi,ScanDevice info) {
            this.scanRecord = scanRecord;
            this.device = device;
            this.rssi = rssi;
            this.timestamp = System.currentTimeMillis();
            this.info=info;
        }


        @Override
        public String toString() {
            return device.getAddress()+"  time:"+timestamp+"  rssi:"+rssi+"\n";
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
            return timestamp;
        }

        @Override
        public String getName() {
            return device.getName();
        }

        public ScanDevice getInfo() {
            return info;
        }
    }
}
