// Stand-in for the Solrinor gateway SDK's P2P channel (not served).
package com.solrinor.util;

public class NetChannelUtils {
}
