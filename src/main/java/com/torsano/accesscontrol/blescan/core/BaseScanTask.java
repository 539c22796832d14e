/*
 * One step of a door-opening run, executed synchronously by execute on the caller's thread around
 * the subclass's performUnlock. Subclasses block in waitSignal on a private lock until wakeUp is
 * called, forceEnd interrupts them, or the time since execute began passes the timeout; each case
 * surfaces through checkState as a DoorException. execute turns such an exception into a result: a
 * forced end or an early failure is rethrown with state 14, a timeout is replaced by
 * onOverTimeIntercept's value. Context, config and history all come from the owning
 * AccessController.
 */
package com.torsano.accesscontrol.blescan.core;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import com.torsano.accesscontrol.cnew.action.params.ActionParams;
import com.torsano.accesscontrol.cnew.helper.WifiState;
import com.torsano.accesscontrol.door.DeviceHandler;
import com.torsano.accesscontrol.door.error.DoorException;
import com.torsano.accesscontrol.entity.AccessConfig;
import com.torsano.accesscontrol.util.BluetoothHelper;

/**
 * 开门流程中的一步（扫描、连接、开锁）。execute() 在调用线程里运行 performUnlock()，
 * 超时后由 onOverTimeIntercept() 给出结果，被强制结束时结果为 14
 */
public abstract class BaseScanTask {

    private final AccessController controller;
    private final ActionParams params;
    private final Object lock = new Object();
    private final Reporter reporter = new Reporter();
    private long startTime;
    private long timeout;
    private volatile boolean finished = false;
    private volatile boolean forceEnded = false;
    private int state = 0;

    public BaseScanTask(AccessController controller, ActionParams params) {
        this.controller = controller;
        this.params = params;
        // 配置没给超时（0）时不限时，由子类 setTimeout 或控制器的总超时结束
        int configTimeout = controller.getConfig().getTimeout();
        // Half of Long.MAX_VALUE means no practical limit; a positive config value is taken as
        // milliseconds, since isOverTime compares it with elapsed milliseconds.
        this.timeout = configTimeout > 0 ? configTimeout : Long.MAX_VALUE / 2;
    }

    public int execute() throws DoorException {
        startTime = SystemClock.elapsedRealtime();
        try {
            state = performUnlock();
        } catch (DoorException e) {
            // Trace: forceEnd during a wait gives 14 and a rethrow; a DoorException before the
            // deadline also gives 14 and a rethrow; one after the deadline is logged and execute
            // returns onOverTimeIntercept, by default 5.
            if (forceEnded || !isOverTime()) {
                state = 14;
                throw e;
            }
            log("over time: " + e.getMessage());
            state = onOverTimeIntercept();
        } finally {
            // In finally, so finished is set and onDestroy runs even when the exception
            // propagates.
            finished = true;
            onDestroy();
        }
        return state;
    }

    protected abstract int performUnlock() throws DoorException;

    /**
     * 超时时的结果，默认 5
     */
    protected int onOverTimeIntercept() {
        return 5;
    }

    protected void onDestroy() {
    }

    /**
     * 强制结束：等待中的步骤抛出 DoorException
     */
    public void forceEnd() {
        // Set before notifying so a woken waiter's checkState sees it; state reads 14 at once,
        // though a performUnlock that still returns normally overwrites it.
        forceEnded = true;
        state = 14;
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    public int getState() {
        return state;
    }

    public boolean isFinished() {
        return finished || forceEnded;
    }

    /**
     * The new limit is measured from execute's start, not from this call: after 2000 ms,
     * setTimeout(6000) leaves about 4000 ms.
     */
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public boolean isOverTime() {
        return SystemClock.elapsedRealtime() - startTime > timeout;
    }

    /**
     * 在锁上等待 wakeUp()，最多等到超时；被强制结束或超时时抛出 DoorException
     */
    protected void waitSignal() throws DoorException {
        synchronized (lock) {
            checkState();
            // checkState has just passed, so left is at least 0; Math.max keeps it at 1 or more
            // because wait(0) would block until notified.
            long left = timeout - (SystemClock.elapsedRealtime() - startTime);
            try {
                lock.wait(Math.max(left, 1));
            } catch (InterruptedException e) {
                throw new DoorException("interrupted");
            }
            // A return from wait does not mean the awaited event happened, so callers loop on
            // their own condition, as BleOperationStep does.
            checkState();
        }
    }

    protected void checkState() throws DoorException {
        if (forceEnded) {
            throw new DoorException("TaskEnd");
        }
        if (isOverTime()) {
            throw new DoorException("Over Time");
        }
    }

    protected void wakeUp() {
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    protected void waitForConnectState() throws DoorException {
        waitSignal();
    }

    protected void notifyStateChange() {
        wakeUp();
    }

    public Object getLock() {
        return lock;
    }

    public ActionParams getParams() {
        return params;
    }

    public AccessConfig getConfig() {
        return controller.getConfig();
    }

    public Context getContext() {
        return controller.getContext();
    }

    public ScanHistory getHistory() {
        return controller.getScanHistory();
    }

    public ScanHost getScanHost() {
        return controller;
    }

    public Handler getHandler() {
        return DeviceHandler.getHandler();
    }

    public BluetoothHelper getBluetoothHelper() {
        return BluetoothHelper.getInstance(getContext());
    }

    public WifiState getWifiState() {
        return WifiState.getInstance(getContext());
    }

    public Reporter getReporter() {
        return reporter;
    }

    public void log(String msg) {
        controller.log(msg);
    }

    /**
     * 记录各阶段耗时
     */
    public class Reporter {

        public void report(String stage) {
            log(stage + " at " + (SystemClock.elapsedRealtime() - startTime));
        }

        /**
         * expectedMs 为该阶段预计耗时
         */
        public void report(String stage, int expectedMs) {
            log(stage + " at " + (SystemClock.elapsedRealtime() - startTime) + " expected " + expectedMs);
        }

        public boolean isTimedOut() {
            return isOverTime();
        }
    }
}
