/*
 * Five log severities declared in the order V, D, I, W, E.
 */
package com.renbezo.core;

public enum LogLevel {
    V,
    D,
    I,
    W,
    E;
}
