// Stand-in for the Gwell door-bell P2P client (not served).
package com.belvilix.p2p.client;

public class DoorbellClient {
}
