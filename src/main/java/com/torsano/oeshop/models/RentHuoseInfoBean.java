/*
 * Holds one rental listing and turns it into an add-or-update request. The listing core sits in
 * the nested RentOrder; the outer bean adds limit and deploy data, a reject reason, images and
 * display strings. convertTo reads RentOrder and hasDepolyCodes and writes them into a
 * HouseAddOrUpdateRequest, using parseInt for the three values held here as strings but set as
 * numbers. Image exposes its img string through BannerAdapter2.ImageItem.getUrl, so imgList
 * entries can be handed to that adapter directly.
 */
package com.torsano.oeshop.models;

import com.torsano.oeshop.component.renthuose.adapter.BannerAdapter2;
import com.torsano.oeshop.models.request.HouseAddOrUpdateRequest;
import java.io.Serializable;
import java.util.List;

public class RentHuoseInfoBean implements Serializable {
    /**
     * Source of almost every value convertTo copies; when it is null, convertTo sets only the
     * deploy ids.
     */
    private RentHuoseInfoBean.RentOrder rentOrder;
    private String limit;
    /**
     * Limit names as plain strings, separate from the limit string field; nothing here keeps the
     * two in step.
     */
    private List<String> hasLimitNames;
    /**
     * Every deploy option, each with a String dicCode, while hasDepolyCodes holds Integers, so
     * matching one against the other needs a conversion such as Integer.parseInt on dicCode.
     */
    private List<RentHuoseInfoBean.Deploy> allDepolys;
    /**
     * The deploy codes this listing has; convertTo passes this list reference, possibly null, to
     * setDeployIds.
     */
    private List<Integer> hasDepolyCodes;
    private String rejectReason;
    private int outFrom;
    /**
     * Entries implement BannerAdapter2.ImageItem, so the list can feed that adapter; null until
     * set.
     */
    private List<RentHuoseInfoBean.Image> imgList;
    private String deploy;
    private String areaWithUnit;

    public RentHuoseInfoBean.RentOrder getRentOrder() {
        return rentOrder;
    }

