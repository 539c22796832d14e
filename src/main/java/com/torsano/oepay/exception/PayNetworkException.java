/*
 * Checked exception declared by OrderHelper's order-building methods; carries an optional message.
 */
package com.torsano.oepay.exception;

public class PayNetworkException extends Exception {

    private static final long serialVersionUID = 2993592592897913321L;

    public PayNetworkException() {
    }

    public PayNetworkException(String message) {
        super(message);
    }
}
