/*
 * Uploads a local queue of statistic entries to a server on the IntentService worker thread.
 * startService launches it only when the network is up, and on Android 8 or later only when the
 * app may draw overlays; onCreate then builds the API client and, on those versions, enters the
 * foreground. Each run loads all stored entries, parses each entry's JSON into the request class
 * for its type, turns it into a map and executes the matching call synchronously. An entry is
 * deleted when accepted, when its JSON cannot be parsed, or when its type matches no case; a lost
 * network or any other throwable ends the run and leaves the rest queued.
 */
package com.torsano.statistics.services;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.torsano.lib.util.CommonUtil;
import com.torsano.statistics.R;
import com.torsano.statistics.api.StatisticApi;
import com.torsano.statistics.api.StatisticApiFactory;
import com.torsano.statistics.model.ActionStatisticRequest;
import com.torsano.statistics.model.BaseStatisticRequest;
import com.torsano.statistics.model.DeviceStatisticRequest;
import com.torsano.statistics.model.RegisterStatisticRequest;
import com.torsano.statistics.model.SearchStatisticRequest;
import com.torsano.statistics.storage.StatisticDaoImpl;
import com.torsano.statistics.storage.StatisticDao.StatisticEntry;

import java.util.List;
import java.util.Map;

import retrofit.Call;

/**
 * Uploads queued statistic entries one at a time on the IntentService worker thread. An entry is
 * deleted only after its request has run without throwing and the server has accepted it.
 */
public class SubmitLogService extends IntentService {

    /**
     * Set in onCreate, which runs before any intent is handled, and shared by every upload of this
     * service instance.
     */
    StatisticApi statisticApi;
    NotificationManager notificationManager;

    /**
     * Android creates the service through this no-argument constructor; the name labels the
     * IntentService worker thread.
     */
    public SubmitLogService() {
        this("SubmitLogService");
    }

    public SubmitLogService(String name) {
        super(name);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        statisticApi = StatisticApiFactory.getApi(this);
        startForegroundNotification();
    }

    private void startForegroundNotification() {
        //兼容android 8
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android 8 and later a service started with startForegroundService must call
            // startForeground, so the channel and notification are set up before any work runs.
            String CHANNEL_ID = "SubmitLogService";
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    CHANNEL_ID + "服务",
                    NotificationManager.IMPORTANCE_HIGH);
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (notificationManager == null) return;

            notificationManager.createNotificationChannel(channel);
            Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setContentTitle("日志服务")
                    .setContentText("日志服务")
                    .setAutoCancel(true)
                    .setSmallIcon(R.drawable.ic_oe_app)
                    .setOngoing(true).build();

            // onDestroy cancels the notification by this same id.
            startForeground(100009, notification);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // notificationManager is assigned only on Android 8 or later, so older versions skip this
        // cleanup.
        if (notificationManager != null) {
            notificationManager.cancel(100009);
            stopForeground(true);
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        StatisticDaoImpl dao = StatisticDaoImpl.getInstance(this);
        // Every stored entry is loaded up front; entries queued while this loop runs are not part
        // of this run.
        List<StatisticEntry> statisticEntries = dao.loadStatistics();
        if (statisticEntries == null || statisticEntries.isEmpty()) {
            return;
        }

        Gson gson = new Gson();
        for (StatisticEntry item : statisticEntries) {
            // Checked before every entry, so a connection lost mid-run stops the loop and leaves
            // the remaining entries stored.
            boolean isNetworkAvailable = isNetworkAvailable(this);
            if (!isNetworkAvailable) {
                break;
            }
            Call<Object> call = null;
            BaseStatisticRequest statisticRequest = null;
            try {
                Map<String, Object> map;
                // Types 1 and 4 both go to putEvent with different payload classes. A type outside
                // 1 to 4 leaves call null, so the entry falls through to deleteEntry without being
                // sent.
                switch (item.type) {
                    case 1: //点击事件
                        // Gson fills the object created by its no-argument constructor, so fields
                        // missing from the JSON keep their defaults.
                        statisticRequest = gson.fromJson(item.content, ActionStatisticRequest.class);
                        map = CommonUtil.objectToMap(statisticRequest);
                        call = statisticApi.putEvent(map);
                        break;
                    case 3: //搜索
                        statisticRequest = gson.fromJson(item.content, SearchStatisticRequest.class);
                        map = CommonUtil.objectToMap(statisticRequest);
                        call = statisticApi.searchEvents(map);
                        break;

                    case 2:  //用户注册接口
                        statisticRequest = gson.fromJson(item.content, RegisterStatisticRequest.class);
                        map = CommonUtil.objectToMap(statisticRequest);
                        call = statisticApi.registerUser(map);
                        break;
                    case 4:  //设备
                        statisticRequest = gson.fromJson(item.content, DeviceStatisticRequest.class);
                        map = CommonUtil.objectToMap(statisticRequest);
                        call = statisticApi.putEvent(map);
                        break;
                }
                if (call != null) {
                    try {
                        // An error status (not 2xx) keeps this entry for a later run, and the
                        // loop goes on.
                        if (!call.execute().isSuccess()) {
                            continue;
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                }
                // Reached only when parsing and execute did not throw, apart from a
                // JsonSyntaxException caught inside, and the server accepted the entry.
                StatisticDaoImpl.getInstance(this).deleteEntry(item);
            } catch (JsonSyntaxException e) {
                // Content that cannot be parsed never will be, so the entry is dropped and the
                // loop goes on.
                e.printStackTrace();
                StatisticDaoImpl.getInstance(this).deleteEntry(item);
            } catch (Throwable t) {
                // Any other failure, such as an IOException from execute when the server cannot be
                // reached, ends the whole run and keeps this and every later entry.
                t.printStackTrace();
                break;
            }
        }
    }

    private boolean isNetworkAvailable(Context context) {
        return CommonUtil.isNetworkAvailable(context);
    }

    private static final String TAG = "SubmitLogService";

    /**
     * Does nothing when the network is down, so queued entries wait for the next call.
     */
    public static void startService(Context context) {
        boolean isAvailable = CommonUtil.isNetworkAvailable(context);
        if (!isAvailable) {
            Log.e(TAG, "network no support");
            return;
        }
        Log.i(TAG, "network support");
        Intent intent = new Intent(context, SubmitLogService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //8.0以上
            if (Settings.canDrawOverlays(context)) {
                // On Android 8 and later the service starts only when the app may draw overlays;
                // otherwise no run happens and nothing is logged.
                context.startForegroundService(intent);
            }
        } else {
            // Below Android 8 a plain start is used, and onCreate skips the foreground
            // notification.
            context.startService(intent);
        }
    }
}
