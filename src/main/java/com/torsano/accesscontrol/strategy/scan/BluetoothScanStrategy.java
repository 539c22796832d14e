/*
 * Runs a Bluetooth LE scan for a task host and hands each advertisement to the subclass through
 * onDeviceFound(), reporting problems through onFailure() with one of the REASON codes. execute()
 * checks the adapter, then under the object lock starts either a filtered BluetoothLeScanner scan
 * on API 21 and above or a legacy startLeScan scan. Failed starts are retried through tasks posted
 * to the host, at most maxRetries times per execute(). The host is expected to poll isDone(),
 * which enforces the timeout and calls onIdle(). The stopped flag and the current callback fields
 * decide whether a late delivery is forwarded or stopped, and attach() must come before execute().
 */
package com.torsano.accesscontrol.strategy.scan;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Build;
import android.os.ParcelUuid;
import android.os.SystemClock;
import android.util.Log;

import com.torsano.accesscontrol.entity.ConfigUtil;
import com.torsano.accesscontrol.util.BluetoothHelper;
import com.torsano.accesscontrol.reader.BaseReader;
import com.torsano.accesscontrol.task.ConnectAction;
import com.torsano.accesscontrol.task.ScanManager;
import com.torsano.accesscontrol.task.ScanTask;
import com.torsano.accesscontrol.task.TaskHost;

import java.util.ArrayList;
import java.util.List;

/**
 * 蓝牙扫描策略基类，负责启动 BLE 扫描并在命中设备时上报结果。
 * - 构造参数：
 *   - serviceUuids：过滤扫描的服务 UUID 列表，仅匹配含这些 UUID 的广播。
 *   - timeoutMillis：扫描超时时间，超过则视为失败并上报超时。
 * - 核心流程：
 *   - execute() 获取适配器并先检查蓝牙是否可用，不可用直接回调 onFailure。
 *   - startScan3() 依据版本分支：API21+ 使用 BLE Scanner（带过滤条件）；低版本使用 startLeScan 全量扫描。
 *   - onDeviceFound() 由子类实现：拿到设备后决定后续动作（连接/校验/取消等）。
 *   - onIdle()/isDone()：空闲时可定期检测超时；stopScanning() 统一停止回调。
 * 说明：
 *   - attach() 注入任务上下文，getScanTarget()/getScanData() 方便子类读取目标与上下文数据。
 *   - cancel() 会立即停止扫描；scanCallback 成员用于识别并停止已被替换或已取消的扫描回调。
 */
public abstract class BluetoothScanStrategy implements ConnectAction {
    /**
     * The three codes passed to onFailure(): adapter off, scan could not be started, or timeout
     * elapsed.
     */
    public final byte REASON_BLUETOOTH_OFF = 1;
    public final byte REASON_SCAN_FAILED = 2;
    public final byte REASON_TIMEOUT = 3;

    /**
     * Set only by cancel() and checked under the object lock before each start, so a cancelled
     * strategy never starts scanning again.
     */
    private boolean stopped = false;

    /**
     * The callback currently registered with the LE scanner; stopScanning() nulls it, which marks
     * any earlier instance as stale.
     */
    private ScanCallback scanCallback;
    private BluetoothHelper bluetoothHelper;
    private BluetoothAdapter.LeScanCallback leScanCallback;

    private String[] serviceUuids;
    /**
     * A negative value disables the timeout check in isDone().
     */
    private int timeoutMillis;
    private long startTime = 0;
    /**
     * Shared by both API paths: the first five stale deliveries stop their callback, and later
     * ones are only dropped.
     */
    private int restartBudget = 5;//停止过期回调的剩余次数
    /**
     * Reset to maxRetries on each execute() and spent by scheduleRescan().
     */
    private int retriesLeft;
    private final int maxRetries = 20;
    private TaskHost scanContext;

