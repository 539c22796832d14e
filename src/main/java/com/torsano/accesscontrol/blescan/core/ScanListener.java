/*
 * Callback invoked once a scan has finished.
 */
package com.torsano.accesscontrol.blescan.core;

public interface ScanListener {
    void onScanFinished();
}
