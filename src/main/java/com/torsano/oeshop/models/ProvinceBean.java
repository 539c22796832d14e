/*
 * Pairs a province name with a province code. Both are strings, so a code such as "0123" keeps the
 * leading zero that an int would drop; each stays null until it is set.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class ProvinceBean implements Serializable {
    private String provinceName;
    private String provinceCode;

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }
}
