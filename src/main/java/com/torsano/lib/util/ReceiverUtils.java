/*
 * Registers a receiver with either LocalBroadcastManager or the Context, and unregisters it from
 * both so the caller need not remember which was used.
 */
package com.torsano.lib.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * 广播接收器注册: local为true时只收本应用内的本地广播.
 */
public class ReceiverUtils {
    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, boolean local) {
        if (local) {
            LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    /**
     * 本地和全局两处都注销, 没有注册过的忽略.
     */
    public static void unregisterReceiver(Context context, BroadcastReceiver receiver) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        try {
            // Context.unregisterReceiver throws IllegalArgumentException for a receiver it never
            // registered; that case is swallowed.
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException ignored) {
        }
    }
}
