/*
 * Holds the whole form for adding or updating a rental house listing, with setters that return
 * this so values can be chained. isOK decides whether the required fields are filled, copy pulls
 * every form field from another instance, and equals compares that same set of fields, so two
 * forms can be checked for the same input. The two id lists reach their string fields only through
 * the no-argument setLimitIdsStr and setDeployIdsStr, which must run after the lists are set.
 * token, limitIdsStr and deployIdsStr are left out of both copy and equals.
 */
package com.torsano.oeshop.models.request;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class HouseAddOrUpdateRequest implements Serializable {
    /**
     * Because copy skips token, copying another form into this one keeps the token this instance
     * already had.
     */
    private String token;
    private int currentStatus;
    /**
     * limitIds and deployIds are lists of ints; the comma-joined limitIdsStr and deployIdsStr are
     * derived from them only when the matching no-argument setter runs, and otherwise keep
     * whatever was last set.
     */
    private List<Integer> limitIds;
    private String description;
    private String title;
    /**
     * area is a long and rent an int; isOK accepts each only when it is above 0, so a form with
     * rent 0 counts as incomplete.
     */
    private long area;
    private int rent;
    private String contactName;
    private String contactPhone;
    private int unitId;
    private String roomCode;
    private String buildingCode;
    private List<Integer> deployIds;
    private String roomImages;
    private String fireImages;
    /**
     * type and id are copied and compared but not checked by isOK, so an id of 0 still passes.
     */
    private int type;
    private int id;
    /**
     * isOK requires totalFloor above 0 but not roomFloor, so roomFloor 0 with totalFloor 6 still
     * passes.
     */
    private int roomFloor;
    private int totalFloor;
    private int rentalType;
    private int rentTermType;
    private int decorGrade;
    private int orientation;
    private int elevator;
    private int payType;
    /**
     * Only houseType1 is checked by isOK; houseType2 and houseType3 may stay 0.
     */
    private int houseType1;
    private int houseType2;
    private int houseType3;
    private String unitName;
    private String buildingName;
    private String roomName;
    /**
     * These two strings are excluded from copy and equals, so forms that differ only in them
     * compare equal.
     */
    private String limitIdsStr;
    private String deployIdsStr;

    public int getCurrentStatus() {
        return currentStatus;
    }

    public HouseAddOrUpdateRequest setCurrentStatus(int currentStatus) {
        this.currentStatus = currentStatus;
        return this;
    }

    public List<Integer> getLimitIds() {
        return limitIds;
    }

    /**
     * Replacing the list leaves limitIdsStr as it was; call setLimitIdsStr() afterwards to rebuild
     * it.
     */
    public HouseAddOrUpdateRequest setLimitIds(List<Integer> limitIds) {
        this.limitIds = limitIds;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public HouseAddOrUpdateRequest setDescription(String description) {
        this.description = description;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public HouseAddOrUpdateRequest setTitle(String title) {
        this.title = title;
        return this;
    }

    public long getArea() {
        return area;
    }

    public HouseAddOrUpdateRequest setArea(long area) {
        this.area = area;
        return this;
    }

    public int getRent() {
        return rent;
    }

    public HouseAddOrUpdateRequest setRent(int rent) {
        this.rent = rent;
        return this;
    }

    public String getContactName() {
        return contactName;
    }

    public HouseAddOrUpdateRequest setContactName(String contactName) {
        this.contactName = contactName;
        return this;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public HouseAddOrUpdateRequest setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
        return this;
    }

    public int getUnitId() {
        return unitId;
    }

    public HouseAddOrUpdateRequest setUnitId(int unitId) {
        this.unitId = unitId;
        return this;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public HouseAddOrUpdateRequest setRoomCode(String roomCode) {
        this.roomCode = roomCode;
        return this;
    }

    public String getBuildingCode() {
        return buildingCode;
    }

    public HouseAddOrUpdateRequest setBuildingCode(String buildingCode) {
        this.buildingCode = buildingCode;
        return this;
    }

    /**
     * 发布表单要填的都已填好: 标题, 房屋, 面积, 租金, 联系人和电话, 出租方式, 租期, 装修, 朝向, 户型, 付款方式, 电梯和楼层
     * (描述, 其他要求和配套设施可不填)
     */
    public boolean isOK() {
        // Ints count as filled only when above 0, so 0 or a negative value fails, and strings fail
        // when null or empty; the && chain stops at the first failure. For example title "Sunny",
        // a room code, area 50, rent 1200 and every required int at 1 gives true, while the same
        // form with elevator 0 gives false. unitId, buildingCode, roomFloor, the images, type and
        // id are not examined.
        return !TextUtils.isEmpty(title) && !TextUtils.isEmpty(roomCode) && area > 0 && rent > 0
                && !TextUtils.isEmpty(contactName) && !TextUtils.isEmpty(contactPhone)
                && rentalType > 0 && rentTermType > 0 && decorGrade > 0 && orientation > 0
                && houseType1 > 0 && payType > 0 && elevator > 0 && totalFloor > 0;
    }

    public List<Integer> getDeployIds() {
        return deployIds;
    }

    /**
     * Like setLimitIds, this leaves deployIdsStr unchanged until setDeployIdsStr() runs.
     */
    public HouseAddOrUpdateRequest setDeployIds(List<Integer> deployIds) {
        this.deployIds = deployIds;
        return this;
    }

    public String getRoomImages() {
        return roomImages;
    }

    public HouseAddOrUpdateRequest setRoomImages(String roomImages) {
        this.roomImages = roomImages;
        return this;
    }

    public String getFireImages() {
        return fireImages;
    }

    public HouseAddOrUpdateRequest setFireImages(String fireImages) {
        this.fireImages = fireImages;
        return this;
    }

    public int getType() {
        return type;
    }

    public HouseAddOrUpdateRequest setType(int type) {
        this.type = type;
        return this;
    }

    public int getId() {
        return id;
    }

    public HouseAddOrUpdateRequest setId(int id) {
        this.id = id;
        return this;
    }

    public int getRoomFloor() {
        return roomFloor;
    }

    public HouseAddOrUpdateRequest setRoomFloor(int roomFloor) {
        this.roomFloor = roomFloor;
        return this;
    }

    public int getTotalFloor() {
        return totalFloor;
    }

    public HouseAddOrUpdateRequest setTotalFloor(int totalFloor) {
        this.totalFloor = totalFloor;
        return this;
    }

    public int getRentalType() {
        return rentalType;
    }

    public HouseAddOrUpdateRequest setRentalType(int rentalType) {
        this.rentalType = rentalType;
        return this;
    }

    public int getRentTermType() {
        return rentTermType;
    }

    public HouseAddOrUpdateRequest setRentTermType(int rentTermType) {
        this.rentTermType = rentTermType;
        return this;
    }

    public int getDecorGrade() {
        return decorGrade;
    }

    public HouseAddOrUpdateRequest setDecorGrade(int decorGrade) {
        this.decorGrade = decorGrade;
        return this;
    }

    public int getOrientation() {
        return orientation;
    }

    public HouseAddOrUpdateRequest setOrientation(int orientation) {
        this.orientation = orientation;
        return this;
    }

    public int getElevator() {
        return elevator;
    }

    public HouseAddOrUpdateRequest setElevator(int elevator) {
        this.elevator = elevator;
        return this;
    }

    public int getPayType() {
        return payType;
    }

    public HouseAddOrUpdateRequest setPayType(int payType) {
        this.payType = payType;
        return this;
    }

    public int getHouseType1() {
        return houseType1;
    }

    public HouseAddOrUpdateRequest setHouseType1(int houseType1) {
        this.houseType1 = houseType1;
        return this;
    }

    public int getHouseType2() {
        return houseType2;
    }

    public HouseAddOrUpdateRequest setHouseType2(int houseType2) {
        this.houseType2 = houseType2;
        return this;
    }

    public int getHouseType3() {
        return houseType3;
    }

    public HouseAddOrUpdateRequest setHouseType3(int houseType3) {
        this.houseType3 = houseType3;
        return this;
    }

    public String getUnitName() {
        return unitName;
    }

    public HouseAddOrUpdateRequest setUnitName(String unitName) {
        this.unitName = unitName;
        return this;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public HouseAddOrUpdateRequest setBuildingName(String buildingName) {
        this.buildingName = buildingName;
        return this;
    }

    public String getRoomName() {
        return roomName;
    }

    public HouseAddOrUpdateRequest setRoomName(String roomName) {
        this.roomName = roomName;
        return this;
    }

    public String getLimitIdsStr() {
        return limitIdsStr;
    }

    public HouseAddOrUpdateRequest setLimitIdsStr(String limitIdsStr) {
        this.limitIdsStr = limitIdsStr;
        return this;
    }

    public String getDeployIdsStr() {
        return deployIdsStr;
    }

    public HouseAddOrUpdateRequest setDeployIdsStr(String deployIdsStr) {
        this.deployIdsStr = deployIdsStr;
        return this;
    }

    /**
     * Overwrites this instance with other's form fields and leaves token, limitIdsStr and
     * deployIdsStr as they were. The two lists are assigned by reference, so both instances then
     * share the same List objects and a change through one shows in the other. A null other throws
     * NullPointerException at the first field read.
     */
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

    /**
     * Rebuilds limitIdsStr from the current limitIds through joinIds, so a null list gives an
     * empty string; returns this for chaining.
     */
    public HouseAddOrUpdateRequest setLimitIdsStr() {
        limitIdsStr = joinIds(limitIds);
        return this;
    }

    /**
     * Takes a HouseAddOrUpdateRequest rather than Object, so it overloads Object.equals: it is
     * chosen only when the argument's static type is this class, and a null argument returns
     * false.
     */
    public boolean equals(HouseAddOrUpdateRequest other) {
        if (other == null) {
            return false;
        }
        // Covers exactly the fields that copy assigns; ints use == and objects use Objects.equals,
        // so two nulls match. The lists match only with equal elements in the same order, so [1,
        // 2] and [2, 1] differ.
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

    /**
     * Same as setLimitIdsStr but for deployIds.
     */
    public HouseAddOrUpdateRequest setDeployIdsStr() {
        deployIdsStr = joinIds(deployIds);
        return this;
    }

    /**
     * Returns the ids joined by commas with no spaces: [3, 7, 12] gives "3,7,12", [5] gives "5",
     * and both an empty list and null give an empty string. A null element is appended as the text
     * null.
     */
    public static String joinIds(List<Integer> ids) {
        if (ids == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (Integer id : ids) {
            // Testing the builder's length instead of a loop index works because every appended id
            // adds at least one character, so the length is 0 only before the first id.
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append(id);
        }
        return builder.toString();
    }

    public String getToken() {
        return token;
    }

    public HouseAddOrUpdateRequest setToken(String token) {
        this.token = token;
        return this;
    }
}
