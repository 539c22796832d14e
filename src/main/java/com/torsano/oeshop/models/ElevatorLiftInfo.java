/*
 * Models a nested list: the outer object holds ElevatorLiftItem entries, each with a building code
 * and name plus a list of CellItem floor entries that carry a floor number and name as Strings.
 * Lists are stored and returned by reference, so editing a returned list changes the model, and a
 * list that was never set stays null.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;
import java.util.List;

public class ElevatorLiftInfo implements Serializable {
    private List<ElevatorLiftInfo.ElevatorLiftItem> liftInfo;

    public List<ElevatorLiftInfo.ElevatorLiftItem> getLiftInfo() {
        return liftInfo;
    }

    public void setLiftInfo(List<ElevatorLiftInfo.ElevatorLiftItem> liftInfo) {
        this.liftInfo = liftInfo;
    }

    /**
     * Static nested, so instances need no enclosing ElevatorLiftInfo and can be created on their
     * own.
     */
    public static class ElevatorLiftItem implements Serializable {
        private String buildingCode;
        /**
         * The element type is the nested CellItem, not FloorInfoItem, even though FloorInfoItem
         * has the same two fields; a list of FloorInfoItem will not compile here.
         */
        private List<CellItem> floorInfo;
        private String buildingName;

        public String getBuildingCode() {
            return buildingCode;
        }

        public void setBuildingCode(String buildingCode) {
            this.buildingCode = buildingCode;
        }

        public List<CellItem> getFloorInfo() {
            return floorInfo;
        }

        public void setFloorInfo(List<CellItem> floorInfo) {
            this.floorInfo = floorInfo;
        }

        public String getBuildingName() {
            return buildingName;
        }

        public void setBuildingName(String buildingName) {
            this.buildingName = buildingName;
        }

        public static class FloorInfoItem implements Serializable {
            private String floorNo;
            private String floorName;

            public String getFloorNo() {
                return floorNo;
            }

            public void setFloorNo(String floorNo) {
                this.floorNo = floorNo;
            }

            public String getFloorName() {
                return floorName;
            }

            public void setFloorName(String floorName) {
                this.floorName = floorName;
            }
        }
    }

    /**
     * The floor number is a String, so sorting by floorNo compares text and puts "10" before "9".
     */
    public static class CellItem implements Serializable {
        private String floorName;
        private String floorNo;

        public String getFloorName() {
            return floorName;
        }

        public void setFloorName(String floorName) {
            this.floorName = floorName;
        }

        public String getFloorNo() {
            return floorNo;
        }

        public void setFloorNo(String floorNo) {
            this.floorNo = floorNo;
        }
    }
}
