/*
 * Carries the reply to deleting a room, keeping that room's id beside cmd, serial and result.
 */
package com.zenlavex.homemate.event;

public class DeleteRoomEvent extends BaseEvent {
    private String roomId;

    public DeleteRoomEvent(int cmd, long serial, int result, String roomId) {
        super(cmd, serial, result);
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }
}
