// Stand-in for the XM device SDK's network state (not served).
package com.device.sdk;

public class NetStateProvider {
}
