// Stand-in for the XM device SDK's multi-lens config (not served).
package com.zaltaro.device.config;

public class LensHelper {
}
