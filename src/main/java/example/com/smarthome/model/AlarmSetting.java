package example.com.smarthome.model;

/**
 * A gateway alarm window, from startTime to endTime in whole hours.
 */
public class AlarmSetting {
    private int startTime;
    private int endTime;

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }
}
