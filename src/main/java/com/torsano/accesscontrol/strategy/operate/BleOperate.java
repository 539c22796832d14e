/*
 * Base for BLE operations that share one GATT connection. attach takes the connection and
 * registers a callback that passes GATT events to subclass hooks, execute checks that the helper
 * is ready, and isDone is polled to enforce a timeout. A successful characteristic write goes to
 * handleCharacteristicRead and a successful read to handleWriteResponse. Failed reads and writes
 * are reissued from one shared budget of five attempts. Results reach the host only through
 * TaskHost, via notifyResult or postAction. attach has to run before execute, isDone or any GATT
 * event, because those paths use callback and bleManager.
 */
package com.torsano.accesscontrol.strategy.operate;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.SystemClock;

import com.torsano.accesscontrol.AccessControlHelper;
import com.torsano.accesscontrol.entity.AccessConfig;
import com.torsano.accesscontrol.task.OperateAction;
import com.torsano.accesscontrol.task.ScanManager;
import com.torsano.accesscontrol.task.TaskHost;
import com.torsano.accesscontrol.util.BluetoothHelper;

/**
 * 抽象蓝牙操作
 */
public abstract class BleOperate implements OperateAction {

    /**
     * 蓝牙管理
     */
    private BluetoothHelper bleManager;


    /**
     * 蓝牙连接
     */
    private BluetoothGatt gatt;


    private BluetoothDevice device;
    /**
     * 打开门的配置数据
     */
    private AccessConfig lockInfo;

    /**
     * 上下文控制接口
     */
    private TaskHost callback;

    private boolean started = false;
    /**
     * 是否已超时
     */
    private boolean timeoutFired = false;
    /**
     * 是否上传
     */
    private boolean recordUploaded = false;

    /**
     * 是否已销毁
     */
    private boolean destroyed = false;
    /**
     * 连接是否已断开
     */
    private boolean disconnected = false;

    /**
     * 启动时间
     */
    private long startTime;
    /**
     * 重试次数
     */
    private int retryCount = 5;
    /**
     * 超时时间，默认5秒
     */
    private int timeoutMs = 5000;

    /**
     * 蓝牙回调
     */
    private BluetoothHelper.GattCallback gattCallback = new BluetoothHelper.GattCallback() {
        // The subclass hook runs first. Then, if the connection dropped before finishOperation set
        // recordUploaded, result 2 is reported. After finishOperation, a disconnect reports
        // nothing more.
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            handleConnectionStateChange(gatt, status, newState);
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                if (!recordUploaded) {
                    callback.log("state disconnected");
                    disconnected = true;
                    reportResult(2);
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // 在这个层里实现去找到某个Service
            boolean hasReadSuccessful = handleServicesDiscovered(gatt, status);
            callback.log("onServicesDiscovered hasReadSuccessful " + hasReadSuccessful);
        }

        // A successful write is passed to handleCharacteristicRead, which lets a subclass follow
        // each write with a read. A failed write is reissued while the shared retry budget lasts.
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt,
                                          BluetoothGattCharacteristic characteristic, int status) {
            callback.log("onCharacteristicWrite: " + status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                byte[] writeData = characteristic.getValue();
                if (writeData != null && writeData.length > 0) {
                    // 记录写入的数据
                    StringBuilder s = new StringBuilder(writeData.length);
                    for (byte b : writeData) {
                        s.append(String.format("", b));
                    }
                    callback.log("writeData " + s.toString());
                }

                handleCharacteristicRead(gatt, characteristic, status);
            } else {
                retryWrite(characteristic);
            }
        }

        // A successful read is handed to handleWriteResponse as the device's reply. A failed read
        // is reissued from the same budget as failed writes.
        @Override
        public void onCharacteristicRead(BluetoothGatt gatt,
                                         BluetoothGattCharacteristic characteristic, int status) {

            String uuid = characteristic.getUuid().toString();
            callback.log("onCharacteristicRead: " + uuid + "  " + status);

            if (status == BluetoothGatt.GATT_SUCCESS) {
                // 收到返回的消息
                handleWriteResponse(gatt, characteristic, status);
            } else {
                retryRead(characteristic);
            }
        }

        // retryCount is post-decremented and shared with retryRead. Starting at 5, the check
        // passes for values 5 down to 1, so at most five reissues are made in total across reads
        // and writes. After that, a failure is no longer reissued.
        private void retryWrite(BluetoothGattCharacteristic characteristic) {
            callback.log("retryWriteInfo");
            if (retryCount-- > 0) {
                // Reissues on the gatt captured in attach, not on the callback's gatt parameter.
                gatt.writeCharacteristic(characteristic);
            }
        }

        private void retryRead(final BluetoothGattCharacteristic characteristic) {
            if (retryCount-- > 0) {
                callback.log("read retry " + characteristic.getUuid().toString());
                gatt.readCharacteristic(characteristic);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt,
                                            BluetoothGattCharacteristic characteristic) {
            handleNotification(gatt, characteristic);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor,
                                      int status) {
            BleOperate.this.onDescriptorWrite(gatt, descriptor, status);
        }
    };
    /**
     * Only stores the config; the host, the helper, the connection and the start time are taken in
     * attach.
     */
    public BleOperate(AccessConfig config) {
        this.lockInfo = config;
    }

