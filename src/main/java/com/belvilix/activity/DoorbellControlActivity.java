package com.belvilix.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.p2p.core.P2PHandler;

import example.com.smarthome.R;

import java.util.Arrays;

/**
 * The door-bell screen opened for an answered call or from the smart-home page. It asks the bell
 * for its alarm ids; the bell's answer shows it online and whether this user gets its calls. It
 * hangs up when left.
 */
public class DoorbellControlActivity extends AppCompatActivity {
    /** Broadcast when the device answers a get or set of its alarm ids. */
    public static final String BIND_ALARM_ID_ACTION = "com.belvilix.BIND_ALARM_ID_ACTION";

    String deviceId;

    TextView stateView;

    TextView alarmView;

    private BroadcastReceiver alarmIdReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // "type" 1 is a get and 2 a set result; 0 is any other answer and is left alone. The
            // bell's id arrives as text in "srcID".
            int type = intent.getIntExtra("type", 0);
            if (type == 0 || !String.valueOf(deviceId).equals(intent.getStringExtra("srcID"))) {
                return;
            }
            String[] ids = intent.getStringArrayExtra("data");
            String userId = getSharedPreferences("Account", MODE_PRIVATE).getString("userId", null);
            boolean receivesCalls = ids != null && userId != null && Arrays.asList(ids).contains(userId);
            stateView.setText(R.string.doorbell_online);
            alarmView.setText(receivesCalls ? R.string.doorbell_call_on : R.string.doorbell_call_off);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doorbell_control);
        deviceId = getIntent().getStringExtra("deviceId");
        String pwd = getIntent().getStringExtra("pwd");

        ((TextView) findViewById(R.id.tv_device_id)).setText(deviceId);
        stateView = findViewById(R.id.tv_state);
        alarmView = findViewById(R.id.tv_alarm);
        stateView.setText(R.string.doorbell_connecting);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        registerReceiver(alarmIdReceiver, new IntentFilter(BIND_ALARM_ID_ACTION));
        // A call answered from CallingActivity carries no password.
        P2PHandler.getInstance().getBindAlarmId(deviceId, P2PHandler.getInstance().EntryPassword(pwd == null ? "" : pwd), 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(alarmIdReceiver);
        P2PHandler.getInstance().reject();
    }
}
