/*
 * Reacts to connectivity change broadcasts. When a network is connected, it starts the offline
 * door-record upload service in this package, tells listeners true, and sends the netvalid local
 * broadcast that ServiceUpdateReceiver handles; otherwise it only tells listeners false. Listeners
 * sit in a static list that is made on first add and set back to null when the last one is
 * removed.
 */
package com.torsano.oeshop.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * 手机网络状态 广播
 */

public class NetStatusReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network counts as disconnected.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) { // 网络通畅
            Intent intent1 = new Intent("com.torsano.accesscontrol.action.UPLOAD_OFFLINE_DOOR_RECORD");
            intent1.addCategory("com.torsano.accesscontrol.category.UPLOAD_OFFLINE_DOOR_RECORD");
            intent1.setPackage(context.getPackageName());
            // From API 26 background service starts are restricted, so the service is started in
            // the foreground and must then call startForeground itself.
            if (Build.VERSION.SDK_INT >= 26) {
                context.startForegroundService(intent1);
            } else {
                context.startService(intent1);
            }
            notifyNetStatus(true);
            // This makes ServiceUpdateReceiver refresh house and letterbox data if it needs to.
            ServiceUpdateReceiver.sendLocalBroadcast("com.torsano.oeshop.update.netvalid");
        } else {  // 网络中断
            notifyNetStatus(false);
        }
    }

    private void notifyNetStatus(boolean b) {
        if (listeners != null) {
            for (NetStatusListener listener : listeners) {
                listener.onNetStatusChanged(b);
            }
        }
    }

    public static void addListener(NetStatusListener l) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(l);
    }

    public static void removeListener(NetStatusListener l) {
        if (listeners != null) {
            listeners.remove(l);
            if (listeners.isEmpty()) {
                listeners = null;
            }
        }
    }

    /**
     * Static, so every receiver instance notifies the same listeners.
     */
    private static List<NetStatusListener> listeners;

    public interface NetStatusListener {
        /**
         * 监听网络状态
         *
         * @param valid true-网络可以    false-网络不可用
         */
        void onNetStatusChanged(boolean valid);
    }
}
