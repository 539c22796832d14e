/*
 * Serializable place name split into province, city and town strings, each set and read
 * independently with no check that they match.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class Unit implements Serializable {
    private String provinceName;
    private String cityName;
    /**
     * Any of the three may be null on its own; nothing here fills one from another.
     */
    private String townName;

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getTownName() {
        return townName;
    }

    public void setTownName(String townName) {
        this.townName = townName;
    }
}
