/*
 * Carries the reply to adding scene bindings for one scene number. It splits the per-binding
 * outcome into a raw success list and a list of BindFail entries, kept apart from the overall
 * result code.
 */
package com.zenlavex.homemate.event;

import com.zenlavex.homemate.bo.BindFail;

import java.util.List;

public class AddSceneBindEvent extends BaseEvent {
    private String sceneNo;
    private List successList;
    private List<BindFail> failList;

    public AddSceneBindEvent(int cmd, long serial, int result, String sceneNo, List successList, List<BindFail> failList) {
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

    public List<BindFail> getFailList() {
        return failList;
    }
}
