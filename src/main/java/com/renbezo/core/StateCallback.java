/*
 * Reports a checked state and whether it came from a switch click.
 */
package com.renbezo.core;

public interface StateCallback {
    void onStateChanged(boolean isChecked, boolean isClickSwitch);
}
