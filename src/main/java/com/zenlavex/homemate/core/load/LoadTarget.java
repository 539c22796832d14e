/*
 * Identifies what a load reads: a hub when uid is set, or a family on the server. A null tableName
 * means every table. The target also builds the key under which the latest update time for that
 * scope is stored.
 */
package com.zenlavex.homemate.core.load;

import java.io.Serializable;

/**
 * 读表的目标:服务器上一个家庭的数据,或者一个主机的数据;tableName为空时读全部表
 */
public class LoadTarget implements Serializable {

    private static final long serialVersionUID = 1L;

    public String uid;
    public String userName;
    public String familyId;
    public String tableName;

    public LoadTarget(String uid, String userName, String familyId, String tableName) {
        this.uid = uid;
        this.userName = userName;
        this.familyId = familyId;
        this.tableName = tableName;
    }

    /**
     * This builds the same shape as a family-wide server load, without a user name.
     */
    public static LoadTarget getServerTarget(String familyId) {
        return new LoadTarget(null, null, familyId, null);
    }

    /**
     * 保存该目标最近一次更新时间的key
     */
    public String getUpdateTimeKey() {
        // Null parts become empty strings and a null table becomes "all". For example, uid null,
        // familyId "f1" and tableName null give "updateTime__f1_all". userName is not part of the
        // key.
        return "updateTime_" + (uid != null ? uid : "") + "_" + (familyId != null ? familyId : "") + "_"
                + (tableName != null ? tableName : "all");
    }

    @Override
    public String toString() {
        return "LoadTarget{uid='" + uid + "', userName='" + userName + "', familyId='" + familyId + "', tableName='"
                + tableName + "'}";
    }
}
