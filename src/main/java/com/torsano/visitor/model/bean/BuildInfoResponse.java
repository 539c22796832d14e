/*
 * Parcelable holder for a count and a list of BuildInfo items. The constructor that takes a Parcel
 * and writeToParcel must keep the same field order: the int first, then the typed list.
 */
package com.torsano.visitor.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class BuildInfoResponse implements Parcelable {
    public static final Creator<BuildInfoResponse> CREATOR = new Creator<BuildInfoResponse>() {
        @Override
        public BuildInfoResponse createFromParcel(Parcel source) {
            return new BuildInfoResponse(source);
        }

        @Override
        public BuildInfoResponse[] newArray(int size) {
            return new BuildInfoResponse[size];
        }
    };
    /**
     * Stored as its own value. Nothing here ties it to the size of the list.
     */
    int count;
    ArrayList<BuildInfo> list;

    public BuildInfoResponse() {
    }

    protected BuildInfoResponse(Parcel in) {
        this.count = in.readInt();
        // Returns null when writeTypedList was given a null list, so a null list survives the
        // round trip as null rather than as an empty list.
        this.list = in.createTypedArrayList(BuildInfo.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
        dest.writeTypedList(this.list);
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public ArrayList<BuildInfo> getList() {
        return list;
    }

    public void setList(ArrayList<BuildInfo> list) {
        this.list = list;
    }
}
