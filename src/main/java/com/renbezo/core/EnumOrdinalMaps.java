/*
 * Holds lookup arrays indexed by enum ordinal that turn a Lifecycle event or TransformerType into
 * a small case number for switch statements. Any ordinal not set below stays 0, which falls
 * through to the default case.
 */
package com.renbezo.core;

import androidx.lifecycle.Lifecycle;

// Switch tables mapping enum ordinals to case indices
public final class EnumOrdinalMaps {
    /**
     * The array is sized to every Lifecycle.Event value. Only resume, pause and destroy get cases
     * 1 to 3.
     */
    public static final int[] LIFECYCLE_EVENT_CASES = new int[Lifecycle.Event.values().length];
    public static final int[] TRANSFORMER_TYPE_CASES;

    static {
        LIFECYCLE_EVENT_CASES[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        LIFECYCLE_EVENT_CASES[Lifecycle.Event.ON_PAUSE.ordinal()] = 2;
        LIFECYCLE_EVENT_CASES[Lifecycle.Event.ON_DESTROY.ordinal()] = 3;
        // TRANSFORMER_3D maps to 1 and TRANSFORMER_ALPHA_SCALE to 2. Every other TransformerType
        // stays 0.
        TRANSFORMER_TYPE_CASES = new int[TransformerType.values().length];
        TRANSFORMER_TYPE_CASES[TransformerType.TRANSFORMER_3D.ordinal()] = 1;
        TRANSFORMER_TYPE_CASES[TransformerType.TRANSFORMER_ALPHA_SCALE.ordinal()] = 2;
    }
}
