/*
 * Mutable Serializable bean holding a phone number, a password and a captcha as strings.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class ResetRequest implements Serializable {
    /**
     * Unlike password and captcha, phone is public, so it can be read or set directly as well as
     * through its accessors.
     */
    public String phone;
    private String password;
    private String captcha;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }
}
