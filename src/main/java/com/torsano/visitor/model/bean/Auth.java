/*
 * Holds a device id, an authorization code and an expiry time, and can be passed through an
 * Android Parcel. writeToParcel and the Parcel constructor must handle the fields in the same
 * order, deviceId, authCode, expireTime, or reading would mix up the values.
 */
package com.torsano.visitor.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Auth implements Parcelable {
    /**
     * The static CREATOR field required by the Parcelable contract; it rebuilds instances through
     * the protected Parcel constructor.
     */
    public static final Creator<Auth> CREATOR = new Creator<Auth>() {
        @Override
        public Auth createFromParcel(Parcel source) {
            return new Auth(source);
        }

        @Override
        public Auth[] newArray(int size) {
            return new Auth[size];
        }
    };

    private String deviceId;
    private String authCode;
    /**
     * A long with no unit fixed in this class; it reads 0 when unset.
     */
    private long expireTime;

    public Auth() {
    }

    protected Auth(Parcel in) {
        this.deviceId = in.readString();
        this.authCode = in.readString();
        this.expireTime = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.deviceId);
        dest.writeString(this.authCode);
        dest.writeLong(this.expireTime);
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }
}
