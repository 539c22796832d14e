/*
 * GATT operations for a BaseScanTask, done through BluetoothHelper: the constructor registers a
 * callback, and each operation clears its result slot, starts the request and waits in waitSignal
 * until the matching callback fills the slot. Operation methods and callbacks all synchronize on
 * the task's lock; waiting releases it, so a callback can enter, store its result and wake the
 * caller. A request that cannot be started returns a GATT_FAILURE result after a short pause
 * instead of waiting, while a timeout or forceEnd during the wait throws DoorException out of the
 * operation.
 */
package com.torsano.accesscontrol.blescan.core;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.os.SystemClock;

import com.torsano.accesscontrol.cnew.action.params.ActionParams;
import com.torsano.accesscontrol.door.error.DoorException;
import com.torsano.accesscontrol.util.BluetoothHelper;

/**
 * 已连接蓝牙设备上的读写步骤：每个 GATT 操作发出后在锁上等待对应回调，超时或被强制结束时抛出 DoorException
 */
public abstract class BleOperationStep extends BaseScanTask {

    /**
     * Status values are BluetoothGatt status codes such as GATT_SUCCESS or GATT_FAILURE.
     */
    public static class ServicesResult {
        public final int status;
        public final BluetoothGatt gatt;

        ServicesResult(int status, BluetoothGatt gatt) {
            this.status = status;
            this.gatt = gatt;
        }
    }

    public static class CharacteristicResult {
        public final int status;
        public final BluetoothGattCharacteristic characteristic;

        CharacteristicResult(int status, BluetoothGattCharacteristic characteristic) {
            this.status = status;
            this.characteristic = characteristic;
        }
    }

    public static class NotifyResult {
        public final int status;

        NotifyResult(int status) {
            this.status = status;
        }
    }

    /**
     * Null means no callback has arrived since the slot was last cleared; read and written only
     * under getLock.
     */
    private ServicesResult servicesResult;
    private CharacteristicResult readResult;
    private CharacteristicResult writeResult;
    private CharacteristicResult notifyResult;
    private NotifyResult descriptorResult;

    private final BluetoothHelper.GattCallback callback = new BluetoothHelper.GattCallback() {
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            synchronized (getLock()) {
                servicesResult = new ServicesResult(status, gatt);
                wakeUp();
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic c, int status) {
            synchronized (getLock()) {
                readResult = new CharacteristicResult(status, c);
                wakeUp();
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic c, int status) {
            synchronized (getLock()) {
                writeResult = new CharacteristicResult(status, c);
                wakeUp();
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic c) {
            synchronized (getLock()) {
                // onCharacteristicChanged has no status, so success is recorded; a newer
                // notification replaces an unread one, so only the latest is kept.
                notifyResult = new CharacteristicResult(BluetoothGatt.GATT_SUCCESS, c);
                wakeUp();
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor d, int status) {
            synchronized (getLock()) {
                descriptorResult = new NotifyResult(status);
                wakeUp();
            }
        }
    };

    public BleOperationStep(AccessController controller, ActionParams params) {
        super(controller, params);
        getBluetoothHelper().registerCallback(callback);
    }

    public BluetoothGatt getGatt() {
        return getBluetoothHelper().getGatt();
    }

    public boolean isConnected() {
        return getBluetoothHelper().isReady();
    }

    public void disconnectGatt() {
        getBluetoothHelper().disconnect();
        getBluetoothHelper().close();
    }

    /**
     * 操作没能发出：稍等后检查超时，免得调用方重试时空转
     */
    private void onStartFailed() throws DoorException {
        // Once the deadline is passed checkState throws, so a caller that retries a failed start
        // in a loop stops at the timeout after at most 100 ms more.
        SystemClock.sleep(100);
        checkState();
    }

    protected ServicesResult discoverServices() throws DoorException {
        synchronized (getLock()) {
            // Cleared and requested while holding the lock: a callback cannot fill the slot before
            // the wait begins, and a result left from an earlier request is not mistaken for this
            // one.
            servicesResult = null;
            BluetoothGatt gatt = getGatt();
            if (gatt == null || !gatt.discoverServices()) {
                onStartFailed();
                return new ServicesResult(BluetoothGatt.GATT_FAILURE, gatt);
            }
            // Loops because waitSignal also returns on wakeUp from any other callback, for example
            // a notification arriving during discovery.
            while (servicesResult == null) {
                waitSignal();
            }
            return servicesResult;
        }
    }

    protected CharacteristicResult readCharacteristic(BluetoothGattCharacteristic characteristic) throws DoorException {
        synchronized (getLock()) {
            readResult = null;
            BluetoothGatt gatt = getGatt();
            if (gatt == null || !gatt.readCharacteristic(characteristic)) {
                onStartFailed();
                return new CharacteristicResult(BluetoothGatt.GATT_FAILURE, characteristic);
            }
            while (readResult == null) {
                waitSignal();
            }
            return readResult;
        }
    }

    protected CharacteristicResult writeCharacteristic(BluetoothGattCharacteristic characteristic) throws DoorException {
        synchronized (getLock()) {
            writeResult = null;
            BluetoothGatt gatt = getGatt();
            if (gatt == null || !gatt.writeCharacteristic(characteristic)) {
                onStartFailed();
                return new CharacteristicResult(BluetoothGatt.GATT_FAILURE, characteristic);
            }
            while (writeResult == null) {
                waitSignal();
            }
            return writeResult;
        }
    }

    /**
     * 打开特征的通知；特征没有配置描述符时不必等待写描述符的回调
     */
    protected NotifyResult enableNotify(BluetoothGattCharacteristic characteristic) throws DoorException {
        synchronized (getLock()) {
            descriptorResult = null;
            // Both slots cleared, so waitForNotify only returns data that arrives after
            // notifications are turned on.
            notifyResult = null;
            if (!getBluetoothHelper().enableNotification(characteristic, true)) {
                onStartFailed();
                return new NotifyResult(BluetoothGatt.GATT_FAILURE);
            }
            // Without the client configuration descriptor no descriptor write will be reported, so
            // success is returned right away.
            if (characteristic.getDescriptor(BluetoothHelper.CLIENT_CHARACTERISTIC_CONFIG_UUID) == null) {
                return new NotifyResult(BluetoothGatt.GATT_SUCCESS);
            }
            while (descriptorResult == null) {
                waitSignal();
            }
            return descriptorResult;
        }
    }

    /**
     * 等待设备通过通知发来的数据
     */
    protected CharacteristicResult waitForNotify() throws DoorException {
        synchronized (getLock()) {
            while (notifyResult == null) {
                waitSignal();
            }
            // Taking and clearing the slot makes the next call wait for fresh data; a notification
            // that arrived before this call is returned without waiting.
            CharacteristicResult result = notifyResult;
            notifyResult = null;
            return result;
        }
    }
}
