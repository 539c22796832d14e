/*
 * Serializable holder for one door record: the unit it belongs to by id and name, the door's code
 * and name, and two further string values, all stored and returned unchanged.
 */
package com.torsano.visitor.model.bean;

import java.io.Serializable;

public class DoorInfoResponse implements Serializable {
    private String unitId;
    private String unitName;
    private String doorCode;
    private String doorName;
    /**
     * doorPublic and createPwd are strings, not booleans; this class gives their contents no
     * meaning, so callers must compare the text themselves.
     */
    private String doorPublic;
    private String createPwd;

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getDoorCode() {
        return doorCode;
    }

    public void setDoorCode(String doorCode) {
        this.doorCode = doorCode;
    }

    public String getDoorName() {
        return doorName;
    }

    public void setDoorName(String doorName) {
        this.doorName = doorName;
    }

    public String getDoorPublic() {
        return doorPublic;
    }

    public void setDoorPublic(String doorPublic) {
        this.doorPublic = doorPublic;
    }

    public String getCreatePwd() {
        return createPwd;
    }

    public void setCreatePwd(String createPwd) {
        this.createPwd = createPwd;
    }
}
