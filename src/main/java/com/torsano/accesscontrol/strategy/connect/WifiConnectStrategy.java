/*
 * Joins the Wi-Fi network found by the scan, then checks the signal strength before letting the
 * flow continue. attach reads the target SSID and BSSID from the scan record, sets the wait window
 * and starts the clock. execute either starts the signal check at once when already on that SSID,
 * or writes a network configuration and registers a receiver for Wi-Fi broadcasts. The receiver
 * starts the signal check when the connected SSID matches, and otherwise re-runs execute. isDone
 * ends the action after the wait window and nudges the codec to reconnect every 2 s until then.
 * finish reports failure once, whichever path calls it first.
 */
package com.torsano.accesscontrol.strategy.connect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;

import com.torsano.accesscontrol.AccessControlHelper.NotificationType;
import com.torsano.accesscontrol.entity.AccessConfig;
import com.torsano.accesscontrol.device.RssiChecker;
import com.torsano.accesscontrol.util.SsidCodec;
import com.torsano.accesscontrol.reader.base.AccessRecord;
import com.torsano.accesscontrol.task.ScanAction;
import com.torsano.accesscontrol.task.ScanManager;
import com.torsano.accesscontrol.task.ScanTask;
import com.torsano.accesscontrol.task.TaskHost;

public class WifiConnectStrategy implements ScanAction {
    private TaskHost controller;
    private AccessRecord scanInfo;
    private ScanManager connectionInfo = null;

    /**
     * Window in ms after which isDone returns true: 7 s when the scan manager's flag is set,
     * otherwise 10 s.
     */
    private long waitTime;

    /**
     * Guards finish so that its notifications and results go out at most once.
     */
    private boolean finished = false;
    private SsidCodec wifiManager;
    private WifiStateReceiver receiver;
    private String ssid;
    private String bssid;//mac地址

    private AccessConfig config;
    /**
     * Time of the last reconnect nudge; it is set when the receiver is registered and after each
     * nudge in isDone.
     */
    private long lastRetryTime;

    public WifiConnectStrategy(AccessConfig config, boolean keepConfig) {
        this.config = config;
        this.keepConfig = keepConfig;
    }

    /**
     * When true, attach leaves the codec's security setting as it is.
     */
    private boolean keepConfig;

    @Override
    public void attach(TaskHost controller) {
        this.controller = controller;
        wifiManager = SsidCodec.getInstance(controller.getContext());
        if (!keepConfig) {
            wifiManager.applySecurity(config.getSecurityType());
        }
        connectionInfo = controller.getScanManager();
        if (connectionInfo.isFlag()) {
            waitTime = 7 * 1000;
        } else {
            waitTime = 10 * 1000;//10秒超时
        }
        scanInfo = connectionInfo.getCallback();
        ssid = (String) scanInfo.getId();
        // The payload is cast to ScanResult; its BSSID ties the added configuration to the access
        // point seen in the scan.
        bssid = ((ScanResult)scanInfo.getPayload()).BSSID;
        controller.log("startConnect init waitTime " + waitTime);
        this.startTime = System.currentTimeMillis();//计时开始
    }

    private long startTime;

    @Override
    public void execute() {
        String s = wifiManager.getCurrentSsid();
        // A null current SSID counts as a mismatch, so the network gets configured.
        if (s == null || !ssid.equals(s)) {
            boolean state = false;
            // The configuration looked up is the one for the currently connected SSID, not the
            // target, and it is the one removed before each add.
            WifiConfiguration configuration = wifiManager.getConfiguration(s);
            // i-- > 0 allows five add attempts, and the first success breaks out of the loop.
            int i = 5;
            while (i-- > 0) {
                if (configuration != null) {//移除不匹配的配置
                    controller.log("移除配置 " + configuration.toString());
                    wifiManager.removeNetwork(configuration.networkId);
                }
                if (wifiManager.addNetwork(config, ssid, bssid)) {
                    controller.log("添加配置成功 " + ssid);
                    state = true;
                    break;
                } else controller.log("添加配置失败 " + ssid);
            }
            if (state) {//连接指定wifi
                // After a successful add, the outcome is left to the broadcast receiver and to
                // isDone; lastRetryTime starts the 2 s nudge interval from this moment.
                registerReceiver2();
                lastRetryTime = System.currentTimeMillis();
            } else {
                // All five adds failed, so a non-timeout failure is reported and action 5 is
                // posted.
                finish(false);
                controller.postAction(5);
            }
        } else {
            controller.log("wifi already connect " + s);
            startApproach();
        }
    }

    private void registerReceiver2() {
        //监听 android.net.wifi.STATE_CHANGE
        receiver = new WifiStateReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        controller.getContext().registerReceiver(receiver, intentFilter);
    }

    @Override
    public boolean isDone() {
        // Timing runs from attach, so time spent in execute counts toward the window. Example:
        // with a 10 s window, calls 2 s apart each nudge the codec until the 10 s mark, after
        // which true is returned. If execute went straight to the signal check, lastRetryTime is
        // still 0, so the first call nudges at once.
        if ((System.currentTimeMillis() - startTime) > waitTime) {//超时未连接成功，return
            return true;
        } else {
            if ((System.currentTimeMillis() - lastRetryTime) >= 2000) {
                controller.log("retryConnect");
                lastRetryTime = System.currentTimeMillis();
                wifiManager.retryConnect();
            }
        }
        return false;
    }

    @Override
    public void cancel() {
        unregisterReceiver();
    }

