/*
 * Builds door records from scan results, parses beacon advertisement bytes into a ScanDevice, and
 * frames 20-byte outgoing packets, all as stateless static helpers. parseDevice walks the
 * length-type-value advertisement to its third structure and reads fields backwards from its last
 * byte. The dataType it stores on the device becomes byte 1 of each packet built by buildPacket.
 * buildRecord merges an AccessConfig with the device held by a ScanHistory.
 */
package com.torsano.accesscontrol.cnew.helper;

import android.bluetooth.BluetoothDevice;
import android.nfc.FormatException;
import android.os.Build;
import android.text.TextUtils;

import com.torsano.accesscontrol.cnew.action.params.ScanDevice;
import com.torsano.accesscontrol.blescan.core.ScanHistory;
import com.torsano.accesscontrol.entity.AccessConfig;
import com.torsano.accesscontrol.entity.DoorRecord;
import com.torsano.lib.util.ByteUtils;

import java.util.Arrays;
import java.util.List;

public class BleHelper {

    /**
     * Later setters win over earlier ones. The device's level and id replace the config's, and
     * detectState replaces config.getState(). The serial becomes the type list joined by "_" plus
     * the current millis, so types 1 and 4 give "1_4_" followed by the millis. Mix-mode configs
     * record connect type 3, and the scan RSSI goes into the mode field.
     */
    public static DoorRecord buildRecord(AccessConfig config, int detectState, ScanHistory record,
                                         List<Long> typeList, long startTime) {
        DoorRecord doorRecord = new DoorRecord();
        doorRecord.setState(config.getState());
        doorRecord.setConnectType(config.getConnectType());
        doorRecord.setDeviceId(toDeviceId(config.getDeviceId()));
        doorRecord.setConfigType(config.getType());
        doorRecord.setLevel(config.getLevel());
        if (config.isMixMode()) {
            doorRecord.setConnectType(3);
        }
        StringBuffer stringBuffer = new StringBuffer();
        for (Long ctype : typeList) {
            stringBuffer.append(ctype + "_");
        }
        //拼接当前时间,精确到毫秒
        stringBuffer.append(System.currentTimeMillis());
        doorRecord.setMode(record.getRssi());
        ScanDevice device = record.getDevice();
        if (device != null) {
            doorRecord.setLevel(device.getLevel());
            doorRecord.setSerial(device.getSerial());
            String deviceName=device.getDeviceId();
            // An empty id from the beacon falls back to the config's default device id before
            // numeric conversion.
            doorRecord.setDeviceId(toDeviceId(TextUtils.isEmpty(deviceName)?config.getDefaultDeviceId():deviceName));
        }
        doorRecord.setStartTime(startTime);
        doorRecord.setSerial(stringBuffer.toString());
        doorRecord.setState(detectState);
        return doorRecord;
    }


    /**
     * 记录里的设备id是数字，非数字的id记为-1
     */
    private static int toDeviceId(String id) {
        // Long.parseLong followed by the int cast keeps only the low 32 bits, so 4294967297
        // becomes 1. A digit string beyond the long range makes parseLong throw
        // NumberFormatException.
        return TextUtils.isEmpty(id) || !TextUtils.isDigitsOnly(id) ? -1 : (int) Long.parseLong(id);
    }

