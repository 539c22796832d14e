/*
 * Process-wide holder, created lazily under a lock, for the ringing player and the active call
 * notice. It also keeps a short list of recently seen call IDs so repeated calls can be dropped.
 * dismissCall stops the ring, dismisses the notice and forgets the seen IDs, so an ID seen before
 * counts as new again afterwards.
 */
package com.talleno.call.notice;

import android.util.Log;

import com.talleno.call.callnotify.CallNotificationBuilder.ActiveCallNotice;

import java.util.LinkedList;

public class NoticeManager {
    private static NoticeManager instance;
    private RingPlayer ringPlayer;
    // 最近处理过的呼叫ID，用于过滤重复呼叫
    private LinkedList<String> handledCallIds = new LinkedList<String>();
    private ActiveCallNotice activeNotice = null;

    public synchronized static NoticeManager getInstance() {
        if (instance == null) {
            instance = new NoticeManager();
        }

        return instance;
    }

    /**
     * Replaces the earlier references without stopping or dismissing them.
     */
    public void setup(ActiveCallNotice activeNotice, RingPlayer player) {
        this.activeNotice = activeNotice;
        this.ringPlayer = player;
    }

    public void stopRinging() {
        if (ringPlayer != null) {
            ringPlayer.stop();
        }
    }

    public void dismissCall() {
        stopRinging();

        if (activeNotice != null) {
            activeNotice.dismiss();
        }

        clearHandledCalls();
    }

    public synchronized boolean isNewCall(String callId) {
        for (int i = 0; i < handledCallIds.size(); i++) {
            if (callId.equals(handledCallIds.get(i))) {
                Log.i("NoticeManager", "isHandleCall callId:" + callId + "  return false");
                return false;
            }
        }

        // The list is newest first and capped at six. After IDs a to f, adding g puts it at index
        // 0 and the size reaches 7, so index 6, which holds a, is removed.
        handledCallIds.add(0, callId);

        if (handledCallIds.size() > 6) {
            handledCallIds.remove(6);
        }

        Log.i("NoticeManager", "isHandleCall callId:" + callId + "  return true");
        return true;
    }

    public synchronized void clearHandledCalls() {
        if (handledCallIds != null) {
            handledCallIds.clear();
        }
    }

}
