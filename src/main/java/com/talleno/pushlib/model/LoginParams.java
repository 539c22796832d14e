/*
 * Holds a uid and token, set only through the constructor.
 */
package com.talleno.pushlib.model;

public class LoginParams {
    String uid;
    String token;


    public LoginParams(String uid, String token) {
        this.uid = uid;
        this.token = token;
    }


}
