/*
 * Receives three phone call events: answered, started and ended.
 */
package com.torsano.lib.call;

/**
 * 系统电话对当前通话的影响: 来电被接听、开始通话、通话结束.
 */
public interface CallActionListener {
    void onCallAccepted();

    void onCallStart();

    void onCallEnd();
}
