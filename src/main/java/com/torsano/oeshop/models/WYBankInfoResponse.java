/*
 * Holds a bank name, bank account and payee as three unvalidated Strings behind getters and
 * setters, each null until set.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class WYBankInfoResponse implements Serializable {
    private String bankName;
    /**
     * Kept as a String, so any leading zeros in the account are preserved exactly as given.
     */
    private String bankAccount;
    private String payee;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getPayee() {
        return payee;
    }

    public void setPayee(String payee) {
        this.payee = payee;
    }
}
