/*
 * Shows a door-bell call from the CallMessage in the start intent, with location text and visitor
 * picture, and lets the resident open the door or close the screen. Opening sends the stored xid,
 * OPEN_TYPE_RING and the call id through DoorOperator; its callback shows a toast and closes the
 * screen. A receiver lives from onCreate to onDestroy, so its registration must come before any
 * early finish.
 */
package com.torsano.oeshop.component.talkback;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.talleno.call.models.CallMessage;
import com.talleno.pushlib.connection.DoorOperator;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.data.AppPreferences;

/**
 * 门铃响了：显示来访者照片和门的位置，住户可以开门或不理会。
 * Started by CallMessageReceiver (action com.torsano.oeshop.action.OPEN_DOOR_RING, extra "data");
 * the broadcast com.torsano.oeshop.action.doorring.finish closes it (type "deal": another member
 * has answered).
 */
public class DoorRingActivity extends Activity implements View.OnClickListener {

    /** Open type of a door opened from the door bell. */
    public static final int OPEN_TYPE_RING = 5;

    /**
     * Not assigned anywhere in this class; it relies on the inject call at the start of onCreate
     * before onClick reads it.
     */
    AppPreferences appPreferences;

    private CallMessage callMessage;
    private DoorOperator doorOperator;

    private final BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any broadcast on the finish action closes the screen. Only type "deal" shows a toast
            // first, so a missing or different type closes silently.
            if ("deal".equals(intent.getStringExtra("type"))) {
                Toast.makeText(DoorRingActivity.this, "门铃已被其他成员处理", Toast.LENGTH_SHORT).show();
            }
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        setContentView(R.layout.activity_door_ask);
        findViewById(R.id.tv_door_open).setOnClickListener(this);
        findViewById(R.id.tv_door_refuse).setOnClickListener(this);
        findViewById(R.id.tv_door_ignore).setOnClickListener(this);
        doorOperator = new DoorOperator(this);
        // Registered before the null check below so an early finish still pairs with the
        // unregister in onDestroy. Without it, that call would throw IllegalArgumentException for
        // an unknown receiver.
        registerReceiver(finishReceiver, new IntentFilter("com.torsano.oeshop.action.doorring.finish"));
        callMessage = (CallMessage) getIntent().getSerializableExtra("data");
        if (callMessage == null) {
            finish();
            return;
        }
        TextView location = (TextView) findViewById(R.id.tv_door_location);
        // The title wins when non-empty; otherwise the content is shown, even if that is empty
        // too.
        location.setText(!TextUtils.isEmpty(callMessage.getTitle()) ? callMessage.getTitle() : callMessage.getContent());
        if (!TextUtils.isEmpty(callMessage.getImage())) {
            Glide.with(this).load(callMessage.getImage()).into((ImageView) findViewById(R.id.iv_face_img));
        }
    }

    @Override
    public void onClick(View v) {
        // Any click other than the open button, refuse and ignore included, just closes the
        // screen.
        if (v.getId() != R.id.tv_door_open) {
            finish();
            return;
        }
        // Every callback method ends in showResult, so the screen closes whatever the answer.
        doorOperator.openDoor(appPreferences.getXid(), OPEN_TYPE_RING, callMessage.getCallId(), new DoorOperator.DoorCallback() {
            @Override
            public void onSuccess() {
                showResult("开门成功");
            }

            @Override
            public void onFailure() {
                showResult("开门失败");
            }

            @Override
            public void onDenied() {
                showResult("没有开门权限");
            }
        });
    }

    /** DoorOperator answers off the main thread. */
    private void showResult(final String text) {
        // The toast and finish run together on the UI thread, so the message is queued before the
        // activity closes.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(DoorRingActivity.this, text, Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(finishReceiver);
        super.onDestroy();
    }
}
