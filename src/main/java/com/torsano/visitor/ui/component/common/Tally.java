/*
 * Holds package-private counters and times with no behaviour; hits starts at zero.
 */
package com.torsano.visitor.ui.component.common;

public class Tally {
    int hits = 0;
    long firstTime;
    long lastTime;
    int total;
}
