/*
 * Contract for starting and stopping a scan and querying its state.
 */
package com.torsano.accesscontrol.blescan.core;

public interface ScanController {
    void start();

    void stop();

    boolean isActive();
}
