package com.cydara.subscribers;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Tells the listener on the main thread that its request started (message 1).
 */
public class ProgressHandler extends Handler {
    private final SubscriberListener subscriberListener;

    public ProgressHandler(SubscriberListener subscriberListener) {
        super(Looper.getMainLooper());
        this.subscriberListener = subscriberListener;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1 && subscriberListener != null) {
            subscriberListener.onStart();
        }
    }
}
