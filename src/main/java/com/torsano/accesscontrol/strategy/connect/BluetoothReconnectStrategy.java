/*
 * Connects to the Bluetooth device from the scan manager's record and keeps reconnecting on drops,
 * up to a retry cap and a 30 s deadline. attach must run first to fill controller, device,
 * gattManager and startTime. execute calls connect once per attempt. The callback handles events
 * directly rather than posting them to the host: a connected event posts action 4, and a drop
 * either reconnects after 200 ms or, past the cap, posts action 1 after 1 s. isDone never reports
 * completion and only tears the attempt down once 30 s have passed since attach.
 */
package com.torsano.accesscontrol.strategy.connect;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;
import android.os.SystemClock;
import android.util.Log;

import com.torsano.accesscontrol.AccessControlHelper.NotificationType;
import com.torsano.accesscontrol.entity.AccessConfig;
import com.torsano.accesscontrol.util.BluetoothHelper;
import com.torsano.accesscontrol.util.BluetoothHelper.GattCallback;
import com.torsano.accesscontrol.reader.base.AccessRecord;
import com.torsano.accesscontrol.task.ScanAction;
import com.torsano.accesscontrol.task.ScanManager;
import com.torsano.accesscontrol.task.TaskHost;

public class BluetoothReconnectStrategy implements ScanAction {
    private TaskHost controller;
    private ScanManager connectionInfo;
    private AccessRecord deviceInfo;
    private BluetoothDevice device;

    private boolean cancelled = false;
    private boolean timedOut = false;

    private BluetoothHelper gattManager;
    private AccessConfig config;

    public BluetoothReconnectStrategy(AccessConfig config) {
        this.config = config;
    }

    @Override
    public void execute() {
        createConnection();
    }

    private final int STATE_IDLE = -1, STATE_CONNECTED = 1, STATE_CONNECTING = 2, STATE_DISCONNECTED = 3;
    private int state = STATE_IDLE;//蓝牙开锁状态机
    private final int CONNECT_TIMEOUT = 4000;//连接超时

    private void createConnection() {
        Log.i("sam", "------------------>重连次数" + retryCount);
        // Each attempt is a single connect call, and every later attempt is started from this
        // callback through retryConnect.
        gattManager.connect(device, new GattCallback() {
            @Override
            public void onConnectionStateChange(final BluetoothGatt gatt, int status, final int newState) {
                Log.i("sam", "------------------>status" + status);
                // Success is taken on a connected event unless cancelled; state is set here but
                // not consulted before accepting.
                if (!cancelled && newState == BluetoothProfile.STATE_CONNECTED) {//连接成功
                    state = STATE_CONNECTED;//设置为已经连接
                    controller.log("bluetooth connected successful.");
                    gattManager.close();
                    controller.postAction(4);
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED && !cancelled) {//非正常状态下收到连接连接，则主动断开连接再重连
                    Log.i("sam", "bluetooth disconnect");
                    state = STATE_DISCONNECTED;
                    // retryCount counts reconnects. Starting from 0, drops one through six each
                    // reconnect, raising the count to 6. The seventh drop sees 6 > 5 and posts
                    // action 1 after a 1 s pause instead.
                    if (retryCount > 5) {
                        SystemClock.sleep(1000);
                        controller.postAction(1);
                    } else {
                        SystemClock.sleep(200);
                        retryConnect();
                    }

                } else {
                    controller.log("other connection fault");
                }
            }
        });

    }

    private int retryCount = 0;

    /**
     * Marks the state as connecting and runs execute again, which issues a new connect with a new
     * callback.
     */
    private void reconnect() {
        state = STATE_CONNECTING;//正在连接中
        execute();
    }

    /**
     * The count is raised before reconnecting; it is the value the cap in the callback reads.
     */
    private void retryConnect() {
        retryCount++;
        reconnect();
    }

    @Override
    public void attach(TaskHost controller) {
        connectionInfo = controller.getScanManager();
        deviceInfo = connectionInfo.getCallback();
        device = (BluetoothDevice) deviceInfo.getId();
        this.controller = controller;
        gattManager = BluetoothHelper.getInstance(controller.getContext());
        startTime = System.currentTimeMillis();
    }

    private long startTime;

    @Override
    public boolean isDone() {
        long elapsedTime = System.currentTimeMillis() - startTime;//开锁超时
        // After 30 s from attach, pending GATT work is cancelled and the link is disconnected,
        // with 0.5 s and 1.5 s pauses between the steps, before action 0 is posted. The method
        // still returns false.
        if (elapsedTime > 30000) {
            //断开连接
            if (gattManager != null) {
                gattManager.cancelPending();
                SystemClock.sleep(500);
                gattManager.disconnect();
                SystemClock.sleep(1500);
                controller.postAction(0);
            }
        }
        return false;

    }

    @Override
    public void cancel() {
        // The cancelled flag keeps later callbacks from posting success or reconnecting; the
        // helper is then closed.
        disconnect();
        cancelled = true;
        gattManager.close();
    }

    @Override
    public void stop() {
        disconnect();
        controller.notifyEvent(NotificationType.PLEASE_RETRY_AFTER_NEAR_THE_DOOR);
        controller.notifyEvent(NotificationType.OPERATE_OVERTIME);
        controller.log("connect over time");
    }

    private void disconnect() {
        // Here disconnect only cancels pending helper work and does nothing once connected; the
        // actual GATT disconnect is issued in isDone.
        if (state != STATE_CONNECTED) {
            state = STATE_DISCONNECTED;
            gattManager.cancelPending();
        }
    }
}
