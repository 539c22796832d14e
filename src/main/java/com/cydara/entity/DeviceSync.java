package com.cydara.entity;

public class DeviceSync {
}
