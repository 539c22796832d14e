/*
 * End of the chain: it reports state 4, starting it does nothing, and it yields no next handler,
 * so dispatch stops here.
 */
package com.torsano.visitor.ui.component.talk;

public class DisabledCallHandler extends CallStateHandler {

    public DisabledCallHandler(TalkbackActivity holder, CallListener listener) {
        super(holder, listener);
        state = 4;
    }

    @Override
    public void startCall() {

    }

    @Override
    public CallStateHandler createNextHandler() {
        return null;
    }
}
