/*
 * Holds one automation entry: an id, a name, an icon, an int type, an int state, and a loading
 * flag. The fields are private and reachable only through their getters and setters.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class AlotSceneItem implements Serializable {
    /**
     * loading defaults to false and is kept apart from automaticState, so the two can be changed
     * on their own.
     */
    private boolean loading;
    /**
     * automaticType and automaticState accept any int, and their codes are not defined here.
     */
    private int automaticType;
    private int automaticState;
    /**
     * automaticId is a String, not a number.
     */
    private String automaticId;
    private String automaticName;
    private String icon;

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public int getAutomaticType() {
        return automaticType;
    }

    public void setAutomaticType(int automaticType) {
        this.automaticType = automaticType;
    }

    public int getAutomaticState() {
        return automaticState;
    }

    public void setAutomaticState(int automaticState) {
        this.automaticState = automaticState;
    }

    public String getAutomaticId() {
        return automaticId;
    }

    public void setAutomaticId(String automaticId) {
        this.automaticId = automaticId;
    }

    public String getAutomaticName() {
        return automaticName;
    }

    public void setAutomaticName(String automaticName) {
        this.automaticName = automaticName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
