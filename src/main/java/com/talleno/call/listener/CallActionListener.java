/*
 * Receives status 1 events from ActiveCallNotice just before the notice dismisses itself.
 */
package com.talleno.call.listener;

public interface CallActionListener {
    /*
     * 通知被删除或超时未处理时回调
     */
    void onAnswer();
}
