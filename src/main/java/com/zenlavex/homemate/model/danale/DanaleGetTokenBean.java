/*
 * Mutable bean holding four strings: a uid, a user name, an access token and a token secret. All
 * are null until set, and each has a plain getter and setter.
 */
package com.zenlavex.homemate.model.danale;

import java.io.Serializable;

/**
 * 大拿token
 */
public class DanaleGetTokenBean implements Serializable {

    /**
     * A fixed version id keeps serialized instances readable for as long as the field layout stays
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    private String danaUID;
    private String danaUserName;
    private String accessToken;
    private String tokenSecret;

    public String getDanaUID() {
        return danaUID;
    }

    public void setDanaUID(String danaUID) {
        this.danaUID = danaUID;
    }

    public String getDanaUserName() {
        return danaUserName;
    }

    public void setDanaUserName(String danaUserName) {
        this.danaUserName = danaUserName;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getTokenSecret() {
        return tokenSecret;
    }

    public void setTokenSecret(String tokenSecret) {
        this.tokenSecret = tokenSecret;
    }
}
