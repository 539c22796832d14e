/*
 * Serializable holder for an xid, an int type, a unit id and a floorData string, plus a nested
 * FloorData bean with building code and names and a floor code that grows one number at a time
 * through addFloor.
 */
package com.torsano.oeshop.models.request;

import android.text.TextUtils;
import java.io.Serializable;

public class SetFloorRequest implements Serializable {
    private String xid;
    private int type;
    private String unitId;
    private String floorData;

    /**
     * Leaves type at 0 and every string null; only xid can be set afterwards.
     */
    public SetFloorRequest() {
    }

    /**
     * arg1, arg2 and arg3 fill type, unitId and floorData in that order; the class offers no other
     * way to set or read these three fields.
     */
    public SetFloorRequest(String xid, int arg1, String arg2, String arg3) {
        this.xid = xid;
        this.type = arg1;
        this.unitId = arg2;
        this.floorData = arg3;
    }

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }

    public static class FloorData implements Serializable {
        public String buildingCode;
        public String floorCode;
        public String buildingName;
        public String floorName;

        public FloorData() {
        }

        public FloorData(String buildingCode) {
            this.buildingCode = buildingCode;
        }

        /**
         * Starts the floor list from floorNo, e.g. FloorData("B1", 3) gives floorCode "3".
         */
        public FloorData(String buildingCode, int floorNo) {
            this.buildingCode = buildingCode;
            addFloor(floorNo);
        }

        public String getBuildingCode() {
            return buildingCode;
        }

        public void setBuildingCode(String buildingCode) {
            this.buildingCode = buildingCode;
        }

        public String getFloorCode() {
            return floorCode;
        }

        public void setFloorCode(String floorCode) {
            this.floorCode = floorCode;
        }

        public String getBuildingName() {
            return buildingName;
        }

        public void setBuildingName(String buildingName) {
            this.buildingName = buildingName;
        }

        public String getFloorName() {
            return floorName;
        }

        public void setFloorName(String floorName) {
            this.floorName = floorName;
        }

        /**
         * A null or empty floorCode takes the number alone; otherwise it is appended after a
         * comma, e.g. "3" then addFloor(5) gives "3,5". Repeats are not filtered, so addFloor(3)
         * again gives "3,5,3".
         */
        public void addFloor(int floorNo) {
            // floorCode holds the floor numbers of this building, comma separated
            floorCode = TextUtils.isEmpty(floorCode) ? String.valueOf(floorNo) : floorCode + "," + floorNo;
        }
    }
}
