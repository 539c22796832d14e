/*
 * Receives start, per-item, error, success and finish notifications, with payloads typed only as
 * Object or Throwable.
 */
package com.torsano.visitor.ui.component.common;

public interface Callback2 {
    void onStart();

    void onNext(Object user);

    void onError(Throwable t);

    void onSuccess(Object obj);

    void onFinish(Object obj);
}
