/*
 * Serializable record of a town with its city and province codes and names, plus a bit field
 * saying which modules are open there. The province code, province name and city name setters
 * return this for chaining, and the others return nothing. toString shows the city code, town
 * code, town name and openModule, but not the province fields or the city name.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class TownBean implements Serializable {
    private String cityCode;
    private String townCode;
    private String townName;

    private String provinceCode;
    private String provinceName;
    private String cityName;


    /**
     * Test bit n with (openModule >> n) & 1. For example, 5 is binary 101, so bits 0 and 2 are
     * set: elevator and special merchants are on, and access control and nearby adverts are off.
     */
    private int openModule; // 模块， 数据按位取值  1 是， 0 否  第0位 ：  电梯、 第1位： 门禁， 第2位：特约商家，   第3位：周边广告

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

    public TownBean setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
        return this;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public TownBean setProvinceName(String provinceName) {
        this.provinceName = provinceName;
        return this;
    }

    public String getCityName() {
        return cityName;
    }

    public TownBean setCityName(String cityName) {
        this.cityName = cityName;
        return this;
    }

    @Override
    public String toString() {
        return "TownBean{" +
                "cityCode='" + cityCode + '\'' +
                ", townCode='" + townCode + '\'' +
                ", townName='" + townName + '\'' +
                ", openModule=" + openModule +
                '}';
    }
}
