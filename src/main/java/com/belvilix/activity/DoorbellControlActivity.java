package com.belvilix.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.p2p.core.P2PHandler;

/**
 * The door-bell screen opened for an answered call or from the smart-home page; it shows the
 * device and hangs up when left.
 */
public class DoorbellControlActivity extends Activity {
    /** Broadcast when the device answers a get or set of its alarm ids. */
    public static final String BIND_ALARM_ID_ACTION = "com.belvilix.BIND_ALARM_ID_ACTION";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String deviceId = getIntent().getStringExtra("deviceId");
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setText("门铃 " + (deviceId == null ? "" : deviceId) + " 未连接");
        setContentView(textView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        P2PHandler.getInstance().reject();
    }
}
