/*
 * Checked exception thrown by OrderHelper.buildOrder and PayDispatcher.dispatchPay when a pay type
 * has no case.
 */
package com.torsano.oepay.exception;

public class UnsupportedPayTypeException extends Exception {

    private static final long serialVersionUID = -6400217059048598746L;

    public UnsupportedPayTypeException() {
    }

    public UnsupportedPayTypeException(String message) {
        super(message);
    }
}
