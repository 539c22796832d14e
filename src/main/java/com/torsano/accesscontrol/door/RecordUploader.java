/*
 * Hands door records to a service in the same app package. A lazily created singleton holds the
 * application context. It drops records whose source is not accepted and starts the upload service
 * with the record as an extra, using a foreground start from Android O onward. A separate static
 * accessor lazily builds one Handler on the main looper.
 */
package com.torsano.accesscontrol.door;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.torsano.accesscontrol.entity.DoorRecord;

public class RecordUploader {

    public static boolean enabled = true;

    private static RecordUploader instance;

    private Context context;
    private static Handler mainHandler;

    /**
     * The first caller's context fixes the instance; later calls reuse it and ignore their context
     * argument.
     */
    public static RecordUploader getInstance(Context context) {
        if (instance == null) {
            instance = new RecordUploader(context);
        }
        return instance;
    }

    private RecordUploader(Context context) {
        // Keeping the application context rather than the passed one keeps an activity context
        // from being held past its life.
        this.context = context.getApplicationContext();
        String packageName = context.getPackageName();
    }
    public static Handler getMainHandler(){
        if (mainHandler==null){
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }
    public void uploadRecord(final int source, final DoorRecord record) {
        // Only sources 1 and 3 go on; any other value returns without starting a service. Both
        // openers in this package pass 1.
        if (source != 1 &&
                source != 3) {
            return;
        }
        Intent intent = new Intent("com.torsano.accesscontrol.action.UPLOAD_DOOR_RECORD");
        intent.addCategory("com.torsano.accesscontrol.category.UPLOAD_DOOR_RECORD");
        intent.putExtra("extra_config", record);
        intent.setPackage(context.getPackageName());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }
}
