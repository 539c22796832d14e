/*
 * Parcelable description of one door or device found in a scan. It combines door, community and
 * call details with live scan data (rssi, raw scan record, BluetoothDevice) and an optional
 * AccessInfo record. writeToParcel and the Parcel constructor must handle the fields in the same
 * order with the same types, because a Parcel carries no field names; CREATOR is how Android
 * rebuilds an instance from that stream. Several accessors are aliases over shared fields: getName
 * and getDisplayName both read displayName, and the building, unit and room codes are read from
 * the begin/end hour and minute fields.
 */
package com.torsano.accesscontrol.entity;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

public class DeviceInfo2 implements Parcelable {
    /**
     * The Parcelable contract needs this field: Android finds it by name to rebuild instances, so
     * it must stay public, static and named CREATOR.
     */
    public static final Creator<DeviceInfo2> CREATOR = new Creator<DeviceInfo2>() {
        @Override
        public DeviceInfo2 createFromParcel(Parcel source) {
            return new DeviceInfo2(source);
        }

        @Override
        public DeviceInfo2[] newArray(int size) {
            return new DeviceInfo2[size];
        }
    };

    private String deviceId;
    private String did;
    private String identifier;
    private String displayName;
    private String code;
    private int number;
    private int doorCode;
    private String doorName;
    private String doorType;
    private String doorKey;
    private String communityId;
    private String communityName;
    private String unitId;
    private String unitName;
    private String areaCode;
    private String buildId;
    private String authCode;
    private String callNo;
    private String callNumber;
    private boolean phoneCall;
    private String beginHour;
    private String beginMinute;
    private String endHour;
    private String endMinute;
    private boolean allDay;
    private long expireTime;
    private long updateTime;
    private long lastActiveTime;
    private int rssi;
    /**
     * The raw advertising payload; the getter and setter pass the same array through without
     * copying it.
     */
    private byte[] scanRecord;
    /**
     * transient only affects Java serialization. The Parcel methods below still write both
     * BluetoothDevice fields with writeParcelable.
     */
    private transient BluetoothDevice device;
    private transient BluetoothDevice bluetoothDevice;
    /**
     * Auth goes through writeParcelable, so the type must be Parcelable.
     */
    private com.torsano.visitor.model.bean.Auth auth;
    /**
     * A public field that getRecordData also returns. It crosses the Parcel through
     * writeSerializable, which relies on AccessInfo implementing Serializable.
     */
    public AccessInfo accessInfo;

    public DeviceInfo2() {
    }

    /**
     * Reads each field in the exact order writeToParcel writes it. Adding, removing or moving a
     * field in one method but not the other shifts every later read, giving wrong values or a read
     * failure.
     */
    protected DeviceInfo2(Parcel in) {
        this.deviceId = in.readString();
        this.did = in.readString();
        this.identifier = in.readString();
        this.displayName = in.readString();
        this.code = in.readString();
        this.number = in.readInt();
        this.doorCode = in.readInt();
        this.doorName = in.readString();
        this.doorType = in.readString();
        this.doorKey = in.readString();
        this.communityId = in.readString();
        this.communityName = in.readString();
        this.unitId = in.readString();
        this.unitName = in.readString();
        this.areaCode = in.readString();
        this.buildId = in.readString();
        this.authCode = in.readString();
        this.callNo = in.readString();
        this.callNumber = in.readString();
        // Any nonzero byte reads back as true, matching the 1 or 0 that writeToParcel writes.
        this.phoneCall = in.readByte() != 0;
        this.beginHour = in.readString();
        this.beginMinute = in.readString();
        this.endHour = in.readString();
        this.endMinute = in.readString();
        this.allDay = in.readByte() != 0;
        this.expireTime = in.readLong();
        this.updateTime = in.readLong();
        this.lastActiveTime = in.readLong();
        this.rssi = in.readInt();
        // A null array written by writeByteArray comes back as null here, so a missing scan record
        // survives the round trip.
        this.scanRecord = in.createByteArray();
        // Each Parcelable is read with its own type's class loader, so its class can be found when
        // it is rebuilt.
        this.device = in.readParcelable(BluetoothDevice.class.getClassLoader());
        this.bluetoothDevice = in.readParcelable(BluetoothDevice.class.getClassLoader());
        this.auth = in.readParcelable(com.torsano.visitor.model.bean.Auth.class.getClassLoader());
        this.accessInfo = (AccessInfo) in.readSerializable();
        // buildingName, doorPublic and createPwd are declared further down but are read last here,
        // matching their last place in writeToParcel.
        this.buildingName = in.readString();
        this.doorPublic = in.readString();
        this.createPwd = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 means the flattened data holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.deviceId);
        dest.writeString(this.did);
        dest.writeString(this.identifier);
        dest.writeString(this.displayName);
        dest.writeString(this.code);
        dest.writeInt(this.number);
        dest.writeInt(this.doorCode);
        dest.writeString(this.doorName);
        dest.writeString(this.doorType);
        dest.writeString(this.doorKey);
        dest.writeString(this.communityId);
        dest.writeString(this.communityName);
        dest.writeString(this.unitId);
        dest.writeString(this.unitName);
        dest.writeString(this.areaCode);
        dest.writeString(this.buildId);
        dest.writeString(this.authCode);
        dest.writeString(this.callNo);
        dest.writeString(this.callNumber);
        // Each boolean goes out as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.phoneCall ? (byte) 1 : (byte) 0);
        dest.writeString(this.beginHour);
        dest.writeString(this.beginMinute);
        dest.writeString(this.endHour);
        dest.writeString(this.endMinute);
        dest.writeByte(this.allDay ? (byte) 1 : (byte) 0);
        dest.writeLong(this.expireTime);
        dest.writeLong(this.updateTime);
        dest.writeLong(this.lastActiveTime);
        dest.writeInt(this.rssi);
        dest.writeByteArray(this.scanRecord);
        // The caller's flags are passed unchanged to the nested Parcelables.
        dest.writeParcelable(this.device, flags);
        dest.writeParcelable(this.bluetoothDevice, flags);
        dest.writeParcelable(this.auth, flags);
        dest.writeSerializable(this.accessInfo);
        // These three fields must stay last in both Parcel methods.
        dest.writeString(this.buildingName);
        dest.writeString(this.doorPublic);
        dest.writeString(this.createPwd);
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    /**
     * 门的名称即其显示名 (单元名加门名, DeviceInfoService 按门禁列表取到)
     */
    public String getName() {
        return displayName;
    }

