/*
 * Turns a throwable from a network call into an AppException whose ErrorType names the kind of
 * failure. The checks run in a fixed order, and anything unmatched falls back to UNKNOWN.
 */
package com.renbezo.core;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.talledor.common.network.base.AppException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import retrofit2.HttpException;

public final class ApiExceptionMapper {
    public static final ApiExceptionMapper instance = new ApiExceptionMapper();

    public final AppException toAppException(Throwable th) {
        // A null throwable still yields an exception, typed UNKNOWN, with a null cause.
        if (th == null) {
            return new AppException(ErrorType.UNKNOWN, th);
        }
        if (th instanceof HttpException) {
            return new AppException(ErrorType.NETWORK_ERROR, th);
        }
        if ((th instanceof JsonParseException) || (th instanceof JSONException) || (th instanceof ParseException) || (th instanceof MalformedJsonException)) {
            return new AppException(ErrorType.PARSE_ERROR, th);
        }
        if (th instanceof ConnectException) {
            return new AppException(ErrorType.NETWORK_ERROR, th);
        }
        if (th instanceof SSLException) {
            return new AppException(ErrorType.SSL_ERROR, th);
        }
        if (th instanceof ConnectTimeoutException) {
            return new AppException(ErrorType.TIMEOUT_ERROR, th);
        }
        if (th instanceof SocketTimeoutException) {
            return new AppException(ErrorType.TIMEOUT_ERROR, th);
        }
        if (th instanceof UnknownHostException) {
            return new AppException(ErrorType.TIMEOUT_ERROR, th);
        }
        // An AppException is returned as it is rather than wrapped, so mapping an already mapped
        // error keeps its existing type. Because this check comes after the others, it only
        // applies when none of the earlier types matched.
        if (th instanceof AppException) {
            return (AppException) th;
        }
        return new AppException(ErrorType.UNKNOWN, th);
    }
}
