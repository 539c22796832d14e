/*
 * Implements every Callback2 hook as an empty method, for callers that must supply a callback but
 * need no notifications.
 */
package com.torsano.visitor.ui.component.common;

public class NoopCallback implements Callback2 {
    @Override
    public void onStart() {

    }

    @Override
    public void onNext(Object o) {

    }

    @Override
    public void onError(Throwable t) {

    }

    @Override
    public void onSuccess(Object user) {

    }

    @Override
    public void onFinish(Object user) {

    }
}
