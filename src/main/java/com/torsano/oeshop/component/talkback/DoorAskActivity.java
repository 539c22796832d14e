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
 * 门口机请求开门：显示来访者照片和门的位置，住户选择开门、拒绝或忽略。
 * Started by CallMessageReceiver (action com.torsano.oeshop.action.OPEN_DOOR_ASK, extra "data");
 * later states of the same call come in the broadcast com.torsano.oeshop.action.doorask.change.
 */
public class DoorAskActivity extends Activity implements View.OnClickListener {

    /** Operator values sent to doorbell/oeasyapp/operator. */
    public static final int OPERATOR_OPEN = 1;
    public static final int OPERATOR_REFUSE = 2;
    public static final int OPERATOR_IGNORE = 3;

    AppPreferences appPreferences;

    private CallMessage callMessage;
    private ImageView faceImage;
    private TextView locationText;
    private DoorOperator doorOperator;

    private final BroadcastReceiver changeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            CallMessage message = (CallMessage) intent.getSerializableExtra("data");
            if (message == null || callMessage == null || !TextUtils.equals(message.getCallId(), callMessage.getCallId())) {
                return;
            }
            // 2: the picture of the visitor came; any other state ends the request here.
            if ("2".equals(intent.getStringExtra("type"))) {
                callMessage.setImage(message.getImage());
                showImage();
            } else {
                String msg = intent.getStringExtra("msg");
                if (!TextUtils.isEmpty(msg)) {
                    Toast.makeText(DoorAskActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        setContentView(R.layout.activity_door_ask);
        faceImage = (ImageView) findViewById(R.id.iv_face_img);
        locationText = (TextView) findViewById(R.id.tv_door_location);
        findViewById(R.id.tv_door_open).setOnClickListener(this);
        findViewById(R.id.tv_door_refuse).setOnClickListener(this);
        findViewById(R.id.tv_door_ignore).setOnClickListener(this);
        doorOperator = new DoorOperator(this);
        registerReceiver(changeReceiver, new IntentFilter("com.torsano.oeshop.action.doorask.change"));
        showMessage(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        showMessage(intent);
    }

    private void showMessage(Intent intent) {
        callMessage = (CallMessage) intent.getSerializableExtra("data");
        if (callMessage == null) {
            finish();
            return;
        }
        locationText.setText(!TextUtils.isEmpty(callMessage.getTitle()) ? callMessage.getTitle() : callMessage.getContent());
        showImage();
    }

    private void showImage() {
        if (!TextUtils.isEmpty(callMessage.getImage())) {
            Glide.with(this).load(callMessage.getImage()).into(faceImage);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_door_open) {
            operate(OPERATOR_OPEN);
        } else if (id == R.id.tv_door_refuse) {
            operate(OPERATOR_REFUSE);
        } else if (id == R.id.tv_door_ignore) {
            operate(OPERATOR_IGNORE);
        }
    }

    private void operate(final int operator) {
        doorOperator.openDoorByUser(appPreferences.getXid(), appPreferences.getUserId(), operator, callMessage.getCallId(),
                new DoorOperator.DoorCallback() {
                    @Override
                    public void onSuccess() {
                        showResult(operator == OPERATOR_OPEN ? "开门成功" : null);
                    }

                    @Override
                    public void onFailure() {
                        showResult(operator == OPERATOR_OPEN ? "开门失败" : null);
                    }

                    @Override
                    public void onDenied() {
                        showResult("没有开门权限");
                    }
                });
    }

    /** DoorOperator answers off the main thread. */
    private void showResult(final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (text != null) {
                    Toast.makeText(DoorAskActivity.this, text, Toast.LENGTH_SHORT).show();
                }
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(changeReceiver);
        super.onDestroy();
    }
}
