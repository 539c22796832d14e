package com.torsano.lib.phone;

import android.telephony.TelephonyManager;

/**
 * 监听系统电话状态, 转给PhoneStateCallback或PhoneStateListener.
 */
public class PhoneStateMonitor extends android.telephony.PhoneStateListener {
    private PhoneStateCallback callback;
    private PhoneStateListener listener;

    public void setCallback(PhoneStateCallback callback) {
        this.callback = callback;
    }

    public void setListener(PhoneStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCallStateChanged(int state, String phoneNumber) {
        super.onCallStateChanged(state, phoneNumber);
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE:
                if (callback != null) {
                    callback.onCallIdle();
                }
                if (listener != null) {
                    listener.onCallStop();
                }
                break;
            case TelephonyManager.CALL_STATE_RINGING:
                if (callback != null) {
                    callback.onCallRinging();
                }
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                if (callback != null) {
                    callback.onOtherCallActive();
                }
                if (listener != null) {
                    listener.onCallStart();
                }
                break;
            default:
                break;
        }
    }
}
