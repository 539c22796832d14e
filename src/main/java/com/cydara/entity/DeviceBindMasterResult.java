package com.cydara.entity;

public class DeviceBindMasterResult {
}
