/*
 * Parcelable description of an app update: download URL, force-upgrade flag, release content,
 * version name and version code, all kept as strings. getVerCodeIntVal turns the version-code
 * string into an int and returns 0 when it is empty or cannot be parsed.
 */
package com.torsano.visitor.model.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class UpdateBean implements Parcelable {
    String downloadUrl;
    String forceUpgrade;
    String content;
    String version;
    String versionCode;

    public UpdateBean() {

    }

    /**
     * Reads version, content, forceUpgrade, downloadUrl and then versionCode. This is not the
     * order the fields are declared in, but it matches writeToParcel, and that match is what has
     * to hold.
     */
    protected UpdateBean(Parcel in) {
        this.version = in.readString();
        this.content = in.readString();
        this.forceUpgrade = in.readString();
        this.downloadUrl = in.readString();
        this.versionCode = in.readString();
    }

    public String getDownLoadUrl() {
        return downloadUrl;
    }

    public void setDownLoadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }


    /**
     * Returned as the raw string. Nothing in this class interprets which values mean a forced
     * upgrade.
     */
    public String getForceUpgrade() {
        return forceUpgrade;
    }


    public void setForceUpgrade(String forceUpgrade) {
        this.forceUpgrade = forceUpgrade;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.version);
        dest.writeString(this.content);
        dest.writeString(this.forceUpgrade);
        dest.writeString(this.downloadUrl);
        dest.writeString(this.versionCode);
    }


    /**
     * "42" returns 42. A null or empty code returns 0 without trying to parse. Text such as "4.2",
     * " 42" or a value beyond int range throws NumberFormatException, which is caught and printed,
     * and the method returns 0. A result of 0 therefore cannot be told apart from a missing code.
     */
    public int getVerCodeIntVal() {
        if (!TextUtils.isEmpty(versionCode)) {
            try {
                return Integer.parseInt(versionCode, 10);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    public static final Parcelable.Creator<UpdateBean> CREATOR = new Parcelable.Creator<UpdateBean>() {
        @Override
        public UpdateBean createFromParcel(Parcel source) {
            return new UpdateBean(source);
        }

        @Override
        public UpdateBean[] newArray(int size) {
            return new UpdateBean[size];
        }
    };
}
