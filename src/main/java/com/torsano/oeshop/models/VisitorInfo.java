/*
 * Holds a visitor pass for one residential unit: a fixed password, an optional list of passwords
 * for time slots in the day, the end date, the machine number, and the unit's name, address and
 * id. getPwd picks the password for the current hour.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class VisitorInfo implements Serializable{
    private String pwd;                          // 当前密码
    private List<String> pwdList;                // 多个密码  一天内 有多个密码
    private String memo;
    private int machineNo;
    private long date; //结束日期
    private String unitName;//小区名字
    private String address;//小区地址
    private int activeTime;// 时间段
	private String unitId;// 小区id

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public int getActiveTime() {
        return activeTime;
    }

    public void setActiveTime(int activeTime) {
        this.activeTime = activeTime;
    }

    public List<String> getPwdList() {
        return pwdList;
    }

    public void setPwdList(List<String> pwdList) {
        this.pwdList = pwdList;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * When activeTime is 1 to 24, the day is cut into slots of that many hours, and the slot index
     * is the local hour divided by activeTime. For example, with 6 at 14:00 the index is 2, so
     * pwdList.get(2) is returned. If the list is null, empty or too short for the index, or if
     * activeTime is out of range, pwd is returned.
     */
    public String getPwd() {
        if (activeTime > 0 && activeTime<=24) {
            int hour = new Date().getHours();
            int hId = hour/activeTime;
            if (pwdList != null && pwdList.size() != 0 && pwdList.size()>hId){
                return pwdList.get(hId);
            }
        }
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public int getMachineNo() {
        return machineNo;
    }

    public void setMachineNo(int machineNo) {
        this.machineNo = machineNo;
    }

	/**
	 * 小区id
	 */
	public String getUnitId() {
		return unitId;
	}

	/**
	 * 小区id
	 */
	public void setUnitId(String unitId) {
		this.unitId = unitId;
	}
}
