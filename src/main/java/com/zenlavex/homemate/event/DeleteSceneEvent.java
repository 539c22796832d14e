/*
 * Carries the reply to deleting a scene for a uid and keeps the scene number. uid and sceneNo come
 * first in the constructor.
 */
package com.zenlavex.homemate.event;

public class DeleteSceneEvent extends BaseEvent {
    private String sceneNo;

    public DeleteSceneEvent(String uid, String sceneNo, int cmd, long serial, int result) {
        super(cmd, serial, uid, result);
        this.sceneNo = sceneNo;
    }

    public String getSceneNo() {
        return sceneNo;
    }
}
