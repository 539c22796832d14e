/*
 * Connects the phone to the Wi-Fi network of the scanned device and, if required, waits until its
 * signal passes a threshold. performUnlock registers a broadcast receiver that keeps the latest
 * NetworkInfo, then loops until the configured timeout. Each pass re-adds or reconnects the
 * network through WifiConnector and checks the stored state for the target SSID. Once connected it
 * returns 1 directly when keepTrying is false; otherwise it returns the result of approachTarget.
 * The receiver is unregistered in onDestroy.
 */
package com.torsano.accesscontrol.blescan.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;

import com.torsano.accesscontrol.cnew.action.params.ActionParams;
import com.torsano.accesscontrol.cnew.action.params.ScanDevice;
import com.torsano.accesscontrol.door.error.DoorException;
import com.torsano.accesscontrol.cnew.helper.WifiConnector;
import com.torsano.accesscontrol.cnew.helper.WifiState;
import com.torsano.accesscontrol.cnew.model.ConnectConfig;

/**
 * 连接wifi和接近目标
 *
 *
 */
public class WifiConnectTask extends BaseScanTask {

    /**
     * Null means no receiver is registered; the receiver ignores broadcasts once this is cleared.
     */
    private WifiStateReceiver stateReceiver;
    /**
     * Written by the receiver and read by the connect loop; null until the first network-state
     * broadcast arrives.
     */
    private NetworkInfo lastNetworkInfo = null;
    /**
     * When true, being connected is not enough and approachTarget must also succeed.
     */
    private boolean keepTrying;
    private boolean isWifiConnected = false;
    /**
     * Only the first addWifiConfig call removes an existing saved configuration and passes true to
     * connectToScanResult.
     */
    private boolean firstAttempt = true;
    private ScanDevice currentDevice;
    private ScanResult targetScanResult;
    private String targetSsid;

    public WifiConnectTask(AccessController controller, ActionParams params,
                           boolean selfChanged) {
        super(controller, params);
        // The scan device's raw object must be a Wi-Fi ScanResult; its SSID is stored without
        // quotes for comparison.
        this.targetScanResult = (ScanResult) this.getParams().getScanDevice().getRawDevice();
        this.targetSsid = WifiState.stripQuotes(this.targetScanResult.SSID);
        this.keepTrying = selfChanged;
        this.currentDevice = this.getParams().getScanDevice();
    }

    @Override
    protected int performUnlock() throws DoorException {
        String commKey = this.currentDevice.getDeviceId();
        ConnectConfig profile = this.getConfig().getConnectConfig(commKey);
        this.registerStateReceiver();
        this.getWifiState().rememberReconnectNetwork(this.targetSsid);
        long startTime = System.currentTimeMillis();
        int disconnectInterval = 0;
        int retryInterval = 0;
        // The timeout is compared with wall-clock milliseconds since the loop started; running
        // out, or the task finishing, returns 5.
        while (System.currentTimeMillis() - startTime < this.getConfig().getTimeout()) {
            ++disconnectInterval;
            ++retryInterval;
            if (this.isFinished()) {
                return 5;
            }
            if (this.isWifiConnected) {
                if (!this.keepTrying) {
                    return 1;
                }
                int approachResult = this.approachTarget();
                // Code 2 from approachTarget means no connection info was found, so the loop goes
                // on reconnecting; any other code ends the task.
                if (approachResult != 2) {
                    return approachResult;
                }
            }
            // This counter only grows, so the current network is disconnected once, on the third
            // pass.
            if (disconnectInterval == 3) {
                this.log("disconnect cur wifi");
                this.getWifiState().getWifiManager().disconnect();
            }
            boolean connectResult = this.addWifiConfig(profile, this.targetScanResult);
            if (connectResult) {
                this.log("\u6dfb\u52a0\u914d\u7f6e\u6210\u529f " + this.targetSsid);
                // On every fifth successful pass, the state is polled up to five times 100 ms
                // apart. A failed pass does not reset the counter, so the next success after it
                // also polls.
                if (retryInterval >= 5) {
                    this.log("sleep long time");
                    for (int sleepCount = 0; sleepCount < 5; ++sleepCount) {
                        this.isWifiConnected = this.isConnectedToTarget();
                        if (this.isWifiConnected) {
                            break;
                        }
                        SystemClock.sleep(100);
                    }
                    retryInterval = 0;
                }
                this.isWifiConnected = this.isConnectedToTarget();
                StringBuilder append = new StringBuilder("connect WIFI result ")
                        .append(this.isWifiConnected);
                this.log(append.toString());
                // A successful pass skips the 200 ms sleep and loops at once.
                continue;
            }
            StringBuilder append = new StringBuilder()
                    .append(this.targetSsid);
            this.log(append.toString());
            // After a failed add, the loop waits 200 ms before retrying.
            SystemClock.sleep(200);
        }
        return 5;
    }

