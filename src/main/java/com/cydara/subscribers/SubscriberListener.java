package com.cydara.subscribers;

/**
 * Hears how one request to the door-bell cloud goes: its start, its result and its error.
 */
public abstract class SubscriberListener<T> {
    public void onStart() {
    }

    public abstract void onNext(T t);

    public void onError(String error, Throwable throwable) {
    }
}
