// Stand-in for the XM device SDK's account messenger (not served).
package com.device.sdk;

public class DeviceMessenger {
}
