/*
 * Pairs another BaseEvent with a raw list of status records. This class never sets its own cmd,
 * serial or uid; read them from getEvent.
 */
package com.zenlavex.homemate.event;

import java.util.List;

public class StatusRecordEvent extends BaseEvent {
    private BaseEvent event;
    private List statusRecords;

    public StatusRecordEvent(BaseEvent event, List statusRecords) {
        this.event = event;
        this.statusRecords = statusRecords;
    }

    public BaseEvent getEvent() {
        return event;
    }

    public List getStatusRecords() {
        return statusRecords;
    }
}
