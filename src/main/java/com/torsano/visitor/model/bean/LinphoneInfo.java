/*
 * Parcelable record of SIP connection settings. It holds an int version, separate servers and
 * ports for SIP and for the phone service, a transport type and a unit id. Ports are kept as
 * strings and are not parsed or checked anywhere in this class. The Parcel constructor and
 * writeToParcel must list the seven fields in the same order, starting with the int and followed
 * by the six strings.
 */
package com.torsano.visitor.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Linphone sip服务信息
 */
public class LinphoneInfo implements Parcelable {
    /**
     * The only field read and written with readInt/writeInt. Every other field goes through
     * readString/writeString, so moving it changes how every following field is decoded.
     */
    private int version;
    //Linphone sip服务器
    private String sipServer;
    //Linphone sip端口
    private String sipPort;
    //Linphone 服务器
    private String phoneServer;
    //Linphone 端口
    private String phonePort;
    //传输协议
    private String connectType;
    //单元Id
    private String unitId;

    public LinphoneInfo() {

    }

    /**
     * Reads in exactly the order that writeToParcel writes: version, sipServer, sipPort,
     * phoneServer, phonePort, connectType, unitId. Inserting a field on only one side shifts every
     * later value into the wrong field.
     */
    protected LinphoneInfo(Parcel in) {
        this.version = in.readInt();
        this.sipServer = in.readString();
        this.sipPort = in.readString();
        this.phoneServer = in.readString();
        this.phonePort = in.readString();
        this.connectType = in.readString();
        this.unitId = in.readString();
    }

    public static final Creator<LinphoneInfo> CREATOR = new Creator<LinphoneInfo>() {
        @Override
        public LinphoneInfo createFromParcel(Parcel in) {
            return new LinphoneInfo(in);
        }

        @Override
        public LinphoneInfo[] newArray(int size) {
            return new LinphoneInfo[size];
        }
    };

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getSipServer() {
        return sipServer;
    }

    public void setSipServer(String sipServer) {
        this.sipServer = sipServer;
    }

    public String getSipPort() {
        return sipPort;
    }

    public void setSipPort(String sipPort) {
        this.sipPort = sipPort;
    }

    public String getPhoneServer() {
        return phoneServer;
    }

    public void setPhoneServer(String phoneServer) {
        this.phoneServer = phoneServer;
    }

    public String getPhonePort() {
        return phonePort;
    }

    public void setPhonePort(String phonePort) {
        this.phonePort = phonePort;
    }

    public String getConnectType() {
        return connectType;
    }

    public void setConnectType(String connectType) {
        this.connectType = connectType;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the contract with the Parcel constructor above. Any reordering must be
        // made in both places.
        dest.writeInt(this.version);
        dest.writeString(this.sipServer);
        dest.writeString(this.sipPort);
        dest.writeString(this.phoneServer);
        dest.writeString(this.phonePort);
        dest.writeString(this.connectType);
        dest.writeString(this.unitId);
    }
}
