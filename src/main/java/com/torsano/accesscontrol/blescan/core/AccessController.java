/*
 * Base for one door-opening run on its own thread: start queues action 0, posts a timeout on
 * DeviceHandler's handler and starts a thread whose run loop polls pendingTasks and passes each
 * action to the subclass's handleAction. finish ends the run exactly once, whether reached through
 * the timeout, cancelMainTask or an error thrown by an action; it removes the timeout, calls onEnd
 * and then notifies the ScanListener. pendingTasks doubles as the lock for the queue and for the
 * finished check.
 */
package com.torsano.accesscontrol.blescan.core;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.torsano.accesscontrol.cnew.action.params.ActionParams;
import com.torsano.accesscontrol.door.DeviceHandler;
import com.torsano.accesscontrol.door.action.BaseOpener;
import com.torsano.accesscontrol.entity.AccessConfig;

import java.util.LinkedList;

/**
 * 开门流程的控制器：在自己的线程里依次处理待办动作，超时或取消时结束流程并通知监听者
 */
public abstract class AccessController implements ScanHost, Runnable {

    private final Context context;
    private final AccessConfig config;
    private final ScanHistory scanHistory;
    private ActionParams params;
    private ScanListener scanListener;
    /**
     * Volatile because finish can run on the handler thread while run reads the flag on the
     * controller thread.
     */
    private volatile boolean finished = false;
    private long startTime;

    /**
     * 待处理的动作，start() 放入动作 0
     */
    protected final LinkedList<Integer> pendingTasks = new LinkedList<>();

    /**
     * Runs on the handler thread, so finish can happen while handleAction is still working; the
     * running action is not interrupted, the loop just stops afterwards.
     */
    private final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            log("controller over time");
            cancelMainTask();
        }
    };

    public AccessController(Context context, AccessConfig config, ScanHistory scanHistory) {
        this.context = context;
        this.config = config;
        this.scanHistory = scanHistory;
    }

    public void accept(BaseOpener opener) {
        this.params = opener;
    }

    public ActionParams getParams() {
        return params;
    }

    /**
     * 结果由开门参数（BaseOpener）处理
     */
    public ActionParams getResultHandler() {
        return params;
    }

    public AccessConfig getConfig() {
        return config;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public ScanHistory getScanHistory() {
        return scanHistory;
    }

    public void setScanListener(ScanListener scanListener) {
        this.scanListener = scanListener;
    }

    public void log(String msg) {
        Log.i("AccessController", msg);
    }

    public void start() {
        startTime = SystemClock.elapsedRealtime();
        synchronized (pendingTasks) {
            pendingTasks.add(0);
        }
        DeviceHandler.getHandler().postDelayed(timeoutRunnable, getTimeout());
        new Thread(this, "AccessController").start();
    }

    @Override
    public void run() {
        // The loop also exits when the queue is empty, without calling finish, so handleAction
        // must add any follow-up action to pendingTasks under its lock before returning, or the
        // run ends only when the timeout fires.
        while (!finished) {
            Integer action;
            synchronized (pendingTasks) {
                action = pendingTasks.poll();
            }
            if (action == null) {
                return;
            }
            try {
                handleAction(action, null);
            } catch (Throwable e) {
                e.printStackTrace();
                onError(e);
            }
        }
    }

    protected abstract void handleAction(int action, Object obj);

    public void onError(Throwable e) {
        finish();
    }

    /**
     * 从 start() 起经过的毫秒数
     */
    public long getElapsed() {
        return SystemClock.elapsedRealtime() - startTime;
    }

    /**
     * 整个流程的最长时间，到时由 cancelMainTask() 结束
     */
    protected abstract long getTimeout();

    public boolean isFinished() {
        return finished;
    }

    public void cancelMainTask() {
        finish();
    }

    public void finish() {
        // Check and set under the lock makes a second call, say the timeout after an error, return
        // early.
        synchronized (pendingTasks) {
            if (finished) {
                return;
            }
            finished = true;
        }
        DeviceHandler.getHandler().removeCallbacks(timeoutRunnable);
        onEnd();
        if (scanListener != null) {
            scanListener.onScanFinished();
        }
    }

    /**
     * 流程结束时调用，子类在此释放资源
     */
    public void onEnd() {
    }
}
