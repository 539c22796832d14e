/*
 * Reports an operation's outcome as an integer code plus an error message.
 */
package com.torsano.visitor.callback;

public interface ResultListener {
    void onResult(int code, String errorMsg);
}
