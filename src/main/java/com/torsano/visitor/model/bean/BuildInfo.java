/*
 * Holds a building code and name and can be passed through an Android Parcel. The fields are
 * written code first, then name, and the Parcel constructor reads them in that same order; a new
 * field has to go in at the same position in both.
 */
package com.torsano.visitor.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BuildInfo implements Parcelable {
    public static final Creator<BuildInfo> CREATOR = new Creator<BuildInfo>() {
        @Override
        public BuildInfo createFromParcel(Parcel source) {
            return new BuildInfo(source);
        }

        @Override
        public BuildInfo[] newArray(int size) {
            return new BuildInfo[size];
        }
    };

    private String buildingCode;
    private String buildingName;

    public BuildInfo() {
    }

    protected BuildInfo(Parcel in) {
        this.buildingCode = in.readString();
        this.buildingName = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0, meaning the contents hold no file descriptors, which fits since only strings
        // are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.buildingCode);
        dest.writeString(this.buildingName);
    }

    public String getBuildingCode() {
        return buildingCode;
    }

    public void setBuildingCode(String buildingCode) {
        this.buildingCode = buildingCode;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }
}
