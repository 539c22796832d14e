package com.lib.sdk.struct;

public class SDBDeviceInfo {
}
