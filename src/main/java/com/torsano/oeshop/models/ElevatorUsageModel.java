/*
 * Reports usage for one building: a building name with its own fiveMinsUseCount and timeNoUse,
 * plus a list of LiftUseInfo entries that repeat those counts per lift and add a disinfectDevice
 * value. The building-level counts are independent fields and are never computed from the list, so
 * callers that change lift entries must update them as well. All counts are primitive ints and
 * read 0 when unset.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;
import java.util.List;

public class ElevatorUsageModel implements Serializable {
    /**
     * Stored and returned by reference with no copy, and null until set.
     */
    private List<LiftUseInfo> liftUseInfo;
    private String buildingName;
    private int fiveMinsUseCount;
    private int timeNoUse;

    public List<LiftUseInfo> getLiftUseInfo() {
        return liftUseInfo;
    }

    public void setLiftUseInfo(List<LiftUseInfo> liftUseInfo) {
        this.liftUseInfo = liftUseInfo;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public int getFiveMinsUseCount() {
        return fiveMinsUseCount;
    }

    public void setFiveMinsUseCount(int fiveMinsUseCount) {
        this.fiveMinsUseCount = fiveMinsUseCount;
    }

    public int getTimeNoUse() {
        return timeNoUse;
    }

    public void setTimeNoUse(int timeNoUse) {
        this.timeNoUse = timeNoUse;
    }

    /**
     * Static nested, so entries can be built without an outer instance. Its count fields share
     * names with the outer ones but are separate storage.
     */
    public static class LiftUseInfo implements Serializable {
        private String liftName;
        private int fiveMinsUseCount;
        private int timeNoUse;
        private int disinfectDevice;

        public String getLiftName() {
            return liftName;
        }

        public void setLiftName(String liftName) {
            this.liftName = liftName;
        }

        public int getFiveMinsUseCount() {
            return fiveMinsUseCount;
        }

        public void setFiveMinsUseCount(int fiveMinsUseCount) {
            this.fiveMinsUseCount = fiveMinsUseCount;
        }

        public int getTimeNoUse() {
            return timeNoUse;
        }

        public void setTimeNoUse(int timeNoUse) {
            this.timeNoUse = timeNoUse;
        }

        public int getDisinfectDevice() {
            return disinfectDevice;
        }

        public void setDisinfectDevice(int disinfectDevice) {
            this.disinfectDevice = disinfectDevice;
        }
    }
}
