/*
 * Event carrying the command, serial and result plus a room id and an integer authorization flag,
 * both fixed at construction and exposed only through getters.
 */
package com.zenlavex.homemate.event.family;

import com.zenlavex.homemate.event.BaseEvent;

public class ModifyAuthroityRoomEvent extends BaseEvent {
    private int isAuthorized;
    private String roomId;

    public ModifyAuthroityRoomEvent(int cmd, long serial, int result, int isAuthorized, String roomId) {
        super(cmd, serial, result);
        this.isAuthorized = isAuthorized;
        this.roomId = roomId;
    }

    public int getIsAuthorized() {
        return isAuthorized;
    }

    public String getRoomId() {
        return roomId;
    }
}
