package com.renbezo.core;

import androidx.lifecycle.Lifecycle;

// Switch tables mapping enum ordinals to case indices
public final class EnumOrdinalMaps {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event = new int[Lifecycle.Event.values().length];
    public static final int[] $SwitchMap$com$renbezo$core$TransformerType;

    static {
        $SwitchMap$androidx$lifecycle$Lifecycle$Event[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        $SwitchMap$androidx$lifecycle$Lifecycle$Event[Lifecycle.Event.ON_PAUSE.ordinal()] = 2;
        $SwitchMap$androidx$lifecycle$Lifecycle$Event[Lifecycle.Event.ON_DESTROY.ordinal()] = 3;
        $SwitchMap$com$renbezo$core$TransformerType = new int[TransformerType.values().length];
        $SwitchMap$com$renbezo$core$TransformerType[TransformerType.TRANSFORMER_3D.ordinal()] = 1;
        $SwitchMap$com$renbezo$core$TransformerType[TransformerType.TRANSFORMER_ALPHA_SCALE.ordinal()] = 2;
    }
}
