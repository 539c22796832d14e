/*
 * Turns telephony call-state changes into StateListener callbacks: idle calls onReset, ringing
 * calls onOpen, and off-hook calls onClose. Only one listener is kept, held weakly, and callbacks
 * are skipped when none has been set or it has been collected.
 */
package com.torsano.visitor.receivers;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.torsano.lib.util.Logger;
import com.torsano.visitor.callback.StateListener;

import java.lang.ref.WeakReference;

/**
 * 呼叫状态改变
 */
public class CallStateReceiver extends PhoneStateListener {

    /**
     * Weak, so this object does not keep the listener alive; the listener's owner must hold a
     * strong reference.
     */
    private WeakReference<StateListener> listener;

    public void setListener(StateListener listener) {
        // Replaces any previous listener; only the latest one gets callbacks.
        this.listener = new WeakReference<>(listener);
    }

    @Override
    public void onCallStateChanged(int state, String phoneNumber) {
        // Each state is logged before its listener call; states outside the three handled are
        // ignored.
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE:
                Logger.log("notifyHangup");
                notifyHangup();
                break;

            case TelephonyManager.CALL_STATE_RINGING:
                Logger.log("notifyRinging");
                notifyRinging();
                break;

            case TelephonyManager.CALL_STATE_OFFHOOK:
                Logger.log("notifyOffHold");
                notifyOffHold();
                break;

            default:
                break;
        }
    }

    private void notifyHangup() {
        // No callback before setListener has been called or after the listener has been garbage
        // collected.
        if (null != listener && null != listener.get())
        listener.get().onReset();
    }

    private void notifyRinging() {
        if (null != listener && null != listener.get())
            listener.get().onOpen();
    }

    private void notifyOffHold() {
        if (null != listener && null != listener.get())
            listener.get().onClose();
    }
}
