/*
 * Holds a response listing elevator floor rights per building, plus a Config flag. Each
 * ElevatorFloorRight groups one building's floors (ElevatorFloorInfo) and lift devices (LiftInfo)
 * with a beginDate/endDate pair. The types are plain Serializable holders with getters and
 * setters. The only behaviour is the three floor-kind switches on ElevatorFloorInfo and a Gson
 * round-trip copy of ElevatorFloorRight.
 */
package com.torsano.oeshop.models;

import com.google.gson.Gson;
import java.io.Serializable;
import java.util.List;

public class FloorPerResponse implements Serializable {
    /**
     * One entry per building right; null until set or filled from parsed data.
     */
    private List<FloorPerResponse.ElevatorFloorRight> liftRight;
    private Config config;

    public List<FloorPerResponse.ElevatorFloorRight> getLiftRight() {
        return liftRight;
    }

    public void setLiftRight(List<FloorPerResponse.ElevatorFloorRight> liftRight) {
        this.liftRight = liftRight;
    }

    public Config getConfig() {
        return config;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    /**
     * One floor within a building right. The usuallFloor and defaultFloor flags are kept exclusive
     * only by the change methods below; the two plain setters can still make both true.
     */
    public static class ElevatorFloorInfo implements Serializable {
        /**
         * The int fields default to 0 and the String fields to null when they are never assigned.
         */
        private int curState;
        private int floorNo;
        private int status;
        private String floorName;
        private boolean usuallFloor;
        private boolean defaultFloor;
        private String pwd;

        public int getCurState() {
            return curState;
        }

        public void setCurState(int curState) {
            this.curState = curState;
        }

        public int getFloorNo() {
            return floorNo;
        }

        public void setFloorNo(int floorNo) {
            this.floorNo = floorNo;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getFloorName() {
            return floorName;
        }

        public void setFloorName(String floorName) {
            this.floorName = floorName;
        }

        public boolean isUsuallFloor() {
            return usuallFloor;
        }

        public void setUsuallFloor(boolean usuallFloor) {
            this.usuallFloor = usuallFloor;
        }

        public boolean isDefaultFloor() {
            return defaultFloor;
        }

        public void setDefaultFloor(boolean defaultFloor) {
            this.defaultFloor = defaultFloor;
        }

        public String getPwd() {
            return pwd;
        }

        public void setPwd(String pwd) {
            this.pwd = pwd;
        }

        /**
         * Sets usuallFloor and clears defaultFloor, so after the call exactly one of the two flags
         * is true.
         */
        public void changeToUsuallFloor() {
            usuallFloor = true;
            defaultFloor = false;
        }

        /**
         * Mirror of changeToUsuallFloor: sets defaultFloor and clears usuallFloor.
         */
        public void changeToDefaultFloor() {
            defaultFloor = true;
            usuallFloor = false;
        }

        /**
         * Clears both flags; a floor with neither flag set is the third state the change methods
         * produce.
         */
        public void changeToCommonFloor() {
            usuallFloor = false;
            defaultFloor = false;
        }
    }

    /**
     * One building's rights: its floors, its lift devices and the date pair. The clone below
     * copies all of these.
     */
    public static class ElevatorFloorRight implements Serializable {
        private List<FloorPerResponse.ElevatorFloorInfo> liftFloor;
        private String buildingCode;
        /**
         * Stored as a long and left at 0 when never set. Code comparing dates should treat 0 as
         * "not given".
         */
        private long endDate;
        private String buildingName;
        private List<LiftInfo> liftInfo;
        private long beginDate;

        public List<FloorPerResponse.ElevatorFloorInfo> getLiftFloor() {
            return liftFloor;
        }

        public void setLiftFloor(List<FloorPerResponse.ElevatorFloorInfo> liftFloor) {
            this.liftFloor = liftFloor;
        }

        public String getBuildingCode() {
            return buildingCode;
        }

        public void setBuildingCode(String buildingCode) {
            this.buildingCode = buildingCode;
        }

        public long getEndDate() {
            return endDate;
        }

        public void setEndDate(long endDate) {
            this.endDate = endDate;
        }

        public String getBuildingName() {
            return buildingName;
        }

        public void setBuildingName(String buildingName) {
            this.buildingName = buildingName;
        }

        public List<LiftInfo> getLiftInfo() {
            return liftInfo;
        }

        public void setLiftInfo(List<LiftInfo> liftInfo) {
            this.liftInfo = liftInfo;
        }

        public long getBeginDate() {
            return beginDate;
        }

        public void setBeginDate(long beginDate) {
            this.beginDate = beginDate;
        }

        /**
         * Makes a deep copy by serialising this object to JSON with a new Gson and parsing it
         * back. The nested liftFloor and liftInfo lists and their elements therefore become new
         * objects, and editing the copy leaves the original alone. Each call does a full serialise
         * and parse, and every field, pwd included, is copied. This overrides Object.clone with a
         * covariant return and no checked exception, so it needs no Cloneable.
         */
        public FloorPerResponse.ElevatorFloorRight clone() {
            return new Gson().fromJson(new Gson().toJson(this), FloorPerResponse.ElevatorFloorRight.class);
        }
    }

    /**
     * One lift device attached to a building right.
     */
    public static class LiftInfo implements Serializable {
        /**
         * Integer rather than int, so a missing value stays null instead of becoming 0; unboxing
         * it without a null check throws.
         */
        private Integer code;
        private String childCode;
        private String wifiPower;
        private String androidBluetoothPower;

        public Integer getCode() {
            return code;
        }

        public void setCode(Integer code) {
            this.code = code;
        }

        public String getChildCode() {
            return childCode;
        }

        public void setChildCode(String childCode) {
            this.childCode = childCode;
        }

        public String getWifiPower() {
            return wifiPower;
        }

        public void setWifiPower(String wifiPower) {
            this.wifiPower = wifiPower;
        }

        public String getAndroidBluetoothPower() {
            return androidBluetoothPower;
        }

        public void setAndroidBluetoothPower(String androidBluetoothPower) {
            this.androidBluetoothPower = androidBluetoothPower;
        }
    }

    /**
     * Response-wide settings; isApply is an int flag that defaults to 0.
     */
    public static class Config implements Serializable {
        private int isApply;

        public int getIsApply() {
            return isApply;
        }

        public void setIsApply(int isApply) {
            this.isApply = isApply;
        }
    }

    /**
     * Declares no members, so an instance carries no data.
     */
    public static class ConfigBean implements Serializable {
    }
}
