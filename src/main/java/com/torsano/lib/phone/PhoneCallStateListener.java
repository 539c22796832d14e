package com.torsano.lib.phone;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * 监听系统电话状态, 转给PhoneCallCallback.
 */
public class PhoneCallStateListener extends PhoneStateListener {
    private PhoneCallCallback callback;

    public void setCallback(PhoneCallCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCallStateChanged(int state, String phoneNumber) {
        super.onCallStateChanged(state, phoneNumber);
        if (callback == null) {
            return;
        }
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE:
                callback.onCallIdle();
                break;
            case TelephonyManager.CALL_STATE_RINGING:
                callback.onCallRinging();
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                callback.onCallOffHook();
                break;
            default:
                break;
        }
    }
}
