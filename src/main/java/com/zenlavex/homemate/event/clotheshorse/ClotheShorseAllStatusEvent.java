/*
 * Carries a list of ClotheShorseAllStatus entries with cmd, serial and result. The field and
 * getter use ArrayList rather than List, so callers must supply that concrete type. The list is
 * stored by reference.
 */
package com.zenlavex.homemate.event.clotheshorse;

import com.zenlavex.homemate.bo.clotheshorse.ClotheShorseAllStatus;

import java.util.ArrayList;

import com.zenlavex.homemate.event.BaseEvent;

public class ClotheShorseAllStatusEvent extends BaseEvent {
    private ArrayList<ClotheShorseAllStatus> statusList;

    public ClotheShorseAllStatusEvent(ArrayList<ClotheShorseAllStatus> statusList, int cmd, long serial, int result) {
        super(cmd, serial, result);
        this.statusList = statusList;
    }

    public ArrayList<ClotheShorseAllStatus> getStatusList() {
        return statusList;
    }
}
