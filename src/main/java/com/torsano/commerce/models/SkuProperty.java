/*
 * Read-only name and value pair of one product specification; both getters return null until the
 * fields are filled.
 */
package com.torsano.commerce.models;

import java.io.Serializable;

/**
 * 商品规格的一项, 如 颜色:红
 */
public class SkuProperty implements Serializable {
    private String propertyName;
    private String propertyValue;

    public String getPropertyName() {
        return propertyName;
    }

    public String getPropertyValue() {
        return propertyValue;
    }
}
