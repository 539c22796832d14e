/*
 * Event built from a BaseEvent whose device list is untyped (List<Object>) and stays null until
 * setAuthorityDevices is called, so readers cast elements themselves.
 */
package com.zenlavex.homemate.event.family;

import com.zenlavex.homemate.event.BaseEvent;

import java.util.List;

/**
 * 查询成员有权限的设备
 */
public class QueryFamilyDeviceAuthroityEvent extends BaseEvent {
    private List<Object> authorityDevices;

    public QueryFamilyDeviceAuthroityEvent(BaseEvent baseEvent) {
        super(baseEvent);
    }

    public List<Object> getAuthorityDevices() {
        return authorityDevices;
    }

    public void setAuthorityDevices(List<Object> authorityDevices) {
        this.authorityDevices = authorityDevices;
    }
}
