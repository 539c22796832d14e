/*
 * Carries the reply to deleting scene bindings for one scene number. It holds the binding ids as
 * strings and a raw failure list. Unlike in AddSceneBindEvent, these failures are not typed as
 * BindFail.
 */
package com.zenlavex.homemate.event;

import java.util.List;

public class DeleteSceneBindEvent extends BaseEvent {
    private String sceneNo;
    private List<String> sceneBindIds;
    private List failList;

    public DeleteSceneBindEvent(int cmd, long serial, int result, String sceneNo, List<String> sceneBindIds, List failList) {
        super(cmd, serial, result);
        this.sceneNo = sceneNo;
        this.sceneBindIds = sceneBindIds;
        this.failList = failList;
    }

    public String getSceneNo() {
        return sceneNo;
    }

    public List<String> getSceneBindIds() {
        return sceneBindIds;
    }

    public List getFailList() {
        return failList;
    }
}
