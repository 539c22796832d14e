/*
 * Runs a read-then-write door-open exchange over BLE GATT. Once the notify and write
 * characteristics are known, it reads the notify characteristic and checks the reply in
 * verifyResponse against the session's unit id and the record manager's permissions. If the reply
 * passes, it writes an encrypted command built from the session to the write characteristic, and a
 * completed write uploads the record and finishes the operation. On API level 23 and below,
 * execute() first builds the service and both characteristics locally and places them into the
 * gatt object by reflection, then starts the read directly. Both characteristic fields are shared
 * state, set either by discovery or by that injection.
 */
package com.torsano.accesscontrol.strategy.operate;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Build;

import java.lang.reflect.Field;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import com.torsano.accesscontrol.AccessControlHelper;
import com.torsano.accesscontrol.entity.AccessSession;
import com.torsano.accesscontrol.reader.base.AccessRecord;
import com.torsano.accesscontrol.task.TaskHost;
import com.torsano.accesscontrol.util.BluetoothHelper;
import com.torsano.accesscontrol.util.CipherUtil;
import com.torsano.lib.util.ByteUtils;

public class BleReadStrategy extends OpenDoorBleOperate {

    /**
     * Door number taken from byte 5 of the last read reply; stays null until verifyResponse has
     * parsed a reply of at least 7 bytes.
     */
    private Integer deviceNo = null;
    private AccessSession settings;
    private BluetoothGattCharacteristic writeCharacteristic, notifyCharacteristic;

    public BleReadStrategy(AccessSession config) {
        super(config);
        settings = config;
    }

    @Override
    public void execute() {
        // Short-circuits: readValue runs only if injection succeeded, and the parent's execute()
        // runs whenever either step returns false.
        if (injectMockServices() && readValue()) return;
        super.execute();
    }

    @Override
    protected boolean onServicesDiscovered(BluetoothGatt gatt, int status) {
        // Scans every discovered service and keeps the matching characteristics of the expected
        // service; later matches overwrite earlier ones.
        List<BluetoothGattService> bluetoothGattServices = getGatt().getServices();
        for (BluetoothGattService gattService : bluetoothGattServices) {
            if (gattService.getUuid().toString().equals("")) {
                for (BluetoothGattCharacteristic gattCharacteristic : gattService.getCharacteristics()) {
                    if (gattCharacteristic.getUuid().toString().equals("")) {
                        notifyCharacteristic = gattCharacteristic;
                    } else if (gattCharacteristic.getUuid().toString().equals("")) {
                        writeCharacteristic = gattCharacteristic;
                    }
                }
            }
        }
        // Both characteristics are required, because the reply is read from one and the command is
        // written to the other; without both, nothing is started and discovery reports false.
        if (notifyCharacteristic != null && writeCharacteristic != null) {
            getCallback().recordTimestamp();
            readValue();
            getCallback().log("onServicesDiscovered successful " + status);
            return true;
        }
        return false;
    }

    private boolean readValue() {
        // Returns only whether the stack accepted the read request; the value itself arrives later
        // in onCharacteristicRead.
        if (getGatt().readCharacteristic(notifyCharacteristic)) return true;
        return false;
    }

    @Override
    protected void onCharacteristicRead(BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic, int status) {
        String uuid = characteristic.getUuid().toString();
        TaskHost callback = getCallback();
        // Only reads of the expected characteristic are handled; reads of any other characteristic
        // are ignored.
        if (uuid.equals("")) {
            byte[] data = characteristic.getValue();
            if (data != null && data.length >= 0) {
                final StringBuilder stringBuilder = new StringBuilder(data.length);
                for (byte byteChar : data) {
                    // Builds a hex-style dump of the reply purely for the log line below.
                    stringBuilder.append(String.format("", byteChar));
                }
                callback.log("getData " + stringBuilder.toString());
                // The reply's byte 6 becomes the status byte of the outgoing encrypted command, so
                // the device's own value is echoed back inside the command.
                if (verifyResponse(data)) {
                    data = encryptCommand(data[6]);
                    getGatt().setCharacteristicNotification(characteristic, true);
                    writeCharacteristic.setValue(data);
                    writeCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
                    callback.log("startWrite " + data);
                    getGatt().writeCharacteristic(writeCharacteristic);
                    callback.recordTimestamp();
                } else {
                    callback.log("write no avaliable");
                    // Every false path in verifyResponse has already sent its own notification, so
                    // only action 7 is posted here.
                    callback.postAction(7);
                }
                callback.recordTimestamp();
            } else {
                // Reached when the characteristic holds no value: the read is retried and the
                // operation is finished with code 7.
                callback.log("read FAILED " + uuid);
                retry();
                finishOperation(7);
            }
        }
    }


