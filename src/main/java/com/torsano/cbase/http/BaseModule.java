/*
 * Per-class cache of weakly held instances: subclasses store an instance under its class and look
 * it up later, getting null when none is stored or it has been collected.
 */
package com.torsano.cbase.http;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 模块基类: 以弱引用缓存已创建的接口实例, 被回收后由子类重新创建.
 */
public class BaseModule {
    private final Map<Class<?>, WeakReference<Object>> references = new HashMap<>();

    protected synchronized <T> T getReferenceInstance(Class<T> clazz) {
        WeakReference<Object> ref = references.get(clazz);
        return ref == null ? null : (T) ref.get();
    }

    protected synchronized <T> void weakReferenceInstance(T instance, Class<T> clazz) {
        references.put(clazz, new WeakReference<Object>(instance));
    }
}
