/*
 * Reports a device's online value for a uid. It sets serial and uid itself after the implicit
 * super() and leaves cmd and result unset.
 */
package com.zenlavex.homemate.event;

public class OOReportEvent extends BaseEvent {
    private String deviceId;
    private int online;
    private boolean fromOnlineReport;

    public OOReportEvent(String uid, String deviceId, int online, long serial, boolean fromOnlineReport) {
        this.serial = serial;
        this.uid = uid;
        this.deviceId = deviceId;
        this.online = online;
        this.fromOnlineReport = fromOnlineReport;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getOnline() {
        return online;
    }

    /**
     * Returns the fromOnlineReport flag given to the constructor.
     */
    public boolean isArg4() {
        return fromOnlineReport;
    }
}
