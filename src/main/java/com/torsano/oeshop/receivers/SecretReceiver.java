/*
 * Opens TestActivity whenever the broadcast arrives, adding an "IntentFilter" extra only when the
 * intent's data string contains one code and lacks another.
 */
package com.torsano.oeshop.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torsano.oeshop.component.test.TestActivity;

/**
 * 收到暗码广播后启动测试界面
 */

public class SecretReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent intent1 = new Intent(context, TestActivity.class);
        String dataString = intent.getDataString();
        if (dataString != null && !dataString.contains("01202") && dataString.contains("01201")) {
            intent1.putExtra("IntentFilter","Talleno.Community.DOOR.TEST2");
        }
        // Starting an activity from a receiver's context, which is not an activity, requires a new
        // task.
        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent1);
    }
}
