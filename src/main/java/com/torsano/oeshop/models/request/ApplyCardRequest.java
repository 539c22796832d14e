/*
 * Bundles one application's details: a timestamp and type codes as ints, and identity, contact,
 * location, image and device values as Strings, all private with getters and setters. Location
 * appears twice, as unit, building and room and as unitName, buildingName and roomName, and the
 * class keeps no link within each pair. Only the default constructor exists, so every field starts
 * null or 0 and callers fill them through setters.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class ApplyCardRequest implements Serializable {
    /**
     * As an int this ranges from -2147483648 to 2147483647; a caller narrowing a larger long to
     * pass to setValid_ts would see the value wrap around.
     */
    private int valid_ts;
    private String xid;
    private String town;
    /**
     * id_type and id_code are separate Strings, and nothing here checks that a code matches its
     * type.
     */
    private String id_type;
    private String id_code;
    private String telephone;
    private String name;
    /**
     * type and business are int codes that read 0 when never set, so 0 cannot be told apart from
     * an unset value.
     */
    private int type;
    private int business;
    /**
     * id_pic1 and id_pic2 are two independent String slots; setting one leaves the other
     * unchanged.
     */
    private String id_pic1;
    private String id_pic2;
    private String relationship;
    /**
     * unit, building and room sit beside unitName, buildingName and roomName; setting one member
     * of a pair does not update the other.
     */
    private String unit;
    private String room;
    private String icon;
    private String building;
    private String unitName;
    private String buildingName;
    private String roomName;
    private String city;
    /**
     * mac and imei are stored as given, with no format check.
     */
    private String mac;
    private String imei;

    public int getValid_ts() {
        return valid_ts;
    }

    public void setValid_ts(int valid_ts) {
        this.valid_ts = valid_ts;
    }

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String getId_type() {
        return id_type;
    }

    public void setId_type(String id_type) {
        this.id_type = id_type;
    }

    public String getId_code() {
        return id_code;
    }

    public void setId_code(String id_code) {
        this.id_code = id_code;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getBusiness() {
        return business;
    }

    public void setBusiness(int business) {
        this.business = business;
    }

    public String getId_pic1() {
        return id_pic1;
    }

    public void setId_pic1(String id_pic1) {
        this.id_pic1 = id_pic1;
    }

    public String getId_pic2() {
        return id_pic2;
    }

    public void setId_pic2(String id_pic2) {
        this.id_pic2 = id_pic2;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getBuilding() {
        return building;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }
}