    public void setRentOrder(RentHuoseInfoBean.RentOrder rentOrder) {
        this.rentOrder = rentOrder;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public List<String> getHasLimitNames() {
        return hasLimitNames;
    }

    public void setHasLimitNames(List<String> hasLimitNames) {
        this.hasLimitNames = hasLimitNames;
    }

    public List<RentHuoseInfoBean.Deploy> getAllDepolys() {
        return allDepolys;
    }

    public void setAllDepolys(List<RentHuoseInfoBean.Deploy> allDepolys) {
        this.allDepolys = allDepolys;
    }

    public List<Integer> getHasDepolyCodes() {
        return hasDepolyCodes;
    }

    public void setHasDepolyCodes(List<Integer> hasDepolyCodes) {
        this.hasDepolyCodes = hasDepolyCodes;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public int getOutFrom() {
        return outFrom;
    }

    public void setOutFrom(int outFrom) {
        this.outFrom = outFrom;
    }

    public List<RentHuoseInfoBean.Image> getImgList() {
        return imgList;
    }

    public void setImgList(List<RentHuoseInfoBean.Image> imgList) {
        this.imgList = imgList;
    }

    public String getDeploy() {
        return deploy;
    }

    public void setDeploy(String deploy) {
        this.deploy = deploy;
    }

    public String getAreaWithUnit() {
        return areaWithUnit;
    }

    public void setAreaWithUnit(String areaWithUnit) {
        this.areaWithUnit = areaWithUnit;
    }

    /**
     * Copies the listing into request. With rentOrder present, twenty-four request setters run;
     * values go over as they are, except roomFloor, houseType2 and houseType3, which pass through
     * parseInt, so a floor of "7" becomes 7 and "7F" becomes 0. RentOrder's publishTime, pvCount,
     * isFireCheck and isRealnameCheck, and all outer fields other than rentOrder and
     * hasDepolyCodes, are not copied. A null request throws NullPointerException at its first
     * setter call.
     */
    public void convertTo(HouseAddOrUpdateRequest request) {
        // Skipped when rentOrder is null, so this method then sets none of these request fields.
        if (rentOrder != null) {
            request.setArea(rentOrder.getArea());
            request.setContactName(rentOrder.getContactName());
            request.setContactPhone(rentOrder.getContactPhone());
            request.setDescription(rentOrder.getDescription());
            request.setRent(rentOrder.getRent());
            request.setTitle(rentOrder.getTitle());
            request.setRoomName(rentOrder.getRoomName());
            request.setUnitName(rentOrder.getUnitName());
            request.setBuildingName(rentOrder.getBuildingName());
            request.setPayType(rentOrder.getPayType());
            request.setElevator(rentOrder.getElevator());
            request.setDecorGrade(rentOrder.getDecorGrade());
            request.setTotalFloor(rentOrder.getTotalFloor());
            // roomFloor is a String here; parseInt maps unparseable text to 0, so "12" gives 12
            // but "" or null gives 0.
            request.setRoomFloor(parseInt(rentOrder.getRoomFloor()));
            // houseType1 is already an int in RentOrder, so it needs no parsing, unlike houseType2
            // and houseType3 below.
            request.setHouseType1(rentOrder.getHouseType1());
            request.setHouseType2(parseInt(rentOrder.getHouseType2()));
            request.setHouseType3(parseInt(rentOrder.getHouseType3()));
            request.setOrientation(rentOrder.getOrientation());
            request.setRentalType(rentOrder.getRentalType());
            request.setRentTermType(rentOrder.getRentTermType());
            request.setRoomImages(rentOrder.getRoomImages());
            request.setFireImages(rentOrder.getFireImages());
            request.setCurrentStatus(rentOrder.getCurrentStatus());
            request.setRoomCode(rentOrder.getRoomCode());
        }
        // Runs even when rentOrder is null, so the deploy ids are set in both cases; a null
        // hasDepolyCodes passes null.
        request.setDeployIds(hasDepolyCodes);
    }

    /**
     * Returns the decimal value of value, or 0 whenever Integer.parseInt throws
     * NumberFormatException: null, empty text, padded text such as " 5", non-digits such as "5a"
     * and values beyond int range such as "2147483648" all give 0, while "+5" gives 5 and "-3"
     * gives -3. Because "0" also gives 0, callers cannot tell a real zero from bad input.
     */
    public static int parseInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Listing core whose getters feed convertTo; primitive fields read 0 until set and String
     * fields read null.
     */
    public static class RentOrder implements Serializable {
        private int area;
        private String contactName;
        private String contactPhone;
        private String description;
        private int rent;
        private String title;
        private String roomName;
        private String unitName;
        private String buildingName;
        private int payType;
        private int elevator;
        private int decorGrade;
        private int totalFloor;
        private String roomFloor;
        private int houseType1;
        private String houseType2;
        private String houseType3;
        private int orientation;
        private int rentalType;
        private int rentTermType;
        private String roomImages;
        private String fireImages;
        private int currentStatus;
        /**
         * long, 0 until set; convertTo does not copy it, and this class fixes no time unit.
         */
        private long publishTime;
        /**
         * A String rather than a number, so a count needs parsing by whoever reads it.
         */
        private String pvCount;
        /**
         * int flags, 0 until set; convertTo copies neither this one nor isRealnameCheck.
         */
        private int isFireCheck;
        private int isRealnameCheck;
        private String roomCode;

        public int getArea() {
            return area;
        }

        public void setArea(int area) {
            this.area = area;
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

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getRent() {
            return rent;
        }

        public void setRent(int rent) {
            this.rent = rent;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getRoomName() {
            return roomName;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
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

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public int getElevator() {
            return elevator;
        }

        public void setElevator(int elevator) {
            this.elevator = elevator;
        }

        public int getDecorGrade() {
            return decorGrade;
        }

        public void setDecorGrade(int decorGrade) {
            this.decorGrade = decorGrade;
        }

        public int getTotalFloor() {
            return totalFloor;
        }

        public void setTotalFloor(int totalFloor) {
            this.totalFloor = totalFloor;
        }

        public String getRoomFloor() {
            return roomFloor;
        }

        public void setRoomFloor(String roomFloor) {
            this.roomFloor = roomFloor;
        }

        public int getHouseType1() {
            return houseType1;
        }

        public void setHouseType1(int houseType1) {
            this.houseType1 = houseType1;
        }

        public String getHouseType2() {
            return houseType2;
        }

        public void setHouseType2(String houseType2) {
            this.houseType2 = houseType2;
        }

        public String getHouseType3() {
            return houseType3;
        }

        public void setHouseType3(String houseType3) {
            this.houseType3 = houseType3;
        }

        public int getOrientation() {
            return orientation;
        }

        public void setOrientation(int orientation) {
            this.orientation = orientation;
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

        public int getCurrentStatus() {
            return currentStatus;
        }

        public void setCurrentStatus(int currentStatus) {
            this.currentStatus = currentStatus;
        }

        public long getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(long publishTime) {
            this.publishTime = publishTime;
        }

        public String getPvCount() {
            return pvCount;
        }

        public void setPvCount(String pvCount) {
            this.pvCount = pvCount;
        }

        public int getIsFireCheck() {
            return isFireCheck;
        }

        public void setIsFireCheck(int isFireCheck) {
            this.isFireCheck = isFireCheck;
        }

        public int getIsRealnameCheck() {
            return isRealnameCheck;
        }

        public void setIsRealnameCheck(int isRealnameCheck) {
            this.isRealnameCheck = isRealnameCheck;
        }

        public String getRoomCode() {
            return roomCode;
        }

        public void setRoomCode(String roomCode) {
            this.roomCode = roomCode;
        }
    }

    /**
     * Deploy option entry with a name and a String code, both null until set.
     */
    public static class Deploy implements Serializable {
        private String dicName;
        private String dicCode;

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

    /**
     * Serializable nested type with no fields or methods; its instances carry no data.
     */
    public static class RentOrderBean implements Serializable {
    }

    /** 房源的一张图片; 详情页的横幅按 ImageItem 显示和预览它. */
    public static class Image implements Serializable, BannerAdapter2.ImageItem {
        private String img;

        public String getImg() {
            return img;
        }

        /**
         * Meets BannerAdapter2.ImageItem by returning the same img string as getImg, so setImg
         * changes both, and a null img gives a null URL.
         */
        @Override
        public String getUrl() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
