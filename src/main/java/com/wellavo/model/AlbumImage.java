/*
 * Holds one album file's path, its own timestamp and the start-of-day timestamp used to group it.
 * It writes these into a Parcel so lists of files can travel in Intents and Bundles, and two
 * images are equal when their paths are equal.
 */
package com.wellavo.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 相册中的一个文件
 */
public class AlbumImage implements Parcelable {

    private long timestamp;//文件时间戳
    private long dayTimestamp;//分组title时间戳
    private String path;//文件路径

    public AlbumImage() {}

    /**
     * Reads dayTimestamp before timestamp, the same order writeToParcel uses; changing the order
     * on one side only would quietly swap the two values.
     */
    protected AlbumImage(Parcel in) {
        dayTimestamp = in.readLong();
        timestamp = in.readLong();
        path = in.readString();
    }

    public static final Creator<AlbumImage> CREATOR = new Creator<AlbumImage>() {
        @Override
        public AlbumImage createFromParcel(Parcel in) {
            return new AlbumImage(in);
        }

        @Override
        public AlbumImage[] newArray(int size) {
            return new AlbumImage[size];
        }
    };

    public long getDayTimestamp() {
        return dayTimestamp;
    }

    public void setDayTimestamp(long dayTimestamp) {
        this.dayTimestamp = dayTimestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(dayTimestamp);
        dest.writeLong(timestamp);
        dest.writeString(path);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof AlbumImage) {
            // Two images with the same path are equal whatever their timestamps.
            return path.equals(((AlbumImage) obj).path);
        }
        return super.equals(obj);
    }
}
