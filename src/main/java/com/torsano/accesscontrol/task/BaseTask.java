/*
 * Runs a single-threaded action loop: run records the start time, calls handleAction(0, null),
 * then repeatedly drains a FIFO queue of ScanTask items added through post, postAction or
 * postDelayed, sleeping 30 ms whenever the queue is empty. Subclasses decide what each action code
 * does in handleAction and may install a Task2 as the main task. The loop ends when finish sets
 * the finished flag, when the main task reports isDone, or when getTimeout is exceeded (-1, the
 * default here, means no limit). finish tears down at most once: it cancels the main task,
 * interrupts the thread and calls the listener and onFinish. Timestamps gathered by
 * recordTimestamp are handed to the BaseReader callback by notifyResult.
 */
package com.torsano.accesscontrol.task;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.torsano.accesscontrol.AccessControlHelper;
import com.torsano.accesscontrol.entity.AccessConfig;
import com.torsano.accesscontrol.entity.ConfigUtil;
import com.torsano.accesscontrol.reader.BaseReader;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public abstract class BaseTask extends Thread implements TaskHost {
    /**
     * Pending actions, oldest first; enqueue and dequeue synchronize on this task, and subclasses
     * in this package clear it directly on error.
     */
    LinkedList<ScanTask> actions = new LinkedList<>();
    /**
     * Set when run starts; elapsedTime, the timeout check and log all measure from it, so before
     * run it is 0 and elapsedTime returns the full epoch time.
     */
    protected long startTime;

    private Object lock = new Object();

    private OnFinishListener listener;
    /**
     * Once true it stays true; the loop, shouldStop and every queued delayed action check it, and
     * a delayed action skips handleAction when it is set.
     */
    private boolean finished = false;
    /**
     * Filled by recordTimestamp and drained by notifyResult, which copies the list and then clears
     * it.
     */
    private List<Long> timestamps = new ArrayList<>();
    private BaseReader callback;

    /**
     * Passed to ConfigUtil.isModeEnabled by isEnabledMode; it stays 1 until a subclass calls
     * setScanMode.
     */
    private int scanMode = 1;
    private ScanManager scanManager;
    private AccessConfig config;
    /**
     * Step currently driven by the subclass; shouldStop stops it and finishes the whole task as
     * soon as it reports isDone.
     */
    private Task2 mainTask;
    private Context context;

    public BaseTask(Context context, AccessConfig config, ScanManager scanManager) {
        this.context = context;
        this.config = config;
        this.scanManager = scanManager;
    }

    public void setCallback(BaseReader callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        super.run();
        log("--------------------------------------------------------");
        try {
            startTime = System.currentTimeMillis();
            // Action 0 is always dispatched on this thread before any queued action runs.
            handleAction(0, null);

            while (!finished) {
                if (shouldStop())
                    return;

                ScanTask action = dequeue();
                // Drains everything queued, calling shouldStop between actions so a finish or
                // timeout takes effect before the next one starts.
                while (action != null) {
                    action.run();

                    if (shouldStop())
                        return;

                    action = dequeue();
                }

                SystemClock.sleep(30);
            }
        } catch (Throwable e) {
            log("throwable:" + e.getMessage());
            e.printStackTrace();

            if (!finished)
                onError(e);
        }
    }

    /**
     * By default an error simply ends the task; subclasses override this to restart instead.
     */
    public void onError(Throwable e) {
        finish();
    }

    /**
     * Order matters: an already finished task stops first, then a done main task is stopped and
     * the task finished, and only then is the timeout checked. Example: with a 300000 ms timeout,
     * an elapsedTime of 300001 finishes the task; -1 skips the check.
     */
    private boolean shouldStop() {
        if (finished)
            return true;

        if (mainTask != null && mainTask.isDone()) {
            mainTask.stop();
            finish();
            return true;
        }

        long timeout = getTimeout();
        if (timeout == -1)
            return false;

        if (elapsedTime() > timeout) {
            finish();
            return true;
        }

        return false;
    }

    protected abstract void handleAction(int actionCode, Object msgObj);

    public Task2 getMainTask() {
        return mainTask;
    }

    public void setMainTask(Task2 mainTask) {
        this.mainTask = mainTask;
    }

    @Override
    public void postAction(final int actionCode) {
        postDelayed(actionCode, 0);
    }

    //延时执行
    @Override
    public void postDelayed(final int actionCode, final int delay) {
        postActionWithDelay(actionCode, null, delay);
    }

    /**
     * The delay is slept on the loop thread when the action is dequeued, so it also holds back
     * every action queued after it; the finished check after the sleep drops actions that would
     * otherwise run after finish.
     */
    public void postActionWithDelay(final int actionCode, final Object msgObj, final int delay) {
        ScanTask action = new ScanTask() {
            @Override
            public void run() {
                if (delay > 0)
                    SystemClock.sleep(delay);

                if (finished)
                    return;
                handleAction(actionCode, getPayload());
            }
        };
        // The payload is read back through getPayload when the action runs, not captured in the
        // closure.
        action.setPayload(msgObj);

        enqueue(action);
    }

    @Override
    public void post(ScanTask action) {
        enqueue(action);
    }

    public void enqueue(ScanTask action) {
        synchronized (this) {
            actions.add(action);
        }
    }

    /**
     * Returns null when empty, which the loop treats as the end of a drain.
     */
    public ScanTask dequeue() {
        synchronized (this) {
            try {
                if (actions.isEmpty())
                    return null;

                return actions.pollFirst();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Does nothing when there is no main task; otherwise cancels it and forgets it.
     */
    protected void cancelMainTask() {
        if (mainTask != null) {
            mainTask.cancel();
            mainTask = null;
        }
    }

    @Override
    public void notifyEvent(AccessControlHelper.NotificationType type) {
        getCallback().register(getContext(), type);
    }

    public void finish() {
        log("endMainTask");

        // The flag is tested and set under the same lock, so concurrent callers reach the teardown
        // below at most once.
        synchronized (this) {
            if (isFinished())
                return;

            finished = true;
        }

        // If the thread is already interrupted, the main task is neither cancelled nor interrupted
        // again; the listener and onFinish still run.
        if (!isInterrupted()) {
            cancelMainTask();
            interrupt();
        }

        if (listener != null)
            listener.onFinish();
        onFinish();
    }

    public void onFinish() {
    }

    public boolean isFinished() {
        return finished;
    }

    @Override
    public void log(String msg) {
        Log.i("haha", msg + "  " + elapsedTime());
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void notifyResult(int action) {
        // The timestamps are copied and cleared before the mode check, so in enabled mode they are
        // discarded without being submitted.
        List<Long> msg = new ArrayList<>();
        msg.addAll(timestamps);
        timestamps.clear();

        if (isEnabledMode()) {
            return;
        }

        getCallback().submit(getContext(), action, scanManager, msg, startTime);
    }

    /**
     * -1 means no time limit; shouldStop skips its timeout check for this value.
     */
    protected long getTimeout() {
        return -1;
    }

    @Override
    public long elapsedTime() {
        return System.currentTimeMillis() - startTime;
    }

    public void setListener(OnFinishListener listener) {
        this.listener = listener;
    }

    @Override
    public void recordTimestamp() {
        timestamps.add(System.currentTimeMillis());
    }

    @Override
    public BaseReader getCallback() {
        return callback;
    }

    @Override
    public ScanManager getScanManager() {
        return scanManager;
    }

    @Override
    public AccessConfig getConfig() {
        return config;
    }

    @Override
    public int getScanMode() {
        return scanMode;
    }

    public void setScanMode(int scanMode) {
        this.scanMode = scanMode;
    }


    public boolean isEnabledMode() {
        return ConfigUtil.isModeEnabled(scanMode);
    }


}
