/*
 * Serializable record of one parking lock, with a remark name, a parkinglockId and a slaveList of
 * ChildParkLockUser entries.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;
import java.util.List;

public class MainParkLockUserList implements Serializable {
    /**
     * Fields are public as well as having getters and setters, so they can be read or written
     * directly without the accessors.
     */
    public String remarkName;
    public String parkinglockId;
    public List<ChildParkLockUser> slaveList;

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public String getParkinglockId() {
        return parkinglockId;
    }

    public void setParkinglockId(String parkinglockId) {
        this.parkinglockId = parkinglockId;
    }

    public List<ChildParkLockUser> getSlaveList() {
        return slaveList;
    }

    public void setSlaveList(List<ChildParkLockUser> slaveList) {
        this.slaveList = slaveList;
    }
}
