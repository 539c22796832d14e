/*
 * Runs one timed mDNS search for gateways on the local network. start clears prior state, opens an
 * MdnsSocketThread that feeds received packets into a main-looper Handler, and launches a timer
 * thread. After 1.2 s the timer closes the socket; if nothing was found and the round check
 * allows, it reopens it for another 1.2 s, then sends message 0 to end the search. The handler
 * parses each reply carrying the service name, saves model, host and Wi-Fi MAC to the caches, and
 * records the gateway. Message 4 reports each found gateway to the callback. Finishing hands the
 * collected list to onSearchFinish and stops everything.
 */
package com.zenlavex.discovery.mdns;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.zenlavex.cache.GatewayHostCache;
import com.zenlavex.cache.GatewayMacCache;
import com.zenlavex.cache.GatewayModelCache;
import com.zenlavex.cache.SocketModelStore;
import com.zenlavex.gateway.model.GatewayInfo;
import com.zenlavex.gateway.util.Logger;
import com.zenlavex.gateway.util.NetworkUtils;
import com.zenlavex.gateway.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Description:网关mDNS网关发现入口
 */

public class MdnsSearchTask {
    private static final String logTag = "b";

    private Context context;
    private SearchCallback callback;
    private MdnsSocketThread socketThread;
    private Thread retryThread;
    /**
     * Bound to the main looper, so packet parsing and both callbacks run on the main thread
     * whatever thread posts the message.
     */
    public MessageHandler handler;

    private final String serviceName = "zenlavex";
    /**
     * Keyed by uid, so repeated replies from one gateway overwrite its entry and the finish list
     * holds each gateway once.
     */
    private ConcurrentHashMap<String, GatewayInfo> discovered = new ConcurrentHashMap<>();
    /**
     * start sets this to 1, and scheduleRetry reopens the socket only while it is below 1 and
     * nothing has been found.
     */
    private volatile int rounds = 0;

    public MdnsSearchTask(Context context) {
        this.context = context;
        handler = new MessageHandler(Looper.getMainLooper());
    }

    private void notifyFound(GatewayInfo gatewayInfo) {
        if (callback != null) {
            callback.onGatewayFound(gatewayInfo);
        }
    }

    private void startSocket() {
        // Locking on this keeps startSocket and stopSocket, called from the main thread and the
        // timer thread, from interleaving on socketThread.
        synchronized (this) {
            socketThread = new MdnsSocketThread(context, this);
            socketThread.start();
        }
    }

    private void scheduleRetry() {
        retryThread = new Thread() {
            @Override
            public void run() {
                try {
                    // Timing example: with no reopen, message 0 is sent about 1200 ms after start;
                    // with a reopen, about 2400 ms.
                    Thread.sleep(1200);
                    stopSocket();
                    if (rounds < 1 && discovered.isEmpty()) {
                        startSocket();
                        Thread.sleep(1200);
                        rounds++;
                    }
                    if (handler != null) {
                        handler.sendEmptyMessage(0);
                    }
                } catch (InterruptedException e) {
                    // An interrupt from cancelRetry lands here during a sleep, so a stopped search
                    // sends no finish message.
                    e.printStackTrace();
                }
            }
        };
        retryThread.start();
    }

