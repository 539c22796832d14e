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

    public BuildInfo() {
    }

    protected BuildInfo(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
