/*
 * Holds a user's account record (an id, a name, a phone number and an email) as plain fields with
 * getters and setters, alongside the shared columns inherited from BaseBo.
 */
package com.zenlavex.homemate.bo;

/**
 * 用户账号
 */
public class Account extends BaseBo {

    private static final long serialVersionUID = 1L;

    private String userId;
    /**
     * Its getter and setter override BaseBo's pair, so calls through either type reach this field
     * rather than the inherited one.
     */
    private String userName;
    private String phone;
    private String email;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