    private void stopSocket() {
        synchronized (this) {
            try {
                if (socketThread != null) {
                    Logger.d(logTag, "stopMDNSSocket()-Stop mDns");
                    socketThread.close();
                    socketThread.interrupt();
                    // Clearing the field makes repeated calls harmless, since both stop() and the
                    // timer call stopSocket.
                    socketThread = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void cancelRetry() {
        if (retryThread != null) {
            retryThread.interrupt();
            retryThread = null;
        }
    }

    private void finishTask() {
        if (callback != null) {
            // The values are copied before discovered.clear() below, so the callback keeps a
            // complete list.
            List<GatewayInfo> gatewayInfos = new ArrayList<>(discovered.values());
            callback.onSearchFinish(gatewayInfos);
        }
        discovered.clear();
        // stop also removes queued handler messages, so any packet or found-gateway message still
        // pending is dropped after finishing.
        stop();
    }

    public void start() {
        Logger.d(logTag, "startMDNSTask()-Start phone MDNS");
        // Stopping any earlier run first means calling start twice leaves only one socket and one
        // timer.
        stop();
        discovered.clear();
        rounds = 1;
        startSocket();
        scheduleRetry();
    }

    public void setCallback(SearchCallback callback) {
        this.callback = callback;
    }

    public void stop() {
        // running is a static flag on MdnsSocketThread, so this affects the class as a whole, not
        // just this task's thread.
        MdnsSocketThread.running = false;
        stopSocket();
        cancelRetry();
        if (handler != null) {
            // Passing null removes every pending message and callback on this handler.
            handler.removeCallbacksAndMessages(null);
        }
        MdnsSocketThread.running = false;
    }

    class MessageHandler extends Handler {
        MessageHandler(Looper mainLooper) {
            super(mainLooper);
        }

        /**
         * Posts the specific collected packet to this looper
         */
        public void postPacket(UdpPacket packet) {
            // Code 2 carries a received UdpPacket to handleMessage; code 1 carries status text,
            // which handleMessage ignores.
            Message message = Message.obtain(handler, 2, packet);
            sendMessage(message);
        }

        /**
         * Posts information regarding scan status
         */
        public void postStatus(String text) {
            Logger.d(logTag, "handleMessage()-status:" + text);
            Message message = Message.obtain(handler, 1, text);
            sendMessage(message);
        }

        /**
         * Prints the error's stack trace
         */
        public void printError(Throwable t) {
            t.printStackTrace();
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case 0: {
                    //结束
                    finishTask();
                    break;
                }
                case 4: {
                    //发现一个设备
                    GatewayInfo gatewayInfo = (GatewayInfo) message.obj;
                    if (gatewayInfo != null) {
                        notifyFound(gatewayInfo);
                    }
                    break;
                }
                case 2: {
                    UdpPacket packet = (UdpPacket) message.obj;
                    if (packet != null) {
                        String response = packet.text;
                        if (!StringUtils.isEmpty(response)
                                && !StringUtils.isEmpty(packet.name)
                                && packet.name.contains("zenlavex")) {
                            Logger.i(logTag, "handleMessage()-packet:" + packet);
                            // Example: reply text "uid=abc123//model=X1" splits into "uid=abc123"
                            // and "model=X1", giving uid abc123 and model X1. Segments with
                            // neither word are ignored, and a later matching segment overwrites an
                            // earlier one.
                            String[] responseArray = response.split("//");
                            if (responseArray != null && responseArray.length > 0) {
                                String uid = null, model = null;
                                for (String rArray : responseArray) {
                                    if (rArray.contains("uid")) {
                                        uid = rArray.replace("uid=", "").trim();
                                    } else if (rArray.contains("model")) {
                                        model = rArray.replace("model=", "").trim();
                                    }
                                }

                                // Replies without a uid are dropped, since every cache and the
                                // discovered map are keyed by uid.
                                if (StringUtils.isEmpty(uid)) {
                                    Logger.w(logTag, "handleMessage()-uid is null.");
                                    return;
                                }
                                // The reply's source address and port, not anything in its text,
                                // become the gateway's ip and port.
                                String ip = packet.address.getHostAddress();
                                int port = packet.port;
                                //保存型号
                                GatewayModelCache.saveModel(context, uid, model);
                                SocketModelStore.setLocal(context, uid);
                                //使用局域网
                                GatewayHostCache.saveHost(context, uid, ip);
                                // Stores whatever NetworkUtils.getWifiMac returns for this context
                                // under the gateway's uid.
                                GatewayMacCache.saveWifiMac(context, uid, NetworkUtils.getWifiMac(context));
                                //保存uid：ip关系
                                GatewayInfo gatewayInfo = new GatewayInfo(uid, model, ip, port);
                                discovered.put(uid, gatewayInfo);
                                // Reporting goes through a second message rather than a direct
                                // call, so it runs after the caches are written and in queue order
                                // with other messages.
                                Message gatewayMessage = obtainMessage(4);
                                gatewayMessage.obj = gatewayInfo;
                                gatewayMessage.arg1 = 1;
                                sendMessage(gatewayMessage);
                            }
                        }
                    }
                    break;
                }
                case 1: {
                    break;
                }
                case 3: {
                    break;
                }
                default: {
                    Log.w(logTag, "unknown activity message code: " + message);
                    break;
                }
            }
        }
    }

    public interface SearchCallback {
        void onGatewayFound(GatewayInfo gatewayInfo);

        void onSearchFinish(List<GatewayInfo> gatewayInfos);
    }
}
