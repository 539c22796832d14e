/*
 * Holds one residential unit's id and name, its place as province, city and town codes with names,
 * a coordinate pair and a service phone number, through plain getters and setters that store
 * values unchanged.
 */
package com.torsano.router.model.bean;

/**
 * 小区(服务单元)信息, 以JSON保存在本地.
 */
public class Unit extends JsonBean {
    /**
     * The id is a string, so ids with leading zeros or letters are kept exactly as given.
     */
    private String unitId;
    private String name;
    /**
     * Each code is stored apart from its name, so setting a code does not update the matching
     * name.
     */
    private String cityCode;
    private String cityName;
    private String provinceCode;
    private String provinceName;
    private String townCode;
    private String townName;
    /**
     * Longitude and latitude are kept as strings, so no parsing, range check or precision rule
     * applies here; a consumer that wants numbers must parse them and handle a null or malformed
     * value itself.
     */
    private String lng;
    private String lat;
    private String servicePhone;

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getTownCode() {
        return townCode;
    }

    public void setTownCode(String townCode) {
        this.townCode = townCode;
    }

    public String getTownName() {
        return townName;
    }

    public void setTownName(String townName) {
        this.townName = townName;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }
}
