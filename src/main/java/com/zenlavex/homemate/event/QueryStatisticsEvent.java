/*
 * Carries the current user name and a raw ConcurrentHashMap with uid, cmd, serial and result. The
 * map is stored by reference, so entries its owner adds later show through getMap.
 */
package com.zenlavex.homemate.event;

import java.util.concurrent.ConcurrentHashMap;

public class QueryStatisticsEvent extends BaseEvent {
    private String currentUserName;
    private ConcurrentHashMap map;

    public QueryStatisticsEvent(String uid, String currentUserName, int cmd, long serial, int result, ConcurrentHashMap map) {
        super(cmd, serial, uid, result);
        this.currentUserName = currentUserName;
        this.map = map;
    }

    public String getCurrentUserName() {
        return currentUserName;
    }

    public ConcurrentHashMap getMap() {
        return map;
    }
}
