package com.belvilix.model;

public class DeviceParam {
}
