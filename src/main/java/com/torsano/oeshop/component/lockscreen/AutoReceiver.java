/*
 * Handles any broadcast it is registered for: it logs the action and sets the auto-start flag in
 * the injected preferences to true.
 */
package com.torsano.oeshop.component.lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.torsano.oeshop.App;
import com.torsano.oeshop.data.AppPreferences;

public class AutoReceiver extends BroadcastReceiver {
    AppPreferences lockManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        // lockManager has no other assignment in this class, so this inject call must come before
        // the flag write.
        App.getAppComponent().inject(this);
        Log.d("KeepLiveReceiver", "接受到了广播=== "+intent.getAction());
        lockManager.setAutoStart(true);
    }
}
