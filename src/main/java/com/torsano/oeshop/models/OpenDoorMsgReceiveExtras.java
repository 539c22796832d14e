/*
 * Serializable message extras made of a reqId string and a nested Open_door_detail, which holds a
 * device id, unit id, device type, command id, title and content. A second nested class,
 * Open_door_detailBean, has no members. The outer object holds the detail by reference, so changes
 * made through getOpen_door_detail act on the stored instance.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class OpenDoorMsgReceiveExtras implements Serializable {
    /**
     * Null until setOpen_door_detail runs; every device field is reached through this object.
     */
    private Open_door_detail open_door_detail;
    private String reqId;

    public Open_door_detail getOpen_door_detail() {
        return open_door_detail;
    }

    public void setOpen_door_detail(Open_door_detail open_door_detail) {
        this.open_door_detail = open_door_detail;
    }

    public String getReqId() {
        return reqId;
    }

    public void setReqId(String reqId) {
        this.reqId = reqId;
    }

    public static class Open_door_detail implements Serializable {
        /**
         * deviceId is text, while unitId, deviceType and cmdId are ints that default to 0.
         */
        private String deviceId;
        private int unitId;
        private int deviceType;
        private int cmdId;
        private String title;
        private String content;

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public int getUnitId() {
            return unitId;
        }

        public void setUnitId(int unitId) {
            this.unitId = unitId;
        }

        public int getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(int deviceType) {
            this.deviceType = deviceType;
        }

        public int getCmdId() {
            return cmdId;
        }

        public void setCmdId(int cmdId) {
            this.cmdId = cmdId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    public static class Open_door_detailBean implements Serializable {
    }
}
