package com.solrinor.bean;

/**
 * The user part of the init answer.
 */
public class UserJsonBean {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
