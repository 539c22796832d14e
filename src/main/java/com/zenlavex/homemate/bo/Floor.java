/*
 * Describes one floor of a family: its id, name, owning family id and an integer sequence, plus
 * BaseBo's shared columns. The sequence defaults to 0, so several floors can share that value
 * until callers set it.
 */
package com.zenlavex.homemate.bo;

/**
 * 楼层
 */
public class Floor extends BaseBo {

    private static final long serialVersionUID = 1L;

    private String floorId;
    private String floorName;
    private String familyId;
    private int sequence;

    public String getFloorId() {
        return floorId;
    }

    public void setFloorId(String floorId) {
        this.floorId = floorId;
    }

    public String getFloorName() {
        return floorName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public String getFamilyId() {
        return familyId;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }
}
