/*
 * Wraps an existing event, copying its cmd, serial, result, uid and payload reference, and adds a
 * raw list of controller data.
 */
package com.zenlavex.homemate.event;

import java.util.List;

public class ControllerDataQueryEvent extends BaseEvent {
    private List controllerDataList;

    public ControllerDataQueryEvent(BaseEvent baseEvent, List controllerDataList) {
        super(baseEvent);
        this.controllerDataList = controllerDataList;
    }

    public List getControllerDataList() {
        return controllerDataList;
    }
}
