/*
 * Snapshot of one sensor reading for a device and user: battery value, CO and formaldehyde
 * concentrations, temperature, humidity and alarm status, with the reading's timestamp and a
 * record id. The long constructor fills it from a server result. The no-argument constructor
 * leaves every reading at zero and every id null, for the setters to fill in. Each reading is a
 * plain int, stored exactly as passed in.
 */
package com.zenlavex.homemate.bo;

public class SensorData extends BaseBo {
    private static final long serialVersionUID = 2427472151944164940L;
    private String sensorDataLastId;
    private String deviceId;
    /**
     * An int tops out at 2147483647. That holds a count of seconds since 1970 for current times,
     * but not a count of milliseconds.
     */
    private int timestamp;
    private int batteryValue;
    private int coConcentration;
    private int hchoConcentration;
    private int temperature;
    private int humidity;
    private int alarmStatus;

    public SensorData() {
    }

    /**
     * 将服务器返回结果转化为实体bean
     *
     * @param sensorDataLastId   数据id
     * @param uid                用户id
     * @param deviceId           传感器id
     * @param timestamp          时间戳
     * @param batteryValue       电池电量
     * @param coConcentration    一氧化碳
     * @param hchoConcentration  甲醛浓度
     * @param temperature        温度
     * @param humidity           湿度
     * @param alarmStatus        警告状态
     * @param delFlag            删除标识
     * @param updateTime         更新时间
     * @param localUpdateTime    本地更新时间
     */
    public SensorData(String sensorDataLastId, String uid, String deviceId, int timestamp, int batteryValue,
                      int coConcentration, int hchoConcentration, int temperature, int humidity, int alarmStatus,
                      int delFlag, long updateTime, long localUpdateTime) {
        // Copies each reading into its field, then sets uid through this class's setUid override.
        // That override only forwards to BaseBo.
        this.sensorDataLastId = sensorDataLastId;
        this.deviceId = deviceId;
        this.timestamp = timestamp;
        this.batteryValue = batteryValue;
        this.coConcentration = coConcentration;
        this.hchoConcentration = hchoConcentration;
        this.humidity = humidity;
        this.temperature = temperature;
        this.alarmStatus = alarmStatus;
        setUid(uid);
    }

    public int getAlarmStatus() {
        return alarmStatus;
    }

    public int getBatteryValue() {
        return batteryValue;
    }

    public int getCoConcentration() {
        return coConcentration;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getHchoConcentration() {
        return hchoConcentration;
    }

    public int getHumidity() {
        return humidity;
    }

    public int getTemperature() {
        return temperature;
    }

    /**
     * Overrides only to call BaseBo's getUid; the behaviour is unchanged.
     */
    @Override
    public String getUid() {
        return super.getUid();
    }

    public String getSensorDataLastId() {
        return sensorDataLastId;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setAlarmStatus(int alarmStatus) {
        this.alarmStatus = alarmStatus;
    }

    public void setBatteryValue(int batteryValue) {
        this.batteryValue = batteryValue;
    }

    public void setCoConcentration(int coConcentration) {
        this.coConcentration = coConcentration;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setHchoConcentration(int hchoConcentration) {
        this.hchoConcentration = hchoConcentration;
    }

    public void setHumidity(int humidity) {
        this.humidity = humidity;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    public void setSensorDataLastId(String sensorDataLastId) {
        this.sensorDataLastId = sensorDataLastId;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Overrides only to call BaseBo's setUid; the constructor's uid goes through here.
     */
    @Override
    public void setUid(String uid) {
        super.setUid(uid);
    }

    /**
     * Reads uid through super.getUid, not the override. sensorDataLastId is left out of the text.
     */
    @Override
    public String toString() {
        return "SensorData{" +
                "uid='" + super.getUid() + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", timestamp=" + timestamp +
                ", batteryValue=" + batteryValue +
                ", coConcentration=" + coConcentration +
                ", hchoConcentration=" + hchoConcentration +
                ", temperature=" + temperature +
                ", humidity=" + humidity +
                ", alarmStatus=" + alarmStatus +
                '}';
    }
}
