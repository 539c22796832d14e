/*
 * Opens a GATT connection to the Bluetooth device held in the scan manager's record and reports
 * the outcome to the task host as an action code. attach must run before execute, because it fills
 * controller, device, gattManager and startTime. execute hands the device to the shared
 * BluetoothHelper with a callback. Each connection-state change is posted back to the host as a
 * ScanTask, which moves the private state machine and either posts action 4 on success or retries
 * after a drop. isDone never reports completion and forces one retry decision once 8 s pass
 * without a connection. cancel and stop tear the link down.
 */
package com.torsano.accesscontrol.strategy.connect;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;
import android.os.SystemClock;

import com.torsano.accesscontrol.AccessControlHelper.NotificationType;
import com.torsano.accesscontrol.entity.AccessConfig;
import com.torsano.accesscontrol.util.BluetoothHelper;
import com.torsano.accesscontrol.util.BluetoothHelper.GattCallback;
import com.torsano.accesscontrol.reader.base.AccessRecord;
import com.torsano.accesscontrol.task.ScanAction;
import com.torsano.accesscontrol.task.ScanManager;
import com.torsano.accesscontrol.task.ScanTask;
import com.torsano.accesscontrol.task.TaskHost;

public class BluetoothConnectStrategy implements ScanAction {
    private TaskHost controller;
    private ScanManager connectionInfo;
    private AccessRecord deviceInfo;
    private BluetoothDevice device;

    /**
     * Set by cancel; once true, later callbacks can no longer post success or start a retry.
     */
    private boolean cancelled = false;
    /**
     * Makes the 8 s check in isDone fire at most once per instance.
     */
    private boolean timedOut = false;

    private BluetoothHelper gattManager;
    private AccessConfig config;

    public BluetoothConnectStrategy(AccessConfig config) {
        this.config = config;
    }

    @Override
    public void execute() {
        createConnection();
    }

    /**
     * state only ever takes these four values, and CONNECTED is final: disconnect() does nothing
     * once it is set, and the callback does not accept a second connected event.
     */
    private final int STATE_IDLE = -1, STATE_CONNECTED = 1, STATE_CONNECTING = 2, STATE_DISCONNECTED = 3;
    private int state = STATE_IDLE;//蓝牙开锁状态机
    private final int CONNECT_TIMEOUT = 4000;//连接超时

    private void createConnection() {
        controller.log("Trying to create a new connection.");
        state = STATE_CONNECTING;//设置为正在连接
        retryCount++;
        // tryTimes is checked with post-decrement after each attempt, so connect is called at most
        // six times (the first pass, then checks at 5 down to 1), with 200 ms between failed
        // calls.
        int tryTimes = 5;//重试次数
        boolean postResult = false;
        do {
            //连接失败时重试
            postResult = gattManager.connect(device, new GattCallback() {
                @Override
                public void onConnectionStateChange(final BluetoothGatt gatt, int status, final int newState) {
                    // The handling is posted to the host as a ScanTask, so the state checks and
                    // the retry, including its 200 ms sleep, run through the controller rather
                    // than inside the GATT callback.
                    controller.post(new ScanTask() {
                        @Override
                        public void run() {

                            controller.log("bluetooth connecting. " + gatt.getDevice().getName() + " " + " " + newState);
                            if (state != STATE_CONNECTED) {
                                controller.log("no connecting");
                            }
                            // Success is accepted only once and only while not cancelled; the
                            // helper is closed right away and action 4 hands control on.
                            if (state != STATE_CONNECTED && !cancelled && newState == BluetoothProfile.STATE_CONNECTED) {//连接成功
                                state = STATE_CONNECTED;//设置为已经连接
                                controller.log("bluetooth connected successful.");
                                gattManager.close();
                                controller.postAction(4);

                            } else if (newState == BluetoothProfile.STATE_DISCONNECTED && !cancelled && state != STATE_CONNECTED && state != STATE_DISCONNECTED) {//非正常状态下收到连接连接，则主动断开连接再重连
                                // A drop is retried only while connecting or idle. Because
                                // disconnect() sets DISCONNECTED before asking the helper to
                                // disconnect, the drop that follows its own teardown falls into
                                // the else branch and does not start another retry.
                                controller.log("bluetooth disconnect");
                                state = STATE_DISCONNECTED;
                                SystemClock.sleep(200);//延迟重连
                                retryConnect();
                            } else {//其他
                                // An unexpected state during connecting resets to IDLE, which
                                // keeps a later drop eligible for a retry.
                                if (state == STATE_CONNECTING && newState != BluetoothProfile.STATE_CONNECTING) {
                                    state = STATE_IDLE;
                                }
                                controller.log("other connection fault");
                            }
                        }
                    });
                }
            });
            if (!postResult)
                SystemClock.sleep(200);
        } while (tryTimes-- > 0 && !postResult);
        // All six connect calls failed, so stop raises the overtime notices and action 5 is
        // posted.
        if (!postResult) {
            state = STATE_IDLE;
            controller.log("create connection failed");
            stop();
            controller.postAction(5);
        }
    }

