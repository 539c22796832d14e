/*
 * Parcelable record of a VoIP server returned with a code and a description. Its seven string
 * fields round-trip through the Parcel in declaration order. getDomain turns the stored address
 * and port into a host:port string, and falls back to AppConfig's default domain when no address
 * is set.
 */
package com.torsano.visitor.model.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.torsano.config.AppConfig;

public class LinphoneServerInfo implements Parcelable {
    private String code;
    private String desc;
    private String voipserverip;
    private String voipserverport;
    private String voipservercontype;
    private String unitId;
    private String version;

    public LinphoneServerInfo() {
    }

    /**
     * All seven fields are strings, read in the same order that writeToParcel writes them. A field
     * added on only one side shifts every later value.
     */
    protected LinphoneServerInfo(Parcel in) {
        this.code = in.readString();
        this.desc = in.readString();
        this.voipserverip = in.readString();
        this.voipserverport = in.readString();
        this.voipservercontype = in.readString();
        this.unitId = in.readString();
        this.version = in.readString();
    }

    public static final Creator<LinphoneServerInfo> CREATOR = new Creator<LinphoneServerInfo>() {
        @Override
        public LinphoneServerInfo createFromParcel(Parcel in) {
            return new LinphoneServerInfo(in);
        }

        @Override
        public LinphoneServerInfo[] newArray(int size) {
            return new LinphoneServerInfo[size];
        }
    };

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getVoipserverip() {
        return voipserverip;
    }

    public void setVoipserverip(String voipserverip) {
        this.voipserverip = voipserverip;
    }

    public String getVoipserverport() {
        return voipserverport;
    }

    public void setVoipserverport(String voipserverport) {
        this.voipserverport = voipserverport;
    }

    public String getVoipservercontype() {
        return voipservercontype;
    }

    public void setVoipservercontype(String voipservercontype) {
        this.voipservercontype = voipservercontype;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDomain() {
        if (TextUtils.isEmpty(voipserverip)) return AppConfig.getDefaultDomain();
        if (voipserverip.indexOf(":") > -1) return voipserverip;
        else return voipserverip + ":" + voipserverport;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.desc);
        dest.writeString(this.voipserverip);
        dest.writeString(this.voipserverport);
        dest.writeString(this.voipservercontype);
        dest.writeString(this.unitId);
        dest.writeString(this.version);
    }
}
