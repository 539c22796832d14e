/*
 * Carries the reply to deleting a user, keeping that user's id beside cmd, serial and result.
 */
package com.zenlavex.homemate.event;

public class DeleteUserEvent extends BaseEvent {
    private String userId;

    public DeleteUserEvent(int cmd, long serial, int result, String userId) {
        super(cmd, serial, result);
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
