/*
 * Reports an open-door result to every live ResultListener in a static map keyed by tag. It reads
 * the status from "extra_open_status_code" and the message from "extra_msg", collapses the status
 * to 1 or 0, and removes entries whose listener has been collected.
 */
package com.torsano.visitor.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torsano.visitor.callback.ResultListener;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 *  开门回调
 */
public class OpenDoorReceiver extends BroadcastReceiver {

    /**
     * Null until the first addListener; a repeated tag replaces the earlier listener.
     */
    private static Map<String,WeakReference<ResultListener>> listeners;

    public static void addListener(String tag, ResultListener listener) {
        if (null == listeners) {
            listeners = new HashMap<>();
        }
        listeners.put(tag, new WeakReference<>(listener));
    }

    public static void removeListener(String tag) {
        if (null == listeners || listeners.size() < 1) return;
        listeners.remove(tag);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || null == intent.getAction()) return;
        int statusCode = intent.getIntExtra("extra_open_status_code", 0);
        String msg = intent.getStringExtra("extra_msg");
        // Only exactly 1 counts as open; a missing extra defaults to 0, and any other code, such
        // as 2, is reported as 0.
        boolean isOpen = (statusCode == 1) ? true : false;

        if (null != listeners) {
            Iterator<Map.Entry<String, WeakReference<ResultListener>>> iter = listeners.entrySet().iterator();
            try {
                while (iter.hasNext()) {
                    WeakReference<ResultListener> wr = iter.next().getValue();
                    if (null == wr || null == wr.get()) {
                        iter.remove();
                        // Pruned through the iterator so the loop continues over the remaining
                        // entries.
                        continue;
                    }
                    wr.get().onResult(isOpen ? 1 : 0, msg);
                }
            } catch (Exception e) {
                // A listener that throws ends the loop, so listeners after it are not called for
                // this result.
                e.printStackTrace();
            }
        }

    }
}
