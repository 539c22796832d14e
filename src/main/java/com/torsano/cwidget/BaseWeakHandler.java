/*
 * Base Handler that holds its target only weakly, so queued messages do not keep the target alive;
 * once the target is collected, incoming messages are dropped before onHandleMessage.
 */
package com.torsano.cwidget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 弱引用持有目标的Handler, 目标被回收后不再处理消息.
 */
public abstract class BaseWeakHandler<T> extends Handler {
    private final WeakReference<T> reference;

    /**
     * Without a Looper argument, the Handler binds to the calling thread's looper.
     */
    public BaseWeakHandler(T target) {
        reference = new WeakReference<>(target);
    }

    public BaseWeakHandler(T target, Looper looper) {
        super(looper);
        reference = new WeakReference<>(target);
    }

    @Override
    public void handleMessage(Message msg) {
        if (reference.get() == null) {
            return;
        }
        onHandleMessage(msg);
    }

    public abstract void onHandleMessage(Message msg);

    /**
     * All three getters return the same target, and each may return null once the target has been
     * collected.
     */
    public T getOwner() {
        return reference.get();
    }

    public T getTarget() {
        return reference.get();
    }

    public T getReference() {
        return reference.get();
    }

    public boolean isAlive() {
        return reference.get() != null;
    }
}
