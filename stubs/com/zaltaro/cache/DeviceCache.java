// Stand-in for the XM device SDK's device cache (not served).
package com.zaltaro.cache;

public class DeviceCache {
}