    /**
     * 解析beacon广播数据
     */
    public static ScanDevice parseDevice(BluetoothDevice device, byte[] rawData, byte mMajor) throws FormatException {
        ScanDevice iBeaconDevice = null;
        if (rawData == null || rawData.length == 0) {
            return null;
        }
        int start = 0;
        int offset;
        //按标签Length-Type-Value封装, Length:1字节;Type:1字节;Value:0-29字节
        int length = rawData[start];
        //跳过前两个字段,定位到第三个字段
        for (offset = 3; offset > 1; offset--) {
            // The loop runs twice, and each pass skips one structure by its length plus the length
            // byte itself, so start ends on the third structure's length byte. For example,
            // lengths 2 and 26 move start to 3 and then to 30. A negative length (high bit set) or
            // running past the array gives null.
            if (length < 0) {
                return null;
            }
            start += length + 1;
            if (start >= rawData.length) {
                return null;
            }
            length = rawData[start];
        }
        if (length < 0) {
            return null;
        }
        // The copy starts with the structure's type byte, because the length counts it. If the
        // length runs past rawData, copyOfRange pads with zeros instead of failing.
        final byte[] proximityUuid = Arrays.copyOfRange(rawData, start + 1, start + length + 1);
        if (proximityUuid.length == 0) {
            return null;
        }
        // Only a structure whose type byte is 0x21 is parsed. From here on, length is used as a
        // falling index from the end.
        if (proximityUuid[0] != 0x21 || proximityUuid.length < 2) {
            return null;
        }
        length = proximityUuid.length - 1;
        //数据类型
        byte dataType = proximityUuid[length];
        length = length - 1;
        //末字节的数据类型须与期望值一致
        if (dataType != mMajor) {
            // A last byte that differs from mMajor throws instead of returning null. A dataType
            // that matches mMajor but has no case below still yields null.
            throw new FormatException("formatError");
        }
        byte reserved = proximityUuid[length];
        length = length - 1;
        switch (dataType) {
            case 0x41://门禁数据类型为A
                // The index must be at least 7. For a 12-byte array the layout is: dataType at 11,
                // reserved at 10, id at 6..9, type at 5, rssi at 4, battery at 3. The type byte is
                // read but not stored.
                if (length < 7) {
                    return null;
                }
                //服务端的设备id
                String deviceId = String.valueOf(ByteUtils.toLong(Arrays.copyOfRange(proximityUuid, length - 3, length + 1)));
                length = length - 4;
                //服务端的类型
                byte type = proximityUuid[length];
                length = length - 1;
                //信号强度
                int rssi = proximityUuid[length] & 0xFF;

                length = length - 1;
                //电池电量
                byte batVoltage = proximityUuid[length];
                iBeaconDevice = new ScanDevice(device, -1, rssi, deviceId);
                iBeaconDevice.setBatteryLevel(batVoltage);

                break;
            case 0x42://门禁数据类型为B
                // Same layout as A, with a two-byte code between type and rssi. With index 11 the
                // id is at 8..11, type at 7, code at 5..6, rssi at 4 and battery at 3.
                if (length < 9) {
                    return null;
                }
                //服务端的设备id
                deviceId = String.valueOf(ByteUtils.toLong(Arrays.copyOfRange(proximityUuid, length - 3, length + 1)));
                length = length - 4;

                //服务端的类型
                type = proximityUuid[length];

                length = length - 1;
                int code = (int) ByteUtils.toLong(Arrays.copyOfRange(proximityUuid, length - 1, length + 1));
                length = length - 2;
                //信号强度
                rssi = proximityUuid[length] & 0xFF;

                length = length - 1;
                //电池电量
                batVoltage = proximityUuid[length];
                iBeaconDevice = new ScanDevice(device, code, rssi, deviceId);
                iBeaconDevice.setBatteryLevel(batVoltage);

                break;
            case 0x43://门禁数据类型为C
                // Type C carries no fields, so code and rssi are -1 and the id is null.
                iBeaconDevice = new ScanDevice(device, -1, -1, null);
                break;
        }
        if (iBeaconDevice != null) {
            iBeaconDevice.setDataType(Byte.valueOf(dataType));
        }
        return iBeaconDevice;
    }

    /**
     * @param d    ScanDevice
     * @param data 数据
     * @return 20字节的数据包
     */
    public static byte[] buildPacket(ScanDevice d, byte[] data) {
        // Byte 0 is a header that depends on the manufacturer check, and byte 1 is the device's
        // dataType. Up to 18 data bytes follow: a 5-byte payload fills bytes 2..6 and leaves 7..19
        // zero, and a longer one is cut at 18.
        byte[] packet = new byte[20];//总共长度
        if (isOppoOrMeizu()) {
            packet[0] = (byte) 0xEE;
        } else {
            packet[0] = (byte) 0xAA;
        }
        packet[1] = d.getDataType();
        for (int i = 0; i < data.length && i + 2 < packet.length; i++) {
            packet[i + 2] = data[i];
        }
        return packet;
    }

    /**
     * Uses a case-sensitive substring test on Build.MANUFACTURER. OPPO matches on any version,
     * Meizu only below API 23.
     */
    public static boolean isOppoOrMeizu() {
        String m = Build.MANUFACTURER;
        if (m.contains("OPPO")) {
            return true;
        } else if (m.contains("Meizu")) {
            //版本号小于6 的才需要
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return true;
            }
        }
        return false;
    }

    public static boolean isOppo() {
        String m = Build.MANUFACTURER;
        if (m.contains("OPPO")) {
            return true;
        }
        return false;
    }
}
