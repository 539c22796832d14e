/*
 * Delivers scan results as a code, a message, the found devices and a finished flag.
 */
package com.torsano.visitor.callback;

import com.torsano.accesscontrol.entity.DeviceInfo2;

import java.util.List;

public interface ScanListener {

    void onScanResult(int code, String errorMsg, List<DeviceInfo2> devices, boolean scanFinished);

}
