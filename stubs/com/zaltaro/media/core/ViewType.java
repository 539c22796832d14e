// Stand-in for the XM media core's view types (not served).
package com.zaltaro.media.core;

public enum ViewType {
}