    public BluetoothScanStrategy(String[] serviceUuids, int timeoutMillis) {
        this.serviceUuids = serviceUuids;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public void execute() {
        bluetoothHelper = BluetoothHelper.getInstance(this.scanContext.getContext());
        startTime = System.currentTimeMillis();

        retriesLeft = maxRetries;

        boolean bluetoothOpen = bluetoothHelper.getAdapter().isEnabled();

        scanContext.log("executeScan enable " + bluetoothOpen);

        if (!bluetoothOpen) {

            // With the adapter off no scan is attempted and the retry budget is not used.
            this.onFailure(REASON_BLUETOOTH_OFF);

        } else {
            // The lock pairs with cancel(), so a scan cannot start after stopped has been set.
            synchronized (this) {
                if (!stopped) {
                    boolean isLowPower = ConfigUtil.isLowPowerMode(scanContext != null ? scanContext.getScanMode() : 1);
                    if (isLowPower) {
                        startScan3();
                    } else {
                        startScan3();
                    }

                }
            }

        }
    }


    private void startScan3() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            startHighVersionScan();
        } else {
            startLowVersionScan();
        }
    }

    private void startHighVersionScan() {
        scanContext.log("executeScan startHighVersionScan");

        List<ScanFilter> filters = new ArrayList<ScanFilter>();
        ScanFilter.Builder filterBuilder = new ScanFilter.Builder();
        // One filter per UUID. The builder is reused, but build() takes a snapshot, so each filter
        // carries only the UUID set just before it. A null array leaves the list empty, and the
        // scanner then reports every advertisement.
        if (serviceUuids != null) {
            for (String uuid : serviceUuids) {
                filterBuilder.setServiceUuid(ParcelUuid.fromString(uuid));
                filters.add(filterBuilder.build());
            }
        }
        ScanSettings.Builder settingsBuilder = new ScanSettings.Builder();
        // Low latency, plus aggressive matching on API 23 and above, lets a device be reported
        // after fewer and weaker sightings.
        settingsBuilder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            settingsBuilder.setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE);
        }
        ScanSettings settings = settingsBuilder.build();

        // A callback is created only when none is registered, so a restart after stopScanning()
        // gets a fresh instance and deliveries to the old one are caught by stopIfReplaced().
        if (scanCallback == null) {
            scanCallback = new ScanCallback() {
                public void onScanResult(int callbackType, ScanResult result) {
                    super.onScanResult(callbackType, result);
                    if (stopIfReplaced(this)) {
                        return;
                    }

                    // getBytes() gives the raw advertisement bytes that subclasses parse.
                    BluetoothScanStrategy.this.onDeviceFound(result.getDevice(), result.getScanRecord().getBytes(), result.getRssi());
                }

                public void onScanFailed(int error) {
                    if (stopIfReplaced(this)) {
                        return;
                    }
                    scanContext.log("onScanFailed " + error);
                    scheduleRescan();
                }
            };
        }
        try {
            bluetoothHelper.getAdapter().getBluetoothLeScanner().startScan(filters, settings, scanCallback);
        } catch (Exception e) {
            e.printStackTrace();
            stopScanning();
            scheduleRescan();
        }
    }

    /**
     * Each posted retry rechecks stopped and hardware support, then waits 300 ms before restarting
     * under the lock. retriesLeft-- > 0 allows 20 restarts after a fresh execute(); the 21st
     * failure stops scanning and reports REASON_SCAN_FAILED.
     */
    private void scheduleRescan() {
        scanContext.post(new ScanTask() {
            @Override
            public void run() {
                if (stopped) {
                    stopScanning();
                    return;
                }
                if (!bluetoothHelper.isSupported()) {
                    onFailure(REASON_SCAN_FAILED);
                    return;
                }
                if (retriesLeft-- > 0) {
                    SystemClock.sleep(300L);
                    synchronized (BluetoothScanStrategy.this) {
                        if (!stopped) {
                            startScan3();
                        }
                    }
                } else {
                    stopScanning();
                    onFailure(REASON_SCAN_FAILED);
                }
            }
        });
    }

    private boolean stopIfReplaced(ScanCallback callback) {
        // Stale means the callback is no longer the registered one or the strategy was cancelled.
        // The delivery is dropped either way, and stopScan is tried only while hasRestartsLeft()
        // allows.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && (scanCallback != callback || stopped)) {
            try {
                if(hasRestartsLeft()) {
                    BluetoothHelper.getInstance(scanContext.getContext()).getAdapter().getBluetoothLeScanner().stopScan(callback);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }

    /**
     * Spends one unit per call and returns true for the first five calls, since restartBudget
     * counts down from 5 to 0 and then goes negative.
     */
    public boolean hasRestartsLeft() {
        restartBudget--;
        return restartBudget >= 0;
    }

    private boolean stopLeIfReplaced(BluetoothAdapter.LeScanCallback callback) {
        // Same test as stopIfReplaced(), applied to the legacy callback and without the API level
        // check.
        if (leScanCallback == callback && !stopped) {
            return false;
        }
        try {
            if(hasRestartsLeft()) {
                BluetoothHelper.getInstance(scanContext.getContext()).getAdapter().stopLeScan(callback);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return true;
    }

    private void startLowVersionScan() {
        scanContext.log("executeScan startLowVersionScan ");

        if (leScanCallback == null) {
            leScanCallback = new BluetoothAdapter.LeScanCallback() {
                @Override
                public void onLeScan(BluetoothDevice device, int rssi, byte[] data) {
                    if (stopLeIfReplaced(this)) {
                        return;
                    }
                    BluetoothScanStrategy.this.onDeviceFound(device, data, rssi);
                }
            };
        }
        try {
            bluetoothHelper.getAdapter().startLeScan(leScanCallback);
        } catch (Exception e) {
            e.printStackTrace();
            stopScanning();
            scheduleRescan();
        }
    }


    @Override
    public void attach(TaskHost context) {
        this.scanContext = context;
    }

    @Override
    public boolean isDone() {
        // Time is measured from the last execute(); with timeoutMillis 5000 the check fires once
        // more than 5 s have passed. isDone() returns false in both cases.
        if (timeoutMillis >= 0 && (System.currentTimeMillis() - startTime) > timeoutMillis) {   //超时了
            stopScanning();
            onFailure(REASON_TIMEOUT);
            scanContext.log("overTime rescan");
            return false;
        }

        this.onIdle();

        return false;
    }


    /**
     * 取消当前操作
     */
    @Override
    public void cancel() {
        // Setting stopped under the lock keeps execute() and pending rescans from starting a new
        // scan afterwards.
        synchronized (this) {
            Log.i("jun","destory savvmmmmm");
            stopped = true;
            stopScanning();
        }
    }

    /**
     * 超时时停止扫描
     */

    @Override
    public void stop() {
        // Unlike cancel(), this leaves stopped false, so a rescan already posted can still start
        // scanning again.
        this.scanContext.log("bluetooth overTime ");
        stopScanning();
    }

    /**
     * 停止扫描。
     */
    public void stopScanning() {
        try {
            // Before execute() there is no helper and nothing to stop.
            if (bluetoothHelper == null || bluetoothHelper.getAdapter() == null) {
                return;
            }
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (scanCallback != null && bluetoothHelper.getAdapter().getBluetoothLeScanner() != null) {
                    bluetoothHelper.getAdapter().getBluetoothLeScanner().stopScan(scanCallback);
                    // Clearing the field marks this callback as stale for any delivery still in
                    // flight, and lets the next start create a new one.
                    scanCallback = null;
                }
            } else {
                if (leScanCallback != null) {
                    bluetoothHelper.getAdapter().stopLeScan(leScanCallback);
                    leScanCallback = null;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Called from isDone() on every poll before the timeout; empty here.
     */
    protected void onIdle() {
    }

    public abstract void onFailure(byte reason);

    public abstract void onDeviceFound(BluetoothDevice device, byte[] scanRecord, int rssi);

    public TaskHost getScanContext() {
        return scanContext;
    }

    public BaseReader getScanTarget() {
        // Both accessors read through the host set by attach().
        return this.scanContext.getCallback();
    }

    public ScanManager getScanData() {
        return this.scanContext.getScanManager();
    }
}
