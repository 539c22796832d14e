/*
 * Wraps LocalBroadcastManager for in-process broadcasts. Each call fetches the manager from
 * VisitorApp.getContext(), so VisitorApp must hold an Application before any of these methods run.
 */
package com.torsano.visitor.util;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.torsano.visitor.VisitorApp;

/**
 * sdk内部使用的LocalBroadcast
 * @see LocalBroadcastManager
 **/
public class LocalBroadcasts {

    public static void sendLocalBroadcast(Intent intent) {
        LocalBroadcastManager.getInstance(VisitorApp.getContext()).sendBroadcast(intent);
    }

    public static void registerLocalReceiver(BroadcastReceiver receiver, IntentFilter intentFilter) {
        LocalBroadcastManager.getInstance(VisitorApp.getContext()).registerReceiver(receiver, intentFilter);
    }

    public static void unregisterLocalReceiver(BroadcastReceiver receiver) {
        // A null receiver is ignored, and any error from the manager is printed instead of thrown,
        // so cleanup code can call this freely.
        if ( receiver == null ) return;
        try {
            LocalBroadcastManager.getInstance(VisitorApp.getContext()).unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();        }
    }

}
