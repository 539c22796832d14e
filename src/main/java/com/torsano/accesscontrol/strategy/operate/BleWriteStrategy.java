/*
 * Opens a door by writing an encrypted command and judging the outcome from the notification the
 * device sends back. The steps run in this order: discovery or, on API level 23 and below,
 * reflective injection; then enableNotification on the write characteristic; then
 * onDescriptorWrite, which calls writeCommand; then onCharacteristicChanged. There, a value equal
 * to successResponse uploads the record and finishes, and any other value triggers retry().
 * Whether CipherUtil reports the new protocol is read once in the constructor; it chooses a
 * timeout of 2500 or 4000 and decides whether stop() or cancel() tears down the link.
 */
package com.torsano.accesscontrol.strategy.operate;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Build;
import android.util.Log;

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

import com.torsano.accesscontrol.entity.AccessSession;
import com.torsano.accesscontrol.reader.base.AccessRecord;
import com.torsano.accesscontrol.util.BluetoothHelper;
import com.torsano.accesscontrol.util.CipherUtil;
import com.torsano.lib.util.ByteUtils;

public class BleWriteStrategy extends OpenDoorBleOperate {

    /**
     * The notification value is compared to this array byte for byte with Arrays.equals.
     */
    private final byte[] successResponse = {};

    /**
     * Captured once at construction, so the timeout and the teardown in stop() and cancel() stay
     * consistent for this instance.
     */
    private boolean newProtocol;
    private AccessSession settings;
    private BluetoothGattCharacteristic writeCharacteristic, notifyCharacteristic;

    public BleWriteStrategy(AccessSession config) {
        super(config);
        newProtocol = CipherUtil.isNewProtocol();
        if(newProtocol){
            setTimeout(2500);
        }
        else{
            setTimeout(4000);
        }
        settings = config;
    }

    @Override
    public void execute() {
        // If injection and enabling the notification both succeed, the flow continues from
        // onDescriptorWrite without the parent's execute(); otherwise the parent's execute() runs.
        if (injectMockServices() && getBleManager().enableNotification(writeCharacteristic, true)) return;
        super.execute();
    }

    public boolean writeCommand() {
        // Unlike the read strategy, the status byte comes from the current device record, not from
        // a reply.
        byte status = getDeviceManager().getCallback().status;
        byte[] data = encryptCommand(status);
        writeCharacteristic.setValue(data);
        // No-response write: the outcome comes back as a notification, and onCharacteristicWrite
        // only logs.
        writeCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
        getCallback().log("startWrite " + data);
        boolean result = getGatt().writeCharacteristic(writeCharacteristic);
        getCallback().log("result " + result);
        // Returns false only when the stack refuses to queue the write.
        if (result == false) return false;
        return true;
    }

    @Override
    protected boolean onServicesDiscovered(BluetoothGatt gatt, int status) {
        //[终点]发现设备
        getCallback().log("end Found discovery");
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
        // Enabling the notification leads to onDescriptorWrite, which sends the command; discovery
        // returns true whether or not the characteristic was found.
        if (writeCharacteristic != null) {
            getBleManager().enableNotification(writeCharacteristic, true);
        }
        return true;
    }

    private byte[] encryptCommand(byte status) {
        AccessRecord device = getDeviceManager().getCallback();
        // Same payload layout as the read strategy: unit id bytes, the device id's bytes and four
        // zero bytes. The encrypted command is then passed through CipherUtil.encrypt with the
        // device record.
        byte[] areaByte = ByteUtils.intToBytes(Integer.parseInt(settings.getUnitId()));
        byte[] deviceId = settings.getDeviceId().getBytes();
        byte[] cardData = new byte[4];
        byte[] initData = ByteUtils.concat(areaByte, deviceId, cardData);
        try {
            return CipherUtil.encrypt(getDeviceManager().getCallback(), ByteUtils.encryptCommand(status, initData));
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

    @Override
    protected void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        getCallback().log("ble data send success");
    }

    @Override
    protected void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {

    }

    @Override
    protected void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {

    }

    @Override
    protected void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        super.onCharacteristicChanged(gatt, characteristic);
        // Anything other than an exact match, including a value of a different length, goes to
        // retry().
        if(Arrays.equals(characteristic.getValue(),successResponse)){
            uploadRecordAndFinish();
        }
        else{
            retry();
        }
    }

    //硬件接口描述符写入后执行写请求
    @Override
    protected void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        // The descriptor write means notifications are set up, so the command is written only now
        // and its reply can be received.
        super.onDescriptorWrite(gatt, descriptor, status);
        writeCommand();
    }

    private boolean injectMockServices() {
        // On API level 23 and below, the service and characteristics are built locally and placed
        // into private framework fields by reflection, as in the read strategy. Here the write
        // characteristic uses the no-response write type. Any reflection failure returns false.
        if (Build.VERSION.SDK_INT > 23) return false;
        BluetoothGattService service = new BluetoothGattService(UUID.fromString(""),
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        notifyCharacteristic = new BluetoothGattCharacteristic(UUID.fromString(""),
                BluetoothGattCharacteristic.PROPERTY_READ |
                        BluetoothGattCharacteristic.PROPERTY_WRITE |
                        BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                0);
        writeCharacteristic = new BluetoothGattCharacteristic(UUID.fromString(""),
                BluetoothGattCharacteristic.PROPERTY_READ |
                        BluetoothGattCharacteristic.PROPERTY_WRITE |
                        BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                0);
        writeCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
        writeCharacteristic.addDescriptor(new BluetoothGattDescriptor(BluetoothHelper.CLIENT_CHARACTERISTIC_CONFIG_UUID,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        BluetoothGatt gatt = getGatt();
        try {
            Field deviceField = service.getClass().getDeclaredField("mDevice");
            deviceField.setAccessible(true);
            deviceField.set(service, getDevice());
            service.addCharacteristic(notifyCharacteristic);
            service.addCharacteristic(writeCharacteristic);
            Field field = gatt.getClass().getDeclaredField("mServices");
            field.setAccessible(true);
            List<BluetoothGattService> services = new ArrayList<>();
            services.add(service);
            field.set(gatt, services);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void stop() {
        super.stop();
        Log.i("haha", "openDoor onOverTime");
        // The old protocol disconnects and closes on stop; the new protocol leaves the link open
        // here and only disconnects in cancel().
        if(!newProtocol){
            getBleManager().disconnect();
            getBleManager().close();
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        if(newProtocol){
            getBleManager().disconnect();
        }
    }

}
