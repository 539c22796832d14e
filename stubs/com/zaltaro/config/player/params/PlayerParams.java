// Stand-in for the XM device SDK's player (not served).
package com.zaltaro.config.player.params;

public class PlayerParams<T> {
}