    private int retryCount = 0;

    /**
     * Re-enters execute with state already CONNECTING; execute then runs the whole connect loop
     * again with a fresh callback.
     */
    private void reconnect() {
        controller.log("executeReconnect");
        retryCount++;
        state = STATE_CONNECTING;//正在连接中
        execute();
    }

    private long startTime;

    /**
     * Chooses between giving up and retrying. If the host's elapsed time has reached the
     * configured retry limit, action 5 and result 2 are sent. Otherwise, if 8 s have passed since
     * attach, action 0 and result 2 are sent. Otherwise the link is dropped and rebuilt. Example:
     * with a 10 s limit, the host at 3 s and 5 s since attach, it reconnects.
     */
    private void retryConnect() {
        controller.log("connect retry");
        if (controller.elapsedTime() >= config.getRetryLimit()) {
            controller.postAction(5);
            stop();
            controller.notifyResult(2);
        } else if (System.currentTimeMillis() - startTime >= 8000) {
            controller.postAction(0);
            controller.notifyResult(2);
        } else {
            disconnect();
            reconnect();
        }
    }

    @Override
    public void attach(TaskHost controller) {
        connectionInfo = controller.getScanManager();
        deviceInfo = connectionInfo.getCallback();
        device = (BluetoothDevice) deviceInfo.getId();
        this.controller = controller;
        gattManager = BluetoothHelper.getInstance(controller.getContext());
        // Base time for both 8 s checks, the one in retryConnect and the one in isDone.
        startTime = System.currentTimeMillis();
    }

    @Override
    public boolean isDone() {
        long elapsedTime = System.currentTimeMillis() - startTime;//开锁超时
        // Once 8 s pass without a connection, it disconnects and calls retryConnect. Since 8 s
        // have then passed, that call can only end with action 5 or action 0, never with another
        // reconnect.
        if (state != STATE_CONNECTED && !timedOut && elapsedTime > 8000) {
            timedOut = true;
            disconnect();
            retryConnect();
        }
        return false;
    }

    @Override
    public void cancel() {
        // The cancelled flag keeps any callback still in flight from posting success or retrying;
        // the helper is then closed.
        disconnect();
        cancelled = true;
        gattManager.close();
    }

    @Override
    public void stop() {
        // Only tears down and raises two notices; the action code is left to the caller
        // (createConnection or retryConnect).
        disconnect();
        controller.notifyEvent(NotificationType.PLEASE_RETRY_AFTER_NEAR_THE_DOOR);
        controller.notifyEvent(NotificationType.OPERATE_OVERTIME);
        controller.log("connect over time");
    }

    private void disconnect() {
        // Once connected, the link is left alone, so cancel or stop after success do not cut it.
        if (state != STATE_CONNECTED) {
            state = STATE_DISCONNECTED;
            gattManager.cancelPending();
            gattManager.disconnect();
        }
    }
}
