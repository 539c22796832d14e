/*
 * Splits a bind report into succeeded SceneBind entries and failed BindFail entries, with uid,
 * cmd, serial and result. Either list may be null or empty, as the caller passes it.
 */
package com.zenlavex.homemate.event;

import com.zenlavex.homemate.bo.BindFail;
import com.zenlavex.homemate.bo.SceneBind;

import java.util.List;

public class SceneBindReportEvent extends BaseEvent {
    private List<SceneBind> successList;
    private List<BindFail> failList;

    public SceneBindReportEvent(String uid, int cmd, long serial, int result, List<SceneBind> successList, List<BindFail> failList) {
        super(cmd, serial, uid, result);
        this.successList = successList;
        this.failList = failList;
    }

    public List<SceneBind> getSuccessList() {
        return successList;
    }

    public List<BindFail> getFailList() {
        return failList;
    }
}
