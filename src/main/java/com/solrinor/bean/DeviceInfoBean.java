package com.solrinor.bean;

public class DeviceInfoBean {
}
