/*
 * Serializable model of one unit: its name, its int id and a list of UnitDoorsBean entries. Each
 * entry describes a door device with an address, machine and room numbers, time values, a pwd
 * string and a pwdList. Every accessor only stores or returns its field, so lists are shared by
 * reference and never copied. Both toString methods build a one-line dump; the outer one embeds
 * the list, which renders each entry through that entry's own toString.
 */
package com.torsano.oeshop.reactnative.model;

import java.io.Serializable;
import java.util.List;

public class SectionsVisitorPassword implements Serializable {

    private String unitName;
    private int unitId;
    /**
     * Null until setUnitDoors is called; getUnitDoors hands back this same list, so a caller's
     * additions or removals change this object.
     */
    private List<UnitDoorsBean> unitDoors;

    @Override
    public String toString() {
        // A null list prints as null; otherwise a standard List prints each entry's toString
        // inside brackets, so one call renders every door under the unit.
        return "SectionsVisitorPassword{" +
                "unitName='" + unitName + '\'' +
                ", unitId=" + unitId +
                ", unitDoors=" + unitDoors +
                '}';
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public int getUnitId() {
        return unitId;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public List<UnitDoorsBean> getUnitDoors() {
        return unitDoors;
    }

    public void setUnitDoors(List<UnitDoorsBean> unitDoors) {
        this.unitDoors = unitDoors;
    }

    /**
     * Static nested class, so it can be created without an outer instance; it must be Serializable
     * because serializing the outer object also writes the list elements.
     */
    public static class UnitDoorsBean implements Serializable {

        private String unitName;
        /**
         * Numeric fields default to 0 when never set, so 0 cannot be told apart from an absent
         * value.
         */
        private int activeTime;
        private String address;
        private String deviceName;
        private int buildingCode;
        /**
         * date and time are held as long while activeTime is an int; nothing here converts between
         * them.
         */
        private long date;
        private int machineNo;
        private String memo;
        private int needIDCard;
        private String pwd;
        private int pwdPos;
        private int roomCode;
        private long time;
        private int unitId;
        /**
         * pwdList is stored separately from pwd; no code here keeps the two consistent.
         */
        private List<String> pwdList;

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

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public int getBuildingCode() {
            return buildingCode;
        }

        public void setBuildingCode(int buildingCode) {
            this.buildingCode = buildingCode;
        }

        public long getDate() {
            return date;
        }

        public void setDate(long date) {
            this.date = date;
        }

        public int getMachineNo() {
            return machineNo;
        }

        public void setMachineNo(int machineNo) {
            this.machineNo = machineNo;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public int getNeedIDCard() {
            return needIDCard;
        }

        public void setNeedIDCard(int needIDCard) {
            this.needIDCard = needIDCard;
        }

        public String getPwd() {
            return pwd;
        }

        public void setPwd(String pwd) {
            this.pwd = pwd;
        }

        public int getPwdPos() {
            return pwdPos;
        }

        public void setPwdPos(int pwdPos) {
            this.pwdPos = pwdPos;
        }

        public int getRoomCode() {
            return roomCode;
        }

        public void setRoomCode(int roomCode) {
            this.roomCode = roomCode;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public int getUnitId() {
            return unitId;
        }

        public void setUnitId(int unitId) {
            this.unitId = unitId;
        }

        /**
         * Returns the stored list itself, or null if it was never set.
         */
        public List<String> getPwdList() {
            return pwdList;
        }

        public void setPwdList(List<String> pwdList) {
            this.pwdList = pwdList;
        }

        @Override
        public String toString() {
            // Leaves out unitName, so an entry's output identifies its unit only by unitId; the
            // outer toString supplies the unit name once.
            return "UnitDoorsBean{" +
                    "activeTime=" + activeTime +
                    ", address='" + address + '\'' +
                    ", deviceName='" + deviceName + '\'' +
                    ", buildingCode=" + buildingCode +
                    ", date=" + date +
                    ", machineNo=" + machineNo +
                    ", memo='" + memo + '\'' +
                    ", needIDCard=" + needIDCard +
                    ", pwd='" + pwd + '\'' +
                    ", pwdPos=" + pwdPos +
                    ", roomCode=" + roomCode +
                    ", time=" + time +
                    ", unitId=" + unitId +
                    ", pwdList=" + pwdList +
                    '}';
        }
    }
}
