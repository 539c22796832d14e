/*
 * Lets one visitor row, with its selection flag, travel through Android Intents or Bundles as a
 * Parcelable. The Parcel constructor and writeToParcel form a matched pair, and CREATOR links them
 * for the platform when it unparcels. Any new field must be added to both sides at the same
 * position.
 */
package com.torsano.oeshop.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 与新访客同名的历史访客, check 为用户是否选中
 */
public class CheckSameNameHistoryVisitor implements Parcelable {
    private boolean check;
    private String faceImage;
    private String visitorName;
    private String telephone;
    private String userId;

    public CheckSameNameHistoryVisitor() {
    }

    protected CheckSameNameHistoryVisitor(Parcel in) {
        // The boolean travels as one byte. Any nonzero byte reads back as true, which matches the
        // 1 or 0 that writeToParcel writes.
        check = in.readByte() != 0;
        // Reads must follow the exact order of the writes: faceImage, visitorName, telephone,
        // userId. Swapping or adding a field on only one side would shift every later string into
        // the wrong field.
        faceImage = in.readString();
        visitorName = in.readString();
        telephone = in.readString();
        userId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (check ? 1 : 0));
        dest.writeString(faceImage);
        dest.writeString(visitorName);
        dest.writeString(telephone);
        dest.writeString(userId);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild instances from a
     * Parcel. newArray serves typed array creation.
     */
    public static final Creator<CheckSameNameHistoryVisitor> CREATOR = new Creator<CheckSameNameHistoryVisitor>() {
        @Override
        public CheckSameNameHistoryVisitor createFromParcel(Parcel in) {
            return new CheckSameNameHistoryVisitor(in);
        }

        @Override
        public CheckSameNameHistoryVisitor[] newArray(int size) {
            return new CheckSameNameHistoryVisitor[size];
        }
    };

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getFaceImage() {
        return faceImage;
    }

    public void setFaceImage(String faceImage) {
        this.faceImage = faceImage;
    }

    public String getVisitorName() {
        return visitorName;
    }

    public void setVisitorName(String visitorName) {
        this.visitorName = visitorName;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
