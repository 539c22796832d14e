/*
 * Opens a door lock over Bluetooth LE. On Android API level 23 or lower, it puts a hand-built GATT
 * service and characteristic into the connection by reflection, so it can ask for notifications
 * without discovering services first. Otherwise it falls back to the parent's execute, and
 * onServicesDiscovered finds the characteristic among the discovered services. When the
 * notification descriptor write completes, writeData sends an encrypted payload built from the
 * session's product MAC. The device's next notification is compared with a fixed reply: a match
 * uploads the record and finishes, anything else retries. The characteristic field is shared by
 * the reflection path, the discovery path and the write.
 */
package com.torsano.accesscontrol.strategy.operate;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Build;

import com.torsano.accesscontrol.entity.AccessSession2;
import com.torsano.accesscontrol.util.BluetoothHelper;
import com.torsano.accesscontrol.util.CipherUtil;
import com.torsano.lib.util.ByteUtils;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * 蓝牙开门
 */
public class BluetoothUnlockStrategy extends OpenDoorBleOperate {

    /**
     * Kept so buildPayload can read the product MAC and time when the descriptor write completes.
     */
    private AccessSession2 session;

    /**
     * Set by patchGattServices or by onServicesDiscovered, and then read by the notification
     * request and by writeData. It must be set before onDescriptorWrite fires.
     */
    private BluetoothGattCharacteristic writeCharacteristic;

    /**
     * The notification value must equal this byte for byte for the unlock to count as done.
     */
    private final byte[] expectedValue = new byte[]{};

    public BluetoothUnlockStrategy(AccessSession2 session) {
        super(session);
        setTimeout(2500);
        this.session = session;
    }

    @Override
    public void execute() {
        // The && short-circuits, so the notification is requested only if injection succeeded. If
        // injection fails, or enableNotification returns false, control goes to the parent's
        // execute.
        if (patchGattServices() && getBleManager().enableNotification(writeCharacteristic, true)) {
            // notification requested on the injected characteristic
        } else {
            super.execute();
        }
    }

    /**
     * 通过反射向gatt注入服务和特征值，无需先发现服务
     */
    private boolean patchGattServices() {
        // Above API level 23 no reflection is tried, and the false result sends execute to the
        // fallback path.
        if (Build.VERSION.SDK_INT > 23) return false;
        BluetoothGattService rambleService = new BluetoothGattService(UUID.fromString(""), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        // Declares notify, read and write so the characteristic can be both written and subscribed
        // to.
        writeCharacteristic = new BluetoothGattCharacteristic(UUID.fromString(""),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE,
                0);
        writeCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
        // The client configuration descriptor is what enableNotification writes to. Without it, no
        // descriptor write happens and onDescriptorWrite never starts writeData.
        BluetoothGattDescriptor descriptor = new BluetoothGattDescriptor(BluetoothHelper.CLIENT_CHARACTERISTIC_CONFIG_UUID, BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
        writeCharacteristic.addDescriptor(descriptor);

        BluetoothGatt gatt = getGatt();
        try {
            // Sets the private device field so the injected service belongs to the connected
            // device, as a discovered service would.
            Field mDevice = rambleService.getClass().getDeclaredField("mDevice");
            mDevice.setAccessible(true);
            mDevice.set(rambleService, getDevice());

            rambleService.addCharacteristic(writeCharacteristic);

            // Replaces the gatt's service list with a one-element list. After this, getServices
            // returns only the injected service, and any services found earlier are no longer
            // listed.
            Field mServices = gatt.getClass().getDeclaredField("mServices");
            mServices.setAccessible(true);
            List<BluetoothGattService> mlist = new ArrayList<>();
            mlist.add(rambleService);
            mServices.set(gatt, mlist);

            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns whether writeCharacteristic accepted the write. Since the write type is no-response,
     * onCharacteristicWrite (empty here) carries no result that is acted on.
     */
    public boolean writeData() {
        byte[] value = buildPayload();
        writeCharacteristic.setValue(value);
        writeCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
        getCallback().log("startWrite " + value);
        boolean success = getGatt().writeCharacteristic(writeCharacteristic);
        getCallback().log("result " + success);
        if (success) return true;
        return false;
    }

    @Override
    protected boolean onServicesDiscovered(BluetoothGatt gatt, int status) {
        // Walks every discovered service. If several characteristics match, the last one seen
        // wins. Returns true only when a characteristic was found, after requesting its
        // notification.
        for (BluetoothGattService service : getGatt().getServices()) {
            if (service.getUuid().toString().equals("")) {
                for (BluetoothGattCharacteristic oldCharacter : service.getCharacteristics()) {
                    if (oldCharacter.getUuid().toString().equals("")) {
                        writeCharacteristic = oldCharacter;
                    }
                }
            }
        }
        if (writeCharacteristic != null) {
            // Completing this descriptor write is what triggers onDescriptorWrite and then
            // writeData.
            getBleManager().enableNotification(writeCharacteristic, true);
            return true;
        }
        return false;
    }

    @Override
    protected void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        super.onDescriptorWrite(gatt, descriptor, status);
        // Called whatever the status is, so a failed descriptor write still sends the payload.
        writeData();
    }

    /**
     * Empty body, so connection state changes trigger nothing in this class.
     */
    @Override
    protected void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {

    }

    @Override
    protected void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        super.onCharacteristicChanged(gatt, characteristic);

        // Only an exact match finishes. Any other value, including a different length, goes to
        // retry.
        if (Arrays.equals(characteristic.getValue(), expectedValue)) {
            uploadRecordAndFinish();
        } else {
            retry();
        }
    }

    @Override
    protected void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
    }

    @Override
    protected void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
    }

    /**
     * Encrypts the product MAC bytes, taken in the platform default charset, with CipherUtil.
     * Returns null if the charset named for the time bytes is not supported.
     */
    private byte[] buildPayload() {
        try {
            byte[] product_mac = session.getProductMac().getBytes();
            byte[] time = session.getTime().getBytes("");
            // Keeps at most 10 bytes; for example, a 14-byte time keeps bytes 0 to 9.
            if (time.length > 10) time = Arrays.copyOf(time, 10);
            else if (time.length < 10) time = ByteUtils.concat(time, new byte[][]{});
            byte[] originData = ByteUtils.concat(product_mac, new byte[][]{});
            return CipherUtil.encrypt(getDeviceManager().getCallback(), originData);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void cancel() {
        // The parent cancels first, then the BLE manager is closed.
        super.cancel();
        getBleManager().close();
    }
}
