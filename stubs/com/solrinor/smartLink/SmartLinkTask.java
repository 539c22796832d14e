// Stand-in for the Solrinor gateway SDK's Wi-Fi smart link (not served).
package com.solrinor.smartLink;

public class SmartLinkTask {
}
