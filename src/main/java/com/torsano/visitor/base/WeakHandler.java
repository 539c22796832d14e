/*
 * Handler that keeps only a weak reference to its owner and passes messages to onMessage while
 * that owner is still reachable; once the owner has been collected, messages are dropped.
 */
package com.torsano.visitor.base;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 弱引用的Handler
 *


 */
public abstract class WeakHandler<T> extends Handler {

    WeakReference<T> ref;

    public WeakHandler(T t) {
        ref = new WeakReference(t);
    }

    public WeakHandler(T t, Looper looper) {
        super(looper);
        ref = new WeakReference(t);
    }

    @Override
    public void handleMessage(Message msg) {
        if (!isAlive()) {
            return;
        }
        onMessage(msg);
    }

    /**
     * 处理消息
     *
     * @param msg
     */
    public abstract void onMessage(Message msg);

    public T get2() {
        // This can turn null after the owner is collected, even right after isAlive returned true.
        return ref == null ? null : ref.get();
    }


    public boolean isAlive() {
        return ref != null && ref.get() != null;
    }
}