    /**
     * On the first attempt an existing saved configuration for the target is removed and saved
     * away. If both succeed, the new-network path is taken. If either fails, or on later attempts,
     * a found configuration is connected directly, and otherwise a new one is built from the scan
     * result.
     */
    private boolean addWifiConfig(ConnectConfig config, ScanResult scanResult) {
        WifiManager wifiManager = this.getWifiState().getWifiManager();
        Context context = this.getContext();
        WifiConfiguration configuration = WifiConnector.findMatchingScanConfig(wifiManager, this.targetScanResult, null);

        boolean success;
        if (configuration != null && this.firstAttempt) {
            String message = new StringBuilder("wifiConfig:").append(configuration.toString()).toString();
            this.log(message);
            success = wifiManager.removeNetwork(configuration.networkId);
            if (success) {
                success = wifiManager.saveConfiguration();
            }

            if (success) {
                configuration = null;
            }

            message = new StringBuilder("remove wifiConfig result ").append(success).toString();
            this.log(message);
        }

        if (configuration != null) {
            this.log("connectToConfiguredNetwork");
            success = WifiConnector.connectNetwork(context, wifiManager, configuration, false);
        } else {
            this.log("connectToNewNetwork");
            // The system setting for kept open networks is read with a default of 10 and passed to
            // connectToScanResult.
            int openNetworksKept = Settings.Secure.getInt(context.getContentResolver(),
                    "wifi_num_open_networks_kept", 10);
            success = WifiConnector.connectToScanResult(context, config.getHost(), wifiManager, scanResult,
                    config.getSerial(), openNetworksKept, this.firstAttempt);
        }

        this.firstAttempt = false;
        return success;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.unregisterStateReceiver();
    }

    /**
     * True only when the last broadcast state is CONNECTED and either the broadcast's SSID or the
     * current SSID equals the target. The broadcast SSID falls back to the current SSID when the
     * broadcast has no extra info.
     */
    private boolean isConnectedToTarget() throws DoorException {
        boolean result = false;
        NetworkInfo networkInfo = this.lastNetworkInfo;

        if (networkInfo == null) {
            return false;
        } else {
            if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                String extraInfo = this.lastNetworkInfo.getExtraInfo();
                String ssid;
                if (!TextUtils.isEmpty(extraInfo)) {
                    ssid = WifiState.stripQuotes(extraInfo);
                } else {
                    ssid = this.getWifiState().getCurrentSsid();
                }

                if (ssid.equals(this.targetSsid) || this.getWifiState().getCurrentSsid().equals(this.targetSsid)) {
                    StringBuilder skipSsid = new StringBuilder("receiveWifi ")
                            .append(ssid);
                    this.log(skipSsid.toString());
                    result = true;
                }
            }

            return result;
        }
    }

    private void registerStateReceiver() {
        // Registering only when no receiver exists keeps repeated calls from adding a second
        // receiver.
        if (stateReceiver == null) {
            stateReceiver = new WifiStateReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            getContext().registerReceiver(stateReceiver, intentFilter);
        }
    }

    private void unregisterStateReceiver() {
        try {
            if (stateReceiver != null) {
                getContext().unregisterReceiver(stateReceiver);
                stateReceiver = null;
            }
        } catch (Throwable e) {
            stateReceiver = null;
            e.printStackTrace();
        }
    }

    /**
     * Lowers the threshold by 10 when checkAccess fails. It then tries up to six rounds 500 ms
     * apart, taking the higher of the stored rssi and the current reading and succeeding when that
     * is above the threshold. Example: threshold -60 becomes -70, stored -80; readings -75 then
     * -68 give -75 (fail) then -68 (success), and -68 is stored. After six failures the last value
     * is stored and 9 is returned.
     */
    private int approachTarget() {
        int threshold = getParams().computeCode(this.currentDevice);
        if (!this.getParams().checkAccess(this.currentDevice)) {
            this.log("is in long distance " + threshold);
            threshold -= 10;
        }

        this.log("approaching ");
        int approachSteps = 6;
        int rssi;

        for (rssi = 0; approachSteps-- > 0; SystemClock.sleep(500L)) {
            if (this.isFinished()) {
                return 5;
            }

            WifiInfo wifiInfo = this.getWifiState().getConnectionInfoFor(this.getContext(),
                    targetSsid, false);
            // Connection info is re-queried up to three more times, 150 ms apart, before giving up
            // with 2.
            int retryCount = 3;
            while (retryCount-- > 0 && (wifiInfo == null)) {
                if (this.isFinished()) {
                    return 5;
                }
                SystemClock.sleep(150);
                wifiInfo = this.getWifiState().getConnectionInfoFor(getContext(), targetSsid, false);
            }
            if (wifiInfo == null) {
                return 2;
            }
            this.log("approaching rssi " + wifiInfo.getRssi());
            // A threshold at or below -78 needs no approach, and 1 is returned on the first
            // reading.
            if (threshold <= -78) {
                this.log("approaching no need to approach ");
                return 1;
            }

            int storeRssi = this.getParams().getRssi();
            rssi = storeRssi < wifiInfo.getRssi() ? wifiInfo.getRssi() : storeRssi;
            if (rssi > threshold) {
                this.log("approaching successful ");
                this.getParams().setRssi(rssi);
                return 1;
            }

            this.log("approaching failed");
        }
        this.getParams().setRssi(rssi);
        return 9;
    }

    final class WifiStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts arriving after unregistration are ignored.
            if (stateReceiver == null) {
                return;
            }
            // Only broadcasts carrying NetworkInfo update the state; others, such as Wi-Fi on and
            // off changes, are dropped.
            NetworkInfo info = intent
                    .getParcelableExtra("networkInfo");
            if (info == null) {
                return;
            }

            StringBuilder sb = new StringBuilder()
                    .append("receive wifi state ").append(info.getExtraInfo()).append("  ")
                    .append(info.getState());
            log(sb.toString());
            lastNetworkInfo = info;
        }
    }
}
