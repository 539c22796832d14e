/*
 * Serializable bean for a place, given as province, city and town codes and names plus an
 * openModule int. The setters for province code, province name and city name return this for
 * chaining. The other setters return void, so only those three can be chained.
 */
package com.torsano.commerce.models;

import java.io.Serializable;

public class DistrictBean implements Serializable{
    private String cityCode;
    private String townCode;
    private String townName;
    private String provinceCode;
    private String provinceName;
    private String cityName;
    private int    openModule;

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getTownCode() {
        return townCode;
    }

    public void setTownCode(String townCode) {
        this.townCode = townCode;
    }

    public int getOpenModule() {
        return openModule;
    }

    public void setOpenModule(int openModule) {
        this.openModule = openModule;
    }

    public String getTownName() {
        return townName;
    }

    public void setTownName(String townName) {
        this.townName = townName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public DistrictBean setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
        return this;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public DistrictBean setProvinceName(String provinceName) {
        this.provinceName = provinceName;
        return this;
    }

    public String getCityName() {
        return cityName;
    }

    public DistrictBean setCityName(String cityName) {
        this.cityName = cityName;
        return this;
    }

    @Override
    public String toString() {
        // Labels itself TownBean and prints only cityCode, townCode, townName and openModule, so
        // two objects that differ only in their province fields or cityName print the same text.
        return "TownBean{" +
                "cityCode='" + cityCode + '\'' +
                ", townCode='" + townCode + '\'' +
                ", townName='" + townName + '\'' +
                ", openModule=" + openModule +
                '}';
    }
}
