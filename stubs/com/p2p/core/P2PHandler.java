// Stand-in for the Gwell P2P core (not served).
package com.p2p.core;

public class P2PHandler {
}
