// Stand-in for the XM device SDK's device manager base (not served).
package com.zaltaro.base;

public abstract class BaseDeviceManager {
}
