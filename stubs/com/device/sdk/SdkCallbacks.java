// Stand-in for the XM device SDK's callbacks (not served).
package com.device.sdk;

public class SdkCallbacks {
}
