package com.belvilix.p2p.lan.bean;

public class DeviceInfo {
}
