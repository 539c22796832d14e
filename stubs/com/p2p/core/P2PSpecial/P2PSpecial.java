// Stand-in for the Gwell P2P core init (not served).
package com.p2p.core.P2PSpecial;

public class P2PSpecial {
}
