/*
 * Runs repeated scan rounds on BaseTask's action loop. handleAction maps each result code to a
 * retry delay and reports results through finishScan. If scanning is still allowed, it then checks
 * Bluetooth and executes a connect step from TaskFactory, which is kept as the main task. Whenever
 * isScanEnabled is false (vibrationEnabled in enabled mode, soundEnabled otherwise), it posts
 * action 0 again and cancels the main task, so the task keeps polling until the flag changes. The
 * three constructors choose scan mode 1, mode 2 with a custom window timeout, or mode 2 with the
 * stopRequested flag, which suppresses result reports and the periodic 1000 ms pause.
 */
package com.torsano.accesscontrol.task;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;

import com.torsano.accesscontrol.AccessControlHelper;
import com.torsano.accesscontrol.entity.AccessConfig;
import com.torsano.accesscontrol.util.BluetoothHelper;
import com.torsano.accesscontrol.util.ScanNotifier;

import java.util.List;

public class ScanTask2 extends BaseTask {

    /**
     * Quick-retry budget: set to 5 on success and decremented each round, each retry pausing 100
     * ms for kind 1 and not at all otherwise.
     */
    private int scanCount = 0;
    private boolean stopRequested;
    private long lastScanStart;
    /**
     * Length of a scan window in ms; once it is exceeded, the next round waits 1000 ms and the
     * window restarts. A negative value turns this off.
     */
    private int scanTimeoutMs = 10 * 1000;
    private AccessConfig config2;

    public ScanTask2(Context context, AccessConfig config, ScanManager scanManager) {
        super(context, config, scanManager);

        this.config2 = config;
        lastScanStart = System.currentTimeMillis();

        setScanMode(1);
    }

    public ScanTask2(Context context, AccessConfig config, ScanManager scanManager, int scanTimeoutMs) {
        super(context, config, scanManager);

        this.config2 = config;
        lastScanStart = System.currentTimeMillis();
        this.scanTimeoutMs = scanTimeoutMs;

        setScanMode(2);
    }

    public ScanTask2(Context context, AccessConfig config, ScanManager scanManager, boolean stopRequested) {
        super(context, config, scanManager);

        this.config2 = config;
        lastScanStart = System.currentTimeMillis();

        setScanMode(2);

        this.stopRequested = stopRequested;
    }

    public void setScanTimeout(int timeoutMs) {
        // Also restarts the window, so the new timeout counts from now.
        lastScanStart = System.currentTimeMillis();
        this.scanTimeoutMs = timeoutMs;
    }

    @Override
    public void onError(Throwable e) {
        // Same restart path as OperateTask: clears the queue, replays action 0 and re-enters run
        // on this thread.
        actions.clear();
        handleAction(0, null);
        run();
    }

    private void checkBluetoothEnabled() {
        // Only enabled mode checks Bluetooth; a failure to enable it is reported as
        // NO_OPEN_DEVICE.
        if (!isEnabledMode())
            return;

        if (!enableBluetooth())
            notifyEvent(AccessControlHelper.NotificationType.NO_OPEN_DEVICE);
    }

    //结束扫描 将扫描到的设备进行通知
    private void finishScan(int action) {
        // No reports outside enabled mode or when stopRequested was set.
        if (!isEnabledMode()) {
            return;
        }
        if (stopRequested) {
            return;
        }

        List<ScanManager.ScanResult2> results = getScanManager().getScanResultsFor(this, getScanMode());

        int len = 0;
        if (results == null) {
            len = 0;
        } else {
            len = results.size();
        }

        // With no results, -2 (from code 3) reports a timeout and any other value reports a
        // failure; otherwise the results are reported, a timestamp is recorded and the shared
        // result list is cleared so the next round starts empty.
        if (len < 1) {
            if (action == -2) {
                ScanNotifier.notifyScanTimeout(getContext(), false);
            } else {
                ScanNotifier.notifyScanFailure(getContext(), (String) null, false);
            }
        } else {
            if (len > 0) {
                ScanNotifier.notifyScanResults(getContext(), results, false);
                log("scaning successful");
                recordTimestamp();

                getScanManager().clearScanResults();
            }

        }

    }

