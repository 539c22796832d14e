/*
 * Reads a status record from a lock over BLE and, if the session and params allow it, writes an
 * encrypted open command back. performUnlock finds the read and write characteristics, reads the
 * read characteristic, and passes the value through extractData and parseResponse. parseResponse
 * fills doorCommand, unitId and deviceNo, which writeOpenCommand and encryptCommand then use, so
 * the write must follow a successful parse. Any code other than 1 from parsing ends the step
 * before writing. onOverTimeIntercept sets cancelled for the disconnect decision in onDestroy.
 */
package com.torsano.accesscontrol.blescan.core;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import com.torsano.accesscontrol.cnew.action.params.ActionParams;
import com.torsano.accesscontrol.cnew.action.params.ScanDevice;
import com.torsano.accesscontrol.door.error.DoorException;
import com.torsano.accesscontrol.cnew.helper.BleHelper;
import com.torsano.accesscontrol.cnew.model.DeviceProfile;
import com.torsano.accesscontrol.entity.AccessSession;
import com.torsano.lib.util.ByteUtils;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class BleWriteStep extends BleOperationStep {

    private BluetoothGattCharacteristic writeCharacteristic;
    private BluetoothGattCharacteristic readCharacteristic;
    /**
     * Command byte taken from the seventh byte of the read record and sent back encrypted.
     */
    private byte doorCommand;
    private Integer deviceNo;
    /**
     * Starts at -1 and is set by parseResponse once a profile for the unit exists; encryptCommand
     * puts it at the start of the key.
     */
    private int unitId;
    private boolean cancelled;
    private AccessSession session;


    public BleWriteStep(AccessController accessController, ActionParams params) {
        super(accessController, params);
        this.deviceNo = null;
        this.unitId = -1;
        this.cancelled = false;
        this.session = (AccessSession) accessController.getConfig();
    }

    @Override
    protected int onOverTimeIntercept() {
        this.cancelled = true;
        return super.onOverTimeIntercept();
    }

    @Override
    protected int performUnlock() throws DoorException {

        log("executeBleOperate");

        setTimeout(3200);

        boolean found = this.findCharacteristics();
        if (!found) {
            return 11;
        }

        log("start readCharacteristic");
        // The read status is not checked here; extractData returns null for a failed status, and
        // parseResponse turns that into 11.
        final CharacteristicResult readRs = this.readCharacteristic(readCharacteristic);

        log("start handleWriteInfo");
        byte[] writeInfo = extractData(readRs);
        int writeInfoResult = parseResponse(writeInfo);


        if (writeInfoResult != 1) {
            return writeInfoResult;
        }

        return this.writeOpenCommand();
    }

    private int writeOpenCommand() throws DoorException {
        byte[] cmdBytes = this.encryptCommand(doorCommand);

        writeCharacteristic.setValue(cmdBytes);
        // The default write type asks the peripheral for a write response, so the GATT status
        // below reflects the lock's answer, unlike the no-response writes in BleAuthStep.
        writeCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);

        log("sendOpenDoorCommand");
        final CharacteristicResult characteristicResult = this.writeCharacteristic(writeCharacteristic);
        if (characteristicResult.status == BluetoothGatt.GATT_SUCCESS) {
            return 1;
        }
        return 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // && binds tighter than ||, so this reads as the BleHelper device check, or cancelled
        // while still connected.
        if (BleHelper.isOppo() || cancelled && isConnected()) {
            log("hostDisconnect ble");
            disconnectGatt();
        }
    }


    private byte[] encryptCommand(byte command) {
        byte[] pseudoRandomBytes = new byte[4];
        // Same layout as the key in BleAuthStep, but the unit id comes from the parsed record
        // rather than from the scanned device.
        byte[] key = ByteUtils.concat(ByteUtils.intToBytes(this.unitId), this.session.getSessionKey().getBytes(), pseudoRandomBytes);

        try {
            // A crypto exception is printed and null is returned.
            return ByteUtils.encrypt(command, key);
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }

        return null;
    }


    private byte[] extractData(CharacteristicResult rs) {

        if (rs.status != BluetoothGatt.GATT_SUCCESS) {
            return null;
        }

        // A value from any characteristic other than the one with the read UUID is rejected.
        if (!rs.characteristic.getUuid().toString().equals("0000fb81-0000-1000-8000-00805f9b34fb")) {
            return null;
        }

        byte[] data = rs.characteristic.getValue();
        if (data == null || data.length < 0) {
            return null;
        }
        final StringBuilder stringBuilder = new StringBuilder(data.length);
        for (byte byteChar : data) {
            // Logs each byte as two uppercase hex digits and a space, e.g. {0x0A, -1} gives "0A FF
            // ".
            stringBuilder.append(String.format("%02X ", byteChar));
        }

        log("getData " + stringBuilder.toString());

        return data;
    }


    private int parseResponse(byte[] data) {

        // Record layout: bytes 0 to 3 unit id, 4 door state, 5 door number, 6 command; bytes after
        // 6 are ignored, and null or shorter input returns 11.
        if (data != null && data.length >= 7) {
            byte[] idInfo = Arrays.copyOfRange(data, 0, 4);
            int unitId = (int) ByteUtils.bytesToLong(idInfo);

            byte doorState = data[4];
            byte doorNum = data[5];
            doorCommand = data[6];

            // Returns 12 when the session holds no profile under the unit id's decimal string.
            DeviceProfile profileInfo = (DeviceProfile) this.session.getConfig(String.valueOf(unitId));
            if (profileInfo == null) {
                return 12;
            }
            // Masking turns the signed byte into 0 to 255, e.g. 0xFF gives 255 instead of -1.
            this.deviceNo = doorNum & 255;
            this.unitId = unitId;

            log("unitId " + this.unitId + "  deviceNo " + this.deviceNo);

            ScanDevice scanDevice = this.getParams().getScanDevice();
            // The scan device is updated before the checks below, so it carries these values even
            // when 8 is returned.
            scanDevice.setDeviceNo(this.deviceNo);
            scanDevice.setUnitId(String.valueOf(this.unitId));

            // Door number 0 is refused before the authorization check.
            if (this.deviceNo == 0) {
                return 8;
            }

            log("doorNum is " + (int) doorNum + "  right:" + profileInfo.getLabel());
            // isAuthorized receives the scanDevice just updated with this deviceNo and unitId.
            boolean doorResp = this.getParams().isAuthorized(scanDevice);
            if (!doorResp) {
                return 8;
            }
            return 1;
        }

        return 11;
    }


    private boolean findCharacteristics() throws DoorException {
        ServicesResult servicesResult;
        while (true) {
            servicesResult = this.discoverServices();
            if (servicesResult.status == BluetoothGatt.GATT_SUCCESS) {
                break;
            }
        }

        // Unlike BleAuthStep, services are taken from the discovery result's gatt rather than from
        // getGatt().
        List<BluetoothGattService> services = servicesResult.gatt.getServices();

        for (BluetoothGattService service : services) {

            if (!service.getUuid().toString().equals("0000fb80-0000-1000-8000-00805f9b34fb"))
                continue;

            List<BluetoothGattCharacteristic> characteristics = service.getCharacteristics();
            for (BluetoothGattCharacteristic characteristic : characteristics) {

                if (characteristic.getUuid().toString().equals("0000fb81-0000-1000-8000-00805f9b34fb")) {
                    this.readCharacteristic = characteristic;
                } else if (characteristic.getUuid().toString().equals("0000fb82-0000-1000-8000-00805f9b34fb")) {
                    // Picks a different write characteristic UUID than BleAuthStep within the same
                    // service.
                    this.writeCharacteristic = characteristic;
                }
            }

            // Only the first matching service is searched.
            break;
        }

        return this.readCharacteristic != null && this.writeCharacteristic != null ? true : false;
    }
}
