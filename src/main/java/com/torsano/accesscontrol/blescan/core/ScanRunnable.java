/*
 * Abstract Runnable base that adds no members.
 */
package com.torsano.accesscontrol.blescan.core;

public abstract class ScanRunnable implements Runnable {
}
