/*
 * Parcelable request that carries one unit id and an array of device numbers. The Parcel
 * constructor reads the two fields in the same order that writeToParcel writes them: the string
 * first, then the string array.
 */
package com.torsano.visitor.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceInfoRequest implements Parcelable {
    //所属小区
    String unitId;
    //设备编号列表
    String[] deviceNos;

    public DeviceInfoRequest() {

    }

    /**
     * Must read unitId before deviceNos. Swapping the order would make each call consume the other
     * field's bytes.
     */
    protected DeviceInfoRequest(Parcel in) {
        this.unitId = in.readString();
        // A null array written by writeStringArray comes back as null, and an empty array comes
        // back as an empty array.
        this.deviceNos = in.createStringArray();
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String[] getDeviceNos() {
        return deviceNos;
    }

    /**
     * Stores the caller's array reference itself, so later changes the caller makes to that array
     * show up here.
     */
    public void setDeviceNos(String[] deviceNos) {
        this.deviceNos = deviceNos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.unitId);
        dest.writeStringArray(this.deviceNos);
    }

    public static final Parcelable.Creator<DeviceInfoRequest> CREATOR = new Parcelable.Creator<DeviceInfoRequest>() {
        @Override
        public DeviceInfoRequest createFromParcel(Parcel source) {
            return new DeviceInfoRequest(source);
        }

        @Override
        public DeviceInfoRequest[] newArray(int size) {
            return new DeviceInfoRequest[size];
        }
    };
}
