/*
 * Parcelable description of a resident's room and its device. It holds location parts (unit,
 * building, unit number, floor, room) and several device identifiers. It also keeps two int
 * fields, version and order. generateRoomNo joins the location parts and deviceNo into one
 * underscore-separated code and writes "00" for each empty part.
 */
package com.torsano.visitor.model.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class OwnerInfo implements Parcelable {
    private String name;
    private String unitId;
    private String buildingNo;
    private String unitNo;
    private String floorNo;
    private String roomNo;
    private String deviceNo;
    private String childDeviceNo;
    private String did;
    private String deviceId;
    private String deviceName;
    /**
     * version and order are the only int fields. They are parcelled between deviceName and padNo,
     * and they default to 0 when never set.
     */
    private int version;
    private int order;
    private String padNo;
    private String ipv4;
    //输入的编号
    private String inputNo;
    //向服务器请求的roomNo
    private String serverRoomNo;

    public OwnerInfo() {
    }

    /**
     * Read order mirrors writeToParcel: eleven strings, then version and order as ints, then
     * padNo, ipv4, inputNo and serverRoomNo. A new field must go in at the same position in both methods.
     */
    protected OwnerInfo(Parcel in) {
        this.name = in.readString();
        this.unitId = in.readString();
        this.buildingNo = in.readString();
        this.unitNo = in.readString();
        this.floorNo = in.readString();
        this.roomNo = in.readString();
        this.deviceNo = in.readString();
        this.childDeviceNo = in.readString();
        this.did = in.readString();
        this.deviceId = in.readString();
        this.deviceName = in.readString();
        this.version = in.readInt();
        this.order = in.readInt();
        this.padNo = in.readString();
        this.ipv4 = in.readString();
        this.inputNo = in.readString();
        this.serverRoomNo = in.readString();
    }

    public static final Creator<OwnerInfo> CREATOR = new Creator<OwnerInfo>() {
        @Override
        public OwnerInfo createFromParcel(Parcel in) {
            return new OwnerInfo(in);
        }

        @Override
        public OwnerInfo[] newArray(int size) {
            return new OwnerInfo[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getBuildingNo() {
        return buildingNo;
    }

    public void setBuildingNo(String buildingNo) {
        this.buildingNo = buildingNo;
    }

    public String getUnitNo() {
        return unitNo;
    }

    public void setUnitNo(String unitNo) {
        this.unitNo = unitNo;
    }

    public String getFloorNo() {
        return floorNo;
    }

    public void setFloorNo(String floorNo) {
        this.floorNo = floorNo;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public String getChildDeviceNo() {
        return childDeviceNo;
    }

    public void setChildDeviceNo(String childDeviceNo) {
        this.childDeviceNo = childDeviceNo;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getPadNo() {
        return padNo;
    }

    public void setPadNo(String padNo) {
        this.padNo = padNo;
    }

    public String getIpv4() {
        return ipv4;
    }

    public void setIpv4(String ipv4) {
        this.ipv4 = ipv4;
    }

    public String getInputNo() {
        return inputNo;
    }

    public void setInputNo(String inputNo) {
        this.inputNo = inputNo;
    }

    public String getServerRoomNo() {
        return serverRoomNo;
    }

    public void setServerRoomNo(String serverRoomNo) {
        this.serverRoomNo = serverRoomNo;
    }

    /**
     * 生成向服务器请求的标准编号
     */
    public String generateRoomNo() {
        // Example: unitId "0102", buildingNo "3", unitNo empty, floorNo "5", roomNo "501" and
        // deviceNo null give "01_02_3_00_5_501_00". None of the fields are changed by this call.
        StringBuilder str = new StringBuilder();
        if (!TextUtils.isEmpty(unitId)) {
            // An id that already contains an underscore is taken to be split already and is copied
            // unchanged, so "01_02" also yields "01_02_".
            if (unitId.indexOf("_") > -1) {
                str.append(unitId).append("_");
            } else {
                // An id with no underscore is split after its first two characters, for example
                // "0102" becomes "01_02_". A one-character id makes substring(0, 2) throw
                // StringIndexOutOfBoundsException.
                str.append(unitId.substring(0, 2)).append("_").append(unitId.substring(2)).append("_");
            }
        } else {
            // A missing unitId fills two segments, matching the two segments that the split forms
            // produce.
            str.append("00_00_");
        }

        if (!TextUtils.isEmpty(buildingNo)) {
            str.append(buildingNo).append("_");
        } else {
            str.append("00_");
        }

        if (!TextUtils.isEmpty(unitNo)) {
            str.append(unitNo).append("_");
        } else {
            str.append("00_");
        }

        if (!TextUtils.isEmpty(floorNo)) {
            str.append(floorNo).append("_");
        } else {
            str.append("00_");
        }

        if (!TextUtils.isEmpty(roomNo)) {
            str.append(roomNo).append("_");
        } else {
            str.append("00_");
        }

        // deviceNo is the last segment, so it gets no trailing underscore.
        if (!TextUtils.isEmpty(deviceNo)) {
            str.append(deviceNo);
        } else {
            str.append("00");
        }
        return str.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.unitId);
        dest.writeString(this.buildingNo);
        dest.writeString(this.unitNo);
        dest.writeString(this.floorNo);
        dest.writeString(this.roomNo);
        dest.writeString(this.deviceNo);
        dest.writeString(this.childDeviceNo);
        dest.writeString(this.did);
        dest.writeString(this.deviceId);
        dest.writeString(this.deviceName);
        dest.writeInt(this.version);
        dest.writeInt(this.order);
        dest.writeString(this.padNo);
        dest.writeString(this.ipv4);
        dest.writeString(this.inputNo);
        dest.writeString(this.serverRoomNo);
    }
}
