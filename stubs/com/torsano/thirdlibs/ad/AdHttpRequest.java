// Stand-in for the ad SDK's HTTP request (ad service, not served): it is never sent, so its response stays empty.
package com.torsano.thirdlibs.ad;

public class AdHttpRequest {
    private final String url;

    private AdHttpRequest(String url) {
        this.url = url;
    }

    public static AdHttpRequest create(String url, Object body, boolean post) {
        return new AdHttpRequest(url);
    }

    public String getResponse() {
        return "";
    }
}
