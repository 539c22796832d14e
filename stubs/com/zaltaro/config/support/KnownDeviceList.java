// Stand-in for the XM device SDK's device-type list (not served).
package com.zaltaro.config.support;

public class KnownDeviceList {
}
