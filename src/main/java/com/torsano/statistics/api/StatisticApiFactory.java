/*
 * Builds one Retrofit-backed StatisticApi for a statistic host. The host is kept in a static field
 * and also persisted under "statisticHost" in StatisticReporter's preferences. setStatisticHost
 * writes both places. getStatisticHost reads the preferences only while the field is null. getApi
 * requires a host and builds the API on its first call.
 */
package com.torsano.statistics.api;

import android.content.Context;

import com.torsano.statistics.reporting.StatisticReporter;
import com.squareup.okhttp.ConnectionPool;
import com.squareup.okhttp.OkHttpClient;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;

public class StatisticApiFactory {
    private static String statisticHost;
    /**
     * Built once and then reused, so a later setStatisticHost does not change the base URL of this
     * instance.
     */
    private static StatisticApi apiInstance;

    public static void setStatisticHost(Context context, String statisticHost) {
        StatisticApiFactory.statisticHost = statisticHost;
        // apply writes asynchronously, but the static field is updated at once, so reads in this
        // process see the new host immediately.
        StatisticReporter.openPreferences(context).edit().putString("statisticHost", statisticHost).apply();
    }

    public static String getStatisticHost(Context context) {
        if (statisticHost == null) {
            // If nothing was stored, the field stays null and the next call reads the preferences
            // again.
            statisticHost = StatisticReporter.openPreferences(context).getString("statisticHost", null);
        }
        return statisticHost;
    }

    public static StatisticApi getApi(Context context) {
        final String host = getStatisticHost(context);
        // With no host set, this throws NullPointerException with the message "no statistic host"
        // before any client is built.
        Objects.requireNonNull(host, "no statistic host");
        if (apiInstance == null) {
            GsonConverterFactory converterFactory = GsonConverterFactory.create();
            OkHttpClient httpClient = createHttpClient();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(host)
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(httpClient)
                    .build();
            apiInstance = retrofit.create(StatisticApi.class);
        }
        return apiInstance;
    }

    private static OkHttpClient createHttpClient() {
        OkHttpClient okHttpClient = new OkHttpClient();
        // A pool with zero idle connections and zero keep-alive, so connections are not kept for
        // reuse.
        okHttpClient.setConnectionPool(new ConnectionPool(0, 0));
        // Read and write each time out after 5000 ms. The connect timeout keeps OkHttp's default.
        okHttpClient.setReadTimeout(5000, TimeUnit.MILLISECONDS);
        okHttpClient.setWriteTimeout(5000, TimeUnit.MILLISECONDS);
        return okHttpClient;
    }
}
