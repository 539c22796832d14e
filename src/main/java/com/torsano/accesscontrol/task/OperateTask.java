/*
 * Drives one access operation as a state machine on top of BaseTask's action loop. handleAction
 * first reports each code to the BaseReader callback and sets attempt flags. Action 0 builds or
 * reuses a connect step, action 1 a scan step and action 4 an operate step from TaskFactory; each
 * step is installed as the main task and executed. Codes 2, 5, 6, 7 and 9 end the task. The static
 * lastWaitTime, set in onFinish, makes the next task's action 0 wait until 1000 ms have passed
 * since the previous task ended. Outside enabled mode, action 1 runs the paired ScanTask2's action
 * 0 directly, and the whole task times out after five minutes.
 */
package com.torsano.accesscontrol.task;

import android.content.Context;
import android.os.SystemClock;

import com.torsano.accesscontrol.AccessControlHelper;
import com.torsano.accesscontrol.entity.AccessConfig;
import com.torsano.accesscontrol.reader.BaseReader;
import com.torsano.accesscontrol.util.ScanNotifier;

public class OperateTask extends BaseTask {

    /**
     * Counts connects started from action 0; once above zero, action 0 pauses briefly before
     * connecting and TaskFactory builds the connect step in retry form.
     */
    private int retryCount = 0;
    /**
     * Static, so it carries over between instances: the time the previous task finished, unless
     * that task's last action was 2.
     */
    private static long lastWaitTime;
    private ScanTask2 scanTask;
    /**
     * Last action code passed to handleAction; -1 before the first one.
     */
    private int lastState = -1;
    private AccessConfig config3;

    public OperateTask(Context context, AccessConfig config, ScanManager scanManager, ScanTask2 scanTask) {
        super(context, config, scanManager);
        this.config3=config;
        this.scanTask = scanTask;
    }


    @Override
    public void setCallback(BaseReader callback) {
        super.setCallback(callback);
        // Registers this task as the reader's session, so callback must be non-null here.
        callback.setSession(this);
    }

    @Override
    public void onError(Throwable e) {
        // Drops pending actions, replays action 0, then calls run directly on this thread; run
        // resets startTime and dispatches action 0 once more before polling the queue.
        actions.clear();
        handleAction(0, null);
        run();
    }


    @Override
    protected void handleAction(int action, Object msgObj) {
        log("handleDefaultAction " + action);
        lastState = action;

        // The reader hears every action code before it is handled, including codes this switch
        // does not handle.
        getCallback().onScan(this, action);

        switch (action) {
            case 0: {
                getCallback().setAttempts(1);
                // Outside enabled mode, or when the scan manager's record has a status, the
                // connect step runs; otherwise the task goes straight to action 1 with the scan
                // manager as payload.
                if (!isEnabledMode() || getScanManager().getCallback().hasStatus()) {
                    ConnectAction connectAction = getConnectAction(msgObj);
                    recordTimestamp();

                    AccessControlHelper.soundEnabled = true;
                    // If the previous task ended less than 1000 ms ago, this sleeps for the
                    // remainder of the 1000 ms. Example: ended 300 ms ago, so it sleeps 700
                    // ms.
                    long waitTime = 1000 - (System.currentTimeMillis() - lastWaitTime);
                    // The upper bound skips the wait when lastWaitTime lies in the future; before
                    // any task has finished, lastWaitTime is 0, so waitTime is hugely negative and
                    // there is no wait.
                    if (waitTime > 0 && waitTime <= 1000) {
                        log("waitTime " + waitTime);

                        SystemClock.sleep(waitTime);
                    }
                    // Retries pause 300 ms for kind 2 and 200 ms for any other kind.
                    if (retryCount > 0) {
                        SystemClock.sleep(getConfig().getKind() == 2 ? 300 : 200);
                    }
                    connectAction.execute();

                    // Incremented after execute, so the first connect step is built with retry
                    // false.
                    retryCount++;

                } else {
                    // Handled synchronously on this thread, so the scan step has already executed
                    // before vibrationEnabled is cleared.
                    handleAction(1, getScanManager());

                    AccessControlHelper.vibrationEnabled = false;
                }
                break;
            }

            case 1: {
                getCallback().setAttempts(4);
                getCallback().setAttempts(8);
                ScanAction scanAction = getScanAction(msgObj);
                recordTimestamp();

                if (!isEnabledMode()) {
                    AccessControlHelper.soundEnabled = false;
                    scanTask.handleAction(0, null);
                }

                SystemClock.sleep(40);
                scanAction.execute();
                break;
            }

            case 2: {
                getCallback().setAttempts(2);

                if (isEnabledMode()) {
                    finishOperate();
                } else {
                    AccessControlHelper.soundEnabled = false;
                    finishOperate();
                }

                break;
            }

            case 4: {
                getCallback().setAttempts(32);
                getCallback().setAttempts(64);
                OperateAction operateAction = getOperateAction(msgObj);
                recordTimestamp();

                operateAction.execute();
                break;
            }

            case 5: {
                getCallback().setAttempts(16);

                if (!isEnabledMode()) {
                    finishOperate();
                } else {
                    ScanNotifier.notifyOperateFailure(getContext(), (String) null);
                    finishOperate();
                }
                break;
            }

            // Code 6 finishes directly; in enabled mode it first reports operate results with a
            // null payload.
            case 6: {
                getCallback().setAttempts(256);
                if (isEnabledMode()) {
                    ScanNotifier.notifyOperateResults(getContext(), null);
                }
                finish();
                break;
            }

            case 7: {
                getCallback().setAttempts(128);

                if (!isEnabledMode()) {
                    finishOperate();
                } else {
                    ScanNotifier.notifyOperateFailure(getContext(), (String) null);
                    finishOperate();
                }
                break;
            }

            // 9 is also the code that onFinish reports to the reader.
            case 9:
                finish();
                break;

        }
    }

