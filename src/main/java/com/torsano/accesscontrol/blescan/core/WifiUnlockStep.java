/*
 * Base for steps that unlock over Wi-Fi. It waits until the phone is on the network named by the
 * scanned ScanResult and, while it is not, prompts a connection from a matching configuration. It
 * then sends one UDP datagram built by the subclass and lets the subclass read the reply.
 * Subclasses supply buildCommand and readResponse; performUnlock is final, so this order of
 * waiting and sending always runs. onDestroy asks WifiState to restore the previous connection.
 */
package com.torsano.accesscontrol.blescan.core;

import android.net.Network;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.torsano.accesscontrol.cnew.action.params.ActionParams;
import com.torsano.accesscontrol.cnew.action.params.ScanDevice;
import com.torsano.accesscontrol.door.error.DoorException;
import com.torsano.accesscontrol.cnew.helper.WifiConnector;
import com.torsano.accesscontrol.cnew.helper.WifiState;
import com.torsano.accesscontrol.cnew.model.ConnectConfig;
import com.torsano.lib.util.ByteUtils;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public abstract class WifiUnlockStep extends BaseScanTask {

    /**
     * SSID of the scan result after WifiState.stripQuotes, used to look up the current connection.
     */
    private String ssid = null;

    private ScanDevice target = null;

    public WifiUnlockStep(AccessController accessController, ActionParams params) {
        super(accessController, params);

        target = getParams().getScanDevice();
        ScanResult scanResult = (ScanResult) target.getScanResult();
        ssid = WifiState.stripQuotes(scanResult.SSID);
    }

    public ScanDevice getTarget() {
        return target;
    }

    @Override
    protected final int performUnlock() throws DoorException {
        return waitForWifiConnect();
    }

    private int waitForWifiConnect() {

        long startTime = System.currentTimeMillis();

        int waitTimes = 0;
        while (true) {

            // The first check waits 200 ms and later ones 100 ms, plus another 100 ms after each
            // connection prompt.
            if (waitTimes == 0) {
                SystemClock.sleep(200);
            } else {
                SystemClock.sleep(100);
            }

            try {
                final WifiInfo curWifiInfo = getWifiState().getConnectionInfoFor(getContext(), ssid, true);

                if (curWifiInfo != null) {
                    log("curWifiInfo " + curWifiInfo);
                    // Returns whatever readResponse gives; an exception from sending or reading is
                    // caught below, and the wait loop tries again.
                    return sendUdpCommand();
                } else {
                    log("wifi Info no found");
                    // Acts only when WifiConnector finds a configuration matching the scan result;
                    // otherwise nothing is attempted this round.
                    addWifiConfig();
                    SystemClock.sleep(100);
                }
            } catch (Exception e) {
                log("门禁指令发送失败 -> " + e.toString());
                e.printStackTrace();
            }

            // Both parts of the count test must hold: nine quick failures inside 3000 ms continue,
            // as does 3000 ms with fewer than nine attempts. The reporter's timeout ends the loop
            // on its own, and every exit here returns 5.
            waitTimes++;
            // give up once enough attempts have passed the time limit, or the overall timeout hits
            if (waitTimes > 8 && (System.currentTimeMillis() - startTime) > 3000 || getReporter().isTimedOut()) {
                return 5;
            }
        }


    }

    private void addWifiConfig() {

        WifiManager wifiManager = getWifiState().getWifiManager();
        WifiConfiguration wifiConfig = WifiConnector.findMatchingScanConfig(wifiManager, (ScanResult) getTarget().getScanResult(), null);

        if (wifiConfig != null) {
            log("wifiConfig:" + wifiConfig.toString());
            WifiConnector.connectNetwork(getContext(), wifiManager, wifiConfig, false);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getWifiState().restoreConnection();
    }

    public abstract byte[] buildCommand() throws Exception;

    public abstract int readResponse(DatagramSocket socket) throws Exception;

    private int sendUdpCommand() throws Exception {

        byte[] cmdBytes;
        InetAddress destAddress;

        DatagramSocket datagramSocket = null;
        try {
            datagramSocket = new DatagramSocket();

            // Network.bindSocket for a DatagramSocket needs API 22. Binding sends the datagram
            // over the network WifiState reports as current even when another network is the
            // default. A failure to bind is printed, and sending goes ahead unbound.
            if (Build.VERSION.SDK_INT >= 22) {
                try {
                    Network network = getWifiState().getCurrentNetwork(getContext());
                    if (network != null) {
                        network.bindSocket(datagramSocket);
                        log("bindNetwork " + network);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            cmdBytes = buildCommand();
            ConnectConfig connectConfig = getConfig().getConnectConfig(target.getUnitId());
            final String host = connectConfig.getHost();
            // An empty or null host in the unit's ConnectConfig sends to the gateway IP instead;
            // the port always comes from ConnectConfig.
            if (TextUtils.isEmpty(host)) {
                destAddress = InetAddress.getByName(getWifiState().getGatewayIp());
            } else {
                destAddress = InetAddress.getByName(host);
            }

            DatagramPacket packet = new DatagramPacket(cmdBytes, cmdBytes.length, destAddress, connectConfig.getPort());
            datagramSocket.send(packet);
            log("send->" + ByteUtils.toHexString(cmdBytes));

            // readResponse must be done with the socket before returning, because the finally
            // block closes it on every exit.
            return readResponse(datagramSocket);
        } finally {
            if (datagramSocket != null) {
                datagramSocket.close();
            }
        }


    }

}
