/*
 * Shows the visitor pass for one device: its name, the auth code, how long the pass stays valid,
 * and a button that opens the door. The device name and Auth arrive as intent extras, and when the
 * reset flag is set the expiry is pushed ahead and saved before anything is shown. The screen
 * registers with the auth and open-door receivers, so countdown text, timeouts and door results
 * come back through onAuthError, onAuthTimeout and onResult.
 */
package com.torsano.visitor.ui.component.pass;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.torsano.accesscontrol.AccessControlHelper;
import com.torsano.accesscontrol.entity.DeviceInfo2;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.lib.util.Logger;
import com.torsano.visitor.R;
import com.torsano.visitor.base.BActivity;
import com.torsano.visitor.callback.AuthListener;
import com.torsano.visitor.callback.ResultListener;
import com.torsano.visitor.model.api.action.RecordUploader;
import com.torsano.visitor.model.bean.Auth;
import com.torsano.visitor.model.bean.ClientInfo;
import com.torsano.visitor.model.bean.OwnerInfo;
import com.torsano.visitor.model.bean.VoipRoomVisitor;
import com.torsano.visitor.model.storage2.SpfUtils;
import com.torsano.visitor.receivers.AuthReceiver;
import com.torsano.visitor.receivers.OpenDoorReceiver;
import com.torsano.visitor.timer.AuthTimer;
import com.torsano.visitor.ui.view.LargeBgWithImgBtn;
import com.torsano.visitor.util.CountdownFormatter;
import com.torsano.visitor.util.VisitorUtils;

public class PassedActivity extends BActivity implements View.OnClickListener, AuthListener, ResultListener {
    LargeBgWithImgBtn openDoorButton;
    TextView deviceNameText, authCodeText;
    TextView effectiveTimeText;
    /**
     * Pass taken from the intent; it may be null, and then the code, the countdown and timeout
     * matching are all skipped.
     */
    Auth auth;

    @Override
    protected int resetFontScale() {
        return R.layout.activity_pased;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        deviceNameText = (TextView) findViewById(R.id.pass_tv_device_name);
        authCodeText = (TextView) findViewById(R.id.pass_tv_auth_code);
        openDoorButton = (LargeBgWithImgBtn) findViewById(R.id.pass_btn_open_door);
        effectiveTimeText = (TextView) findViewById(R.id.pass_tv_effective_time);
    }

