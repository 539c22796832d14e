/*
 * Carries the reply to adding floors and rooms as a raw JSONObject, so parsing is left to whoever
 * consumes the event.
 */
package com.zenlavex.homemate.event;

import org.json.JSONObject;

public class AddFloorAndRoomEvent extends BaseEvent {
    private JSONObject object;

    public AddFloorAndRoomEvent(int cmd, long serial, int result, JSONObject object) {
        super(cmd, serial, result);
        this.object = object;
    }

    public JSONObject getObject() {
        return object;
    }
}
