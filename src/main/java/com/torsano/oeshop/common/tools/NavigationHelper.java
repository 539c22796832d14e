/*
 * Broadcasts an app-local Intent with action RECEIVE_NAVI_DATA_CHANGE through
 * LocalBroadcastManager.
 */
package com.torsano.oeshop.common.tools;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.torsano.oeshop.App;
import com.torsano.oeshop.models.NavigationConfig;

import java.util.List;

public class NavigationHelper {

    public final static String RECEIVE_NAVI_DATA_CHANGE = "com.torsano.talleno.shop.navigation";

    public static void getNavigationData(List<NavigationConfig> navigationConfigs) {
        Intent intent = new Intent(RECEIVE_NAVI_DATA_CHANGE);
        // sendBroadcast queues the Intent and returns right away, so receivers run later on the
        // main thread.
        LocalBroadcastManager.getInstance(App.getAppContext()).sendBroadcast(intent);
    }

    public static void saveNavigationData(final List<NavigationConfig> navigationConfigs) {
    }
}
