/*
 * Holds one flag; a new instance reads false until setPayPasswordExist(true) is called.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class PayPwdExistModel implements Serializable {
    private boolean payPasswordExist;

    public boolean isPayPasswordExist() {
        return payPasswordExist;
    }

    public void setPayPasswordExist(boolean payPasswordExist) {
        this.payPasswordExist = payPasswordExist;
    }
}
