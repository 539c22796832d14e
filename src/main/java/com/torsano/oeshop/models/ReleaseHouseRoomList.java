/*
 * Groups three lists: rooms, deploy dictionary items and limit dictionary items, each element held
 * in a nested serializable type. The outer class only stores and returns the list references; all
 * three are null until set, and nothing here copies, filters or relates them. The two dictionary
 * types share the dicName and dicCode shape but differ in the code type, a String for deploy items
 * and an int for limit items.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;
import java.util.List;

public class ReleaseHouseRoomList implements Serializable {
    private List<RoomItemModel> roomList;
    private List<ReleaseHouseRoomList.DeployItemModel> deployList;
    private List<ReleaseHouseRoomList.LimitItemModel> limitList;

    public List<RoomItemModel> getRoomList() {
        return roomList;
    }

    public void setRoomList(List<RoomItemModel> roomList) {
        this.roomList = roomList;
    }

    public List<ReleaseHouseRoomList.DeployItemModel> getDeployList() {
        return deployList;
    }

    public void setDeployList(List<ReleaseHouseRoomList.DeployItemModel> deployList) {
        this.deployList = deployList;
    }

    public List<ReleaseHouseRoomList.LimitItemModel> getLimitList() {
        return limitList;
    }

    public void setLimitList(List<ReleaseHouseRoomList.LimitItemModel> limitList) {
        this.limitList = limitList;
    }

    public static class DeployItemModel implements Serializable {
        private String dicName;
        private String dicCode;

        /**
         * Written out because declaring the two-argument constructor removes Java's implicit
         * no-argument one; without it, new DeployItemModel() would not compile.
         */
        public DeployItemModel() {
        }

        /**
         * Arguments come in code-then-name order, the reverse of the field declarations, so
         * callers must pass the code first.
         */
        public DeployItemModel(String dicCode, String dicName) {
            this.dicCode = dicCode;
            this.dicName = dicName;
        }

        public String getDicName() {
            return dicName;
        }

        public void setDicName(String dicName) {
            this.dicName = dicName;
        }

        public String getDicCode() {
            return dicCode;
        }

        public void setDicCode(String dicCode) {
            this.dicCode = dicCode;
        }
    }

    public static class LimitItemModel implements Serializable {
        private String dicName;
        private int dicCode;

        /**
         * Kept for the same reason as in DeployItemModel: the two-argument constructor suppresses
         * the implicit no-argument one.
         */
        public LimitItemModel() {
        }

        /**
         * dicCode is a primitive int here, so a default-constructed item reads code 0, which
         * cannot be told apart from an explicit code of 0.
         */
        public LimitItemModel(int dicCode, String dicName) {
            this.dicCode = dicCode;
            this.dicName = dicName;
        }

        public String getDicName() {
            return dicName;
        }

        public void setDicName(String dicName) {
            this.dicName = dicName;
        }

        public int getDicCode() {
            return dicCode;
        }

        public void setDicCode(int dicCode) {
            this.dicCode = dicCode;
        }
    }

    public static class RoomItemModel implements Serializable {
        private String buildingName;
        private String room;
        private String building;
        private String roomCode;
        /**
         * int area reads 0 until set, unlike the String fields, which read null.
         */
        private int area;
        private String name;
        private String telephone;

        public String getBuildingName() {
            return buildingName;
        }

        public void setBuildingName(String buildingName) {
            this.buildingName = buildingName;
        }

        public String getRoom() {
            return room;
        }

        public void setRoom(String room) {
            this.room = room;
        }

        public String getBuilding() {
            return building;
        }

        public void setBuilding(String building) {
            this.building = building;
        }

        public String getRoomCode() {
            return roomCode;
        }

        public void setRoomCode(String roomCode) {
            this.roomCode = roomCode;
        }

        public int getArea() {
            return area;
        }

        public void setArea(int area) {
            this.area = area;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }
    }
}
