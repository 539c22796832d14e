// Stand-in for the door protocol cipher (the readers' advertisement parsing and packet framing of the door devices): no cipher, data is framed as is.
package com.torsano.accesscontrol.util;

import android.bluetooth.BluetoothDevice;
import android.nfc.FormatException;

import com.torsano.accesscontrol.cnew.action.params.ScanDevice;
import com.torsano.accesscontrol.cnew.helper.BleHelper;
import com.torsano.accesscontrol.entity.AccessConfig;
import com.torsano.accesscontrol.entity.DoorRecord;
import com.torsano.accesscontrol.reader.base.AccessRecord;
import com.torsano.accesscontrol.task.ScanManager;

import java.util.List;

public class CipherUtil {

    /**
     * 解析门禁广播数据，数据类型不符时抛出 FormatException
     */
    public static AccessRecord parseRecord(BluetoothDevice device, byte[] data, byte dataType) throws FormatException {
        return BleHelper.parseDevice(device, data, dataType);
    }

    public static DoorRecord buildRecord(AccessConfig config, int state, ScanManager scanManager,
                                         List<Long> typeList, long startTime) {
        DoorRecord doorRecord = new DoorRecord();
        doorRecord.setConnectType(config.getConnectType());
        doorRecord.setConfigType(config.getType());
        doorRecord.setLevel(config.getLevel());
        AccessRecord record = scanManager.getCallback();
        doorRecord.setDeviceId(record == null ? -1 : record.getCode());
        if (record != null) {
            doorRecord.setLevel(record.getLevel());
        }
        StringBuilder serial = new StringBuilder();
        for (Long type : typeList) {
            serial.append(type).append("_");
        }
        serial.append(System.currentTimeMillis());
        doorRecord.setSerial(serial.toString());
        doorRecord.setStartTime(startTime);
        doorRecord.setState(state);
        return doorRecord;
    }

    /**
     * Fixed at false in this stub, as are isLegacy and shouldDisconnect below; no device or record
     * is looked at.
     */
    public static boolean isNewProtocol() {
        return false;
    }

    public static boolean isLegacy() {
        return false;
    }

    public static boolean shouldDisconnect() {
        return false;
    }

    public static byte[] encode(AccessRecord record, byte[] data) {
        return frame(record, data);
    }

    /**
     * Gives the same bytes as encode: no cipher is applied in this stub, only BleHelper framing
     * for ScanDevice records, and other data comes back unchanged.
     */
    public static byte[] encrypt(AccessRecord record, byte[] data) {
        return frame(record, data);
    }

    private static byte[] frame(AccessRecord record, byte[] data) {
        if (record instanceof ScanDevice) {
            return BleHelper.buildPacket((ScanDevice) record, data);
        }
        return data;
    }
}
