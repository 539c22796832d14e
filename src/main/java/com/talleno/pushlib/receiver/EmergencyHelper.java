/*
 * Watches connectivity broadcasts and calls one listener whenever a change leaves the network
 * available. apply registers the receiver on the context given to the constructor, and release
 * unregisters it. A flag guards both, so repeated calls do nothing. setListener works before or
 * after apply, because the receiver reads the field on each broadcast.
 */
package com.talleno.pushlib.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.talleno.pushlib.connection.PushUtil;
import com.torsano.lib.util.CommonUtil;

public class EmergencyHelper {
    /**
     * Package-private; true exactly between a successful apply and the following release.
     */
    boolean registered = false;
    private Context context;
    /**
     * May stay null, in which case notifyListener does nothing.
     */
    private Callback2 listener = null;

    public EmergencyHelper(Context context) {
        this.context = context;
    }

    public interface Callback2 {

        void onNetworkChanged();
    }

    // Notifies the listener whenever connectivity changes and the network is available again
    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            log("BroadcastReceiver receiver");
            // Broadcasts without an action are ignored. The switch also ignores any action other
            // than the connectivity one.
            if (action == null)
                return;
            log("BroadcastReceiver receiver " + action);
            switch (action) {
                case ConnectivityManager.CONNECTIVITY_ACTION:
                    boolean flag = CommonUtil.isNetworkAvailable(context);
                    log("EmergencyHelper CONNECTIVITY_CHANGE=>" + flag);
                    // A change that leaves the network unavailable is only logged, so the listener
                    // hears only about regained connectivity.
                    if (flag)
                        notifyListener();
                    break;
            }

        }
    };

    public void apply() {
        if (registered)
            return;
        log("emergencyHelper apply");
        // The flag is set before registering. If registerReceiver throws, later apply calls return
        // early, while release still tries to unregister.
        registered = true;
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void release() {
        if (!registered)
            return;
        registered = false;
        log("emergencyHelper release");
        // Any exception from unregistering is printed and swallowed, so release never throws.
        try {
            context.unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void notifyListener() {
        if (listener != null)
            listener.onNetworkChanged();
    }


    /**
     * Returns this so that it can be chained right after the constructor.
     */
    public EmergencyHelper setListener(Callback2 listener) {
        this.listener = listener;
        return this;
    }

    public void log(String s) {
        PushUtil.logInfo(s);
    }

}
