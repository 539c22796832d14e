// Stand-in for the XM device SDK's cached device (not served).
package com.zaltaro.cache;

public class DeviceInfo {
}
