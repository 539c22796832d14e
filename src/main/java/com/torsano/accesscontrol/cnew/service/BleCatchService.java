/*
 * Runs as a foreground service that receives Bluetooth LE scan results delivered as Intent extras
 * by BluetoothLeScanner. Each delivery is matched against a parser built lazily from the stored
 * session. Matched devices are recorded in ScanHistory. Each successful pass restarts a 10-second
 * timer, so the service stops itself 10 seconds after the last delivery. onCreate posts an ongoing
 * notification and calls startForeground before any command is handled.
 */
package com.torsano.accesscontrol.cnew.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.torsano.accesscontrol.R;
import com.torsano.accesscontrol.door.action.NetworkOpener;
import com.torsano.accesscontrol.cnew.action.params.ActionParams;
import com.torsano.accesscontrol.cnew.action.params.ScanDevice;
import com.torsano.accesscontrol.blescan.core.ScanHistory;
import com.torsano.accesscontrol.cnew.helper.ConfigStore;
import com.torsano.accesscontrol.entity.AccessSession;

import java.util.List;

public class BleCatchService extends Service {


    /**
     * Built at most once by getParser and then reused for every delivery.
     */
    ActionParams parser = null;
    /**
     * Bound to the main looper, so stopTask runs on the main thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    private Runnable stopTask = new Runnable() {
        @Override
        public void run() {
            BleCatchService.this.stopSelf();
        }
    };

    /**
     * Returns null, so the service can be started but not bound.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // On Android O and later a notification channel must exist before a notification can be
        // posted on it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("BleService", "Ble服务", NotificationManager.IMPORTANCE_HIGH);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager == null) return;
            manager.createNotificationChannel(channel);
        }
        Intent intent = new Intent("com.torsano.oeshop.action.DOORSERVICE_NOTIFY_CLICK");
        intent.setPackage(getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_IMMUTABLE is added from Android M, where it first exists.
        int piFlags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                : PendingIntent.FLAG_UPDATE_CURRENT;
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, piFlags);

        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(this, "BleService")
                : new Notification.Builder(this);
        builder.setContentText("发现附近有门禁设备").setOngoing(true)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.ic_oe_app);
        Notification notification = builder.build();

        // The fixed id keeps a single foreground notification for this service.
        startForeground(918329, notification);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // A null intent comes from a sticky restart; only the self-stop is scheduled.
            if (intent == null) {
                scheduleStop();
                return super.onStartCommand(intent, flags, startId);
            }
            // Without an action or a stored session there is nothing to parse, and no stop is
            // scheduled.
            if (intent.getAction() == null || getParser() == null) {
                log("emptyAction or ruleSupport");
                return super.onStartCommand(intent, flags, startId);
            }
            // Returns the cached parser that the null check above just created.
            ActionParams parser = getParser();
            // A value of -1 means no error extra was sent, so the result list is read instead.
            int errorCode = intent.getIntExtra(BluetoothLeScanner.EXTRA_ERROR_CODE, -1);
            int callBackType = intent.getIntExtra(BluetoothLeScanner.EXTRA_CALLBACK_TYPE, -1);
            if (errorCode != -1) {
                log("errorCode " + errorCode);
            } else {
                List<ScanResult> results = (List<ScanResult>) intent.getSerializableExtra(BluetoothLeScanner.EXTRA_LIST_SCAN_RESULT);
                if (results != null && !results.isEmpty()) {
                    for (ScanResult scanResult : results) {
                        // The parser decides from the device and its raw advertising bytes whether
                        // this result is a known access device; null means no match.
                        ScanDevice device = parser.matchDevice(scanResult.getDevice()
                                , scanResult.getScanRecord().getBytes());
                        if (device != null) {
                            log("find ble " + device.getName() + "  " + device.getCode());
                            ScanHistory.addDeviceRecord(scanResult.getDevice(), scanResult.getScanRecord().getBytes(), scanResult.getRssi(), device);
                        }
                    }
                }
            }
            // Stopping is scheduled only when no exception occurred earlier; if one is thrown, the
            // catch below logs it and no new stop is scheduled.
            scheduleStop();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // The base implementation returns START_STICKY, so the system may restart the service with
        // a null intent.
        return super.onStartCommand(intent, flags, startId);
    }

    private void scheduleStop() {
        // Removing the pending stop first makes repeated deliveries push the stop back by 10
        // seconds each time instead of queueing several stops.
        handler.removeCallbacks(stopTask);
        handler.postDelayed(stopTask, 10 * 1000);
    }

    private void log(String data) {
        Log.i("haha_catch", data);
    }


    private ActionParams getParser() {
        if (parser == null) {
            // Loads stored config 1 as an AccessSession; when nothing is stored, parser stays null
            // and the load is tried again on the next command.
            AccessSession session = (AccessSession) ConfigStore.getInstance(this).loadConfig(1);
            if (session == null) return null;
            parser = new NetworkOpener(session);
        }
        return parser;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("haha", "service onDestroy");
    }

}