    @Override
    protected void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        // A completed write is treated as success; the link is dropped afterwards only when
        // CipherUtil.shouldDisconnect() says so.
        uploadRecordAndFinish();
        if (CipherUtil.shouldDisconnect()) {
            getBleManager().disconnect();
        }
    }

    /**
     * Reply layout: bytes 0–3 are the unit id, byte 4 is a status, byte 5 is the door number and
     * byte 6 is the right, so a reply shorter than 7 bytes is rejected with EMPTY_CONFIG. The
     * checks then run in order: unit mismatch, door number 0, then missing permission.
     */
    private boolean verifyResponse(byte[] data) {
        TaskHost callback = getCallback();
        if (data.length < 7) {
            callback.notifyEvent(AccessControlHelper.NotificationType.EMPTY_CONFIG);
            return false;
        }
        int type = 0;
        type = (int) ByteUtils.bytesToLong(Arrays.copyOfRange(data, 0, 4));
        byte status = data[4];
        byte doorNo = data[5];
        byte right = data[6];
        // Masking reads the byte as unsigned, so 0x85 gives door 133 instead of -123.
        int doorNum = doorNo & 0xff;
        deviceNo = doorNum;
        callback.log("unitId " + type + "  deviceNo " + deviceNo);
        // Integer.parseInt throws NumberFormatException if the session's unit id is not numeric.
        int id = Integer.parseInt(settings.getUnitId());
        AccessRecord device = getDeviceManager().getCallback();
        // The device record gets the door code and unit name before any check, so it holds them
        // even when the reply is rejected.
        device.setCode(deviceNo);
        device.setName(String.valueOf(type));
        if (id != type) {
            getCallback().notifyEvent(AccessControlHelper.NotificationType.LOSE_AREA_UNMATCHED);
            return false;
        }
        if (deviceNo == 0) {
            getCallback().notifyEvent(AccessControlHelper.NotificationType.UNAUTHORIZED);
            return false;
        }
        callback.log("doorNum is " + doorNo + "  right:" + settings.getRight());
        if (!getRecordManager().hasPermission(String.valueOf(type), deviceNo)) {
            getCallback().notifyEvent(AccessControlHelper.NotificationType.UNAUTHORIZED);
            return false;
        }
        return true;
    }

    private byte[] encryptCommand(byte status) {
        // Command payload: unit id bytes, then the device id's bytes, then four zero bytes, passed
        // with the status byte to ByteUtils.encryptCommand.
        byte[] areaByte = ByteUtils.intToBytes(Integer.parseInt(settings.getUnitId()));
        byte[] deviceId = settings.getDeviceId().getBytes();
        byte[] cardData = new byte[4];
        byte[] initData = ByteUtils.concat(areaByte, deviceId, cardData);
        try {
            return ByteUtils.encryptCommand(status, initData);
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

    private boolean injectMockServices() {
        // Injection runs only on API level 23 and below; on newer levels it returns false, so
        // execute() falls through to the parent.
        if (Build.VERSION.SDK_INT > 23) return false;
        BluetoothGattService service = new BluetoothGattService(UUID.fromString(""),
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        notifyCharacteristic = new BluetoothGattCharacteristic(UUID.fromString(""),
                BluetoothGattCharacteristic.PROPERTY_READ |
                        BluetoothGattCharacteristic.PROPERTY_WRITE |
                        BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                0);
        notifyCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
        writeCharacteristic = new BluetoothGattCharacteristic(UUID.fromString(""),
                BluetoothGattCharacteristic.PROPERTY_READ |
                        BluetoothGattCharacteristic.PROPERTY_WRITE |
                        BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                0);
        writeCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
        writeCharacteristic.addDescriptor(new BluetoothGattDescriptor(BluetoothHelper.CLIENT_CHARACTERISTIC_CONFIG_UUID,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        BluetoothGatt gatt = getGatt();
        try {
            // Writes private framework fields through reflection: mDevice on the new service and
            // mServices on the gatt object. Any failure, such as a missing field or denied access,
            // returns false.
            Field deviceField = service.getClass().getDeclaredField("mDevice");
            deviceField.setAccessible(true);
            deviceField.set(service, getDevice());
            service.addCharacteristic(notifyCharacteristic);
            service.addCharacteristic(writeCharacteristic);
            Field field = gatt.getClass().getDeclaredField("mServices");
            field.setAccessible(true);
            List<BluetoothGattService> services = new ArrayList<>();
            services.add(service);
            // Replaces the gatt's whole service list with a one-element list holding the locally
            // built service.
            field.set(gatt, services);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {

    }

    @Override
    public void stop() {
        // Tears down after the parent's stop: disconnect first, then close.
        super.stop();
        getBleManager().disconnect();
        getBleManager().close();
    }

}