    @Override
    protected ActionBarActivity.BarStyle getBarStyle() {
        return ActionBarActivity.BarStyle.DEFAULT;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleRes(R.string.visitor_pass);
        setActionBarLineVisible(View.VISIBLE);
        addRightText(R.string.back_main_page, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fires an implicit action limited to this app's package; NEW_TASK with CLEAR_TOP
                // brings an existing instance of the target forward and clears the activities
                // above it.
                Intent i = new Intent("com.torsano.oeshop.action.DOORSERVICE_NOTIFY_CLICK");
                i.setPackage(PassedActivity.this.getPackageName());
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        |Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PassedActivity.this.startActivity(i);
            }
        });
        String deviceName = null;
        boolean resetAuthTime = false;
        Intent intent = getIntent();
        if (intent != null) {
            deviceName = intent.getStringExtra("extra_device_name");
            resetAuthTime = intent.getBooleanExtra("extra_auth_resettime", false);
            auth = intent.getParcelableExtra("extra_auth_obj");
        }
        deviceNameText.setText(deviceName);

        if (auth != null) {
            if (resetAuthTime) {
                // 10 * 60 * 1000 = 600000 ms, so a pass opened at time T now expires at T plus ten
                // minutes; it is saved so later reads of the stored auth see the new expiry.
                long expireTime = System.currentTimeMillis() + 10 * 60 * 1000;
                auth.setExpireTime(expireTime);
                SpfUtils.saveAuth(auth);
            }
            authCodeText.setText(auth.getAuthCode() + "#");
        }

        openDoorButton.setOnClickListener(this);

        if (auth != null) {
            showEffectiveTime(CountdownFormatter.formatRemainingTime(auth.getExpireTime()));
        }

        String name = PassedActivity.class.getName();
        // Both receivers are keyed by the class name, and onDestroy removes that same key, so the
        // two must stay in step.
        AuthReceiver.addListener(name, this);
        OpenDoorReceiver.addListener(name, this);

        // Hands the current pass, which may be null, to the shared auth timer.
        AuthTimer.getInstance().updateAuth(auth);

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.pass_btn_open_door) {
            openDoor();
        }
    }

    /**
     * Sends the open command for the stored bound device to the stored server URL and shows the
     * door animation at once, without waiting for the result, which arrives later through
     * onResult. An access record is uploaded only when the bound device, the owner info and the
     * client info for the device's unit are all present; otherwise the door is still commanded but
     * nothing is recorded.
     */
    private void openDoor() {
        Logger.log("openDoor 1111 == "+System.currentTimeMillis());
        DeviceInfo2 d2 = SpfUtils.getBindedDevice();
        AccessControlHelper.getInstance(this).sendOperatorDoor(d2, SpfUtils.getServerUrl());
        Intent i = new Intent(this, OpenDoorAnimActivity.class);
        startActivity(i);
        OwnerInfo ownerInfo = SpfUtils.getBindedOwnerInfo();
        ClientInfo clientInfo = d2 != null ? SpfUtils.getClientInfo(d2.getUnitId()) : null;
        if (d2 != null && ownerInfo != null && clientInfo != null) {
            VoipRoomVisitor u2 = new VoipRoomVisitor();
            u2.setRoomCode(VisitorUtils.formatTimeSlot(d2));
            u2.setTelephone(ownerInfo.getName());
            u2.setUnitId(d2.getUnitId());
            u2.setOsType("1");
            u2.setDoorCode("" + d2.getDoorCode());
            u2.setDeviceId(clientInfo.getName());
            u2.setIsOpen("1");
            RecordUploader.uploadRecord(this, u2, null);
        }
    }

    /**
     * Null or empty text leaves the display as it is. Otherwise the text fills the effective-time
     * template and the button is re-enabled, undoing an earlier onAuthTimeout.
     */
    private void showEffectiveTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return;
        }
        String effectiveTime = getString(R.string.pass_effective_time);
        effectiveTimeText.setText(String.format(effectiveTime, time));
        if (!openDoorButton.isClickable()) {
            openDoorButton.setClickable(true);
        }
        if (!openDoorButton.isEnabled()) {
            openDoorButton.setEnabled(true);
        }
    }

    @Override
    public void onAuthChanged(Auth auth) {

    }

    @Override
    public void onAuthError(Auth auth, String remainingTimeText) {
        // With no text from the caller, the remaining time is recomputed from this screen's own
        // pass; with no pass there is nothing to show.
        if (TextUtils.isEmpty(remainingTimeText)) {
            if (this.auth == null) {
                return;
            }
            showEffectiveTime(CountdownFormatter.formatRemainingTime(this.auth.getExpireTime()));
        } else {
            showEffectiveTime(remainingTimeText);
        }
    }

    @Override
    public void onAuthTimeout(Auth auth) {
        // Timeouts for other devices are ignored; only one whose device id matches this screen's
        // pass disables the button and shows the expired text.
        if (this.auth != null && auth != null && this.auth.getDeviceId().equals(auth.getDeviceId())) {
            openDoorButton.setClickable(false);
            openDoorButton.setEnabled(false);
            effectiveTimeText.setText(R.string.expired);
        }
    }

    @Override
    public void onResult(int result, String message) {
        // A result of 1 shows the door-opened toast; any other value shows the hint toast.
        if (result == 1) {
            showToastRes(R.string.talkback_door_opened);
        } else {
            showToastRes(R.string.talkback_door_opened_hint);
        }
    }

    @Override
    protected void onDestroy() {
        String name = PassedActivity.class.getName();
        AuthReceiver.removeListener(name);
        OpenDoorReceiver.removeListener(name);
        super.onDestroy();
    }

}
