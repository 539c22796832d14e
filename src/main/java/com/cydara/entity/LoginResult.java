/*
 * Login answer: adds the user id, two session ids and two P2P verify codes to HttpResult's error
 * fields, each readable only through a getter.
 */
package com.cydara.entity;

public class LoginResult extends HttpResult {
    private String UserID;
    private String SessionID;
    private String SessionID2;
    private String P2PVerifyCode1;
    private String P2PVerifyCode2;

    public String getUserID() {
        return UserID;
    }

    public String getSessionID() {
        return SessionID;
    }

    public String getSessionID2() {
        return SessionID2;
    }

    public String getP2PVerifyCode1() {
        return P2PVerifyCode1;
    }

    public String getP2PVerifyCode2() {
        return P2PVerifyCode2;
    }
}
