/*
 * A null response is treated like an exception and gives code "-1". A response whose desc is null
 * or empty falls back to the msg_service_error string. The Throwable overloads ignore their
 * argument entirely.
 */
package com.torsano.oeshop.common.tools;

import android.content.Context;
import android.text.TextUtils;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.oeshop.R;

/**
 * 接口返回码与提示文字：失败响应取服务端的 code 与 desc，异常为 "-1" 与服务异常提示
 */
public class StatusCodeUtils {

    public static String getStatusCode(BaseResponse response) {
        return response == null ? "-1" : response.getCode();
    }

    public static String getStatusCode(Throwable throwable) {
        return "-1";
    }

    public static String getStatusMsg(Context context, BaseResponse response) {
        if (response != null && !TextUtils.isEmpty(response.getDesc())) {
            return response.getDesc();
        }
        return context.getString(R.string.msg_service_error);
    }

    public static String getStatusMsg(Context context, Throwable throwable) {
        return context.getString(R.string.msg_service_error);
    }
}
