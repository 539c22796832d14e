/*
 * Carries a single account string, stored and returned unchanged and null until set.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class FeebiGateway implements Serializable {
    private String account;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
