/*
 * Reacts to system screen-on and screen-off broadcasts. For each event it calls the optional
 * listener and records the screen state. On screen-on it also sends an app-internal elevator
 * broadcast. Android delivers these two actions only to receivers registered at runtime, so this
 * receiver has to be registered from code.
 */
package com.torsano.accesscontrol.cnew.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * 监听广播事件(屏幕锁屏、解锁事件)
 *
 */
public class ScreenStateReceiver extends BroadcastReceiver {

    /**
     * 是否处于亮屏状态
     */
    private boolean screenOn = true;

    /**
     * 屏幕开启、关闭时间监听器
     */
    private ScreenListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_SCREEN_ON.equals(action)) {
            // The listener is optional, so each callback is guarded against null.
            if (listener != null) {
                listener.onScreenOn();
            }
            Log.i("haha", "OnePixelActivity screenOn");
            screenOn = true;
            Intent elevatorIntent = new Intent("com.torsano.accesscontrol.action.ACTION_SCREEN_ELEVATOR");
            // Setting the package keeps the elevator broadcast inside this app.
            elevatorIntent.setPackage(context.getPackageName());
            context.sendBroadcast(elevatorIntent);

        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            if (listener != null) {
                listener.onScreenOff();
            }
            Log.i("haha", "OnePixelActivity screenOff");
            screenOn = false;
        }
    }

    /**
     * 自定义屏幕状态监听器接口
     */
    public interface ScreenListener {
        /**
         * 屏幕开启时执行
         */
        public void onScreenOn();

        /**
         * 屏幕关闭时执行
         */
        public void onScreenOff();
    }
}
