/*
 * Opens a door with a single BLE write and no read or reply check. After service discovery it
 * keeps the expected write characteristic, builds an encrypted command from the session's device
 * id and writes it at once. When the write completes, the record is uploaded and the operation
 * finished, and the link is dropped only when CipherUtil reports the new protocol. The read and
 * MTU callbacks do nothing.
 */
package com.torsano.accesscontrol.strategy.operate;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import com.torsano.accesscontrol.entity.AccessSession2;
import com.torsano.accesscontrol.util.CipherUtil;
import com.torsano.lib.util.ByteUtils;

public class BleSimpleStrategy extends OpenDoorBleOperate {

    /**
     * Kept as the concrete AccessSession2 type so that buildInitCommand can read the device id and
     * right.
     */
    private AccessSession2 settings;
    private BluetoothGattCharacteristic writeCharacteristic;

    public BleSimpleStrategy(AccessSession2 config) {
        super(config);
        settings = config;
    }

    @Override
    protected boolean onServicesDiscovered(BluetoothGatt gatt, int status) {
        List<BluetoothGattService> bluetoothGattServices = getGatt().getServices();
        for (BluetoothGattService gattService : bluetoothGattServices) {
            if (gattService.getUuid().toString().equals("")) {
                for (BluetoothGattCharacteristic gattCharacteristic : gattService.getCharacteristics()) {
                    if (gattCharacteristic.getUuid().toString().equals("")) {
                        writeCharacteristic = gattCharacteristic;
                    }
                }
            }
        }
        // If the expected characteristic was not found, no command is written and discovery
        // reports false.
        if (writeCharacteristic != null) {
            getCallback().recordTimestamp();
            getCallback().log("onServicesDiscovered successful " + status);
            // The command is null if encryption failed, and it is still written.
            byte[] data = buildInitCommand();
            writeCharacteristic.setValue(data);
            writeCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
            getCallback().log("startWrite " + data);
            // The outcome arrives in onCharacteristicWrite, which treats any completed write as
            // success.
            getGatt().writeCharacteristic(writeCharacteristic);
            return true;
        }
        return false;
    }


    @Override
    protected void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        uploadRecordAndFinish();
        if (CipherUtil.isNewProtocol()) {
            getBleManager().disconnect();
        }
    }

    @Override
    protected void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
    }

    @Override
    protected void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
    }

    /**
     * Builds the payload from the device id's bytes alone, because the varargs array is empty, and
     * encrypts it with the fixed command byte 0x58. A crypto failure or an
     * UnsupportedEncodingException from the charset lookup yields null.
     */
    private byte[] buildInitCommand() {
        try {
            byte[] data = null;
            byte[] deviceId = settings.getDeviceId().getBytes();
            byte[] userCard = settings.getRight().getBytes("");
            byte[] initData = ByteUtils.concat(deviceId, new byte[][]{});
            try {
                data = ByteUtils.encryptCommand((byte) 0x58, initData);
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
            return data;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }
}
