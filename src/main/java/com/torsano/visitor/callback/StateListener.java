/*
 * Three no-argument notifications for the open, close and reset states.
 */
package com.torsano.visitor.callback;

public interface StateListener {
    void onOpen();
    void onClose();
    void onReset();
}
