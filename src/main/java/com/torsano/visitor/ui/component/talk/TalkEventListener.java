/*
 * Callbacks for talk start, talk stop, and a message with attached data.
 */
package com.torsano.visitor.ui.component.talk;

public interface TalkEventListener {
    void onTalkStarted();

    void onTalkStopped();

    void onRemoteMessage(java.lang.String msg, java.lang.String data);
}