    public boolean isScanEnabled() {
        if (isEnabledMode()) {
            return AccessControlHelper.vibrationEnabled;
        }

        return AccessControlHelper.soundEnabled;
    }

    @Override
    public void handleAction(int action, Object text) {
        // When scanning is not allowed, the round is replaced by a queued action 0, which comes
        // back here through the queue until the flag is true again.
        if (!isScanEnabled()) {
            postAction(0);
            Task2 task = getMainTask();
            if (task != null) {
                Log.i("haha", "endScan");
                task.cancel();
                setMainTask(null);
            }
            return;
        }

        Task2 scanAction = null;
        long delay = 0;
        boolean reconnect = false;
        switch (action) {
            case 0:
                scanCount = 0;
                log("scaning startScan");
                break;

            case 1:
                // Success grants five quick retries; the check below uses one at once in the same
                // call, leaving four.
                scanCount = 5;
                delay = 0;
                finishScan(1);
                log("scaning successful");
                reconnect = true;
                break;

            case 2:
                // Failure backs off 500 ms for kind 2 and 200 ms otherwise, unless quick retries
                // remain, in which case the retry delay replaces it.
                delay = (config2.getKind() == 2) ? 500 : 200;
                log("scaning failure");
                finishScan(-1);
                break;

            case 3:
                finishScan(-2);
                log("scaning overtime");
                break;

            // 170 only reports results and returns without starting another round.
            case 170:
                finishScan(1);
                log("scaning successful_7_0");
                return;
        }

        // Example: after code 1 with kind 1, scanCount goes from 5 to 4 and the delay is 100 ms; a
        // later code 2 with retries left also uses 100 ms instead of its own back-off.
        if (scanCount > 0) {
            log("scaning quickRetry");
            scanCount--;
            delay = (config2.getKind() == 1) ? 100 : 0;
        }

        //是否为扫描模式
        if (isEnabledMode() && !stopRequested) {
            // Example: with the 10000 ms default, a round that starts 10001 ms after lastScanStart
            // waits 1000 ms and resets the window.
            long i = System.currentTimeMillis() - lastScanStart;
            if (i > scanTimeoutMs && scanTimeoutMs >= 0) {
                delay = 1000;
                lastScanStart = System.currentTimeMillis();
            }
        }

        if (delay > 0)
            SystemClock.sleep(delay);

        // Checked again after the sleep, because the flag may have changed in the meantime.
        if (!isScanEnabled()) {
            postAction(0);
            Task2 task = getMainTask();
            if (task != null) {
                Log.i("haha", "endScan");
                task.cancel();
                setMainTask(null);
            }
        } else {
            checkBluetoothEnabled();

            scanAction = getScanAction(reconnect);
            ((ConnectAction) scanAction).execute();
        }
    }

    /**
     * An existing ConnectAction main task is reused; anything else is cancelled and replaced by
     * TaskFactory.createConnectAction.
     */
    private ConnectAction getScanAction(boolean single) {
        Task2 task = getMainTask();
        if (task != null && task instanceof ConnectAction)
            return (ConnectAction) task;

        cancelMainTask();

        task = TaskFactory.createConnectAction(config2, null, this);
        task.attach(this);

        setMainTask((ConnectAction) task);
        return (ConnectAction) task;
    }

    @Override
    public void log(String msg) {
        super.log(msg);
    }

    /**
     * Turns the adapter on when it is off, except in lock state 4. If enable() returns false, the
     * system enable-request screen is started and false is returned; otherwise it waits 2000 ms
     * and returns the adapter's current state.
     */
    public boolean enableBluetooth() {
        BluetoothAdapter defaultAdapter = BluetoothHelper.getInstance(getContext()).getAdapter();
        boolean enabled = defaultAdapter.isEnabled();

        log("executeScan ");

        if (!enabled) {
            if (getConfig().getLockState() != 4) {
                if (!defaultAdapter.enable()) {
                    Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
                    return false;
                }

                SystemClock.sleep(2000);
            }
        }

        return defaultAdapter.isEnabled();
    }
}
