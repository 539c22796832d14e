package com.zenlavex.homemate.bo;

public class DeviceIr extends BaseBo {
}