    /**
     * setName and setDisplayName write the same field, so whichever is called last wins.
     */
    public void setName(String name) {
        this.displayName = name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getDoorCode() {
        return doorCode;
    }

    public void setDoorCode(int doorCode) {
        this.doorCode = doorCode;
    }

    public String getDoorName() {
        return doorName;
    }

    public void setDoorName(String doorName) {
        this.doorName = doorName;
    }

    public String getDoorType() {
        return doorType;
    }

    public void setDoorType(String doorType) {
        this.doorType = doorType;
    }

    public String getDoorKey() {
        return doorKey;
    }

    public void setDoorKey(String doorKey) {
        this.doorKey = doorKey;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    /**
     * 楼栋、单元和房号是访客呼叫时选定的: 选楼栋时 applyTimeSlot 存入 beginHour (楼栋) 和 beginMinute (单元),
     * 输入的门牌号由 applyShortCode 存入 endHour (楼层) 和 endMinute (房)
     */
    public String getBuildingCode() {
        return beginHour;
    }

    /**
     * Returns beginMinute unchanged, the same value that getBeginMinute gives.
     */
    public String getUnitCode() {
        return beginMinute;
    }

    public String getRoomCode() {
        // Plain string concatenation: endHour "12" and endMinute "03" give "1203". A null part
        // shows up as the text "null", so null with "03" gives "null03".
        return endHour + endMinute;
    }

    public String getBuildId() {
        return buildId;
    }

    public void setBuildId(String buildId) {
        this.buildId = buildId;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getCallNo() {
        return callNo;
    }

    public void setCallNo(String callNo) {
        this.callNo = callNo;
    }

    public String getCallNumber() {
        return callNumber;
    }

    public void setCallNumber(String callNumber) {
        this.callNumber = callNumber;
    }

    public boolean isPhoneCall() {
        return phoneCall;
    }

    public void setPhoneCall(boolean phoneCall) {
        this.phoneCall = phoneCall;
    }

    public String getBeginHour() {
        return beginHour;
    }

    /**
     * Setting beginHour, beginMinute, endHour or endMinute also changes the building, unit and
     * room codes above, because those read the same fields.
     */
    public void setBeginHour(String beginHour) {
        this.beginHour = beginHour;
    }

    public String getBeginMinute() {
        return beginMinute;
    }

    public void setBeginMinute(String beginMinute) {
        this.beginMinute = beginMinute;
    }

    public String getEndHour() {
        return endHour;
    }

    public void setEndHour(String endHour) {
        this.endHour = endHour;
    }

    public String getEndMinute() {
        return endMinute;
    }

    public void setEndMinute(String endMinute) {
        this.endMinute = endMinute;
    }

    public boolean isAllDay() {
        return allDay;
    }

    public void setAllDay(boolean allDay) {
        this.allDay = allDay;
    }

    /**
     * expireTime, updateTime and lastActiveTime are plain longs, and this class fixes no unit for
     * them; each is 0 until set.
     */
    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getLastActiveTime() {
        return lastActiveTime;
    }

    public void setLastActiveTime(long lastActiveTime) {
        this.lastActiveTime = lastActiveTime;
    }

    /**
     * rssi is the only input to getSignal. It is 0 until set, and getSignal turns 0 into 4 bars.
     */
    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }

    public void setScanRecord(byte[] scanRecord) {
        this.scanRecord = scanRecord;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public void setDevice(BluetoothDevice device) {
        this.device = device;
    }

    /**
     * device and bluetoothDevice are separate fields: setting one leaves the other as it was,
     * unlike the displayName aliases.
     */
    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public void setBluetoothDevice(BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }

    public com.torsano.visitor.model.bean.Auth getAuth() {
        return auth;
    }

    public void setAuth(com.torsano.visitor.model.bean.Auth auth) {
        this.auth = auth;
    }

    /**
     * 开门记录数据，即 accessInfo
     */
    public AccessInfo getRecordData() {
        return accessInfo;
    }

    /**
     * 信号格数 0~4：-60 以上 4 格，每低 10 少一格
     */
    public int getSignal() {
        // Each bound is inclusive and the checks run from strongest down, so the first match wins:
        // -60 gives 4, -61 gives 3, -90 gives 1 and -91 gives 0.
        if (rssi >= -60) return 4;
        if (rssi >= -70) return 3;
        if (rssi >= -80) return 2;
        if (rssi >= -90) return 1;
        return 0;
    }

    /**
     * Declared after the methods but written and read last in both Parcel methods.
     */
    private String buildingName;
    private String doorPublic;
    private String createPwd;

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getDoorPublic() {
        return doorPublic;
    }

    public void setDoorPublic(String doorPublic) {
        this.doorPublic = doorPublic;
    }

    public String getCreatePwd() {
        return createPwd;
    }

    public void setCreatePwd(String createPwd) {
        this.createPwd = createPwd;
    }
}
