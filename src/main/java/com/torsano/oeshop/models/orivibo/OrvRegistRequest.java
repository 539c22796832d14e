/*
 * Carries account, pwd and mobile Strings, set together through the three-argument constructor or
 * one by one through setters.
 */
package com.torsano.oeshop.models.orivibo;

import java.io.Serializable;

public class OrvRegistRequest implements Serializable {
    private String account;
    private String pwd;
    private String mobile;

    public OrvRegistRequest() {
    }

    /**
     * Argument order is account, pwd, mobile; swapping two of these Strings still compiles but
     * stores them in the wrong fields.
     */
    public OrvRegistRequest(String account, String pwd, String mobile) {
        this.account = account;
        this.pwd = pwd;
        this.mobile = mobile;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
