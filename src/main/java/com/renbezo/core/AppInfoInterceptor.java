/*
 * Rebuilds each request with packageName, versionName and versionCode headers from the
 * application, looking the package up with the constructor's flags. A null application leaves the
 * request as it was.
 */
package com.renbezo.core;

import android.app.Application;
import android.content.pm.PackageInfo;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 给请求加上应用信息(包名, 版本号).
 */
public final class AppInfoInterceptor implements Interceptor {
    private final int flags;
    private final Application app;

    public AppInfoInterceptor(int flags, Application app) {
        this.flags = flags;
        this.app = app;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        if (app != null) {
            builder.header("packageName", app.getPackageName());
            // A failed lookup is swallowed: only packageName is sent and the call still proceeds.
            try {
                PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), flags);
                // A null versionName is sent as the text null.
                builder.header("versionName", String.valueOf(info.versionName));
                builder.header("versionCode", String.valueOf(info.versionCode));
            } catch (Exception ignored) {
            }
        }
        return chain.proceed(builder.build());
    }
}
