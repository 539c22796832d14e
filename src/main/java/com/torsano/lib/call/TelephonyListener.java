/*
 * Turns PhoneStateListener state changes into CallActionListener calls by comparing each new state
 * with the previous one.
 */
package com.torsano.lib.call;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * 监听系统电话状态: 响铃后摘机为接听, 摘机为开始通话, 回到空闲为结束.
 */
public class TelephonyListener extends PhoneStateListener {
    private CallActionListener listener;
    /**
     * Starts as IDLE and is updated on every change, even when no listener is bound, so a later
     * bind still sees the true previous state.
     */
    private int lastState = TelephonyManager.CALL_STATE_IDLE;

    public void bind(CallActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCallStateChanged(int state, String phoneNumber) {
        super.onCallStateChanged(state, phoneNumber);
        if (listener != null) {
            // RINGING then OFFHOOK gives onCallAccepted followed by onCallStart; IDLE then OFFHOOK
            // gives only onCallStart.
            if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                if (lastState == TelephonyManager.CALL_STATE_RINGING) {
                    listener.onCallAccepted();
                }
                listener.onCallStart();
            } else if (state == TelephonyManager.CALL_STATE_IDLE && lastState != TelephonyManager.CALL_STATE_IDLE) {
                listener.onCallEnd();
            }
        }
        lastState = state;
    }
}
