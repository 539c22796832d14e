/*
 * Fixed ladder of twelve levels, 0 to 10, in which odd levels and a second level 10 carry
 * halfStep. previous and next move along it by indexing VALUES with the level number, and precedes
 * orders levels with halfStep breaking ties.
 */
package com.renbezo.core;

public class PlaybackLevel {
    public static final PlaybackLevel LEVEL_0 = new PlaybackLevel(0, false);
    public static final PlaybackLevel LEVEL_1 = new PlaybackLevel(1, true);
    public static final PlaybackLevel LEVEL_2 = new PlaybackLevel(2, false);
    public static final PlaybackLevel LEVEL_3 = new PlaybackLevel(3, true);
    public static final PlaybackLevel LEVEL_4 = new PlaybackLevel(4, false);
    public static final PlaybackLevel LEVEL_5 = new PlaybackLevel(5, true);
    public static final PlaybackLevel LEVEL_6 = new PlaybackLevel(6, false);
    public static final PlaybackLevel LEVEL_7 = new PlaybackLevel(7, true);
    public static final PlaybackLevel LEVEL_8 = new PlaybackLevel(8, false);
    public static final PlaybackLevel LEVEL_9 = new PlaybackLevel(9, true);
    public static final PlaybackLevel LEVEL_10 = new PlaybackLevel(10, false);
    public static final PlaybackLevel LEVEL_10_PAIRED = new PlaybackLevel(10, true);
    /**
     * The index equals the level for 0 to 10, with LEVEL_10_PAIRED at index 11; previous and next
     * depend on this order.
     */
    public static final PlaybackLevel[] VALUES = new PlaybackLevel[]{
            LEVEL_0, LEVEL_1,
            LEVEL_2, LEVEL_3,
            LEVEL_4, LEVEL_5,
            LEVEL_6, LEVEL_7,
            LEVEL_8, LEVEL_9,
            LEVEL_10, LEVEL_10_PAIRED
    };
    public final int level;

    public final boolean halfStep;

    public PlaybackLevel(int level, boolean halfStep) {
        this.level = level;
        this.halfStep = halfStep;
    }

    public PlaybackLevel previous() {
        if (!halfStep) {
            return this;
        }
        PlaybackLevel prev = VALUES[level - 1];
        // LEVEL_10_PAIRED is the only level that finds a halfStep entry one below it (LEVEL_9), so
        // it falls back to LEVEL_0; LEVEL_5 yields LEVEL_4.
        return prev.halfStep ? LEVEL_0 : prev;
    }

    public PlaybackLevel next() {
        // Levels without halfStep move up one index, so LEVEL_4 gives LEVEL_5 and LEVEL_10 gives
        // LEVEL_10_PAIRED; halfStep levels stay put.
        return !halfStep ? VALUES[level + 1] : this;
    }

    public boolean precedes(PlaybackLevel other) {
        // At equal levels this precedes the other unless it is halfStep, with LEVEL_9 excepted:
        // LEVEL_10 precedes LEVEL_10_PAIRED, but not the reverse.
        return level < other.level || ((!halfStep || LEVEL_9 == this) && level == other.level);
    }
}
