/*
 * Checked exception with an optional detail message; callers must catch or declare it.
 */
package com.torsano.oepay.exception;

public class PayConfigException extends Exception {

    private static final long serialVersionUID = 2993592592897913321L;

    public PayConfigException() {
    }

    public PayConfigException(String message) {
        super(message);
    }
}
