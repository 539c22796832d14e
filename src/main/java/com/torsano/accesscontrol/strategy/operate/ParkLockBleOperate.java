/*
 * Drives a parking lock over the base BLE connection. After service discovery it keeps a write
 * characteristic and a notify characteristic and registers a receiver for task broadcasts.
 * Depending on the config mode, it then writes a configuration frame (mode 0) or enables
 * notifications (mode 2). The first notification triggers a handshake. Each successful write is
 * followed by a read of the write characteristic, and the reply either supplies the one-byte key
 * for encrypted commands or reports the outcome as result 8, 9 or 10. Lock state, battery and
 * connection state go out as package-local broadcasts, and incoming task broadcasts write query
 * frames.
 */
package com.torsano.accesscontrol.strategy.operate;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.torsano.accesscontrol.entity.BleScanConfig;
import com.torsano.lib.util.ByteUtils;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * 车锁执行升降动作
 */
public class ParkLockBleOperate extends BleOperate {

    private static final String TAG = "ParkLockBleOperate";
    /**
     * 停车锁配置数据
     */
    private BleScanConfig lockConfig;
    /**
     * 车锁广播
     */
    ReceiveParkDeviceStateBroadCast receiver;
    /**
     * 车锁状态 -1 - 未知
     */
    int parkLockState = 1;
    /**
     * 车锁电量
     */
    int battery = 100;

    /**
     * 执行升降动作
     */
    String action = "";

    /**
     * 设备连接标识
     */
    boolean connected = false;

    /**
     * 握手标识
     */
    boolean initialized = true;
    /**
     * 升降秘钥
     */
    private byte key;

    /**
     * 车锁任务广播
     */
    private final static String CARLOCK = "com.oseay.carlock_task";
    /**
     * 设备状态广播
     */
    private final static String CARLOCK_STATE = "com.osasy.paklock_state";


    /**
     * Set by handleServicesDiscovered. handleWriteResponse, handleCharacteristicRead,
     * sendHandshake, sendQuery and resetAndQuery use it without a null check, so they rely on
     * discovery having found it.
     */
    private BluetoothGattCharacteristic writeCharacteristic;

    /**
     * Source of state notifications; handleNotification and enableNotifications use it directly.
     */
    private BluetoothGattCharacteristic notifyCharacteristic;
    public ParkLockBleOperate(BleScanConfig lockConfig) {
        super(lockConfig);
        // Integer.MAX_VALUE milliseconds puts the base deadline about 24.8 days after attach, so
        // isDone does not end this operation in normal use.
        this.lockConfig = lockConfig;
        // 车锁不超时
        setTimeout(Integer.MAX_VALUE);
    }

