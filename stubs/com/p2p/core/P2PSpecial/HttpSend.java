// Stand-in for the Gwell P2P cloud HTTP (not served).
package com.p2p.core.P2PSpecial;

public class HttpSend {
}
