/*
 * Forwards the system's user-present broadcast, sent once the device is unlocked, to a single
 * callback. registerListener stores the callback and registers the inner receiver on the given
 * context, and unregisterListener removes it again. The same receiver instance is reused, so each
 * register call must be paired with one unregister on the same context.
 */
package com.torsano.oeshop.component.talkback.screen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.torsano.lib.util.Logger;

/**
 * 监听屏幕解锁
 *
 */
public class ScreenListener {
    private Context context;
    /**
     * Assigned in registerListener just before the receiver is registered, so it is already set
     * whenever onReceive can run.
     */
    private UserPresentListener listener;
    private UserPresentReceiver receiver;

    public interface UserPresentListener {


        void onUserPresent();
    }

    private class UserPresentReceiver extends BroadcastReceiver {
        // user unlocked the screen
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
                Logger.log("Double_ScreenListener", "onReceive() ACTION_USER_PRESENT enter.");
                listener.onUserPresent();
            }
        }
    }

    public ScreenListener(Context context) {
        this.context = context;
        receiver = new UserPresentReceiver();
    }

    public void registerListener(UserPresentListener listener) {
        Logger.log("Double_ScreenListener", "registerListener() enter.");
        this.listener = listener;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_USER_PRESENT);
        context.registerReceiver(receiver, intentFilter);
    }


    public void unregisterListener() {
        Logger.log("Double_ScreenListener", "registerListener() enter.");
        context.unregisterReceiver(receiver);
    }
}
