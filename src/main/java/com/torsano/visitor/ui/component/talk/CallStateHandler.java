/*
 * Base of a chain of call-state handlers tied to the talkback screen through WeakHolder. Starting
 * a handler calls dispatch, which asks createNextHandler for the next state, stores it in a static
 * field shared by every instance and starts it. The screen reads that field to find the active
 * handler, and a null from createNextHandler ends the chain.
 */
package com.torsano.visitor.ui.component.talk;

import com.torsano.visitor.base.WeakHolder;

public class CallStateHandler extends WeakHolder<TalkbackActivity>{
    protected static CallStateHandler currentHandler;
    protected int state = 0;//当前状态
    protected CallListener listener;

    public CallStateHandler(TalkbackActivity holder, CallListener listener) {
        super(holder);
        this.listener = listener;
    }

    public void startCall(){
        dispatch();
    }

    public CallStateHandler createNextHandler(){
        return new InitingState(get(), listener);
    }

    public void dispatch(){
        currentHandler = createNextHandler();
        if(currentHandler != null){
            currentHandler.startCall();
        }
    }

    public void reset(){
        state = 0;
    }

    public TalkbackActivity getActivity() {
        return get();
    }

    public int getState() {
        return state;
    }

    public CallStateHandler getCurrentHandler() {
        return currentHandler;
    }

    public void onResumeHook(){

    }

    public void onPauseHook(){

    }

}
