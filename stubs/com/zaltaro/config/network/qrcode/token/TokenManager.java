// Stand-in for the XM cloud's QR-code network token (not served).
package com.zaltaro.config.network.qrcode.token;

public class TokenManager {
}
