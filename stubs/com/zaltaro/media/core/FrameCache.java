// Stand-in for the XM media core (native decoder) (not served).
package com.zaltaro.media.core;

public class FrameCache {
}
