/*
 * Visitor registration record that Android can pass between components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the fields in exactly the same order, since
 * a Parcel is read back by position. CREATOR is how the platform calls that constructor. The
 * public no-argument constructor is for building a record by hand and setting fields one by one.
 */
package com.torsano.oeshop.models;

import android.os.Parcel;
import android.os.Parcelable;

public class VisitorRegistration implements Parcelable{

    private String visitorName;
    private int vid;
    private String userId;
    private long endTime;
    private long beginTime;
    private String faceImage;
    private String telephone;
    private int visitStatus; // 0 未开始， 1已开始，2已结束
    /**
     * Boxed, so null stays distinct from false and survives a parcel round trip.
     */
    private Boolean realNameStatus;

    private int idType; // 证件类型 1 身份证，2军官证，3护照，4港澳通行证，5台湾通行证或台胞证
    private String idCode;// 证件号码

    public String getVisitorName() {
        return visitorName;
    }

    public void setVisitorName(String visitorName) {
        this.visitorName = visitorName;
    }

    public int getVid() {
        return vid;
    }

    public void setVid(int vid) {
        this.vid = vid;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String status) {
        this.userId = status;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public String getFaceImage() {
        return faceImage;
    }

    public void setFaceImage(String faceImage) {
        this.faceImage = faceImage;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public int getVisitStatus() {
        return visitStatus;
    }

    public void setVisitStatus(int visitStatus) {
        this.visitStatus = visitStatus;
    }

    public Boolean getRealNameStatus() {
        return realNameStatus;
    }

    public void setRealNameStatus(Boolean realNameStatus) {
        this.realNameStatus = realNameStatus;
    }

    public int getIdType() {
        return idType;
    }

    public void setIdType(int idType) {
        this.idType = idType;
    }

    public String getIdCode() {
        return idCode;
    }

    public void setIdCode(String idCode) {
        this.idCode = idCode;
    }

    public VisitorRegistration() {
    }


    /**
     * Write order: visitorName, vid, userId, endTime, beginTime, faceImage, telephone,
     * visitStatus, idType, idCode, realNameStatus. Adding or moving a field means changing the
     * constructor below in the same way.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.visitorName);
        dest.writeInt(this.vid);
        dest.writeString(this.userId);
        dest.writeLong(this.endTime);
        dest.writeLong(this.beginTime);
        dest.writeString(this.faceImage);
        dest.writeString(this.telephone);
        dest.writeInt(this.visitStatus);
        dest.writeInt(this.idType);
        dest.writeString(this.idCode);
        // writeValue records a type tag before the value, so a null realNameStatus can be written
        // and read back as null.
        dest.writeValue(this.realNameStatus);
    }

    /**
     * Reads fields in the write order above. A mismatch shifts every later field and gives wrong
     * values or a read failure.
     */
    protected VisitorRegistration(Parcel in) {
        this.visitorName = in.readString();
        this.vid = in.readInt();
        this.userId = in.readString();
        this.endTime = in.readLong();
        this.beginTime = in.readLong();
        this.faceImage = in.readString();
        this.telephone = in.readString();
        this.visitStatus = in.readInt();
        this.idType = in.readInt();
        this.idCode = in.readString();
        // readValue reads the tag written by writeValue and returns a Boolean or null, which is
        // then cast back to Boolean.
        this.realNameStatus = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VisitorRegistration> CREATOR = new Creator<VisitorRegistration>() {
        @Override
        public VisitorRegistration createFromParcel(Parcel source) {
            return new VisitorRegistration(source);
        }

        // Returns an array of the given size with every slot null.
        @Override
        public VisitorRegistration[] newArray(int size) {
            return new VisitorRegistration[size];
        }
    };
}
