/*
 * Carries a userId and a password string with cmd, serial and result; both are held in plain
 * fields and returned unchanged.
 */
package com.zenlavex.homemate.event;

public class ThirdVerifyEvent extends BaseEvent {
    private String userId;
    private String password;

    public ThirdVerifyEvent(int cmd, long serial, int result, String userId, String password) {
        super(cmd, serial, result);
        this.userId = userId;
        this.password = password;
    }

    public String getUserId() {
        return userId;
    }

    public String getPassword() {
        return password;
    }
}
