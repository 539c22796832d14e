/*
 * Fixed set of window states, each with an int code and flags for whether the window is visible
 * and whether it overlays.
 */
package com.renbezo.core;

/**
 * 定义窗口状态
 */
public class DisplayMode {
    public final int code;
    public final boolean visible;
    public final boolean overlay;

    public DisplayMode(int id, boolean visible, boolean overlay) {
        this.code = id;
        this.visible = visible;
        this.overlay = overlay;
    }

    public static final DisplayMode NORMAL = new DisplayMode(0, true, false);
    @Deprecated
    public static final DisplayMode LEGACY = new DisplayMode(1, true, true);
    public static final DisplayMode HIDDEN = new DisplayMode(2, false, false);
    public static final DisplayMode COMPACT = new DisplayMode(3, true, false);
    public static final DisplayMode FULLSCREEN = new DisplayMode(4, true, false);
    /**
     * The array index equals each entry's code, so VALUES[code] finds the mode. NORMAL, COMPACT
     * and FULLSCREEN share the same flags and differ only in code.
     */
    public static final DisplayMode[] VALUES = {NORMAL, LEGACY, HIDDEN, COMPACT, FULLSCREEN};
}
