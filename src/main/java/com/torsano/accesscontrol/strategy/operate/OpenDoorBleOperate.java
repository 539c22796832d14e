/*
 * Base for BLE door-opening operations. It passes GATT events to subclass hooks, and every failure
 * path also calls retry, which decides once per instance whether the host tries again (action 0)
 * or gives up (action 7 plus stop). A disconnect before upload ends with result 2, a failed
 * service lookup with 5, exhausted write retries with 3 and the isDone timeout with 5. Exhausted
 * read retries only post action 7. Success goes through uploadRecordAndFinish, which reports
 * result 1, sends the VIBRATE event and closes the helper. attach has to run before execute,
 * isDone or any GATT callback.
 */
package com.torsano.accesscontrol.strategy.operate;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import com.torsano.accesscontrol.AccessControlHelper;
import com.torsano.accesscontrol.entity.AccessConfig;
import com.torsano.accesscontrol.reader.BaseReader;
import com.torsano.accesscontrol.task.OperateAction;
import com.torsano.accesscontrol.task.ScanManager;
import com.torsano.accesscontrol.task.TaskHost;
import com.torsano.accesscontrol.util.BluetoothHelper;

/**
 * 抽象蓝牙开门操作
 */
public abstract class OpenDoorBleOperate implements OperateAction {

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

