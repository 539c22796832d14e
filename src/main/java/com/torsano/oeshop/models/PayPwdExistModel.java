package com.torsano.oeshop.models;

import java.io.Serializable;

public class PayPwdExistModel implements Serializable {
    private String payPasswordExist;

    public String isPayPasswordExist() {
        return payPasswordExist;
    }

    public void setPayPasswordExist(String payPasswordExist) {
        this.payPasswordExist = payPasswordExist;
    }
}