    /**
     * Called on every connection state change, before the base class does its own disconnect
     * handling.
     */
    protected abstract void handleConnectionStateChange(BluetoothGatt gatt, int status, int newState);

    protected void handleNotification(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        // do nothing here
    }

    protected abstract void handleWriteResponse(BluetoothGatt gatt,
                                                BluetoothGattCharacteristic characteristic, int status);

    protected void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor,
                                     int status) {
        // do nothing here
    }

    /**
     * 发现服务后查找读写特征
     */
    protected abstract boolean handleServicesDiscovered(BluetoothGatt gatt, int status);

    /**
     * 写特征成功后的处理
     */
    protected abstract void handleCharacteristicRead(BluetoothGatt gatt,
                                                     BluetoothGattCharacteristic characteristic, int status);

    /**
     * Sets recordUploaded before reporting, so a disconnect that follows is not also reported as
     * result 2.
     */
    protected void finishOperation(int result) {
        recordUploaded = true;
        callback.log("uploadRecord");
        reportResult(result);
    }

    /**
     * 开始操作，蓝牙未就绪时断开并结束
     */
    @Override
    public void execute() {
        // When the helper is not ready, the operation ends at once through disconnectOnTimeout.
        // When it is ready, this method starts no GATT request itself.
        if (!isBluetoothReady()) {
            callback.log("discover retry");
            disconnectOnTimeout();
        } else {
            callback.log("Operate start discover ");
        }
    }

    /**
     * 判断蓝牙是否准备好了
     */
    public boolean isBluetoothReady() {
        return bleManager.isReady();
    }

    public BluetoothGatt getGatt() {
        return gatt;
    }

    /**
     * 上报结果
     */
    protected void reportResult(int result) {
        callback.notifyResult(result);
    }

    @Override
    public void attach(TaskHost callback) {
        // Sets the host, the shared BluetoothHelper, the start time read by isDone and the gatt
        // used for retries, then registers gattCallback so events can arrive.
        this.callback = callback;
        this.bleManager = BluetoothHelper.getInstance(callback.getContext());
        this.startTime = System.currentTimeMillis();
        this.gatt = bleManager.getGatt();
        // The scan callback's id is cast to BluetoothDevice; any other runtime type throws
        // ClassCastException.
        this.device = (BluetoothDevice) getDeviceManager().getCallback().getId();
        bleManager.registerCallback(gattCallback);
    }

    /**
     * 被周期调用，用于超时处理
     */
    @Override
    public boolean isDone() {
        // With the default 5000 ms and attach at time 1000, the first poll after time 6000 calls
        // disconnectOnTimeout. The startTime != 0 check keeps polls before attach from firing.
        // This method returns false on every call, so the host learns the outcome from
        // notifyResult or postAction.
        if (!timeoutFired && startTime != 0 && System.currentTimeMillis() - startTime > timeoutMs) {
            // 超时时间到
            disconnectOnTimeout();
        }
        return false;
    }


    /**
     * 断开连接并结束操作
     */
    public void disconnectOnTimeout() {
        // With no connection it posts action 1 straight away, even after cancel. It leaves
        // timeoutFired unset, so isDone calls again on each later poll past the deadline.
        if (gatt == null) {
            // 没有连接，直接结束
            callback.postAction(1);
            return;
        }
        if (destroyed) {
            // 如果已经destroyed 不处理
            return;
        }
        // Set before disconnecting, so later isDone polls skip the timeout path.
        timeoutFired = true;
        callback.log("parklock is over time ");
        gatt.disconnect();
        // Blocks the calling thread for 500 ms between the disconnect request and posting action
        // 1.
        SystemClock.sleep(500);
        callback.postAction(1);
    }

    protected TaskHost getCallback() {
        return callback;
    }

    /**
     * 销毁操作，释放蓝牙资源
     */
    @Override
    public void cancel() {
        // Setting destroyed makes a later disconnectOnTimeout with a connection return without
        // acting. The helper is then closed and its pending work cancelled.
        callback.log("destroyed  operation parklock");
        destroyed = true;
        bleManager.close();
        bleManager.cancelPending();
    }

    /**
     * Only sends the retry-near-the-door notice; it neither disconnects nor reports a result.
     */
    @Override
    public void stop() {
        callback.log("operate overTime");
        callback.notifyEvent(AccessControlHelper.NotificationType.PLEASE_RETRY_AFTER_NEAR_THE_DOOR);
    }

    public Context getContext() {
        return callback.getContext();
    }

    public ScanManager getDeviceManager() {
        return callback.getScanManager();
    }


    /**
     * 设置超时时间（毫秒）
     */
    public void setTimeout(int timeoutMs) {
        // Compared with wall-clock milliseconds since attach. A new value takes effect on the next
        // isDone poll, so a shorter value whose deadline has already passed fires at once.
        this.timeoutMs = timeoutMs;
    }
}
