/*
 * Maps each LogLevel's ordinal to a case number, filled once when the class loads.
 */
package com.renbezo.core;

public final class LogLevelSwitchMap {
    public static final int[] CASE_BY_ORDINAL = new int[LogLevel.values().length];

    static {
        // V through E get 1 through 5; any other level keeps the array's default 0.
        CASE_BY_ORDINAL[LogLevel.V.ordinal()] = 1;
        CASE_BY_ORDINAL[LogLevel.D.ordinal()] = 2;
        CASE_BY_ORDINAL[LogLevel.I.ordinal()] = 3;
        CASE_BY_ORDINAL[LogLevel.W.ordinal()] = 4;
        CASE_BY_ORDINAL[LogLevel.E.ordinal()] = 5;
    }
}
