/*
 * Handles any broadcast it receives by first sending an in-package keep-live broadcast, then
 * starting the device service and the push service if either is not running. When the push service
 * is already running and the broadcast is not one of the three Wi-Fi actions, it logs three
 * checks: whether 60 seconds have passed since lastInvokeTime, whether the push timestamp is at
 * least four minutes old, and whether the network is available.
 */
package com.torsano.accesscontrol.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.talleno.pushlib.OEPushService;
import com.talleno.pushlib.connection.PushUtil;
import com.torsano.accesscontrol.service.DeviceService;
import com.torsano.lib.util.CommonUtil;

/**
 * 接收系统的广播
 * 设备服务或推送服务未运行时启动它们
 */

public class KeepLiveReceiver extends BroadcastReceiver {

    private Context context;
    /**
     * Static, so it is shared by every instance; at its default of 0 the 60-second check is true,
     * because now minus 0 is far above 60000.
     */
    private static long lastInvokeTime;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.d("KeepLiveReceiver", "接受到了广播=== " + intent.getAction());
        this.context = context;
        // Catching Throwable keeps any failure while broadcasting or starting a service inside
        // onReceive, where it is only printed.
        try {
            sendKeepLiveBroadcast(context);
            checkServices(context, action);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void checkServices(Context context, String action) {
        if (!CommonUtil.isServiceRunning(context, DeviceService.class)) {
            Intent intent2 = new Intent("com.torsano.accesscontrol.action.DIRE_EXECUTE");
            intent2.putExtra("execute_type", 0);
            intent2.setPackage(context.getPackageName());
            // From Android O on, starts from the background must use startForegroundService, and
            // the started service must then call startForeground promptly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent2);
            } else {
                context.startService(intent2);
            }
        }
        if (!CommonUtil.isServiceRunning(context, OEPushService.class)) {
            Intent intent = new Intent("com.talleno.service.PUSH");
            intent.setPackage(context.getPackageName());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        } else {
            // wifi 状态类广播不打印
            if (!TextUtils.equals(action, WifiManager.RSSI_CHANGED_ACTION)
                    && !TextUtils.equals(action, WifiManager.NETWORK_STATE_CHANGED_ACTION)
                    && !TextUtils.equals(action, WifiManager.WIFI_STATE_CHANGED_ACTION)) {
                long now = System.currentTimeMillis();
                boolean isNeedInvoke = (now - lastInvokeTime) >= 60*1000;
                // Example: a push timestamp 200000 ms old gives false, and one 240000 ms or older
                // gives true.
                boolean isNetworkDisconnect = (now - PushUtil.getTimestamp()) >= 240000L;

                Log.i("haha", "keepLive isNeedInvoke:" + isNeedInvoke + " isNetworkDisconnect:" + isNetworkDisconnect + " isNetworkAva:" + CommonUtil.isNetworkAvailable(context));
            }
        }
    }

    /**
     * Sends the keep-live broadcast within this package.
     */
    void sendKeepLiveBroadcast(Context context) {
        Intent intent = new Intent("com.talleno.keeplive.receive");
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

}