    /**
     * 是否已开始重试
     */
    private boolean retryStarted = false;
    /**
     * 打开门超时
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
    private int timeoutMs = 5 * 1000;

    /**
     * 蓝牙回调
     */
    private BluetoothHelper.GattCallback gattCallback = new BluetoothHelper.GattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            OpenDoorBleOperate.this.onConnectionStateChange(gatt, status, newState);
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                if (!recordUploaded) {
                    callback.log("state disconnected");
                    disconnected = true;
                    // stop the operation
                    retry();
                    // Reported after retry has posted its action, so the host receives action 0 or
                    // 7 before notifyResult(2).
                    finishOperation(2);
                }
            }
        }

        // A false return from the subclass means the needed characteristics were not found. The
        // operation then calls retry and ends with result 5.
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // 在这个层里实现去找到某个Service
            boolean hasReadSuccessful = OpenDoorBleOperate.this.onServicesDiscovered(gatt, status);
            callback.log("onServicesDiscovered hasReadSuccessful " + hasReadSuccessful);
            if(!hasReadSuccessful) {
                retry();
                callback.log("onServicesDiscovered failed " + status);
                finishOperation(5);
            }
        }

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

                // Only successful writes reach the subclass hook. Failed writes stay in this
                // callback until the retry budget is spent.
                OpenDoorBleOperate.this.onCharacteristicWrite(gatt, characteristic, status);
            } else {
                retryWrite(characteristic);
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt,
                                         BluetoothGattCharacteristic characteristic, int status) {

            String uuid = characteristic.getUuid().toString();
            callback.log("onCharacteristicRead: " + uuid + "  " + status);

            if (status == BluetoothGatt.GATT_SUCCESS) {
                // 收到返回的消息
                OpenDoorBleOperate.this.onCharacteristicRead(gatt, characteristic, status);
            } else {
                retryRead(characteristic);
            }
        }

        // Shares retryCount with retryRead. Starting at 5, five reissues are allowed in total, and
        // the next failed write calls retry and reports result 3.
        private void retryWrite(BluetoothGattCharacteristic characteristic) {
            callback.log("retryWriteInfo");
            if (retryCount-- > 0) {
                gatt.writeCharacteristic(characteristic);
            } else {
                // 重试次数用完
                retry();
                finishOperation(3);
            }
        }

        // When the budget is spent, a failed read posts action 7 directly. Unlike the write path,
        // it neither reports a result nor calls retry.
        private void retryRead(final BluetoothGattCharacteristic characteristic) {
            if (retryCount-- > 0) {
                callback.log("read retry " + characteristic.getUuid().toString());
                gatt.readCharacteristic(characteristic);
            } else {
                callback.postAction(7);
                callback.log("read FAILED " + characteristic.getUuid().toString());
            }
        }



        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt,
                                            BluetoothGattCharacteristic characteristic) {
            OpenDoorBleOperate.this.onCharacteristicChanged(gatt, characteristic);
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            OpenDoorBleOperate.this.onMtuChanged(gatt, mtu, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor,
                                      int status) {
            OpenDoorBleOperate.this.onDescriptorWrite(gatt, descriptor, status);
        }
    };
    /**
     * Only stores the config; getMaxRetryCount on it is read later by retry.
     */
    public OpenDoorBleOperate(AccessConfig config) {
        this.lockInfo = config;
    }

    protected void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        // do nothing here
    }

    protected void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        // do nothing here
    }

    protected abstract void onCharacteristicRead(BluetoothGatt gatt,
                                                BluetoothGattCharacteristic characteristic, int status);

    protected void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor,
                                     int status) {
        // do nothing here
    }

    protected abstract boolean onServicesDiscovered(BluetoothGatt gatt, int status);

    protected void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        // do nothing here
    }

    /**
     * 写特征成功后的处理
     */
    protected abstract void onCharacteristicWrite(BluetoothGatt gatt,
                                                     BluetoothGattCharacteristic characteristic, int status);

    /**
     * Success path for subclasses. recordUploaded is set first, so a later disconnect does not
     * trigger retry or result 2. Result 1 is then reported, and the helper is closed last.
     */
    protected void uploadRecordAndFinish() {
        recordUploaded = true;
        callback.log("uploadRecord");
        vibrateAndFail();
        bleManager.close();
    }

    /**
     * Posts action 6 and the VIBRATE event, then reports result 1 through finishOperation.
     */
    protected void vibrateAndFail() {
        callback.postAction(6);
        callback.notifyEvent(AccessControlHelper.NotificationType.VIBRATE);
        finishOperation(1);
    }

    /**
     * Reporting here does not set recordUploaded; only uploadRecordAndFinish does.
     */
    protected void finishOperation(int result) {
        callback.notifyResult(result);
    }

    /**
     * 开始操作，蓝牙未就绪时重试
     */
    @Override
    public void execute() {
        // When the helper is not ready, retry decides between action 0 and 7. When it is ready, no
        // GATT request is started here.
        if (!isBluetoothReady()) {
            callback.log("discover retry");
            retry();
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

    @Override
    public void attach(TaskHost callback) {
        // Sets the host, the shared helper, the start time for isDone and the gatt used by the
        // retry helpers, then registers gattCallback.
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
        // Once timeoutMs (5000 by default) have passed since attach, this fires a single time:
        // pending helper work is cancelled, result 5 is reported, and retry then posts action 0 or
        // 7. Returns false on every call.
        if (!timeoutFired && startTime != 0 && System.currentTimeMillis() - startTime > timeoutMs) {
            // 超时时间到
            timeoutFired = true;
            callback.log("bluet open door overTime");
            bleManager.cancelPending();
            finishOperation(5);
            retry();
        }
        return false;
    }

    /**
     * 重试开门，超过最大次数时结束
     */
    public void retry() {
        // retryStarted makes this one-shot, so whichever failure path calls it first decides the
        // posted action. For example, a timeout followed by a disconnect posts only one action.
        if (retryStarted) {
            return;
        }
        retryStarted = true;
        callback.log("open door retry");
        // Compares the host's elapsedTime() with the config's getMaxRetryCount(). Equal or greater
        // gives action 7 and the stop notice; smaller gives action 0.
        if (callback.elapsedTime() >= lockInfo.getMaxRetryCount()) {
            callback.postAction(7);
            stop();
        } else {
            callback.postAction(0);
        }
    }

    protected TaskHost getCallback() {
        return callback;
    }

    /**
     * 销毁操作，释放蓝牙资源
     */
    @Override
    public void cancel() {
        // Sets destroyed, which isDestroyed then reports, and closes the helper before cancelling
        // its pending work.
        callback.log("openDoorBleOperate destroyed");
        destroyed = true;
        bleManager.close();
        bleManager.cancelPending();
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    @Override
    public void stop() {
        callback.log("operate overTime");
        callback.notifyEvent(AccessControlHelper.NotificationType.PLEASE_RETRY_AFTER_NEAR_THE_DOOR);
    }

    public Context getContext() {
        return callback.getContext();
    }

    public BluetoothHelper getBleManager() {
        return bleManager;
    }

    /**
     * Returns the host's getCallback() as the record reader.
     */
    public BaseReader getRecordManager() {
        return callback.getCallback();
    }

    public ScanManager getDeviceManager() {
        return callback.getScanManager();
    }

    /**
     * The device taken from the scan manager during attach; null before attach.
     */
    public BluetoothDevice getDevice() {
        return device;
    }


    /**
     * 设置超时时间（毫秒）
     */
    public void setTimeout(int timeoutMs) {
        // Compared with wall-clock milliseconds since attach on each isDone poll.
        this.timeoutMs = timeoutMs;
    }
}
