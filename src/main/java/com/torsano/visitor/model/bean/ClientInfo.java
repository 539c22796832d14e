/*
 * Serializable holder for a unit id, a generated device id and a name, with getters and setters
 * that store values as given.
 */
package com.torsano.visitor.model.bean;

import java.io.Serializable;

public class ClientInfo implements Serializable {
    private String unitId;
    /**
     * Held as a string with no format check.
     */
    private String generatedDeviceId;
    private String name;

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getGeneratedDeviceId() {
        return generatedDeviceId;
    }

    public void setGeneratedDeviceId(String generatedDeviceId) {
        this.generatedDeviceId = generatedDeviceId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
