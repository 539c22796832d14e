/*
 * Application-wide singleton that holds the Bluetooth adapter and at most one GATT connection, and
 * routes the GATT events it overrides through one fixed dispatcher to whichever GattCallback is
 * registered at that moment. connect closes any earlier connection, installs the new callback and
 * opens the link with the dispatcher, so swapping or clearing the callback redirects events
 * without reconnecting. The connected flag is set from connection-state events and cleared by
 * close, and isReady combines it with a live gatt. stop clears the callback first, then
 * disconnects and closes.
 */
package com.torsano.accesscontrol.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.UUID;

/**
 * 蓝牙门禁的连接管理：单例，持有系统蓝牙适配器与当前 GATT 连接，连接事件转给当前注册的回调
 */
public class BluetoothHelper {
    /** 通知开关描述符 */
    public static final UUID CLIENT_CHARACTERISTIC_CONFIG_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private static BluetoothHelper instance;

    private final Context context;
    private BluetoothAdapter adapter;
    private BluetoothGatt gatt;
    /**
     * Volatile because events may arrive on a different thread from the callers that swap it; each
     * forwarder reads it once into a local so a concurrent clear cannot lead to a call on null.
     */
    private volatile GattCallback callback;
    /**
     * Written by the dispatcher on state change and by close, and read without the lock by
     * isReady.
     */
    private volatile boolean connected;

    /**
     * 连接回调，与系统 BluetoothGattCallback 相同
     */
    public abstract static class GattCallback extends BluetoothGattCallback {
    }

    private final BluetoothGattCallback dispatcher = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            // Any state other than connected, including connecting or disconnecting, clears the
            // flag.
            connected = newState == BluetoothGatt.STATE_CONNECTED;
            GattCallback cb = callback;
            if (cb != null) cb.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            GattCallback cb = callback;
            if (cb != null) cb.onServicesDiscovered(g, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            GattCallback cb = callback;
            if (cb != null) cb.onCharacteristicRead(g, c, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            GattCallback cb = callback;
            if (cb != null) cb.onCharacteristicWrite(g, c, status);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
            GattCallback cb = callback;
            if (cb != null) cb.onCharacteristicChanged(g, c);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            GattCallback cb = callback;
            if (cb != null) cb.onDescriptorWrite(g, d, status);
        }
    };

    private BluetoothHelper(Context context) {
        // Keeps the application context so the singleton does not hold on to an activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized so concurrent first calls create a single instance; the context passed on later
     * calls is ignored.
     */
    public static synchronized BluetoothHelper getInstance(Context context) {
        if (instance == null) {
            instance = new BluetoothHelper(context);
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }

    /**
     * 取系统蓝牙适配器，设备不支持蓝牙时为 null
     */
    public BluetoothAdapter getAdapter() {
        // Resolved lazily and cached; without the system service it falls back to the default
        // adapter, and a null result is looked up again on the next call.
        if (adapter == null) {
            BluetoothManager bm = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            adapter = bm == null ? BluetoothAdapter.getDefaultAdapter() : bm.getAdapter();
        }
        return adapter;
    }

    /**
     * 扫描前准备：取得适配器
     */
    public BluetoothManager getManager() {
        return (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
    }

    public void prepare() {
        getAdapter();
    }

    /**
     * 设备支持低功耗蓝牙
     */
    public boolean isSupported() {
        // Requires both the LE system feature and a non-null adapter, so it is false on devices
        // without Bluetooth.
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE) && getAdapter() != null;
    }

    public boolean isBleEnabled() {
        // isSupported runs first, so getAdapter is not dereferenced when it returns null.
        return isSupported() && getAdapter().isEnabled();
    }

    /**
     * Replaces the callback without touching the connection, so further events of the current gatt
     * go to the new callback.
     */
    public void registerCallback(GattCallback callback) {
        this.callback = callback;
    }

    /**
     * 连接设备，之前的连接先关闭
     */
    public synchronized boolean connect(BluetoothDevice device, GattCallback callback) {
        if (device == null) {
            return false;
        }
        // Closing first releases the previous gatt so only one connection is held, and it also
        // resets connected to false.
        close();
        // The callback is set before connectGatt so the first events of the new link already reach
        // it through the dispatcher.
        this.callback = callback;
        // autoConnect is false, so the system tries a direct connection; events go to the
        // dispatcher, which forwards them to the registered callback.
        gatt = device.connectGatt(context, false, dispatcher);
        return gatt != null;
    }

    public synchronized BluetoothGatt getGatt() {
        return gatt;
    }

    public boolean isReady() {
        // A non-null gatt alone is not enough, since it is assigned as soon as connectGatt
        // returns, before the link is up.
        return gatt != null && connected;
    }

    /**
     * 打开或关闭特征值通知，并写通知描述符
     */
    public synchronized boolean enableNotification(BluetoothGattCharacteristic characteristic, boolean enable) {
        if (gatt == null || characteristic == null) {
            return false;
        }
        // If the local notification switch fails, the descriptor is not written and false is
        // returned.
        if (!gatt.setCharacteristicNotification(characteristic, enable)) {
            return false;
        }
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG_UUID);
        // A characteristic without the configuration descriptor counts as success once local
        // notification is switched.
        if (descriptor == null) {
            return true;
        }
        descriptor.setValue(enable ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
        // Returns whether the write was started; its outcome arrives later through
        // onDescriptorWrite on the registered callback.
        return gatt.writeDescriptor(descriptor);
    }

    /**
     * 不再把事件转给当前回调
     */
    public void cancelPending() {
        // The gatt stays open; only event forwarding stops.
        callback = null;
    }

    public synchronized void disconnect() {
        if (gatt != null) {
            gatt.disconnect();
        }
    }

    public synchronized void close() {
        // Drops the gatt reference after closing, so the next connect starts fresh; with no gatt
        // this only clears the flag.
        if (gatt != null) {
            gatt.close();
            gatt = null;
        }
        connected = false;
    }

    /**
     * 断开并释放连接
     */
    public void stop() {
        // Clearing the callback first means the disconnect event caused by the next step is not
        // forwarded.
        cancelPending();
        disconnect();
        close();
    }
}
