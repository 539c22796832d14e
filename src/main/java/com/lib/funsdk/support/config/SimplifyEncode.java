package com.lib.funsdk.support.config;

/**
 * The device's "Simplify.Encode" config: the main stream's video format and audio.
 */
public class SimplifyEncode {
    public static final String CONFIG_NAME = "Simplify.Encode";
    public final Format mainFormat = new Format();

    public String getConfigName() {
        return CONFIG_NAME;
    }

    public static class Format {
        public boolean AudioEnable;
        public final Video video = new Video();
    }

    public static class Video {
        public String Resolution;
        public int Quality;
        public int FPS;
    }
}
