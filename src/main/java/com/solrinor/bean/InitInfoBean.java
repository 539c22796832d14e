package com.solrinor.bean;

/**
 * The bind-check part of an answer: who first bound the gateway.
 */
public class InitInfoBean {
    private String initUser;

    public String getInitUser() {
        return initUser;
    }

    public void setInitUser(String initUser) {
        this.initUser = initUser;
    }
}
