/*
 * Carries the reply to modifying scene bindings for one scene number, with raw success and failure
 * lists. Unlike in AddSceneBindEvent, neither list is typed, so consumers must cast the elements
 * themselves.
 */
package com.zenlavex.homemate.event;

import java.util.List;

public class ModifySceneBindEvent extends BaseEvent {
    private String sceneNo;
    private List successList;
    private List failList;

    public ModifySceneBindEvent(int cmd, long serial, int result, String sceneNo, List successList, List failList) {
        super(cmd, serial, result);
        this.sceneNo = sceneNo;
        this.successList = successList;
        this.failList = failList;
    }

    public String getSceneNo() {
        return sceneNo;
    }

    public List getSuccessList() {
        return successList;
    }

    public List getFailList() {
        return failList;
    }
}
