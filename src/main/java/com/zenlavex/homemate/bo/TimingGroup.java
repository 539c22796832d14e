/*
 * Holds a named group of timers for a device, with a pause flag. Timing rows point back to it
 * through their timingGroupId.
 */
package com.zenlavex.homemate.bo;

/**
 * 定时组
 */
public class TimingGroup extends BaseBo {

    private static final long serialVersionUID = 1L;

    private String timingGroupId;
    private String deviceId;
    private String name;
    /**
     * isPause here is separate from each Timing's own isPause. This class does not pass the value
     * on to its timers.
     */
    private int isPause;

    public String getTimingGroupId() {
        return timingGroupId;
    }

    public void setTimingGroupId(String timingGroupId) {
        this.timingGroupId = timingGroupId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsPause() {
        return isPause;
    }

    public void setIsPause(int isPause) {
        this.isPause = isPause;
    }
}
