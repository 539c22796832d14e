/*
 * Holds a city and the province it belongs to, each as a code plus a display name, through plain
 * getters and setters with no checks. Any field left unset stays null.
 */
package com.torsano.router.model.bean;

/**
 * 城市信息.
 */
public class CityModel extends JsonBean {
    private String cityCode;
    private String cityName;
    /**
     * The province fields are separate from the city fields, and the setters do not keep them in
     * step.
     */
    private String provinceCode;
    private String provinceName;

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
}
