/*
 * Serializable bean holding one sign string behind a plain getter and setter.
 */
package com.torsano.oepay.model;

import java.io.Serializable;

public class ALiResponse implements Serializable {
    private String sign;

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
