package com.solrinor.net.okhttp.response;

/**
 * Hears the answer to a gateway-cloud request: the decrypted text and its status word, or the
 * failure.
 */
public interface RequestListener {
    void requestSuccess(String url, String responseText, String status, Object object);

    void requestFail(String url, String errorType, int code, String message);
}
