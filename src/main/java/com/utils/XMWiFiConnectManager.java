package com.utils;

public class XMWiFiConnectManager {
}
