// Stand-in for the XM device SDK's list of known device models (not served): the list is empty.
package com.zaltaro.config.support;

public class KnownDeviceList {
    public static final String[] devices = {};
}
