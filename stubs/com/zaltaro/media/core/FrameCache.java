// Stand-in for the XM media core's frame cache (not served): the last fish-eye frame of each stream source, in memory.
package com.zaltaro.media.core;

import com.lib.sdk.struct.SDK_FishEyeFrame;

import java.util.HashMap;
import java.util.Map;

public class FrameCache {
    private static FrameCache instance;
    private final Map<String, SDK_FishEyeFrame> frames = new HashMap<>();

    public static synchronized FrameCache getInstance() {
        if (instance == null) {
            instance = new FrameCache();
        }
        return instance;
    }

    public SDK_FishEyeFrame get(String source) {
        return frames.get(source);
    }

    public void put(String source, SDK_FishEyeFrame frame) {
        frames.put(source, frame);
    }
}
