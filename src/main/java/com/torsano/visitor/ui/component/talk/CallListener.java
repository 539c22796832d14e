/*
 * Receives numbered call events with an integer parameter and a message.
 */
package com.torsano.visitor.ui.component.talk;

public interface CallListener {
    void onCallEvent(int eventType, int param, String msg);
}
