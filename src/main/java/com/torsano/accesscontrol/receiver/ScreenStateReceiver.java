/*
 * Tracks screen on and off broadcasts, passes each to an optional listener and records the state;
 * on screen-on it also sends an in-package broadcast.
 */
package com.torsano.accesscontrol.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * 监听屏幕开关状态的广播接收者
 */
public class ScreenStateReceiver extends BroadcastReceiver {
    /**
     * Starts true, so isScreenOn reports on until the first screen-off broadcast arrives.
     */
    private boolean screenOn = true;
    private ScreenListener listener;

    /**
     * 注册监听屏幕的事件
     */
    public void setListener(ScreenListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_SCREEN_ON.equals(action)) {
            // The listener runs before the flag is updated, so isScreenOn still returns the
            // previous state inside the callback; the same order holds for screen-off.
            if (listener != null) {
                listener.onScreenOn();
            }
            Log.i("haha", "OnePixelActivity screenOn");
            screenOn = true;
            Intent runIntent = new Intent("com.torsano.accesscontrol.action.ACTION_SCREEN_ELEVATOR");
            runIntent.setPackage(context.getPackageName());
            context.sendBroadcast(runIntent);
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            if (listener != null) {
                listener.onScreenOff();
            }
            screenOn = false;
        }
    }

    public interface ScreenListener {
        void onScreenOn();

        void onScreenOff();
    }

    public boolean isScreenOn() {
        return screenOn;
    }
}
