/*
 * Holds one cash withdrawal application: an xid, an amount, a target account and the account
 * holder's actual name.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class DrawcashApplyRequest implements Serializable {
    private String xid;
    /**
     * Amount is a double, so a fractional value such as 12.5 is kept as given; nothing here
     * rejects zero or negative amounts.
     */
    private double amount;
    private String account;
    private String actualName;

    /**
     * The no-argument constructor leaves amount at 0.0 and the three strings null until the
     * setters run.
     */
    public DrawcashApplyRequest() {
    }

    public DrawcashApplyRequest(String xid, double amount, String account, String actualName) {
        this.xid = xid;
        this.amount = amount;
        this.account = account;
        this.actualName = actualName;
    }

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getActualName() {
        return actualName;
    }

    public void setActualName(String actualName) {
        this.actualName = actualName;
    }
}
