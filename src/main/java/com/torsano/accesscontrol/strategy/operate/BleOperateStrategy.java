/*
 * Opens a door with a single encrypted BLE command and maps the reader's one-word reply to finish,
 * reject or retry. Once notifications on the write characteristic are enabled, onDescriptorWrite
 * writes the command built from the access record and reader config. On Android 6.0 and below,
 * execute first tries to skip discovery by injecting a synthetic GATT service through reflection,
 * and falls back to the parent flow if that fails. CipherUtil.isLegacy(), read once at
 * construction, selects a 2500 ms or 4000 ms timeout and decides whether stop or cancel releases
 * the connection.
 */
package com.torsano.accesscontrol.strategy.operate;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Build;
import android.util.Log;

import com.torsano.accesscontrol.AccessControlHelper;
import com.torsano.accesscontrol.entity.BleReaderConfig;
import com.torsano.accesscontrol.reader.base.AccessRecord;
import com.torsano.accesscontrol.util.BluetoothHelper;
import com.torsano.accesscontrol.util.CipherUtil;
import com.torsano.lib.util.ByteUtils;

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

public class BleOperateStrategy extends OpenDoorBleOperate {

    private BluetoothGattCharacteristic writeChar;
    private BluetoothGattCharacteristic descriptorChar;
    private final byte[] okReply = {};
    private final byte[] rejectReply = {};

    /**
     * Fixed at construction; stop, cancel and the reject path all branch on it.
     */
    private boolean useLegacy;
    private BleReaderConfig device2;

    public BleOperateStrategy(BleReaderConfig bleReader) {
        super(bleReader);
        useLegacy = CipherUtil.isLegacy();
        if (useLegacy) {
            setTimeout(2500);
        } else {
            setTimeout(4000);
        }
        device2 = bleReader;
    }

    /**
     * enableNotification is only tried when injection succeeded. If both succeed, the flow
     * continues from onDescriptorWrite without running the parent's execute.
     */
    @Override
    public void execute() {
        // 手机版本<= 6.0 时直接注入服务
        if (injectGattServices() && getBleManager().enableNotification(writeChar, true)) {
        } else {
            super.execute();
        }

    }

    /**
     * Builds the command from the record's status byte, then overwrites its final byte with 0x01.
     * Returns whether the GATT stack accepted the write.
     */
    public boolean writeOpenCommand() {
        byte[] data = buildCommand(getDeviceManager().getCallback().status);
        if (null != data && data.length > 0) {
            // This overwrite happens after encryption and encoding, so it changes the encoded
            // output, not the plaintext.
            data[data.length - 1] = 0x01;
        }
        writeChar.setValue(data);
        writeChar.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
        getCallback().log("startWrite " + data);
        boolean result = getGatt().writeCharacteristic(writeChar);
        getCallback().log("result " + result);
        if (result) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected boolean onServicesDiscovered(BluetoothGatt gatt, int status) {
        getCallback().log("end Found discovery");
        // Unlike the handshake strategy, this returns true even when no characteristic matched;
        // notification is only enabled when one did.
        for (BluetoothGattService service: getGatt().getServices()) {
            if (service.getUuid().toString().equals("")) {
                for (BluetoothGattCharacteristic readItem : service.getCharacteristics()) {
                    if (readItem.getUuid().toString().equals("")) {
                        writeChar = readItem;
                    }
                }
            }

        }
        if (null != writeChar) {
            getBleManager().enableNotification(writeChar, true);
        }
        return true;
    }

    @Override
    protected void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        getCallback().log("ble data send success");
    }

    @Override
    protected void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {

    }

    @Override
    protected void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {

    }


