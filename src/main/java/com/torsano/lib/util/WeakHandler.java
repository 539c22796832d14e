/*
 * A Handler base class that holds its target weakly, drops messages once the target is collected,
 * and otherwise passes them to the subclass's handlerMessageAction.
 */
package com.torsano.lib.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 弱引用的Handler, 目标被回收后不再处理消息.
 */
public abstract class WeakHandler<T> extends Handler {
    private final WeakReference<T> ref;

    public WeakHandler(T obj) {
        ref = new WeakReference<>(obj);
    }

    public WeakHandler(T obj, Looper looper) {
        super(looper);
        ref = new WeakReference<>(obj);
    }

    @Override
    public void handleMessage(Message msg) {
        if (ref.get() == null) {
            return;
        }
        handlerMessageAction(msg);
    }

    public abstract void handlerMessageAction(Message msg);

    /**
     * Can return null once the target has been collected.
     */
    public T getObj() {
        return ref.get();
    }
}
