/*
 * Event built from a BaseEvent holding a list of FamilyUsers; the list starts null and is stored
 * and returned as given by setFamilyUsersList and getFamilyUsersList.
 */
package com.zenlavex.homemate.event.family;

import com.zenlavex.homemate.bo.FamilyUsers;
import com.zenlavex.homemate.event.BaseEvent;

import java.util.List;

/**
 * 查询家庭成员
 */
public class QueryFamilyUsersEvent extends BaseEvent {
    private List<FamilyUsers> familyUsersList;

    public QueryFamilyUsersEvent(BaseEvent baseEvent) {
        super(baseEvent);
    }

    public List<FamilyUsers> getFamilyUsersList() {
        return familyUsersList;
    }

    public void setFamilyUsersList(List<FamilyUsers> familyUsersList) {
        this.familyUsersList = familyUsersList;
    }
}
