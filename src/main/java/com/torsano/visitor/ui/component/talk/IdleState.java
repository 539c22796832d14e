/*
 * A handler with state code 0 whose startCall only notifies the listener and which leads to no
 * further handler.
 */
package com.torsano.visitor.ui.component.talk;

/**
 * 通话结束后的空闲状态：通知界面通话已结束，没有下一个状态
 */
public class IdleState extends CallStateHandler {

    public IdleState(TalkbackActivity holder, CallListener listener) {
        super(holder, listener);
        state = 0;
    }

    @Override
    public void startCall() {
        if (listener != null) {
            // Sends event 2 with no payload; skipped when the listener is null.
            listener.onCallEvent(2, state, null);
        }
    }

    @Override
    public CallStateHandler createNextHandler() {
        return null;
    }
}
