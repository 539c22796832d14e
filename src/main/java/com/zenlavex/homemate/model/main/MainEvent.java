/*
 * Event with an integer type fixed at construction and an optional HubUpgradeEvent that stays null
 * until set. toString prints both, using HubUpgradeEvent's own toString or "null".
 */
package com.zenlavex.homemate.model.main;

import com.zenlavex.homemate.event.gateway.HubUpgradeEvent;

/**
 * 主界面处理的事件,type 4为主机升级
 */
public class MainEvent {
    private int type;
    private HubUpgradeEvent hubUpgradeEvent;

    public MainEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public HubUpgradeEvent getHubUpgradeEvent() {
        return hubUpgradeEvent;
    }

    public void setHubUpgradeEvent(HubUpgradeEvent hubUpgradeEvent) {
        this.hubUpgradeEvent = hubUpgradeEvent;
    }

    @Override
    public String toString() {
        return "MainEvent{type=" + type + ", hubUpgradeEvent=" + hubUpgradeEvent + '}';
    }
}
