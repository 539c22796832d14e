/*
 * Event built from a BaseEvent whose room list is untyped (List<Object>) and stays null until
 * setAuthorityRooms is called, so readers cast elements themselves.
 */
package com.zenlavex.homemate.event.family;

import com.zenlavex.homemate.event.BaseEvent;

import java.util.List;

/**
 * 查询成员有权限的房间
 */
public class QueryFamilyRoomAuthroityEvent extends BaseEvent {
    private List<Object> authorityRooms;

    public QueryFamilyRoomAuthroityEvent(BaseEvent baseEvent) {
        super(baseEvent);
    }

    public List<Object> getAuthorityRooms() {
        return authorityRooms;
    }

    public void setAuthorityRooms(List<Object> authorityRooms) {
        this.authorityRooms = authorityRooms;
    }
}
