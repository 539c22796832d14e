package com.zenlavex.homemate.event;

import java.util.List;

public class SensorAverageEvent extends BaseEvent {
    private List hourDataList;

    public SensorAverageEvent(int cmd, long serial, int result, List hourDataList) {
        super(cmd, serial, result);
        this.hourDataList = hourDataList;
    }

    public List getHourDataList() {
        return hourDataList;
    }
}
