/*
 * Carries the reply to deleting a group for a uid and keeps the group id. uid and groupId come
 * first in the constructor.
 */
package com.zenlavex.homemate.event;

public class DeleteGroupEvent extends BaseEvent {
    private String groupId;

    public DeleteGroupEvent(String uid, String groupId, int cmd, long serial, int result) {
        super(cmd, serial, uid, result);
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }
}
