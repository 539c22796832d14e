/*
 * Carries the reply to a password change, keeping the password string passed in beside cmd, serial
 * and result.
 */
package com.zenlavex.homemate.event;

public class ModifyPasswordEvent extends BaseEvent {
    private String password;

    public ModifyPasswordEvent(int cmd, long serial, int result, String password) {
        super(cmd, serial, result);
        this.password = password;
    }

    public String getPassword() {
        return password;
    }
}
