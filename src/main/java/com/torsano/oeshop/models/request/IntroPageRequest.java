/*
 * Serializable request naming a place by province code, city code and unit id, all held as
 * strings.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class IntroPageRequest implements Serializable {
    private String provinceCode;
    private String cityCode;
    /**
     * Several requests in this package hold the unit id as an int or Integer, but here it is a
     * String, so leading zeros or non-numeric text are kept as passed.
     */
    private String unitId;

    /**
     * The no-arg form leaves all three codes null.
     */
    public IntroPageRequest() {
    }

    public IntroPageRequest(String provinceCode, String cityCode, String unitId) {
        this.provinceCode = provinceCode;
        this.cityCode = cityCode;
        this.unitId = unitId;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }
}
