/*
 * Opens a GATT connection to the BluetoothDevice taken from the scan result. performUnlock calls
 * connect with gattCallback, then blocks in waitForConnectState. The callback stores the new state
 * under getLock() and calls notifyStateChange to wake it. A connected state returns 1. A
 * disconnect or a failed connect call uses up one retry, and running out of retries returns 0.
 */
package com.torsano.accesscontrol.blescan.core;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;
import android.os.SystemClock;

import com.torsano.accesscontrol.cnew.action.params.ActionParams;
import com.torsano.accesscontrol.door.error.DoorException;
import com.torsano.accesscontrol.util.BluetoothHelper;
import com.torsano.accesscontrol.entity.AccessConfig;

public class BleConnectStep extends BaseScanTask {

    /**
     * Written by both the callback and performUnlock under getLock(); read by performUnlock's
     * switch and by onOverTimeIntercept.
     */
    int connectState = BluetoothGatt.STATE_DISCONNECTED;
    BluetoothGatt gatt;

    BluetoothHelper.GattCallback gattCallback = new BluetoothHelper.GattCallback() {

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, final int newState) {

            // Queried only for the log line below.
            int gatState = getBluetoothHelper().getManager().getConnectionState(device, BluetoothProfile.GATT);
            log("bluetooth connectState newState:" + newState + "  gatState:" + gatState);

            synchronized (getLock()) {
                // Only events for the target address change connectState, but notifyStateChange
                // runs for every event, so a wake-up from another device leaves the state at
                // CONNECTING and the loop waits again.
                if (device.getAddress().equals(gatt.getDevice().getAddress())) {
                    log("bluetoothEnter");
                    connectState = newState;
                    BleConnectStep.this.gatt = gatt;
                }
                notifyStateChange();
            }
        }

    };

    BluetoothDevice device;

    public BleConnectStep(AccessController accessController, ActionParams params) {
        super(accessController, params);
        this.device = (BluetoothDevice) getParams().getScanDevice().getScanResult();
    }

    @Override
    protected int onOverTimeIntercept() {
        // A timeout during connecting tears down the pending connection; a connected or
        // disconnected state is left alone here.
        if (connectState == BluetoothGatt.STATE_CONNECTING) {
            log("In Ble Connect onOverTimeIntercept");
            disconnectGatt();
        }
        return super.onOverTimeIntercept();
    }

    @Override
    protected int performUnlock() throws DoorException {

        getBluetoothHelper().prepare();

        log("Trying to create a new connection " + device.getName() + "  " + device.getAddress());
        getReporter().report("connectStart", 1200);

        AccessConfig localConfig = getConfig();
        log(localConfig.getDescription());

        // The loop makes retryCount + 1 attempts: with 2, the counter goes 2 to 1, 1 to 0, 0 to
        // -1, and the third failure breaks out.
        int reTryCount = localConfig.getRetryCount();

        int result = 0;
        while (true) {

            log("connect doing connectDevice");

            synchronized (getLock()) {
                // Reset before each attempt so that a DISCONNECTED left by the previous attempt
                // cannot end this attempt's wait loop at once.
                connectState = BluetoothGatt.STATE_CONNECTING;
            }
            boolean connectDevice = getBluetoothHelper().connect(device, gattCallback);


            if (!connectDevice) {
                getReporter().report("connectInitError");
                SystemClock.sleep(200);
            } else {
                boolean loop = true;
                do {
                    this.waitForConnectState();
                    switch (connectState) {
                        case BluetoothGatt.STATE_CONNECTED:
                            // Clears pending helper work before reporting success.
                            getBluetoothHelper().cancelPending();
                            log("connect success");
                            return 1;
                        case BluetoothGatt.STATE_DISCONNECTED:
                            log("connect disconnect");
                            getReporter().report("disconnect");
                            loop = false;
                            SystemClock.sleep(200);
                            break;
                        // STATE_CONNECTING and STATE_DISCONNECTING keep waiting for the next state
                        // change.
                        default:
                            break;
                    }
                } while (loop);
            }

            reTryCount--;
            if (reTryCount < 0) {
                break;
            }
        }

        // Still 0 here; success returns 1 from inside the loop.
        return result;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disconnects only when getState() returns 14.
        if (getState() == 14) {
            log("BleConnectEvent onDestroy");
            disconnectGatt();
        }
    }

    private void disconnectGatt() {
        getBluetoothHelper().close();
        getBluetoothHelper().disconnect();
    }
}
