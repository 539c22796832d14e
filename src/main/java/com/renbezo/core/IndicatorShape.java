/*
 * Shapes an indicator can be drawn in: circle or line.
 */
package com.renbezo.core;

public enum IndicatorShape {
    CIRCLE, LINE
}
