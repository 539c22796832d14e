/*
 * Carries a key string and a session id with cmd, serial and result; both are stored as given and
 * only read back through getters.
 */
package com.zenlavex.homemate.event;

public class RequestKeyEvent extends BaseEvent {
    private String key;
    private String sessionId;

    public RequestKeyEvent(int cmd, long serial, int result, String key, String sessionId) {
        super(cmd, serial, result);
        this.key = key;
        this.sessionId = sessionId;
    }

    public String getKey() {
        return key;
    }

    public String getSessionId() {
        return sessionId;
    }
}
