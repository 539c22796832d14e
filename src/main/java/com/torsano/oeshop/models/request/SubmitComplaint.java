/*
 * Mutable Serializable bean holding a user name, a display flag, an xid, title, address, detail
 * and phone, a submit type and a type id, six image slots, an existsFile flag, and area, building
 * and room each as a name and code pair. Every field has a plain getter and setter with no checks,
 * so the bean holds exactly what callers put in.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;
import java.util.List;

public class SubmitComplaint implements Serializable {
    /**
     * existsFile is a separate boolean defaulting to false; setting an image field does not change
     * it, so callers keep the two consistent themselves.
     */
    private boolean existsFile;
    private String userName;
    /**
     * isDisplay is held as a String rather than a boolean; the bean stores any text, null
     * included.
     */
    private String isDisplay;
    private String xid;
    private String title;
    private String address;
    private String detail;
    /**
     * tel is free text with no format check.
     */
    private String tel;
    /**
     * complaintSubmitType and complaintTypeId are ints, so an unset bean reads 0 for each, which
     * cannot be told apart from an explicit 0.
     */
    private int complaintSubmitType;
    /**
     * Six independent image slots, declared from image6 down to image1; each is set on its own and
     * none depends on another being filled.
     */
    private String image6;
    private String image5;
    private String image4;
    private String image3;
    private String image2;
    private String image1;
    private int complaintTypeId;
    /**
     * Location comes as three name and code pairs, area, building and room; names and codes are
     * set separately and never checked against each other.
     */
    private String areaname;
    private String areaid;
    private String buildingName;
    private String buildingCode;
    private String roomName;
    private String roomCode;

    public boolean isExistsFile() {
        return existsFile;
    }

    public void setExistsFile(boolean existsFile) {
        this.existsFile = existsFile;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIsDisplay() {
        return isDisplay;
    }

    public void setIsDisplay(String isDisplay) {
        this.isDisplay = isDisplay;
    }

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public int getComplaintSubmitType() {
        return complaintSubmitType;
    }

    public void setComplaintSubmitType(int complaintSubmitType) {
        this.complaintSubmitType = complaintSubmitType;
    }

    public String getImage6() {
        return image6;
    }

    public void setImage6(String image6) {
        this.image6 = image6;
    }

    public String getImage5() {
        return image5;
    }

    public void setImage5(String image5) {
        this.image5 = image5;
    }

    public String getImage4() {
        return image4;
    }

    public void setImage4(String image4) {
        this.image4 = image4;
    }

    public String getImage3() {
        return image3;
    }

    public void setImage3(String image3) {
        this.image3 = image3;
    }

    public String getImage2() {
        return image2;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public String getImage1() {
        return image1;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public int getComplaintTypeId() {
        return complaintTypeId;
    }

    public void setComplaintTypeId(int complaintTypeId) {
        this.complaintTypeId = complaintTypeId;
    }

    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public String getAreaid() {
        return areaid;
    }

    public void setAreaid(String areaid) {
        this.areaid = areaid;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getBuildingCode() {
        return buildingCode;
    }

    public void setBuildingCode(String buildingCode) {
        this.buildingCode = buildingCode;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }
}
