package com.torsano.oepay.http;

import android.content.Context;
import java.io.Serializable;
import java.util.List;

public class HttpRequester implements Serializable {

    public static String request(Context arg0, String arg1, List<NameValuePair> arg2) {
        return null;
    }

    public static String request(String arg0, String arg1, String arg2) {
        return null;
    }

    public static class NameValuePair implements Serializable {
    }
}
