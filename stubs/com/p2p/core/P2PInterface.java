// Stand-in for the Gwell P2P core callbacks (not served).
package com.p2p.core;

public class P2PInterface {
}