    private void finishOperate() {
        finish();
    }

    /**
     * The main task is reused only if it is already a ConnectAction; any other main task is
     * cancelled and replaced, so a change of stage always builds a new step. getScanAction and
     * getOperateAction follow the same pattern.
     */
    private ConnectAction getConnectAction(Object msgObj) {
        Task2 task = getMainTask();
        if (task != null && task instanceof ConnectAction)
            return (ConnectAction) task;

        cancelMainTask();

        task = TaskFactory.createAction(config3, msgObj, retryCount > 0, this);
        task.attach(this);

        setMainTask(task);
        return (ConnectAction) task;
    }

    private ScanAction getScanAction(Object msgObj) {
        Task2 task = getMainTask();
        if (task != null && task instanceof ScanAction)
            return (ScanAction) task;

        cancelMainTask();

        // The scan step's flag is true once action 0 has executed at least two connects.
        task = TaskFactory.createScanAction(config3, msgObj,  this,retryCount>1);
        task.attach(this);

        setMainTask(task);
        return (ScanAction) task;
    }

    private OperateAction getOperateAction(Object msgObj) {
        Task2 task = getMainTask();
        if (task != null && task instanceof OperateAction)
            return (OperateAction) task;

        cancelMainTask();

        // TaskFactory returns null for type 4 without kind 2 and for types it does not list;
        // attach then throws a NullPointerException, which reaches onError through run's catch.
        task = TaskFactory.createOperateAction(config3, msgObj, this);
        task.attach(this);

        setMainTask(task);
        return (OperateAction) task;
    }

    public void setConfigState(int state) {
        // No effect when no config was given.
        if (config3 != null)
            config3.setLockState(state);
    }

    /**
     * Falls back to 1 when there is no config.
     */
    public int getLockState() {
        if (config3!=null) {
            return config3.getLockState();
        }
        return 1;
    }

    @Override
    public void notifyEvent(AccessControlHelper.NotificationType type) {
        // While the lock state is 4, only VIBRATE reaches the reader.
        if (getLockState()==4&&type!= AccessControlHelper.NotificationType.VIBRATE){
            return;
        }
        super.notifyEvent(type);
    }

    public void resetBluetooth() {
        // These setters write static fields, so the cleared connection is shared by every
        // ScanManager instance.
        getScanManager().setConnectedAddress(null);
        getScanManager().setConnectedDevice(null);
    }

    @Override
    public void onFinish() {
        super.onFinish();

        // Waits 30 ms, then reports code 9 to the reader; type 3 configs also send FORCE_END,
        // which notifyEvent drops while the lock state is 4.
        SystemClock.sleep(30);
        getCallback().onScan(this, 9);
        if (getConfig().getType() == 3) {
            notifyEvent(AccessControlHelper.NotificationType.FORCE_END);
        }


        // A task whose last action was 2 leaves lastWaitTime unchanged, so the next action 0 does
        // not wait on its account.
        if (getLastState() != 2) {
            lastWaitTime = System.currentTimeMillis();
        }

    }

    public int getLastState() {
        return lastState;
    }

    @Override
    protected long getTimeout() {
        // 300000 ms, after which shouldStop finishes the task.
        return 5 * 60 * 1000;
    }
}
