/*
 * Runs as a window with no dimming behind it and calls AccessServiceLauncher.initServices when the
 * screen turns off and whenever the activity stops. A receiver registered in onCreate and removed
 * in onDestroy listens for the screen turning on and off, and screen on finishes the activity. The
 * back key does nothing, so the activity leaves only through finish.
 */
package com.torsano.oeshop.component.test;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.torsano.oeshop.data.AccessServiceLauncher;

public class ForeActivity extends Activity {

    private MyBroadcastReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("tian", "OnePixelActivity onCreate()");
        makeTransparent();
        receiver = new MyBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        // Screen on and off broadcasts reach only receivers registered at run time, which is why
        // the receiver is registered here rather than in a manifest.
        registerReceiver(receiver, filter);
    }

    private void makeTransparent() { Window window = getWindow(); WindowManager.LayoutParams wl = window.getAttributes();
        wl.dimAmount = 0.f;
        window.setAttributes(wl);
    }

    private void invokeGuard() {
        // Any failure while starting services, including errors, is caught and only printed, so
        // the lifecycle callbacks and the receiver keep running.
        try {
            AccessServiceLauncher.initServices(this);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("tian", "OnePixelActivity onDestroy()");
        unregisterReceiver(receiver);
    }

    @Override
    protected void onStop() {
        Log.d("tian", "OnePixelActivity onStop()");
        super.onStop();
        invokeGuard();
    }

    @Override
    protected void onResume() {
        Log.d("tian", "OnePixelActivity onResume()");
        super.onResume();
    }

    @Override
    protected void onPause() {
        Log.d("tian", "OnePixelActivity onPause()");
        super.onPause();
    }

    public class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case Intent.ACTION_SCREEN_ON:
                    Log.d("tian", "OnePixelActivity finish");
                    finish();
                    break;
                case Intent.ACTION_SCREEN_OFF:
                    invokeGuard();
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
    }
}
