package com.zenlavex.homemate.bo;

public class SensorHourData extends BaseBo {
}
