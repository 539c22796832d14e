// Stand-in for the Solrinor gateway SDK's cloud HTTP client (not served).
package com.solrinor.net.okhttp;

public class OkHttpClientTools {
}
