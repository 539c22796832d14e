// Stand-in for the XM device SDK's device manager (not served).
package com.zaltaro.manager;

public class DeviceManager {
}
