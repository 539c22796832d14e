/*
 * Carries a family id, a hub count and a list of offline entries alongside cmd, serial and result;
 * no uid is set.
 */
package com.zenlavex.homemate.event;

import java.util.ArrayList;

public class NewSecurityEvent extends BaseEvent {
    private String familyId;
    private int hubCount;
    /**
     * Raw ArrayList, so elements come back as Object and each reader must cast them.
     */
    private ArrayList offlineList;

    public NewSecurityEvent(int cmd, long serial, String familyId, int result, int hubCount, ArrayList offlineList) {
        super(cmd, serial, result);
        this.familyId = familyId;
        this.hubCount = hubCount;
        this.offlineList = offlineList;
    }

    public String getFamilyId() {
        return familyId;
    }

    public int getHubCount() {
        return hubCount;
    }

    public ArrayList getOfflineList() {
        return offlineList;
    }
}
