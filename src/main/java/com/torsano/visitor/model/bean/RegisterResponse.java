/*
 * Serializable holder for a single account string, returned unchanged and null until set.
 */
package com.torsano.visitor.model.bean;

import java.io.Serializable;

public class RegisterResponse implements Serializable {
    private String account;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
