// Stand-in for the XM media core's view spec (not served).
package com.zaltaro.media.core;

public class ViewSpec {
}
