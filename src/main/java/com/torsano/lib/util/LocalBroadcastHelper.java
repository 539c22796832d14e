/*
 * Sends a broadcast either in-process through LocalBroadcastManager or as a system broadcast
 * limited to this app's own package.
 */
package com.torsano.lib.util;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * 发送广播: local为true时走本地广播.
 */
public class LocalBroadcastHelper {
    public static void send(Context context, Intent intent, boolean local) {
        if (local) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        } else {
            // This changes the caller's Intent.
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        }
    }
}