    /**
     * An okReply uploads the record and finishes. A rejectReply posts action 7 and raises
     * ERR_ROOM_NO, and outside legacy mode it also disconnects and closes the connection. Any
     * other reply triggers retry.
     */
    @Override
    protected void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        super.onCharacteristicChanged(gatt, characteristic);
        try {
            // The bytes are decoded only for logging; the try keeps a logging failure from
            // stopping the reply handling below.
            Log.d("onCharacteristicChanged", "result = " + new String(characteristic.getValue()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (Arrays.equals(characteristic.getValue(), okReply)) {
            uploadRecordAndFinish();
        } else if (Arrays.equals(characteristic.getValue(), rejectReply)) {
            getCallback().postAction(7);
            getCallback().notifyEvent(AccessControlHelper.NotificationType.ERR_ROOM_NO);
            if (!useLegacy) {
                getBleManager().disconnect();
                getBleManager().close();
            }
        } else {
            retry();
        }

    }

    @Override
    protected void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        super.onDescriptorWrite(gatt, descriptor, status);
        // The command can only be written after the notification descriptor is set, so this
        // callback is the trigger for sending.
        writeOpenCommand();
    }

    /**
     * Plaintext is the record name parsed as a 4-byte int, then parendId, the MCU number as a
     * 2-byte short and 8 zero reserved bytes. It is encrypted with status and encoded against the
     * record. Any crypto exception returns null.
     */
    private byte[] buildCommand(byte status) {
        AccessRecord record = getDeviceManager().getCallback();
        byte[] reservedData = new byte[8];
        byte[] randomData = ByteUtils.intToBytes(Integer.parseInt(record.getName()));
        String deviceNo = device2.getDeviceName();
        String mcuNo = device2.getMcuNo();
        byte[] parendId = {};


        // Short.parseShort accepts only −32768..32767, so an MCU number such as "40000" throws
        // NumberFormatException, as does a non-numeric record name in parseInt above.
        byte[] bytes = ByteUtils.concat(randomData, parendId, ByteUtils.shortToBytes(Short.parseShort(mcuNo)), reservedData);
        try {
            return CipherUtil.encode(getDeviceManager().getCallback(), ByteUtils.encrypt(status, bytes));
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

    /**
     * Used only when SDK_INT ≤ 23. It builds a primary service holding two read/write/notify
     * characteristics, and gives writeChar a client-config descriptor so enableNotification has
     * something to write. Via reflection it sets the service's private mDevice and replaces the
     * GATT object's private mServices. Any reflection failure returns false, which sends execute
     * to normal discovery.
     */
    private boolean injectGattServices() {
        if (Build.VERSION.SDK_INT > 23) {
            return false;
        }
        BluetoothGattService altService = new BluetoothGattService(UUID.fromString(""), BluetoothGattService.SERVICE_TYPE_PRIMARY);

        BluetoothGattCharacteristic chrNoNotify = new BluetoothGattCharacteristic(UUID.fromString(""),
                BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                0);
        // descriptorChar is added to the service first; writeChar, added second, is the one
        // commands and notifications use.
        descriptorChar = chrNoNotify;

        writeChar = new BluetoothGattCharacteristic(UUID.fromString(""),
                BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                0);
        writeChar.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
        BluetoothGattDescriptor desChar = new BluetoothGattDescriptor(BluetoothHelper.CLIENT_CHARACTERISTIC_CONFIG_UUID,
                BluetoothGattDescriptor.PERMISSION_WRITE | BluetoothGattDescriptor.PERMISSION_READ);
        writeChar.addDescriptor(desChar);

        BluetoothGatt gatt = getGatt();
        try {
            Field mDeviceField = altService.getClass().getDeclaredField("mDevice");
            mDeviceField.setAccessible(true);
            mDeviceField.set(altService, getDevice());

            altService.addCharacteristic(descriptorChar);
            altService.addCharacteristic(writeChar);

            Field mServicesField = gatt.getClass().getDeclaredField("mServices");
            mServicesField.setAccessible(true);
            List<BluetoothGattService> services = new ArrayList<>();
            services.add(altService);
            // The GATT object's entire service list is replaced by a list holding only the
            // synthetic service.
            mServicesField.set(gatt, services);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * On timeout, only non-legacy mode disconnects and closes; legacy mode keeps the connection
     * open.
     */
    @Override
    public void stop() {
        super.stop();
        Log.i("haha", "openDoor onOverTime");
        if (!useLegacy) {
            getBleManager().disconnect();
            getBleManager().close();
        }
    }

    /**
     * The reverse of stop: only legacy mode disconnects on cancel, and it does not close.
     */
    @Override
    public void cancel() {
        super.cancel();
        if (useLegacy) {
            getBleManager().disconnect();
        }
    }
}
