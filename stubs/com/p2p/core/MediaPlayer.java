// Stand-in for the Gwell P2P core media player (not served).
package com.p2p.core;

public class MediaPlayer {
}
