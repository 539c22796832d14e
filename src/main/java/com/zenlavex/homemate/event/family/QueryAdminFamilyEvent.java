/*
 * Mutable event built from a BaseEvent that carries a user id and a list of families. Both start
 * null and are filled only by the setters after construction, so readers must allow for null.
 */
package com.zenlavex.homemate.event.family;

import com.zenlavex.homemate.bo.Family;
import com.zenlavex.homemate.event.BaseEvent;

import java.util.List;

/**
 * 查询用户作为管理员的家庭列表
 */
public class QueryAdminFamilyEvent extends BaseEvent {
    private String userId;
    private List<Family> familyList;

    public QueryAdminFamilyEvent(BaseEvent baseEvent) {
        super(baseEvent);
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<Family> getFamilyList() {
        return familyList;
    }

    public void setFamilyList(List<Family> familyList) {
        this.familyList = familyList;
    }
}
