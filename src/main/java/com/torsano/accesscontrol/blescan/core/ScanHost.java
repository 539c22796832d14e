/*
 * Supplies a scan history and an Android context to scanners.
 */
package com.torsano.accesscontrol.blescan.core;

import android.content.Context;

public interface ScanHost {

    ScanHistory getScanHistory();

    Context getContext();
}
