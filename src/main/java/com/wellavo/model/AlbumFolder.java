/*
 * A day's group of album files, keyed by its start-of-day timestamp, which can be passed between
 * components as a Parcelable. Two folders are equal when their dates match, which lets a list
 * lookup find the existing group for a day.
 */
package com.wellavo.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AlbumFolder implements Parcelable {

    private long date;
    private List<AlbumImage> images = new ArrayList<>();

    public AlbumFolder() {}

    /**
     * Reads the fields in the same order writeToParcel writes them, the date first and then the
     * typed image list, so the two methods must stay in step.
     */
    protected AlbumFolder(Parcel in) {
        date = in.readLong();
        images = in.createTypedArrayList(AlbumImage.CREATOR);
    }

    public static final Creator<AlbumFolder> CREATOR = new Creator<AlbumFolder>() {
        @Override
        public AlbumFolder createFromParcel(Parcel in) {
            return new AlbumFolder(in);
        }

        @Override
        public AlbumFolder[] newArray(int size) {
            return new AlbumFolder[size];
        }
    };

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public List<AlbumImage> getImages() {
        return images;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(date);
        dest.writeTypedList(images);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof AlbumFolder) {
            // Only the date is compared; the images are ignored.
            return date == ((AlbumFolder) obj).date;
        }
        return super.equals(obj);
    }
}
