/*
 * Callbacks for reporting video and media ad events, each with interval, error flag and ids, and
 * for observing OkHttp requests and request failures.
 */
package com.renbezo.core;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.Request;

public interface ReportListener {

    void reportVideoEvent(long reportInterval, boolean isError, int psid,
                           String mediationId, List<String> videoUrl, String adId, String event);

    void reportMediaEvent(long reportInterval, boolean isError, int psid,
                          String mediationId, MediaType type, String adId, List<String> effectUrl, String event, String mediaId);

    void onRequest(Request request);

    void onRequestError(Request req, String message);
}
