/*
 * Home tab entry that also serves as a FilterDialog.FilterItem. It exposes basicName as the item
 * name and no sub-name.
 */
package com.torsano.oeshop.models;

import com.torsano.commerce.dialog.FilterDialog;
import java.io.Serializable;

public class HomeTab implements Serializable, FilterDialog.FilterItem {
    private String basicId;
    private String basicName;

    public String getBasicId() {
        return basicId;
    }

    public void setBasicId(String basicId) {
        this.basicId = basicId;
    }

    public String getBasicName() {
        return basicName;
    }

    public void setBasicName(String basicName) {
        this.basicName = basicName;
    }

    /**
     * FilterItem name; returns basicName, so changing basicName changes what the filter shows.
     */
    public String getName() {
        return basicName;
    }

    /**
     * Always returns null, so FilterItem code must tolerate a missing sub-name.
     */
    public String getSubName() {
        return null;
    }
}
