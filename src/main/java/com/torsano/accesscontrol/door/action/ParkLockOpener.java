/*
 * Opener whose matching depends on the TimeoutConfig's readerType. Type 1 binds to a device whose
 * scan record contains a fixed hex pattern, when no device name is configured. Type 2 requires the
 * BLE address to equal the configured MAC. Access answers are fixed, and results only post a
 * Bluetooth-error notice or broadcast a lock state. uploadRecord builds a type 4 record from the
 * config and relies on matchDevice having set lockModel first.
 */
package com.torsano.accesscontrol.door.action;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.torsano.accesscontrol.R;
import com.torsano.accesscontrol.entity.DoorRecord;
import com.torsano.accesscontrol.door.RecordUploader;
import com.torsano.accesscontrol.cnew.action.params.ScanDevice;
import com.torsano.accesscontrol.cnew.helper.NotificationHelper;
import com.torsano.accesscontrol.cnew.model.TimeoutConfig;
import com.torsano.lib.util.ByteUtils;

public class ParkLockOpener extends BaseOpener {

    /**
     * Reassigned from getDevice on each matchDevice call; it stays null until a match has run, and
     * uploadRecord reads it.
     */
    private TimeoutConfig lockModel;

    /**
     * Holds the address of the latest readerType 1 match.
     */
    String boundAddress;

    @Override
    public ScanDevice matchDevice(Object[] params) {
        BluetoothDevice device = (BluetoothDevice) params[0];
        // A null device matches nothing, before lockModel is even read.
        if (device==null){
            return null;
        }
        lockModel = (TimeoutConfig) getDevice();
        Log.i("ParkLock", "mParkLock.step"+lockModel.readerType+" device address "+device.getAddress());
        switch (lockModel.readerType) {
            case 1:
                // The pattern is checked only when no device name is configured and a scan record
                // was passed; the record bytes are hex-encoded and searched as a string. A
                // readerType other than 1 or 2 falls through to null.
                if ((lockModel.deviceName == null || lockModel.deviceName.equals("")) && params.length > 1) {
                    byte[] scanRecord = (byte[]) params[1];
                    String scanRecordStr = ByteUtils.bytesToHex(scanRecord);
                    if (scanRecordStr.contains("130930656173794E6557444353000156312E3044")) {
                        boundAddress = device.getAddress();
                        return new ScanDevice(device, -1, -1, null);
                    }
                }
                break;
            case 2:
                // Colons are removed and both sides upper-cased, so "aa:bb:cc:dd:ee:ff" matches a
                // stored "AABBCCDDEEFF".
                if (device.getAddress().replace(":", "").toUpperCase().equals(lockModel.getMacAddress().toUpperCase())) {
                    return new ScanDevice(device, -1, -1, null);
                } else {
                    return null;
                }
        }

        return null;
    }

    @Override
    public boolean checkAccess(ScanDevice device) {
        // Returns false for every device, in place of the base class's signal test.
        return false;
    }

    @Override
    public boolean isAuthorized(ScanDevice device) {
        return true;
    }

    @Override
    public int computeCode(ScanDevice device) {
        // The fixed value depends only on whether the scan type is 2; SignalHelper is not
        // consulted.
        if (this.device.getScanType() == 2){
            return -99;
        }else {
            return -78;
        }

    }

    public void uploadRecord(String address){
        Log.i("ParkLock","上传记录");
        // Fills the record from lockModel and the given address. It sends it with source 1, which
        // RecordUploader accepts, and leaves startTime at 0.
        DoorRecord record = new DoorRecord();
        record.setName(lockModel.deviceSn);
        record.setTime(System.currentTimeMillis());
        record.setUnitId(lockModel.getUnitId());
        record.setType(4);
        record.setRoomNo(lockModel.password);
        record.setMode(1);
        record.setCode(lockModel.keyA);
        record.setToken(lockModel.keyB);
        record.setAddress(address);
        RecordUploader.getInstance(getContext()).uploadRecord(1, record);
    }


    @Override
    public void handleResult(int result) {
        NotificationHelper notifier = getNotifier();
        Context context = getContext();
        TimeoutConfig mParkLock = (TimeoutConfig) getDevice();
        Intent intent;
        Bundle bundle;
        // Code 4 broadcasts type 2 and code 0, 2 or 5 broadcast type 3, each with state false,
        // within the app package. Code 7 posts a notice, and every other code, 1 included, does
        // nothing here.
        switch (result) {
            case 7:
                notifier.notify(R.string.notice_bluetooth_error);
                break;
            case 4:
                intent = new Intent("com.osasy.paklock_state");
                bundle = new Bundle();
                bundle.putInt("type", 2);
                bundle.putBoolean("state", false);
                intent.putExtras(bundle);
                intent.setPackage(context.getPackageName());
                context.sendBroadcast(intent);
                break;
            case 0:
            case 2:
            case 5:
                intent = new Intent("com.osasy.paklock_state");
                bundle = new Bundle();
                bundle.putInt("type", 3);
                bundle.putBoolean("state", false);
                intent.putExtras(bundle);
                intent.setPackage(context.getPackageName());
                context.sendBroadcast(intent);
                break;
        }

    }

    protected ParkLockOpener() {
        // Passes no config to the base constructor; only subclasses and classes in this package
        // can call it.
        super(null);
    }

}
