package com.renbezo.core;

public final class ViewTypeSwitchMap {
    /**
     * Maps each LogLevel ordinal to case 1–5; a level not listed keeps 0.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[LogLevel.values().length];

    static {
        $EnumSwitchMapping$0[LogLevel.V.ordinal()] = 1;
        $EnumSwitchMapping$0[LogLevel.D.ordinal()] = 2;
        $EnumSwitchMapping$0[LogLevel.I.ordinal()] = 3;
        $EnumSwitchMapping$0[LogLevel.W.ordinal()] = 4;
        $EnumSwitchMapping$0[LogLevel.E.ordinal()] = 5;
    }
}
