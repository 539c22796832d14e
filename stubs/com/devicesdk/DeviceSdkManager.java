// Stand-in for the XM device SDK's manager (not served).
package com.devicesdk;

public class DeviceSdkManager {
}
