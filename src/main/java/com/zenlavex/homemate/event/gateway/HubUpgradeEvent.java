/*
 * Hub upgrade event that assigns the inherited BaseEvent fields directly; anything it does not set
 * is left to BaseEvent's no-argument constructor. The per-hub state list starts null until
 * setHubUpgradeStates is called.
 */
package com.zenlavex.homemate.event.gateway;

import com.zenlavex.homemate.event.BaseEvent;

import java.util.List;

/**
 * 主机升级状态
 */
public class HubUpgradeEvent extends BaseEvent {
    private int upgradeStatus;
    private List<HubUpgradeState> hubUpgradeStates;

    /**
     * Fills uid, cmd and status; serial and result are not set here.
     */
    public HubUpgradeEvent(String uid, int cmd, int upgradeStatus) {
        this.uid = uid;
        this.cmd = cmd;
        this.upgradeStatus = upgradeStatus;
    }

    /**
     * Fills uid, serial, result and status but not cmd, which setCmd can supply afterwards.
     */
    public HubUpgradeEvent(String uid, long serial, int result, int upgradeStatus) {
        this.uid = uid;
        this.serial = serial;
        this.result = result;
        this.upgradeStatus = upgradeStatus;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public int getUpgradeStatus() {
        return upgradeStatus;
    }

    public void setUpgradeStatus(int upgradeStatus) {
        this.upgradeStatus = upgradeStatus;
    }

    public List<HubUpgradeState> getHubUpgradeStates() {
        return hubUpgradeStates;
    }

    public void setHubUpgradeStates(List<HubUpgradeState> hubUpgradeStates) {
        this.hubUpgradeStates = hubUpgradeStates;
    }
}
