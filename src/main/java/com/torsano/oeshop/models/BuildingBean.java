/*
 * Holds a building and a buildName string pair with getters and setters. Both stay null until
 * assigned.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class BuildingBean implements Serializable {
    private String building;
    private String buildName;

    public String getBuilding() {
        return building;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public String getBuildName() {
        return buildName;
    }

    public void setBuildName(String buildName) {
        this.buildName = buildName;
    }
}
