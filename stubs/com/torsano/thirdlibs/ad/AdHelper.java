// Stand-in for the ad SDK's user upload helper (ad service, not served): adds no parameters and sends nothing.
package com.torsano.thirdlibs.ad;

import android.content.Context;

import java.util.Map;

public class AdHelper {

    public static void addUserParams(Context context, Map<String, String> params) {
    }

    /**
     * 不发送请求, 返回空的JSON对象.
     */
    public static String sendRequest(AdHttpRequest request, Map<String, String> params) {
        return "{}";
    }
}
