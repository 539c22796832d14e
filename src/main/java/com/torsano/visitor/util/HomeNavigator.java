/*
 * Starts the home screen with the device list as an extra. CLEAR_TOP with SINGLE_TOP reuses an
 * existing home instance and clears the activities above it.
 */
package com.torsano.visitor.util;

import android.content.Context;
import android.content.Intent;

import com.torsano.accesscontrol.entity.DeviceInfo2;
import com.torsano.visitor.ui.component.home.HomeActivity;

import java.util.ArrayList;

/**
 * 回到访客首页，带上当前设备列表
 */
public class HomeNavigator {

    public static void startHomeActivity(Context context, ArrayList<DeviceInfo2> deviceList) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putParcelableArrayListExtra("extra_device_list", deviceList);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Starting an activity from a non-activity context requires NEW_TASK, because there is no
        // task to join.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