    /**
     * 找到设备的服务和读写特征
     *
     * @param gatt   设备
     * @param status 服务状态（0成功）
     * @return 是否找到读写特征
     */
    @Override
    protected boolean handleServicesDiscovered(BluetoothGatt gatt, int status) {
        // Every service is scanned. Inside the one whose UUID matches, a type 1 connected-state
        // bundle is broadcast and the write and notify characteristics are picked by UUID.
        List<BluetoothGattService> gattServices = gatt.getServices();
        for (BluetoothGattService gattService : gattServices) {
            if (gattService.getUuid().toString().equals("")) {
                Log.i(TAG, "设备连接成功");
                connected = true;
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putBoolean("state", connected);
                broadcastState(bundle);
                List<BluetoothGattCharacteristic> gattCharacteristics =
                        gattService.getCharacteristics();
                for (BluetoothGattCharacteristic gattCharacteristic : gattCharacteristics) {
                    if (gattCharacteristic.getUuid().toString().equals(
                            "")) {// 写数据
                        writeCharacteristic = gattCharacteristic;
                    } else if (gattCharacteristic.getUuid().toString().equals(
                            "")) {// 收数据
                        notifyCharacteristic = gattCharacteristic;
                    }
                }
            }
        }

        // Both characteristics are required before the task receiver is registered and the
        // mode-specific first step runs. On Android 13 and later, RECEIVER_NOT_EXPORTED keeps
        // other apps from delivering the task action to it.
        if (writeCharacteristic != null && notifyCharacteristic != null) {
            receiver = new ReceiveParkDeviceStateBroadCast();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getContext().registerReceiver(receiver, new IntentFilter(CARLOCK),
                        Context.RECEIVER_NOT_EXPORTED);
            } else {
                getContext().registerReceiver(receiver, new IntentFilter(CARLOCK));
            }
            // Modes other than 0 and 2 send nothing here.
            if(lockConfig.mode == 0) {
                sendConfigCommand();
            } else if (lockConfig.mode == 2) {
                enableNotifications();
            }
            return true;
        }
        // The base class only logs a false return, and in that case no receiver is registered.
        return false;
    }

    /**
     * Receives the reply that handleCharacteristicRead requests after each write. Only values on
     * the write characteristic are handled, and they are handled as a hex string.
     */
    @Override
    protected void handleWriteResponse(BluetoothGatt gatt,
                                       BluetoothGattCharacteristic characteristic, int status) {
        // 校验是否是落地锁UUID
        if (writeCharacteristic.getUuid().toString().equals(characteristic.getUuid().toString())) {
            byte[] data = characteristic.getValue();
            if (data != null && data.length > 0) {
                String command = ByteUtils.bytesToHex(data);
                // A reply starting with 4003 carries the key in hex characters 4 to 5; for
                // "4003A7…" the substring is "A7". hexToBytes converts it and the last resulting
                // byte is kept as key. The command for the current action is then sent, encrypted
                // with that key.
                if (command.startsWith("4003")) {
                    if (command.contains("4003")) {
                        byte[] keyBytes = ByteUtils.hexToBytes(command.substring(4, 6));
                        for (byte b : keyBytes) {
                            key = b;
                        }

                        if (action.equals("")) {
                            sendCommand("");
                        } else if (action.equals("DOWN")) {
                            sendCommand("");
                        }
                    }
                    Log.i(TAG, "执行升降动作：" + action);
                } else if (command.startsWith("4103")) {
                    // A reply starting with 4103 ends the operation. If it contains 53 anywhere,
                    // the result is 8 or 9 depending on the current action; otherwise, if it
                    // contains 43, the result is 10. For example, "41035300" matches 53. A reply
                    // with neither leaves the operation running.
                    if (command.contains("53")) {
                        if (action.equals("")) {
                            finishOperation(8);
                        } else if (action.equals("DOWN")) {
                            finishOperation(9);
                        }
                    } else if (command.contains("43")) {
                        finishOperation(10);
                    }
                    Log.i(TAG, "设备段执行操作状态：" + command);
                }
            }
        }
    }

    /**
     * After a successful write on the write characteristic, the same characteristic is read back,
     * so the device's reply arrives through onCharacteristicRead and then handleWriteResponse.
     */
    @Override
    protected void handleCharacteristicRead(BluetoothGatt gatt,
                                     BluetoothGattCharacteristic characteristic, int status) {
        if (writeCharacteristic.getUuid().toString().equals(characteristic.getUuid().toString())) {
            byte[] data = characteristic.getValue();
            if (data != null && data.length > 0) {
                ByteUtils.bytesToHex(data);
            }

            gatt.readCharacteristic(characteristic);
        }
    }

    /**
     * On disconnection it calls disconnectOnTimeout, which posts action 1, and with a connection
     * also disconnects and blocks for 500 ms. This happens before the base callback reports result
     * 2 for an unfinished operation.
     */
    @Override
    protected void handleConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            connected = true;
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            connected = false;
            disconnectOnTimeout();
        }
        Log.i(TAG, "" + connected);
    }

    @Override
    public void handleNotification(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        // Only the notify characteristic is handled here.
        if (notifyCharacteristic.getUuid().toString().equals(characteristic.getUuid().toString())) {
            String notifyDate = ByteUtils.bytesToHex(characteristic.getValue());
            if (notifyDate != null && !notifyDate.equals("")) {
                // A value containing 42 anywhere is read as battery from hex characters 4 to 5 and
                // lock state from characters 6 to 7. For example, "42006422" gives battery 100 and
                // state 1; "11" gives state 0 and anything else -1. A value shorter than 8
                // characters that contains 42 makes substring throw
                // StringIndexOutOfBoundsException.
                if (notifyDate.contains("42")) {
                    int result = Integer.parseInt(notifyDate.substring(4, 6), 16);
                    battery = result;
                    String carState = notifyDate.substring(6, 8);
                    if (carState.contains("22")) {
                        parkLockState = 1;
                    } else if (carState.contains("11")) {
                        parkLockState = 0;
                    } else {
                        parkLockState = -1;
                    }
                    Log.i(TAG, "" + result + "" + carState);
                }
            }

            // initialized starts true, so only the first notification after construction sends the
            // handshake.
            if (initialized) {
                initialized = false;
                sendHandshake();
            }

            // Every notification broadcasts a type 0 bundle. If the value did not contain 42, the
            // earlier or initial values (battery 100, state 1) are sent.
            Bundle bundle = new Bundle();
            bundle.putInt("type", 0);
            bundle.putBoolean("state", connected);
            bundle.putInt("battery", battery);
            bundle.putInt("parkLockState", parkLockState);
            broadcastState(bundle);
        }
    }

    /**
     * 数据加密处理
     *
     * @param pKey
     * @param pData
     */
    private byte[] encryptData(byte pKey, String pData) {
        // The hex payload is encrypted with the single key byte through ByteUtils.encrypt. If any
        // of the caught exceptions occurs, encryptData stays null and is still joined after the
        // header.
        byte[] data = ByteUtils.hexToBytes(pData);
        byte[] encryptData = null;
        try {
            encryptData = ByteUtils.encrypt(pKey, data);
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

        byte[] header = ByteUtils.hexToBytes("");
        byte[] command = ByteUtils.joinFrames(header, encryptData);
        return command;
    }

    /**
     * 发送握手命令
     */
    public void sendHandshake() {
        // Writes a fixed frame without encryption; needs writeCharacteristic and the gatt to be
        // set.
        byte[] header = ByteUtils.hexToBytes("");
        writeCharacteristic.setValue(header);
        getGatt().writeCharacteristic(writeCharacteristic);
    }

    /**
     * 发送升降命令
     *
     * @param data - 升降指令
     */
    public void sendCommand(String data) {
        // Encrypts with the key from the latest 4003 reply. Does nothing until discovery has set
        // writeCharacteristic.
        if (writeCharacteristic != null) {
            byte[] datas = encryptData(key, data);
            writeCharacteristic.setValue(datas);
            getGatt().writeCharacteristic(writeCharacteristic);
        }
    }

    /**
     * 解绑落地锁
     */
    @Override
    public void cancel() {
        // The receiver exists only after discovery found both characteristics. It is unregistered
        // before the base cancel closes the helper.
        if (receiver != null) {
            getContext().unregisterReceiver(receiver);

        }
        super.cancel();
    }
    /**
     * 配置（设备号，加密 key）数据
     */
    public void sendConfigCommand() {
        // The frame is the sessionKey text bytes, then the deviceId text bytes, then lockNumber as
        // an int. The local variable named key holds the deviceId bytes and leaves the key field
        // unchanged. lockNumber must parse as a decimal int, or Integer.parseInt throws
        // NumberFormatException.
        if (writeCharacteristic != null) {
            byte[] btName = ByteUtils.textToBytes(lockConfig.sessionKey);
            byte[] key = ByteUtils.textToBytes(lockConfig.deviceId);
            byte[] command = ByteUtils.joinFrames(btName, key,
                    ByteUtils.intToBytes(Integer.parseInt(lockConfig.lockNumber)));
            writeCharacteristic.setValue(command);
            BluetoothGatt gatt = getGatt();
            if (gatt != null) {
                gatt.writeCharacteristic(writeCharacteristic);
            }
        }
    }
    /**
     * 开启通知特征的通知，用于监听车锁状态
     */
    public void enableNotifications() {
        // Turns on local notification delivery, then writes each descriptor of the notify
        // characteristic. The notify value is used if the characteristic supports notify,
        // otherwise the indicate value if it supports indicate. If neither property is set, the
        // descriptor is written with its current value. Nothing is written if
        // setCharacteristicNotification returned false.
        BluetoothGatt gatt = getGatt();
        if (gatt != null) {
            boolean enableNotification = gatt.setCharacteristicNotification(notifyCharacteristic, true);
            notifyCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
            // 要去激活一下
            List<BluetoothGattDescriptor> list = notifyCharacteristic.getDescriptors();
            for (BluetoothGattDescriptor dp : list) {
                if (enableNotification && dp != null) {
                    if ((notifyCharacteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                        dp.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    } else if ((notifyCharacteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0) {
                        dp.setValue(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
                    }
                    gatt.writeDescriptor(dp);
                }
            }
        }
    }


    /**
     * 执行操作命令
     *
     */
    public void resetAndQuery() {
        // Records a timestamp on the host, then writes a fixed frame without encryption; called
        // from the task receiver for types 0 and 1.
        getCallback().recordTimestamp();
        byte[] header = ByteUtils.hexToBytes("");
        writeCharacteristic.setValue(header);
        getGatt().writeCharacteristic(writeCharacteristic);
    }


    /**
     * 广播自定义APP状态
     * @param bundle
     */
    public void broadcastState(Bundle bundle) {
        // setPackage limits delivery to receivers in this app's own package.
        Intent intent = new Intent(CARLOCK_STATE);
        intent.putExtras(bundle);
        intent.setPackage(getContext().getPackageName());
        getContext().sendBroadcast(intent);
    }


    /**
     * 发送查询命令
     */
    public void sendQuery() {
        // Same fixed-frame write as resetAndQuery, but without recording a timestamp.
        byte[] header = ByteUtils.hexToBytes("");
        writeCharacteristic.setValue(header);
        getGatt().writeCharacteristic(writeCharacteristic);
    }
    /**
     * Registered in handleServicesDiscovered for the CARLOCK action and unregistered in cancel.
     */
    public class ReceiveParkDeviceStateBroadCast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if ("com.oseay.carlock_task".equals(action)) {
                // Types 0 and 1 both clear action and call resetAndQuery, and type 3 calls
                // sendQuery. A missing extra reads as -1 and, like any other value, does nothing.
                int type = intent.getIntExtra("type", -1);
                switch (type) {
                    case 1:
                        ParkLockBleOperate.this.action = "";
                        resetAndQuery();
                        break;
                    case 0:
                        ParkLockBleOperate.this.action = "";
                        ParkLockBleOperate.this.resetAndQuery();
                        break;
                    case 3:
                        ParkLockBleOperate.this.sendQuery();
                        break;
                }
                Log.i("", "" + type);
            }
        }
    }
}
