/*
 * Base for config-driven scan strategies: it holds the AccessConfig and the host given to
 * attach(), and exposes the host's reader and ScanManager. By default a timeout ends with action 2
 * and OPERATE_OVERTIME, isDone() is always false, and cancel() and stop() do nothing.
 */
package com.torsano.accesscontrol.strategy.scan;

import com.torsano.accesscontrol.AccessControlHelper;
import com.torsano.accesscontrol.entity.AccessConfig;
import com.torsano.accesscontrol.util.ScanEngine;
import com.torsano.accesscontrol.reader.BaseReader;
import com.torsano.accesscontrol.task.ConnectAction;
import com.torsano.accesscontrol.task.ScanManager;
import com.torsano.accesscontrol.task.TaskHost;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 带配置的扫描策略基类。
 * - 泛型参数：限定为 ScanEngine.ScanEngineListener 的子类型。
 * - config：AccessConfig 提供超时/参数。
 * - 超时处理：默认发布动作 2 并通知 OPERATE_OVERTIME。
 */
public abstract class WifiOrBaseScanStrategy<T extends ScanEngine.ScanEngineListener> implements ConnectAction {
    protected AccessConfig config;
    private TaskHost scanContext = null;

    public WifiOrBaseScanStrategy(AccessConfig config) {
        this.config = config;
    }

    public void onOperateOverTime(boolean fail) {
        // The fail flag does not change this default; BluetoothRssiScanStrategy extends it by
        // sending a near-door prompt first.
        scanContext.postAction(2);
        this.scanContext.notifyEvent(AccessControlHelper.NotificationType.OPERATE_OVERTIME);
    }

    public String formatTime(long currentTime) {
        // A new formatter per call, since SimpleDateFormat keeps mutable state and must not be
        // shared between threads.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA);
        return simpleDateFormat.format(new Date(currentTime));
    }

    @Override
    public void attach(TaskHost context) {
        // Must run before any other method, since every accessor and the timeout handler read
        // scanContext.
        scanContext = context;
    }

    public TaskHost getContext2() {
        return scanContext;
    }

    public BaseReader getScanTarget() {
        return this.scanContext.getCallback();
    }

    public ScanManager getScanData() {
        return this.scanContext.getScanManager();
    }

    @Override
    public boolean isDone() {
        return false;
    }

    @Override
    public void cancel() {
    }

    @Override
    public void stop() {

    }
}
