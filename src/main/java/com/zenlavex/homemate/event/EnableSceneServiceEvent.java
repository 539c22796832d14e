/*
 * Carries the reply to enabling a scene service, keeping the scene number with cmd, serial and
 * result.
 */
package com.zenlavex.homemate.event;

public class EnableSceneServiceEvent extends BaseEvent {
    private String sceneNo;

    public EnableSceneServiceEvent(int cmd, long serial, int result, String sceneNo) {
        super(cmd, serial, result);
        this.sceneNo = sceneNo;
    }

    public String getSceneNo() {
        return sceneNo;
    }
}
