/*
 * Sends a blocking form-encoded POST and returns the response body as UTF-8 text, but only for
 * status 200. Parameters are encoded into the body and the connection is opened with fixed
 * timeouts. Every failure leaves as PayNetworkException.
 */
package com.torsano.oepay.http;

import android.content.Context;

import com.torsano.lib.util.ByteUtils;
import com.torsano.oepay.exception.PayNetworkException;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * 以表单方式 POST 参数并返回响应体
 */
public class HttpRequester {

    /**
     * Milliseconds, used for both connect and read, so each phase can wait up to 15 seconds.
     */
    private static final int TIMEOUT = 15000;

    public static String request(Context context, String url, List<ByteUtils.NameValuePair> params)
            throws PayNetworkException {
        StringBuilder body = new StringBuilder();
        HttpURLConnection conn = null;
        try {
            // A null list still sends a POST, with an empty body.
            if (params != null) {
                for (ByteUtils.NameValuePair pair : params) {
                    if (body.length() > 0) {
                        body.append('&');
                    }
                    // Name and value are encoded separately and a null value becomes empty, so (a,
                    // "x y") and (b, null) give a=x+y&b=.
                    body.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(pair.getValue() == null ? "" : pair.getValue(), "UTF-8"));
                }
            }
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = conn.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            int code = conn.getResponseCode();
            // Any other status, even 201 or 204, fails with a message such as http 204.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new PayNetworkException("http " + code);
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] bytes = new byte[4096];
            int len;
            while ((len = in.read(bytes)) != -1) {
                buffer.write(bytes, 0, len);
            }
            in.close();
            conn.disconnect();
            return buffer.toString("UTF-8");
        } catch (PayNetworkException e) {
            throw e;
        } catch (Exception e) {
            throw new PayNetworkException(e.getMessage());
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