    private void unregisterReceiver() {
        try {
            // Setting receiver to null also makes any broadcast still being delivered return early
            // in onReceive. A failure to unregister is printed and ignored.
            if (receiver != null) {
                controller.getContext().unregisterReceiver(receiver);
                receiver = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stop() {
        controller.log("onOverTime ");
        finish(false);
    }

    /**
     * Drops the current receiver before posting execute as a new task, so only the receiver
     * created by that new run stays registered.
     */
    private void reconnect() {
        unregisterReceiver();
        controller.post(new ScanTask() {
            @Override
            public void run() {
                execute();
            }
        });
    }

    /**
     * timeout true means the signal check ran out (too far away, result 4); false means
     * configuring failed or the action ran over time (result 2).
     */
    private void finish(boolean timeout) {
        boolean notify;
        // A synchronized test-and-set, so only the first caller goes on to disconnect and notify.
        synchronized (this) {
            if (finished) {
                return;
            }
            notify = true;
            finished = true;
        }

        wifiManager.disconnect();

        final int rssi = connectionInfo.getMode();

        //信号过弱时不提示靠近
        if (rssi < -60) {
            notify = false;
        }
        if (!timeout) {
            if (notify) controller.notifyEvent(NotificationType.PLEASE_RETRY_AFTER_NEAR_THE_DOOR);
            notifyResult(2);
        } else {
            if (notify) controller.notifyEvent(NotificationType.BE_TOO_FAR_AWAY);
            notifyResult(4);
        }
        controller.notifyEvent(NotificationType.OPERATE_OVERTIME);
    }

    private void notifyResult(int reason) {
        controller.notifyResult(reason);
    }

    private void startApproach() {
        controller.post(new ScanTask() {
            // retries bounds the check loop to six passes. It is a field of the posted task, so
            // each startApproach starts with a fresh count.
            private int retries = 6;
            private final int interval = 500;

            @Override
            public void run() {
                // The distance threshold comes from the strongest RSSI code in the scan record;
                // after a scan timeout it is lowered by 10, so a computed 30 becomes 20.
                int maxRssi = scanInfo.getCode();
                int preDistance = config.calculateDistance(maxRssi);
                RssiChecker evaluator;
                if (connectionInfo.isScanTimeout()) {
                    controller.log("is in long distance " + preDistance);
                    evaluator = new RssiChecker(1, preDistance - 10);
                } else {
                    controller.log("is in short distance " + preDistance);
                    evaluator = new RssiChecker(1, preDistance);
                }
                connectionInfo.markScanTime();
                controller.log("approaching ");
                int curRssi = 0;
                while (retries-- > 0) {
                    WifiInfo info = wifiManager.queryWifiInfo(controller.getContext(), ssid, false);
                    if (info == null) {
                        // With post-decrement, retries is 3 on the third pass, so missing Wi-Fi
                        // info on that pass re-runs the connection. On other passes it waits 50 ms
                        // and uses up the pass.
                        if (retries == 3) {//重新连接
                            reconnect();
                            return;
                        } else {
                            SystemClock.sleep(50);
                        }
                        continue;
                    }
                    controller.log("approaching rssi " + info.getRssi());
                    if (config.getMinRssi() <= -78) {//信号弱的情况
                        controller.log("approaching no need to approach ");
                        controller.postAction(4);
                        return;
                    }
                    // Only the last slot of rssis is filled and times stays all zero; whether that
                    // passes is decided by the evaluator.
                    long[] times = new long[6];
                    double[] rssis = new double[6];
                    int modeRssi = connectionInfo.getMode();//wifi扫描时的信号强度
                    // Example: a scan mode of -65 and a live -58 give -58.
                    curRssi = modeRssi < info.getRssi() ? info.getRssi() : modeRssi;//取最大值
                    rssis[5] = curRssi;
                    if (evaluator.check(times, rssis)) {
                        controller.log("approaching successful ");
                        // The accepted RSSI replaces the stored mode before action 4 is posted.
                        connectionInfo.setMode(curRssi);
                        controller.postAction(4);
                        return;
                    } else {
                        controller.log("approaching failed");
                    }
                    SystemClock.sleep(500);
                }
                // Every pass failed the check. The last RSSI is stored, which finish then reads to
                // decide on the nearness hint, and the outcome is a timeout failure with action 5.
                connectionInfo.setMode(curRssi);
                finish(true);
                controller.postAction(5);
            }
        });
    }

    /**
     * Acts only on network-state broadcasts that report a connection; other Wi-Fi broadcasts are
     * just logged.
     */
    final class WifiStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The lock is the receiver instance itself, so it only serializes broadcasts to this
            // receiver. The null check drops broadcasts that arrive after unregisterReceiver.
            synchronized (this) {
                if (receiver == null) {
                    return;
                }
                if (intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                    if (config == null) return;
                    Parcelable parcelableExtra = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                    if (null != parcelableExtra) {
                        NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
                        NetworkInfo.State state = networkInfo.getState();
                        boolean isConnected = state.equals(NetworkInfo.State.CONNECTED);
                        if (isConnected) {//连接了wifi之后
                            String ssid2 = networkInfo.getExtraInfo();
                            if (!TextUtils.isEmpty(ssid2)) {
                                ssid2 = SsidCodec.decode(ssid2);
                            } else {
                                ssid2 = SsidCodec.decode(wifiManager.getConnectedSsid());//如果为空,则再去判断
                            }
                            if (ssid2.equals(ssid)) {//goto approaching
                                controller.log("start wait sSid " + ssid2);
                                // The receiver is removed right after the check is posted, so
                                // later broadcasts cannot start a second check.
                                startApproach();
                                unregisterReceiver();
                            } else {
                                controller.log("retryConnect connectWifi");
                                // Connected to some other network, so the target is configured
                                // again through a fresh run of execute.
                                reconnect();
                            }
                        }
                    }
                } else {
                    controller.log("hahaha " + intent + "  " + intent.getExtras());
                }
            }
        }
    }
}
