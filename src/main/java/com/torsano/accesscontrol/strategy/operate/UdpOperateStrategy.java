/*
 * Base for UDP-based operations. attach stores the host and gets the Wi-Fi helper, and execute
 * then runs a blocking send loop on the calling thread. Each attempt checks that the target SSID
 * is connected, then opens a new socket bound to the Wi-Fi network where possible. It sends the
 * subclass's buildPacket output to either the scan-mode address or the gateway, and lets
 * receiveReply decide success. After six unsuccessful attempts onFailure is called, and the Wi-Fi
 * helper is released after the loop.
 */
package com.torsano.accesscontrol.strategy.operate;

import android.net.Network;
import android.net.wifi.WifiInfo;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.torsano.accesscontrol.task.OperateAction;
import com.torsano.accesscontrol.task.ScanManager;
import com.torsano.accesscontrol.task.TaskHost;
import com.torsano.accesscontrol.util.SsidCodec;
import com.torsano.lib.util.ByteUtils;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * UDP开门
 */
public abstract class UdpOperateStrategy  implements OperateAction {

    private TaskHost controller;
    private SsidCodec wifiHelper;
    private String ssid = null;
    private int port = 0;

    public UdpOperateStrategy(String ssid, int port) {
        this.ssid = ssid;
        this.port = port;
    }

    @Override
    public void attach(TaskHost opHost) {
        controller = opHost;
        wifiHelper = SsidCodec.getInstance(opHost.getContext());
    }

    @Override
    public void execute() {
        sendWithRetry();
    }

    /**
     * The condition uses post-increment, so retry takes 0..5 and the loop makes six attempts.
     * Before each attempt it waits 200 ms the first time and 100 ms after that, which is at least
     * 700 ms of waiting when all six fail.
     */
    private void sendWithRetry() {

        int retry = 0;
        boolean isOk = false;
        do {
            if (retry == 0) {
                SystemClock.sleep(200);
            } else {
                SystemClock.sleep(100);
            }
            try {
                // A null WifiInfo skips the send but still uses up the attempt, since isOk stays
                // false.
                WifiInfo curWifiInfo = wifiHelper.getWifiInfo(controller.getContext(), ssid, true);
                if (null != curWifiInfo) {
                    controller.log("curWifiInfo " + curWifiInfo);
                    isOk = sendPacket();
                    controller.log("sned transmission " + isOk);
                }
            } catch (Exception e) {
                controller.log("门禁指令发送失败 -> " + e.toString());
                e.printStackTrace();
            }
        } while (!isOk && retry++ < 5);

        if (!isOk) {
            onFailure();
        }
        wifiHelper.release();
    }

    private boolean sendPacket() throws Exception {
        DatagramSocket socket = null;
        boolean success = false;
        try {
            socket = new DatagramSocket();
            // Network.bindSocket needs API 22. If binding fails or no Wi-Fi network is found, the
            // socket uses the default route.
            if (Build.VERSION.SDK_INT >= 22) {
                try {
                    Network wifiNet = wifiHelper.getWifiNetwork(controller.getContext());
                    if (wifiNet != null) {
                        wifiNet.bindSocket(socket);
                        controller.log("bindNetwork " + wifiNet);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            byte[] data = buildPacket();
            // A non-empty scan mode from the config is used as the target host; otherwise the
            // Wi-Fi gateway address is used.
            String scanMode = getController().getConfig().getScanMode();
            InetAddress ip;
            if (TextUtils.isEmpty(scanMode)) {
                ip = InetAddress.getByName(wifiHelper.getGatewayAddress());
            } else {
                ip = InetAddress.getByName(scanMode);
            }
            DatagramPacket packet = new DatagramPacket(data, data.length, ip, port);
            socket.send(packet);
            Log.d("AccessControl", "send->" + ByteUtils.toHexString(data));
            success = receiveReply(socket);
        } finally {
            if (null != socket)
                socket.close();
        }
        return success;
    }

    public TaskHost getController() {
        return controller;
    }

    public SsidCodec getWifiHelper() {
        return wifiHelper;
    }

    protected void reportStatus(int successResult) {
        controller.notifyResult(successResult);
    }

    /**
     * Always false; the result is reported through reportStatus and the host's actions instead.
     */
    @Override
    public boolean isDone() {
        return false;
    }

    @Override
    public void cancel() {

    }

    @Override
    public void stop() {

    }

    public ScanManager getConfig() {
        return controller.getScanManager();
    }

    public abstract byte[] buildPacket() throws Exception;

    public abstract void onFailure();

    /**
     * Subclasses read from the given socket and return true to stop the retry loop; throwing
     * counts as a failed attempt.
     */
    public abstract boolean receiveReply(DatagramSocket socket) throws Exception;
}
