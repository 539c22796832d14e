/*
 * Carries a userId with cmd, serial and result; userId is kept here rather than passed to
 * BaseEvent.
 */
package com.zenlavex.homemate.event;

public class RegisterEvent extends BaseEvent {
    private String userId;

    public RegisterEvent(int cmd, long serial, int result, String userId) {
        super(cmd, serial, result);
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
