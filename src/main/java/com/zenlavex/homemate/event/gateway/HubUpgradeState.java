/*
 * Plain holder with public fields for one hub's uid and upgrade status; toString prints both
 * fields.
 */
package com.zenlavex.homemate.event.gateway;

import java.io.Serializable;

/**
 * 主机升级状态列表中的一项(由Gson解析)
 */
public class HubUpgradeState implements Serializable {
    public String uid;
    public int upgradeStatus;

    @Override
    public String toString() {
        return "HubUpgradeState{uid='" + uid + "', upgradeStatus=" + upgradeStatus + '}';
    }
}
