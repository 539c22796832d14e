package com.torsano.oeshop.models.request;

import java.io.Serializable;
import java.util.List;

public class HouseAddOrUpdateRequest implements Serializable {
    private int currentStatus;
    private List<Integer> limitIds;
    private String description;
    private String title;
    private long area;
    private int rent;
    private String contactName;
    private String contactPhone;
    private int unitId;
    private String roomCode;
    private String buildingCode;
    private boolean OK;
    private List<Integer> deployIds;
    private String roomImages;
    private String fireImages;
    private int type;
    private int id;
    private int roomFloor;
    private int totalFloor;
    private int rentalType;
    private int rentTermType;
    private int decorGrade;
    private int orientation;
    private int elevator;
    private int payType;
    private int houseType1;
    private int houseType2;
    private int houseType3;
    private String unitName;
    private String buildingName;
    private String roomName;
    private String limitIdsStr;
    private String deployIdsStr;

    public int getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(int currentStatus) {
        this.currentStatus = currentStatus;
    }

    public List<Integer> getLimitIds() {
        return limitIds;
    }

    public void setLimitIds(List<Integer> limitIds) {
        this.limitIds = limitIds;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getArea() {
        return area;
    }

    public void setArea(long area) {
        this.area = area;
    }

    public int getRent() {
        return rent;
    }

    public void setRent(int rent) {
        this.rent = rent;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public int getUnitId() {
        return unitId;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }

    public String getBuildingCode() {
        return buildingCode;
    }

    public void setBuildingCode(String buildingCode) {
        this.buildingCode = buildingCode;
    }

    public boolean isOK() {
        return OK;
    }

    public void setOK(boolean OK) {
        this.OK = OK;
    }

    public List<Integer> getDeployIds() {
        return deployIds;
    }

    public void setDeployIds(List<Integer> deployIds) {
        this.deployIds = deployIds;
    }

    public String getRoomImages() {
        return roomImages;
    }

    public void setRoomImages(String roomImages) {
        this.roomImages = roomImages;
    }

    public String getFireImages() {
        return fireImages;
    }

    public void setFireImages(String fireImages) {
        this.fireImages = fireImages;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRoomFloor() {
        return roomFloor;
    }

    public void setRoomFloor(int roomFloor) {
        this.roomFloor = roomFloor;
    }

    public int getTotalFloor() {
        return totalFloor;
    }

    public void setTotalFloor(int totalFloor) {
        this.totalFloor = totalFloor;
    }

    public int getRentalType() {
        return rentalType;
    }

    public void setRentalType(int rentalType) {
        this.rentalType = rentalType;
    }

    public int getRentTermType() {
        return rentTermType;
    }

    public void setRentTermType(int rentTermType) {
        this.rentTermType = rentTermType;
    }

    public int getDecorGrade() {
        return decorGrade;
    }

    public void setDecorGrade(int decorGrade) {
        this.decorGrade = decorGrade;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public int getElevator() {
        return elevator;
    }

    public void setElevator(int elevator) {
        this.elevator = elevator;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getHouseType1() {
        return houseType1;
    }

    public void setHouseType1(int houseType1) {
        this.houseType1 = houseType1;
    }

    public int getHouseType2() {
        return houseType2;
    }

    public void setHouseType2(int houseType2) {
        this.houseType2 = houseType2;
    }

    public int getHouseType3() {
        return houseType3;
    }

    public void setHouseType3(int houseType3) {
        this.houseType3 = houseType3;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getLimitIdsStr() {
        return limitIdsStr;
    }

    public void setLimitIdsStr(String limitIdsStr) {
        this.limitIdsStr = limitIdsStr;
    }

    public String getDeployIdsStr() {
        return deployIdsStr;
    }

    public void setDeployIdsStr(String deployIdsStr) {
        this.deployIdsStr = deployIdsStr;
    }

    public void copy(HouseAddOrUpdateRequest other) {
        this.currentStatus = other.currentStatus;
        this.limitIds = other.limitIds;
        this.description = other.description;
        this.title = other.title;
        this.area = other.area;
        this.rent = other.rent;
        this.contactName = other.contactName;
        this.contactPhone = other.contactPhone;
        this.unitId = other.unitId;
        this.roomCode = other.roomCode;
        this.buildingCode = other.buildingCode;
        this.OK = other.OK;
        this.deployIds = other.deployIds;
        this.roomImages = other.roomImages;
        this.fireImages = other.fireImages;
        this.type = other.type;
        this.id = other.id;
        this.roomFloor = other.roomFloor;
        this.totalFloor = other.totalFloor;
        this.rentalType = other.rentalType;
        this.rentTermType = other.rentTermType;
        this.decorGrade = other.decorGrade;
        this.orientation = other.orientation;
        this.elevator = other.elevator;
        this.payType = other.payType;
        this.houseType1 = other.houseType1;
        this.houseType2 = other.houseType2;
        this.houseType3 = other.houseType3;
        this.unitName = other.unitName;
        this.buildingName = other.buildingName;
        this.roomName = other.roomName;
    }

    public HouseAddOrUpdateRequest setLimitIdsStr() {
        limitIdsStr = joinIds(limitIds);
        return this;
    }

    public boolean equals(HouseAddOrUpdateRequest other) {
        if (other == null) {
            return false;
        }
        return currentStatus == other.currentStatus
        && java.util.Objects.equals(limitIds, other.limitIds)
        && java.util.Objects.equals(description, other.description)
        && java.util.Objects.equals(title, other.title)
        && area == other.area
        && rent == other.rent
        && java.util.Objects.equals(contactName, other.contactName)
        && java.util.Objects.equals(contactPhone, other.contactPhone)
        && unitId == other.unitId
        && java.util.Objects.equals(roomCode, other.roomCode)
        && java.util.Objects.equals(buildingCode, other.buildingCode)
        && OK == other.OK
        && java.util.Objects.equals(deployIds, other.deployIds)
        && java.util.Objects.equals(roomImages, other.roomImages)
        && java.util.Objects.equals(fireImages, other.fireImages)
        && type == other.type
        && id == other.id
        && roomFloor == other.roomFloor
        && totalFloor == other.totalFloor
        && rentalType == other.rentalType
        && rentTermType == other.rentTermType
        && decorGrade == other.decorGrade
        && orientation == other.orientation
        && elevator == other.elevator
        && payType == other.payType
        && houseType1 == other.houseType1
        && houseType2 == other.houseType2
        && houseType3 == other.houseType3
        && java.util.Objects.equals(unitName, other.unitName)
        && java.util.Objects.equals(buildingName, other.buildingName)
        && java.util.Objects.equals(roomName, other.roomName);
    }

    public HouseAddOrUpdateRequest setDeployIdsStr() {
        deployIdsStr = joinIds(deployIds);
        return this;
    }

    public static String joinIds(List<Integer> ids) {
        if (ids == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (Integer id : ids) {
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append(id);
        }
        return builder.toString();
    }
}
