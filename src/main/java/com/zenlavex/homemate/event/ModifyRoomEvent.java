/*
 * Carries the reply to modifying a room, pairing the updated Room with the inherited cmd, serial
 * and result.
 */
package com.zenlavex.homemate.event;

import com.zenlavex.homemate.bo.Room;

public class ModifyRoomEvent extends BaseEvent {
    private Room room;

    public ModifyRoomEvent(int cmd, long serial, int result, Room room) {
        super(cmd, serial, result);
        this.room = room;
    }

    public Room getRoom() {
        return room;
    }
}
