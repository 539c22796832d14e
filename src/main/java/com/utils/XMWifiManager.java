package com.utils;

public class XMWifiManager {
}
